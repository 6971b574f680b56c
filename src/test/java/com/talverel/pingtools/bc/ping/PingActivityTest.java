package com.talverel.pingtools.bc.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.talverel.pingtools.bc.Idle;
import com.talverel.pingtools.bc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PingActivityTest {

    private final PingActivity activity = Robolectric.buildActivity(PingActivity.class).setup().get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int count() {
        // All non-digits are dropped, so "Count : 12" gives 12.
        return Integer.parseInt(text(R.id.txtCountValue).replaceAll("\\D", ""));
    }

    private void ping(String host) {
        ((EditText) activity.findViewById(R.id.edtHostname)).setText(host);
        activity.findViewById(R.id.imgPlay).performClick();
    }

    @Test
    public void pingLoopbackCountsRepliesUntilPaused() throws Exception {
        ping("127.0.0.1");
        // At least two replies are awaited, so the mean and max rest on several values.
        assertTrue(Idle.until(() -> text(R.id.txtCountValue).matches("Count : \\d+") && count() >= 2, 15000));
        assertEquals("IP Address : 127.0.0.1", text(R.id.txtIp));
        assertEquals("Hostname : 127.0.0.1", text(R.id.txtHostname));
        assertTrue(text(R.id.txtMeanValue).matches("Mean : \\d+ ms"));
        assertTrue(text(R.id.txtMaxValue).matches("Max : \\d+ ms"));
        assertTrue(text(R.id.txtLastValue).matches("Last Value : \\d+ ms"));

        // Pausing disables its own button.
        activity.findViewById(R.id.imgPause).performClick();
        assertEquals("Stopped Pinging..", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.imgPause).isEnabled());
        int stoppedAt = count();
        // The condition never holds, so this waits the full 2.5 s; the count must not move in that
        // time.
        Idle.until(() -> false, 2500);
        assertEquals(stoppedAt, count());
    }

    @Test
    public void emptyAndMalformedHostAreRefused() {
        ping("");
        assertEquals("Please Enter Host Address", ShadowToast.getTextOfLatestToast());
        ping("bad host!");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Invalid Domain Name Entered", ((TextView) alert.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void threeFailuresInARowStopPinging() throws Exception {
        // Debian's ping refuses the broadcast address at once, without -b and without sending
        ping("255.255.255.255");
        assertTrue(Idle.until(() -> text(R.id.txtLastValue).equals("Host unreachable after : 3 attempts"), 15000));
        assertEquals("Stopped Pinging..", ShadowToast.getTextOfLatestToast());
        // No reply was ever counted.
        assertEquals("Count : 0", text(R.id.txtCountValue));
    }

    @Test
    public void backWhilePingingAsksToStop() throws Exception {
        ping("127.0.0.1");
        assertTrue(Idle.until(() -> activity.findViewById(R.id.result_container).isShown(), 10000));
        // While pinging, back opens a dialog instead of finishing the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        // Stopping from that dialog finishes the activity and resets the count.
        dialog.findViewById(R.id.btn_stop).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("Count : 0", text(R.id.txtCountValue));
    }

    @Test
    public void emptyHostWhilePingingStopsTheRunSoTheNextHostIsPinged() throws Exception {
        ping("127.0.0.1");
        assertTrue(Idle.until(() -> activity.findViewById(R.id.result_container).isShown(), 10000));
        // An empty host during a run stops it, so the next host starts a new run.
        ping("");
        ping("127.0.0.2");
        assertTrue(Idle.until(() -> text(R.id.txtHostname).equals("Hostname : 127.0.0.2"), 10000));
        assertTrue(Idle.until(() -> count() >= 2, 10000));
        // The run is stopped so it does not outlive the test.
        activity.findViewById(R.id.imgPause).performClick();
    }
}
