package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import stubs.IpInfoStubServer;
import stubs.IpRanges;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationActivityTest {
    private IpInfoStubServer stub;

    @Before
    public void setUp() throws Exception {
        // A fresh stub is started for each test and stopped in tearDown.
        stub = IpInfoStubServer.start(IpRanges.DEFAULT_FILE);
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void showsWifiDetailsAndExternalIpAndShares() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the network info and the capabilities of the active network report Wi-Fi, so either
        // way of detecting the type sees it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 23}));
        shadowOf(info).setMacAddress("02:1a:2b:3c:4d:5e");
        // 2437 MHz is channel 6 on the 2.4 GHz band: (2437 - 2407) / 5 = 6.
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo stores addresses with the lowest byte first. The bytes c0 a8 01 01, read in
        // that order, give 192.168.1.1.
        dhcp.gateway = 0x0101a8c0;      // 192.168.1.1
        dhcp.serverAddress = 0x0101a8c0;
        shadowOf(wifi).setDhcpInfo(dhcp);

        ConfigurationActivity activity = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        assertEquals("Connection Type : Wi-Fi", text(activity, R.id.tvConnectionType));
        assertEquals("SSID : HomeNet", text(activity, R.id.tvSsid));
        assertEquals("Local IP : 192.168.1.23", text(activity, R.id.txt_localip));
        assertEquals("Gateway : 192.168.1.1", text(activity, R.id.txt_gateway));
        assertEquals("MAC Address : 02:1a:2b:3c:4d:5e", text(activity, R.id.txt_mac));
        assertEquals("Frequency : 2437 MHz / Channel : 6", text(activity, R.id.tvFrequencyChannel));
        // The external IP arrives through a background lookup to the stub, so the main looper is
        // idled for up to 10 seconds until it shows.
        assertTrue(Idle.until(() -> text(activity, R.id.txt_externalip).equals("External IP : 203.0.113.7"), 10_000));

        activity.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the actual send intent is carried inside it as EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the first four lines and the last line of the body are pinned. The lines in between
        // may change.
        assertTrue(body, body.startsWith("Connection Type : Wi-Fi\nSSID : HomeNet\nLocal IP : 192.168.1.23\nGateway : 192.168.1.1\n"));
        assertTrue(body, body.endsWith("\nExternal IP : 203.0.113.7"));
    }

    @Test
    public void externalIpAndIspLookupsAndUnavailableWhenDown() throws Exception {
        // The helpers run directly on the test thread. Once the stub is stopped, both return
        // "Unavailable" instead of throwing.
        assertEquals("203.0.113.7", NetworkInfoHelper.getExternalIp());
        assertEquals("AS64500 Sample Cable", NetworkInfoHelper.getISP());
        stub.stop();
        assertEquals("Unavailable", NetworkInfoHelper.getExternalIp());
        assertEquals("Unavailable", NetworkInfoHelper.getISP());
    }

    private static String text(ConfigurationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
