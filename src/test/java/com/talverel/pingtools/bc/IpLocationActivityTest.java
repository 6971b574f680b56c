package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.IpApiStubServer;
import stubs.IpRanges;

@RunWith(RobolectricTestRunner.class)
public class IpLocationActivityTest {
    private IpApiStubServer stub;
    private IpLocationActivity activity;

    @Before
    public void setUp() throws Exception {
        // Lookups go to a stub that answers from the default ranges file. It is stopped after each
        // test.
        stub = IpApiStubServer.start(IpRanges.DEFAULT_FILE);
        activity = Robolectric.buildActivity(IpLocationActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private void search(String ip) {
        ((EditText) activity.findViewById(R.id.ip_address_)).setText(ip);
        activity.findViewById(R.id.button_search).performClick();
    }

    private String row(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String alertAfterSearch(String ip) throws InterruptedException {
        search(ip);
        // After the alert appears, the search button must be back, the progress bar hidden and
        // sharing not offered.
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null, 10_000));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_search).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_search).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.share_).getVisibility());
        return ((TextView) alert.findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void lookupFillsRowsFromRangeAndShares() throws Exception {
        search("198.51.100.20");
        // Right after the tap, before the looper idles, the progress bar takes the place of the
        // search button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar_search).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_search).getVisibility());
        View share = activity.findViewById(R.id.share_);
        assertTrue(Idle.until(() -> share.getVisibility() == View.VISIBLE, 10_000));

        assertEquals("City : Berlin", row(R.id.txt_City));
        assertEquals("IP Address : 198.51.100.20", row(R.id.txt_Address));
        assertEquals("Latitude : 52.52", row(R.id.txt_Latitude));
        assertEquals("AS : AS64497 Testnetz Zwei", row(R.id.txt_AS));
        // the range gives no zip and no organisation
        assertEquals("Zip Code : No Data", row(R.id.txt_Zipcode));
        assertEquals("Organization : No Data", row(R.id.txt_ORG));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_search).getVisibility());

        share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the first three lines and the last two of the shared text are pinned.
        assertTrue(text, text.startsWith("City : Berlin\nCountry : Germany\nCountry Code : DE\n"));
        assertTrue(text, text.endsWith("Region Name : Land Berlin\nZip Code : No Data"));
    }

    @Test
    public void privateAddressShowsInvalidHost() throws Exception {
        assertEquals("Invalid Host", alertAfterSearch("10.1.2.3"));
    }

    @Test
    public void emptyInputShowsToast() {
        // Input made only of spaces counts as empty. It shows a toast and no search starts.
        search("  ");
        assertEquals("Please Enter An IP Address", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_search).getVisibility());
    }

    @Test
    public void networkErrorShowsAlert() throws Exception {
        // With the stub stopped the request fails, and the generic error alert is shown.
        stub.stop();
        assertEquals("Oops...!!!, Something went wrong.", alertAfterSearch("192.0.2.1"));
    }
}
