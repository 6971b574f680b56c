package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import java.nio.file.Paths;
import java.util.Arrays;

import stubs.WhoisStubServer;

/**
 * Lookups go to a local stub server named by system properties, not to a real WHOIS server.
 */
@RunWith(RobolectricTestRunner.class)
public class WhoIsActivityTest {

    private WhoisStubServer stub;
    private WhoIsActivity activity;

    @Before
    public void setUp() throws Exception {
        // The stub answers queries from the records in whois.txt and keeps each query it receives.
        stub = new WhoisStubServer(Paths.get("stubs/data/whois.txt"));
        // These properties are set before the activity is built, so its lookups already use the
        // stub.
        System.setProperty("whois.server", "127.0.0.1");
        System.setProperty("whois.port", String.valueOf(stub.port()));
        activity = Robolectric.buildActivity(WhoIsActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // System properties are shared by the whole JVM, so they are cleared to keep later tests
        // off a closed port.
        System.clearProperty("whois.server");
        System.clearProperty("whois.port");
        stub.close();
    }

    private void launch(String domain) {
        ((EditText) activity.findViewById(R.id.editTextPing)).setText(domain);
        activity.findViewById(R.id.buttonLaunch).performClick();
    }

    /** Launches a lookup and waits until its progress dialog has gone. */
    private void lookUp(String domain) throws Exception {
        launch(domain);
        // The progress dialog must be showing right after the click; otherwise the wait below
        // would pass at once.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertTrue(Idle.until(() -> !progress.isShowing(), 10000));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void registeredDomainShowsItsFieldsAndEveryNameServer() throws Exception {
        lookUp("example.com");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollLY).getVisibility());
        assertEquals("WHOIS Result for example.com", text(R.id.txt_result));
        assertEquals("Domain Name : EXAMPLE.COM", text(R.id.txt_domain));
        assertEquals("Registrar : Example Registrar, Inc.", text(R.id.txt_registrar));
        assertEquals("Creation Date : 1995-08-14T04:00:00Z", text(R.id.txt_creation));
        assertEquals("Expiry Date : 2025-08-13T04:00:00Z", text(R.id.txt_expiry));
        assertEquals("Updated Date : 2024-08-14T07:01:34Z", text(R.id.txtUpdated));
        assertEquals("Name Server : NS1.EXAMPLE.NET\nNS2.EXAMPLE.NET\nNS3.EXAMPLE.ORG",
                text(R.id.txt_nameservers));

        // EXAMPLE.NET's record has no creation date: the field keeps nothing of EXAMPLE.COM's.
        lookUp("example.net");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollLY).getVisibility());
        assertEquals("Domain Name : EXAMPLE.NET", text(R.id.txt_domain));
        // The field is emptied, not left holding the previous lookup's value.
        assertEquals("", text(R.id.txt_creation));
    }

    @Test
    public void unknownDomainShowsNoData() throws Exception {
        lookUp("unknown.example");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_nodata).getVisibility());
        assertEquals("No data found for unknown.example", text(R.id.txt_nodata));
        // The result view is hidden when only the no-data text is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.scrollLY).getVisibility());
    }

    @Test
    public void emptyOrMalformedInputStartsNoLookup() {
        launch("");
        assertEquals("Please Enter Domain Name", ShadowToast.getTextOfLatestToast());

        // A label may not start with a hyphen.
        launch("-example.com");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Invalid Domain Name Entered",
                ((TextView) alert.findViewById(R.id.tvMessage)).getText().toString());
        // Neither refused input sent anything to the stub.
        assertTrue(stub.queries().isEmpty());
    }

    @Test
    public void registrarWhoisServerInTheRegistryReplyIsAskedToo() {
        // EXAMPLE.COM's registry record refers to 127.0.0.1; EXAMPLE.ORG's names no server.
        WhoisTest.WhoisResult result = new WhoisTest().getWhois("example.com");
        assertTrue(result.raw.contains("Registrar WHOIS Server: 127.0.0.1"));
        // First the registry query, then the same name sent to the registrar server it named,
        // which is the stub again.
        assertEquals(Arrays.asList("example.com", "example.com"), stub.queries());

        new WhoisTest().getWhois("example.org");
        // No referral adds only the registry query: 2 + 1 = 3.
        assertEquals(3, stub.queries().size());
    }
}
