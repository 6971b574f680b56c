package com.talverel.pingtools.bc.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talverel.pingtools.bc.Idle;
import com.talverel.pingtools.bc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PortActivityTest {

    /** Listens on a scanned port of 127.0.0.1, or null when that port is taken. */
    private static ServerSocket listen(int port) {
        try {
            // It binds to loopback only, with a backlog of one.
            return new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            return null;
        }
    }

    private PortActivity scan(String host) {
        PortActivity activity = Robolectric.buildActivity(PortActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.portScanResults)).setText(host);
        ((Button) activity.findViewById(R.id.scan)).performClick();
        return activity;
    }

    @Test
    public void scanOfLoopbackListsListeningPortOpenAndIdlePortClosed() throws Exception {
        // Two scanned ports free on loopback: one gets a listener, the other stays closed.
        ServerSocket server = null;
        int closedPort = -1;
        // Walks PORTS from the end: the first free port gets the listener and the second free one
        // is the closed port. With fewer than two free ports the test fails.
        for (int i = PortActivity.PORTS.length - 1; i >= 0 && closedPort < 0; i--) {
            ServerSocket probe = listen(PortActivity.PORTS[i]);
            if (probe == null) continue;
            if (server == null) {
                server = probe;
            } else {
                // The probe is closed at once, so nothing listens on that port during the scan.
                probe.close();
                closedPort = PortActivity.PORTS[i];
            }
        }
        assertNotNull(server);
        try {
            PortActivity activity = scan("127.0.0.1");
            TextView result = activity.findViewById(R.id.txt_result);
            List<Thread> writers = new ArrayList<>();
            // The watcher is added after the click and records the thread behind each text change.
            result.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
                public void onTextChanged(CharSequence s, int a, int b, int c) { }
                public void afterTextChanged(Editable s) { writers.add(Thread.currentThread()); }
            });
            assertTrue(Idle.until(() -> result.getText().toString().contains("Closed ports"), 20000));

            String text = result.getText().toString();
            // The text is split at its headings, so each port is checked in its own section.
            String open = text.substring(text.indexOf("Open ports:"), text.indexOf("Closed ports:"));
            String closed = text.substring(text.indexOf("Closed ports:"));
            assertTrue(text.startsWith("Port scan result for 127.0.0.1"));
            // The leading newline and the trailing " (" keep 80 from matching 8080.
            assertTrue(open, open.contains("\n" + server.getLocalPort() + " ("));
            assertTrue(closed, closed.contains("\n" + closedPort + " ("));
            // The result is written once, and only on the main thread.
            assertEquals(1, writers.size());
            assertEquals(Looper.getMainLooper().getThread(), writers.get(0));

            activity.findViewById(R.id.toolbar_back).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // The listener is closed even when an assertion fails.
            server.close();
        }
    }

    @Test
    public void emptyHostGivesMessageAndNoScan() throws Exception {
        // Whitespace alone counts as an empty host.
        PortActivity activity = scan("  ");
        // This gives a scan that should not run a moment to write its output.
        Idle.until(() -> false, 300);
        assertEquals("Please Enter Host Name or IP Address", ShadowToast.getTextOfLatestToast());
        // The result stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.txt_result)).getText().toString());
    }

    @Test
    public void unknownHostGivesMessageInsteadOfResult() throws Exception {
        // Names resolve from stubs/data/hosts only, so the lookup never leaves this machine.
        assertNotNull(System.getProperty("jdk.net.hosts.file"));
        PortActivity activity = scan("no-such-host.invalid");
        assertTrue(Idle.until(() -> "Unknown host: no-such-host.invalid".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("", ((TextView) activity.findViewById(R.id.txt_result)).getText().toString());
    }
}
