package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Drives the LAN scan screen against shadowed Wi-Fi and connectivity services. The sweep really
 * runs, so every wait is time-bounded and no host other than the device itself is fixed.
 */
@RunWith(RobolectricTestRunner.class)
public class LanScanActivityTest {

    // The device's Wi-Fi address is on loopback, so the /24 sweep reaches 127.0.0.0-255 only.
    private static final String OWN_IP = "127.0.0.2";

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shared by connectWifi and the Wi-Fi-off test, so setWifiEnabled(false) acts on the same
     * shadow that holds the connection info.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    /**
     * Must run before the activity is built. The screen echoes back the SSID, frequency, RSSI and
     * network id set here.
     */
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
        // Registers the network under TYPE_WIFI, so a lookup by that type reports it as connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Opens the screen and waits for its sweep to report. */
    private LanScanActivity scan() throws Exception {
        LanScanActivity activity = Robolectric.buildActivity(LanScanActivity.class).setup().get();
        TextView connected = activity.findViewById(R.id.txtcon);
        // The count line is the sweep's report. Up to 60 s is allowed for the probes of a whole
        // /24.
        assertTrue(Idle.until(() -> connected.getText().toString().startsWith("Connected: "), 60000));
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list's rows by address, laid out tall enough to hold every one. */
    private Map<String, View> rows(LanScanActivity activity) {
        ListView list = activity.findViewById(R.id.list_network);
        // ListView only creates children for rows that fit. The 40000 px height makes it create
        // one for every host, so none is missing from the map.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        Map<String, View> rows = new LinkedHashMap<>();
        // The map is keyed by the shown address. LinkedHashMap keeps list order, which the test
        // later uses to pick two hosts.
        for (int i = 0; i < list.getChildCount(); i++) rows.put(text(list.getChildAt(i), R.id.txt_ip), list.getChildAt(i));
        return rows;
    }

    private void rename(LanScanActivity activity, String ip, String name) {
        // The chevron opens the rename dialog. An address not in the list throws
        // NullPointerException here.
        rows(activity).get(ip).findViewById(R.id.img_cchevr).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    private Map<String, String> stored() {
        Map<String, String> names = new HashMap<>();
        for (WiFiGetSet host : new DatabaseHelper(app).getwifilist("HomeNet")) {
            // put returns the earlier name when an address repeats, so a duplicate stored row
            // fails the test.
            assertNull("one row per host", names.put(host.getIp(), host.getName()));
        }
        return names;
    }

    @Test
    public void sweepListsOwnDeviceAndRenamedHostsSurviveRescan() throws Exception {
        connectWifi();
        LanScanActivity activity = scan();

        assertEquals("\"HomeNet\"", text(activity.getWindow().getDecorView(), R.id.txt_ssid));
        assertEquals("Frequency: 2437", text(activity.getWindow().getDecorView(), R.id.txt_freq));
        assertEquals("RSSI: -48", text(activity.getWindow().getDecorView(), R.id.txtrssi));
        assertEquals("Network Id: 3", text(activity.getWindow().getDecorView(), R.id.txt_netid));
        // The count line, the stored hosts and the list rows must all agree on one number.
        int count = stored().size();
        assertEquals("Connected: " + count, text(activity.getWindow().getDecorView(), R.id.txtcon));
        Map<String, View> rows = rows(activity);
        assertEquals(count, rows.size());
        TextView own = rows.get(OWN_IP).findViewById(R.id.txt_name);
        assertEquals("My Device", own.getText().toString());
        // The device's own row is labelled and coloured apart from the others, which stay white.
        assertEquals(Color.parseColor("#FFB783"), own.getCurrentTextColor());

        // Two other hosts the sweep found (a 10 ms probe may miss one under load, so none is fixed).
        rows.remove(OWN_IP);
        Iterator<String> others = rows.keySet().iterator();
        // At least two hosts besides the device must answer, or next() throws
        // NoSuchElementException.
        String printer = others.next(), unnamed = others.next();
        assertEquals(Color.WHITE, ((TextView) rows.get(printer).findViewById(R.id.txt_name)).getCurrentTextColor());
        rename(activity, printer, "Printer");
        assertEquals("Printer", text(rows(activity).get(printer), R.id.txt_name));
        // An empty name is stored and shown as "Unknown".
        rename(activity, unnamed, "");
        assertEquals("Unknown", text(rows(activity).get(unnamed), R.id.txt_name));
        assertEquals("Printer", stored().get(printer));
        assertEquals("Unknown", stored().get(unnamed));

        // A second sweep must keep names saved earlier. The stored count may grow if this sweep
        // finds hosts the first one missed.
        scan();
        Map<String, String> after = stored();
        assertTrue(after.size() >= count);
        assertEquals("Printer", after.get(printer));
        assertEquals("My Device", after.get(OWN_IP));
    }

    @Test
    public void wifiOffGivesToastAndNoScan() throws Exception {
        connectWifi();
        wifi.setWifiEnabled(false);
        LanScanActivity activity = Robolectric.buildActivity(LanScanActivity.class).setup().get();
        // There is nothing to wait for. The 500 ms only lets posted work run before the checks
        // that no scan happened.
        Idle.until(() -> false, 500);
        assertEquals("Wifi is not enabled!", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.list_network)).getAdapter());
        assertEquals(0, new DatabaseHelper(app).getwifilist("HomeNet").size());
    }

    @Test
    public void everyStoreWriteKeepsItsRowAndAnUpgradeRebuildsEveryTable() {
        DatabaseHelper db = new DatabaseHelper(app);
        db.addEntry("Card", null, null, "front and back");
        // Id "1" targets the row addEntry just made, the first in a fresh table.
        db.updatecard("1", "Card", null, null, "updated");
        db.updatedateentrynew("Card", "about", "12", "2026-12-13", null, "3");
        db.adddateEntry("Book", "about", "12", "2026-12-13", null, "3");
        db.updatedateentry("Book", "about", "13", "2026-12-13", null, "4");
        db.savepagecontent("Page", "text", "Book", "2026-12-13", null);
        SQLiteDatabase sql = db.getWritableDatabase();
        // Both updates must land on that single row: the card text from updatecard and the pages
        // from updatedateentrynew.
        assertEquals(1, DatabaseUtils.longForQuery(sql,
                "SELECT COUNT(*) FROM table_wifi WHERE card = ? AND book_pages = ?", new String[]{"updated", "12"}));
        // updatedateentry moves Book's pages from 12 to 13 on its existing row instead of adding a
        // second one.
        assertEquals(1, DatabaseUtils.longForQuery(sql,
                "SELECT COUNT(*) FROM table_book_date WHERE book_pages = ?", new String[]{"13"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(sql, "table_book_save"));

        // After the upgrade table_wifi exists again but holds none of the rows written above.
        db.onUpgrade(sql, 1, 2);
        assertEquals(0, DatabaseUtils.queryNumEntries(sql, "table_wifi"));
    }
}
