package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LanScanActivityTest {

    // The device's Wi-Fi address is on loopback, so the /24 sweep reaches 127.0.0.0-255 only.
    private static final String OWN_IP = "127.0.0.2";

    private final Context app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private void connectWifi() throws Exception {
        // Reverse lookups of the swept addresses answer from stubs/data/hosts, never from a resolver.
        assertNotNull(System.getProperty("jdk.net.hosts.file"));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByName(OWN_IP));
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setRssi(-48);
        shadowOf(info).setNetworkId(3);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Opens the screen and waits for its sweep to report. */
    private LanScanActivity scan() throws Exception {
        LanScanActivity activity = Robolectric.buildActivity(LanScanActivity.class).setup().get();
        TextView connected = activity.findViewById(R.id.txtcon);
        assertTrue(Idle.until(() -> connected.getText().toString().startsWith("Connected: "), 60000));
        return activity;
    }

    private View row(LanScanActivity activity, String ip) {
        ListView list = activity.findViewById(R.id.list_network);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ip.equals(((TextView) row.findViewById(R.id.txt_ip)).getText().toString())) return row;
        }
        throw new AssertionError("no row for " + ip);
    }

    private void rename(LanScanActivity activity, String ip, String name) {
        row(activity, ip).findViewById(R.id.img_cchevr).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    private String storedName(String ip) {
        for (WiFiGetSet host : new DatabaseHelper(app).getwifilist("HomeNet")) {
            if (host.getIp().equals(ip)) return host.getName();
        }
        return null;
    }

    @Test
    public void sweepListsOwnDeviceAndRenamedHostsSurviveRescan() throws Exception {
        connectWifi();
        LanScanActivity activity = scan();

        assertEquals("\"HomeNet\"", ((TextView) activity.findViewById(R.id.txt_ssid)).getText().toString());
        assertEquals("Frequency: 2437", ((TextView) activity.findViewById(R.id.txt_freq)).getText().toString());
        assertEquals("RSSI: -48", ((TextView) activity.findViewById(R.id.txtrssi)).getText().toString());
        assertEquals("Network Id: 3", ((TextView) activity.findViewById(R.id.txt_netid)).getText().toString());
        int stored = new DatabaseHelper(app).getwifilist("HomeNet").size();
        assertTrue(stored > 0);
        assertEquals("Connected: " + stored, ((TextView) activity.findViewById(R.id.txtcon)).getText().toString());
        assertEquals(stored, ((ListView) activity.findViewById(R.id.list_network)).getAdapter().getCount());
        TextView own = row(activity, OWN_IP).findViewById(R.id.txt_name);
        assertEquals("My Device", own.getText().toString());
        assertEquals(Color.parseColor("#FFB783"), own.getCurrentTextColor());
        TextView other = row(activity, "127.0.0.3").findViewById(R.id.txt_name);
        assertEquals(Color.WHITE, other.getCurrentTextColor());

        rename(activity, "127.0.0.3", "Printer");
        assertEquals("Printer", ((TextView) row(activity, "127.0.0.3").findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Printer", storedName("127.0.0.3"));
        rename(activity, "127.0.0.4", "");
        assertEquals("Unknown", ((TextView) row(activity, "127.0.0.4").findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Unknown", storedName("127.0.0.4"));

        scan();
        ArrayList<WiFiGetSet> after = new DatabaseHelper(app).getwifilist("HomeNet");
        assertEquals(stored, after.size());
        assertEquals("Printer", storedName("127.0.0.3"));
    }

    @Test
    public void wifiOffGivesToastAndNoScan() throws Exception {
        connectWifi();
        wifi.setWifiEnabled(false);
        LanScanActivity activity = Robolectric.buildActivity(LanScanActivity.class).setup().get();
        Idle.until(() -> false, 500);
        assertEquals("Wifi is not enabled!", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.list_network)).getAdapter());
        assertEquals(0, new DatabaseHelper(app).getwifilist("HomeNet").size());
    }
}
