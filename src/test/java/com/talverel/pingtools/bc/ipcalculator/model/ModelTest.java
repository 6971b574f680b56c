package com.talverel.pingtools.bc.ipcalculator.model;

import static org.junit.Assert.assertEquals;

import com.talverel.pingtools.bc.ipcalculator.controller.Notation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    // A /0 spans every address: its host count needs more than an int
    @Test
    public void wholeRangeCountsAllButNetworkAndBroadcast() {
        Model model = new Model();
        // Prefix length "0" in decimal notation.
        model.initCalculator("10.1.2.3", "0", Notation.DECIMAL);
        model.calculateData();
        IPCalculatorData data = model.getData();
        assertEquals("0.0.0.0", data.getNetmask().toString());
        assertEquals("255.255.255.255", data.getWildcard().toString());
        assertEquals("0.0.0.0", data.getNetwork().toString());
        assertEquals("255.255.255.255", data.getBroadcast().toString());
        // The lowest host is the network address plus one.
        assertEquals("0.0.0.1", data.getMinHost().toString());
        assertEquals("255.255.255.254", data.getMaxHost().toString());
        // 2^32 − 2 = 4294967294, well past Integer.MAX_VALUE (2147483647).
        assertEquals(4294967294L, data.getMaxHostCount());
    }
}
