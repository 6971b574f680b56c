package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TraceActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so every test starts with its own
     * freshly set-up activity and an empty field.
     */
    private final TraceActivity activity = Robolectric.buildActivity(TraceActivity.class).setup().get();
    private final ListView list = activity.findViewById(R.id.listViewTraceroute);
    private final View progress = activity.findViewById(R.id.progressBarPing);
    private final EditText field = activity.findViewById(R.id.editTextPing);

    @Test
    public void traceToLoopbackListsOneHopThenStops() throws Exception {
        field.setText("127.0.0.1");
        activity.findViewById(R.id.buttonLaunch).performClick();
        // The progress bar must show as soon as the button is clicked, before any result arrives.
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The worker has long finished; nothing may reach the views until the main looper runs
        Thread.sleep(1500);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, progress.getVisibility());

        assertTrue(Idle.until(() -> progress.getVisibility() == View.GONE, 10000));
        // Loopback is reached in a single hop, so the trace ends after exactly one row.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1", ((TextView) row.findViewById(R.id.textViewNumber)).getText().toString());
        assertEquals("127.0.0.1 (127.0.0.1)", ((TextView) row.findViewById(R.id.textViewIp)).getText().toString());
        // The time is a decimal number of milliseconds, such as "0.045 ms".
        assertTrue(((TextView) row.findViewById(R.id.textViewTime)).getText().toString().matches("\\d+\\.\\d+ ms"));
        ImageView status = row.findViewById(R.id.imageViewStatusPing);
        // The reached hop carries the done icon.
        assertEquals(R.drawable.ic_done_black_24dp, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void emptyAndInvalidDomainAreRefused() {
        // The field is still empty here, so the click only raises the toast.
        activity.findViewById(R.id.buttonLaunch).performClick();
        assertEquals("Please Enter Domain Name", ShadowToast.getTextOfLatestToast());

        field.setText("not a domain");
        activity.findViewById(R.id.buttonLaunch).performClick();
        assertEquals("Invalid Domain Name Entered",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        // A refused domain leaves the list hidden and clears the field.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void backLeavesForAStoreUserWhenNoAdIsShown() {
        // The flag is stored before a new activity is built, so that activity starts with it
        // already set.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        TraceActivity activity = Robolectric.buildActivity(TraceActivity.class).setup().get();
        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
