package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IpCalculatorActivityTest {

    /**
     * These ids set the order of the fields in calculate's joined result. Fifteen ids means an
     * all-empty result is fifteen '|' characters.
     */
    private static final int[] RESULT_IDS = {R.id.IPAddressValue, R.id.IPAddressBitString,
            R.id.NetmaskValue, R.id.NetmaskBitString, R.id.WildcardValue, R.id.WildcardBitString,
            R.id.NetworkValue, R.id.NetworkBitString, R.id.BroadcastValue, R.id.BroadcastBitString,
            R.id.MinHostValue, R.id.MinHostBitString, R.id.MaxHostValue, R.id.MaxHostBitString,
            R.id.MaxHostCount};

    private IpCalculatorActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(IpCalculatorActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Types both inputs, sets the notation, taps calculate; returns every shown value
    private String calculate(String address, String netmask, boolean binary) {
        ((EditText) activity.findViewById(R.id.IPAddressInput)).setText(address);
        ((EditText) activity.findViewById(R.id.NetmaskInput)).setText(netmask);
        ((CheckBox) activity.findViewById(R.id.BinaryInput)).setChecked(binary);
        activity.findViewById(R.id.btn_calculate).performClick();
        // The looper is idled so posted UI updates land before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        for (int id : RESULT_IDS) {
            shown.append(text(id)).append('|');
        }
        return shown.toString();
    }

    @Test
    public void calculatesNetworkFromAddressAndPrefix() {
        calculate("192.168.1.130", "26", false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollviewdata).getVisibility());
        assertEquals("192.168.1.130", text(R.id.IPAddressValue));
        assertEquals("11000000.10101000.00000001.10000010", text(R.id.IPAddressBitString));
        assertEquals("255.255.255.192 = 26", text(R.id.NetmaskValue));
        assertEquals("11111111.11111111.11111111.11000000", text(R.id.NetmaskBitString));
        assertEquals("0.0.0.63", text(R.id.WildcardValue));
        assertEquals("00000000.00000000.00000000.00111111", text(R.id.WildcardBitString));
        assertEquals("192.168.1.128", text(R.id.NetworkValue));
        assertEquals("11000000.10101000.00000001.10000000", text(R.id.NetworkBitString));
        assertEquals("192.168.1.191", text(R.id.BroadcastValue));
        assertEquals("11000000.10101000.00000001.10111111", text(R.id.BroadcastBitString));
        assertEquals("192.168.1.129", text(R.id.MinHostValue));
        assertEquals("11000000.10101000.00000001.10000001", text(R.id.MinHostBitString));
        assertEquals("192.168.1.190", text(R.id.MaxHostValue));
        assertEquals("11000000.10101000.00000001.10111110", text(R.id.MaxHostBitString));
        assertEquals("62", text(R.id.MaxHostCount));

        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dottedAndBinaryNotationGiveTheSameResult() {
        String prefix = calculate("192.168.1.130", "26", false);
        // The prefix, the dotted mask and space-separated binary input must all give identical
        // output.
        assertEquals(prefix, calculate("192.168.1.130", "255.255.255.192", false));
        assertEquals(prefix, calculate("11000000 10101000 00000001 10000010",
                "11111111 11111111 11111111 11000000", true));
    }

    // Model.calculateData: a /32 has one host, the address itself (max host = broadcast)
    @Test
    public void fullNetmaskGivesOneHost() {
        calculate("192.168.1.130", "32", false);
        assertEquals("192.168.1.130", text(R.id.NetworkValue));
        assertEquals("192.168.1.130", text(R.id.BroadcastValue));
        assertEquals("192.168.1.130", text(R.id.MaxHostValue));
        // The count is 1 here, not 2^0 - 2 = -1.
        assertEquals("1", text(R.id.MaxHostCount));
    }

    @Test
    public void badInputShowsItsMessageAndNoStaleResult() {
        // Each row holds the address, the netmask, the binary flag and the expected message. The
        // two binary rows have one bit too few in the address and one bit too many in the mask.
        Object[][] cases = {
                {"", "26", false, R.string.EXCEPTION_IP4_ADDRESS},
                {"300.1.1.1", "26", false, R.string.EXCEPTION_IP4_ADDRESS},
                {"192.168.1.130", "", false, R.string.EXCEPTION_NETMASK},
                {"192.168.1.130", "33", false, R.string.EXCEPTION_NETMASK_VALUE},
                {"192.168.1.130", "255.0.255.0", false, R.string.EXCEPTION_NETMASK},
                {"11000000 10101000 00000001 1000001", "11111111 11111111 11111111 11000000", true,
                        R.string.EXCEPTION_IP4_ADDRESS_BINARY},
                {"11000000 10101000 00000001 10000010", "11111111 11111111 11111111 110000000", true,
                        R.string.EXCEPTION_NETMASK_BINARY},
        };
        for (Object[] bad : cases) {
            // A valid calculation runs first, so the asserts show that bad input clears the old
            // results.
            calculate("192.168.1.130", "26", false);
            String shown = calculate((String) bad[0], (String) bad[1], (Boolean) bad[2]);
            Dialog alert = ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            // The input is included in the failure message, so a failing row can be identified.
            assertEquals(bad[0] + " " + bad[1], activity.getString((Integer) bad[3]),
                    ((TextView) alert.findViewById(R.id.tvMessage)).getText().toString());
            alert.dismiss();
            assertEquals(View.GONE, activity.findViewById(R.id.scrollviewdata).getVisibility());
            // Fifteen '|' with nothing between them means every field was emptied.
            assertEquals("|||||||||||||||", shown);
        }
    }
}
