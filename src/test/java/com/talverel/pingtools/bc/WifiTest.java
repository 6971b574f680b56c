package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.appizona.yehiahd.fastsave.FastSave;

import common.Utils;

@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private static ScanResult scan(String ssid, String bssid, String capabilities, int frequency) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.capabilities = capabilities;
        r.frequency = frequency;
        return r;
    }

    // WifiInfo and DhcpInfo hold IPv4 addresses as ints in little-endian byte order
    private static int ip(String a) throws Exception {
        byte[] b = InetAddress.getByName(a).getAddress();
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    /**
     * The list and the detail screen only update on this broadcast.
     */
    private void scanDone() {
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Running the main looper makes the receivers handle the broadcast before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void exploreOpensListAndDetailOnceWifiGpsAndPermissionsAreThere() {
        WiFiExploreActivity explore = Robolectric.buildActivity(WiFiExploreActivity.class).setup().get();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        // With Wi-Fi off, the click shows the Wi-Fi Required dialog instead of opening a screen.
        wifi.setWifiEnabled(false);
        explore.findViewById(R.id.wifi_inventory).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Wi-Fi Required",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.dismiss();

        wifi.setWifiEnabled(true);
        // With Wi-Fi on but GPS off, a dialog with an OK button is shown instead.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        explore.findViewById(R.id.wifi_counsel).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.btn_ok) != null);
        dialog.dismiss();
        // Neither dialog started an activity.
        assertNull(shadowOf(explore).getNextStartedActivity());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Both location permissions and POST_NOTIFICATIONS are granted before the screens may
        // open.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        explore.findViewById(R.id.wifi_inventory).performClick();
        // getNextStartedActivity consumes the intent, so each click is checked on its own.
        assertEquals(WifiListActivity.class.getName(),
                shadowOf(explore).getNextStartedActivity().getComponent().getClassName());
        explore.findViewById(R.id.wifi_counsel).performClick();
        assertEquals(WifiDetailActivity.class.getName(),
                shadowOf(explore).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listShowsEveryNetworkWithItsProtectionAndTheOpenOnesApart() {
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Cafe", "02:00:00:00:00:01", "[ESS]", 2412),
                scan("Home", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", 2437)));
        WifiListActivity list = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        // The lists fill from the scan broadcast, not from setup.
        scanDone();

        // list_secure holds every network; list_nsecure holds only the open ones.
        ListView all = list.findViewById(R.id.list_secure);
        ListAdapter a = all.getAdapter();
        assertEquals(2, a.getCount());
        View cafe = a.getView(0, null, all), home = a.getView(1, null, all);
        // "[ESS]" names no WPA or WEP, so Cafe counts as unprotected.
        assertEquals("Cafe Unprotected", text(cafe, R.id.txt_name) + " " + text(cafe, R.id.txt_status));
        assertEquals("Home Protected", text(home, R.id.txt_name) + " " + text(home, R.id.txt_status));
        ListView open = list.findViewById(R.id.list_nsecure);
        assertEquals(1, open.getAdapter().getCount());
        assertEquals("Cafe", text(open.getAdapter().getView(0, null, open), R.id.txt_name));
        // The empty-list texts are hidden whenever their list has rows.
        assertEquals(View.GONE, list.findViewById(R.id.txt_s).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.txt_ns).getVisibility());
    }

    @Test
    public void listWithNoNetworksShowsBothEmptyTexts() {
        shadowOf(wifi).setScanResults(Collections.<ScanResult>emptyList());
        WifiListActivity list = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        scanDone();

        assertEquals(0, ((ListView) list.findViewById(R.id.list_secure)).getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.txt_s).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.txt_ns).getVisibility());
    }

    @Test
    public void detailShowsTheConnectionAndGrowsItsChartOnEachScan() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("02:00:00:00:00:02");
        shadowOf(info).setMacAddress("02:00:00:00:00:aa");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi).setConnectionInfo(info);
        List<ScanResult> results = Arrays.asList(scan("Home", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", 2437));
        shadowOf(wifi).setScanResults(results);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.netmask = ip("255.255.255.0");
        dhcp.gateway = ip("192.168.1.1");
        dhcp.serverAddress = ip("192.168.1.1");
        dhcp.dns1 = ip("192.168.1.1");
        dhcp.dns2 = ip("9.9.9.9");
        dhcp.leaseDuration = 86400;
        shadowOf(wifi).setDhcpInfo(dhcp);

        WifiDetailActivity detail = Robolectric.buildActivity(WifiDetailActivity.class).setup().get();

        // 2437 MHz is channel 6: (2437 − 2407) / 5 = 6.
        assertEquals("6", detail.channelView.getText().toString());
        // Taken from the capabilities "[WPA2-PSK-CCMP][ESS]".
        assertEquals("WPA2", detail.encryptionView.getText().toString());
        assertEquals("2437", detail.frequencyView.getText().toString());
        assertEquals("-55 dBm", detail.strengthView.getText().toString());
        // The percentage comes from Utils.getSignalPercent, so this test does not fix its value.
        assertEquals(Utils.getSignalPercent(-55) + "%", detail.strengthPercentView.getText().toString());
        assertEquals(Utils.getSignalPercent(-55), detail.qualityProgressBar.getProgress());
        assertEquals("72 Mbps", detail.speedView.getText().toString());
        assertTrue(detail.ssidView.getText().toString().contains("Home"));
        assertEquals("02:00:00:00:00:02", detail.bssidView.getText().toString());
        assertEquals("192.168.1.23", detail.ipView.getText().toString());
        assertEquals("255.255.255.0", detail.netmaskView.getText().toString());
        assertEquals("192.168.1.1", detail.gatewayView.getText().toString());
        assertEquals("192.168.1.1", detail.dhcpView.getText().toString());
        assertEquals("9.9.9.9", detail.dns2View.getText().toString());
        // The lease is shown in raw seconds: 86400 is one day.
        assertEquals("86400", detail.leaseView.getText().toString());

        // Each scan redraws the one chart view in place
        LinearLayout chart = detail.findViewById(R.id.cinf_channel_chart);
        View drawn = chart.getChildAt(0);
        scanDone();
        // The scan must not add a second chart view.
        assertEquals(1, chart.getChildCount());
        // A new view replaces the old one.
        assertNotSame(drawn, chart.getChildAt(0));

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void listAndDetailKeepOneBannerWhenResumedAgain() {
        // With the store-user flag set, both screens show a banner in ad_layout.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        for (Class<? extends android.app.Activity> screen : Arrays.asList(WifiListActivity.class, WifiDetailActivity.class)) {
            ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(screen).setup();
            // Resuming again must not add a second banner.
            controller.pause().resume();
            // The screen's name labels the failure, so it shows which activity broke.
            assertEquals(screen.getName(), 1, ((ViewGroup) controller.get().findViewById(R.id.ad_layout)).getChildCount());
        }
    }
}
