package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.ResolverConfig;

import stubs.DnsStubServer;

/** DNS lookups go to the stub server on loopback, which answers from stubs/data/example.zone. */
@RunWith(RobolectricTestRunner.class)
public class DnsActivityTest {
    private DnsStubServer server;

    @Before
    public void startServer() throws Exception {
        server = new DnsStubServer("stubs/data/example.zone");
        // The dns.server property points dnsjava at the stub. The resolver config and the default
        // Lookup are refreshed because both keep the servers they read earlier.
        System.setProperty("dns.server", server.address());
        ResolverConfig.refresh();
        Lookup.refreshDefault();
    }

    @After
    public void stopServer() {
        server.close();
        // The property is cleared after each test, and the next setUp refreshes the resolver
        // again.
        System.clearProperty("dns.server");
    }

    private static String lookup(DnsActivity activity, String domain, String type) throws Exception {
        ((EditText) activity.findViewById(R.id.domainName)).setText(domain);
        Spinner spinner = activity.findViewById(R.id.recordSpinner);
        // The row whose item equals the type is selected. If none matches, the previous selection
        // stays.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(type)) spinner.setSelection(i);
        }
        TextView answer = activity.findViewById(R.id.dnsAnswer);
        // The answer is cleared first, so the wait below ends on the new result and not on the
        // previous one.
        answer.setText("");
        activity.findViewById(R.id.dnsLookup).performClick();
        // The wait lasts up to 20 seconds. On timeout the helper returns whatever is shown, which
        // may be empty.
        Idle.until(() -> answer.getText().length() > 0, 20000);
        return answer.getText().toString();
    }

    @Test
    public void lookupShowsZoneRecordsSurvivesRotationAndInputIsKeptForNextVisit() throws Exception {
        ActivityController<DnsActivity> controller = Robolectric.buildActivity(DnsActivity.class).setup();
        String a = lookup(controller.get(), "example.com", "A");
        assertTrue(a, a.startsWith("DNS Lookup Result:") && a.matches("(?s).*example\\.com\\.\\s+3600\\s+IN\\s+A\\s+192\\.0\\.2\\.10.*"));

        String mx = lookup(controller.get(), "example.com", "MX");
        assertTrue(mx, mx.matches("(?s).*IN\\s+MX\\s+10 mail\\.example\\.com\\..*")
                && mx.matches("(?s).*IN\\s+MX\\s+20 mail2\\.example\\.com\\..*"));

        // Recreate simulates a rotation, and the MX answer must still be shown afterwards.
        controller.recreate();
        assertEquals(mx, ((TextView) controller.get().findViewById(R.id.dnsAnswer)).getText().toString());
        // The activity is fully destroyed, so the next one can only show the domain and type that
        // were stored.
        controller.pause().stop().destroy();

        DnsActivity again = Robolectric.buildActivity(DnsActivity.class).setup().get();
        assertEquals("example.com", ((EditText) again.findViewById(R.id.domainName)).getText().toString());
        assertEquals("MX", ((Spinner) again.findViewById(R.id.recordSpinner)).getSelectedItem());
    }

    @Test
    public void nameNotInZoneShowsHostNotFound() throws Exception {
        DnsActivity activity = Robolectric.buildActivity(DnsActivity.class).setup().get();
        assertEquals("DNS Lookup Result: \n\nhost not found", lookup(activity, "nosuch.example.com", "A"));
    }

    @Test
    public void bannerIsNotStackedWhenResumedAgain() {
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        ActivityController<DnsActivity> controller = Robolectric.buildActivity(DnsActivity.class).setup();
        // Resuming again must not add a second banner to ad_layout.
        controller.pause().resume();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.ad_layout)).getChildCount());
    }
}
