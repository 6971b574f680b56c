package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.IpInfoStubServer;
import stubs.IpRanges;

/** The start job: launcher, home screen cards, the checks before the two cards, and exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {
    /**
     * The permissions the home cards request together. The denied result below passes them in this
     * order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh stub per test, stopped in tearDown, so tests never share one server.
     */
    private IpInfoStubServer stub;

    @Before
    public void setUp() throws Exception {
        // Started before any activity, so the external IP lookup reaches the stub.
        stub = IpInfoStubServer.start(IpRanges.DEFAULT_FILE);
        // Online by default. Tests that need offline switch it before building the screen.
        setOnline(true);
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Card titles mapped to values in layout order. The titles carry a trailing " : ", so lookups
     * must use that exact text.
     */
    private static Map<String, String> cards(StartActivity activity) {
        Map<String, String> cards = new LinkedHashMap<>();
        LinearLayout container = activity.findViewById(R.id.network_info_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View card = container.getChildAt(i);
            cards.put(((TextView) card.findViewById(R.id.title)).getText().toString(),
                    ((TextView) card.findViewById(R.id.value)).getText().toString());
        }
        return cards;
    }

    private static String text(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private StartActivity home() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** Also the README's start command: prints what home shows and writes target/home.png. */
    @Test
    public void launcherReachesHomeWithItsCards() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 3 s, so the splash's delayed hand-off to StartActivity runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so home starts the way the launcher flow starts it.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // The external IP comes back from the stub off the main thread, so the test waits up to 20
        // s for it.
        assertTrue(Idle.until(() -> "203.0.113.7".equals(cards(activity).get("External IP : ")), 20_000));
        Map<String, String> cards = cards(activity);
        assertEquals("Wi-Fi", cards.get("Connection Type : "));
        assertEquals(android.os.Build.HOST, cards.get("Host Name : "));
        assertTrue(cards.get("MNO/Status : ").endsWith("In Service"));
        assertEquals("AS64500 Sample Cable", text(activity, R.id.txt_ISP));

        cards.forEach((title, value) -> System.out.println("home card  " + title + value));
        System.out.println("home ISP   " + text(activity, R.id.txt_ISP));
        System.out.println("home SSID  " + text(activity, R.id.txt_SSID));
        View root = activity.getWindow().getDecorView();
        // Real pixels come from GraphicsMode NATIVE. The decor view already has its size from
        // setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory. If target does not exist, FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("home screenshot " + png.getAbsolutePath());
    }

    @Test
    public void offlinePlaceholdersRefreshOnConnectivityBroadcast() throws Exception {
        // Offline before the activity is built, so the first render shows the placeholders.
        setOnline(false);
        StartActivity activity = home();
        assertEquals("Unavailable", cards(activity).get("Connection Type : "));
        assertEquals("Unavailable", cards(activity).get("External IP : "));
        assertEquals("Unavailable", text(activity, R.id.txt_ISP));

        setOnline(true);
        // The screen must refresh on the connectivity broadcast alone. Nothing else is sent.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Idle.until(() -> "203.0.113.7".equals(cards(activity).get("External IP : ")), 20_000));
        assertEquals("Wi-Fi", cards(activity).get("Connection Type : "));
    }

    @Test
    public void networkCardGoesThroughGpsAndPermissionChecks() {
        StartActivity activity = home();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the network card shows the location dialog first, and OK opens the
        // location source settings.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.findViewById(R.id.card_network).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.findViewById(R.id.card_network).performClick();
        // With GPS on and nothing granted, the card requests the permissions with code 102.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity();   // the system's permission screen
        activity.onRequestPermissionsResult(102, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denial must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(app).grantPermissions(PERMISSIONS);
        activity.findViewById(R.id.card_network).performClick();
        // With everything granted, the network card opens CategoryActivity and the ping card opens
        // ConfigurationActivity.
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.card_ping).performClick();
        assertEquals(ConfigurationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        setOnline(false);
        // Offline, the ping card only toasts, even with the permissions granted.
        activity.findViewById(R.id.card_ping).performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void neverAskAgainOpensTheSettingsDialog() {
        StartActivity activity = home();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Marks the permissions as asked. With no rationale this reads as never ask again, so the
        // card offers the settings dialog.
        Permission.setShouldShowStatus(activity, PERMISSIONS);
        activity.findViewById(R.id.card_ping).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Yes opens this app's details page in system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void backShowsTheExitDialogAndExitCloses() {
        StartActivity activity = home();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.btn_exit));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeUsersOnlineGetTheExitScreen() {
        // Set before the activity is built. Together with the online state from setUp, this makes
        // back show the exit screen.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        StartActivity activity = home();
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The finish runs only after the looper drains the work posted by the positive button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
