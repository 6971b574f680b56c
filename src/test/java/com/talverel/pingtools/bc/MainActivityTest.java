package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.talverel.pingtools.bc.ping.PingActivity;
import com.talverel.pingtools.bc.port.PortActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import vendor.BillingOutcome;

/**
 * Covers the main screen with the ads, billing and permission libraries running in their test
 * forms.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before every test. The test that clears this flag does so only after its first back
     * press.
     */
    @Before
    public void setUp() {
        // a store install, so the ads icon stays (the native ad answers "no fill")
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
    }

    /**
     * A negative type means offline: no active network at all.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void assertOpens(MainActivity activity, int viewId, Class<?> screen) {
        activity.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void onWifiShowsConnectionAndEachButtonOpensItsScreen() {
        network(ConnectivityManager.TYPE_WIFI);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("Connected Network : WIFI", ((TextView) activity.findViewById(R.id.txt_connection)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.animation_view_wifi).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.animation_view_no).getVisibility());
        // The layout is hidden even for a store user, since the native ad returns no fill.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertOpens(activity, R.id.btn_traceroute, TraceActivity.class);
        assertOpens(activity, R.id.btn_iplocation, IpLocationActivity.class);
        assertOpens(activity, R.id.btn_port, PortActivity.class);
        assertOpens(activity, R.id.btn_dns, DnsActivity.class);
        assertOpens(activity, R.id.btn_ping, PingActivity.class);
        assertOpens(activity, R.id.btn_ipcal, IpCalculatorActivity.class);
        assertOpens(activity, R.id.btn_lanscan, LanScanActivity.class);
        assertOpens(activity, R.id.btn_wifi, WiFiExploreActivity.class);
        assertOpens(activity, R.id.btn_whois, WhoIsActivity.class);
        assertOpens(activity, R.id.card_network, ConfigurationActivity.class);
        assertOpens(activity, R.id.img_info, InfoActivity.class);
    }

    @Test
    public void purchaseAnswersUnpaidAndAnOwnedPurchaseRemovesAds() {
        network(ConnectivityManager.TYPE_WIFI);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.img_ads).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        // The purchase answer is delivered through the main looper. Idling runs it before the
        // checks.
        shadowOf(activity.getMainLooper()).idle();
        // An unpaid answer closes the dialog but leaves REMOVE_ADS false and the ads icon visible.
        assertFalse(dialog.isShowing());
        assertFalse(FastSave.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_ads).getVisibility());

        activity.findViewById(R.id.img_ads).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(dialog.isShowing());

        // the store tells the app the item is already owned
        activity.onPurchasesUpdated(new BillingOutcome(7), null);
        assertTrue(FastSave.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_ads).getVisibility());
    }

    @Test
    public void pingCardWithPermissionsGrantedReachesTheToolList() {
        network(ConnectivityManager.TYPE_MOBILE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Connected Network : Mobile", ((TextView) activity.findViewById(R.id.txt_connection)).getText().toString());

        activity.findViewById(R.id.card_ping).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), request.getComponent().getClassName());
        // Building the permission activity from the request intent runs the request. Both location
        // permissions are already granted, so it finishes at once and the app goes on to
        // CategoryActivity.
        TedPermissionActivity permission = Robolectric.buildActivity(TedPermissionActivity.class, request).setup().get();

        assertTrue(permission.isFinishing());
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsNoneAndTheCardsOnlyAskForAConnection() {
        network(-1);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("Connected Network : None", ((TextView) activity.findViewById(R.id.txt_connection)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.animation_view_no).getVisibility());
        activity.findViewById(R.id.card_ping).performClick();
        activity.findViewById(R.id.card_network).performClick();
        // Offline, neither card starts anything; both only show the connection toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheExitScreenForOnlineStoreUsersAndTheExitDialogOtherwise() {
        network(ConnectivityManager.TYPE_WIFI);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // With the store flag from setUp and Wi-Fi online, back shows the exit screen as an
        // AlertDialog. Its negative button leaves the activity running.
        activity.onBackPressed();
        AlertDialog exitScreen = ShadowAlertDialog.getLatestAlertDialog();
        exitScreen.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());

        // Clearing the flag switches back to the plain exit dialog, which is a different Dialog
        // from the exit screen.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
        activity.onBackPressed();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        assertTrue(exitDialog != exitScreen && exitDialog.isShowing());
        exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
