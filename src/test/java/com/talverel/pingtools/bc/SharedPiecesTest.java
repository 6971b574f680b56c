package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.talverel.pingtools.bc.appads.AdNetworkClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Covers helpers shared across screens. PrivacyPolicyActivity only serves as a host activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void appStartLeavesAdsUnpaidAndRecordsTheInstaller() throws Exception {
        // Seeds a paid flag, so the wait below proves app start resets it from the billing answer.
        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
        app.onCreate();
        // The billing library answers on its own thread that nothing was bought.
        assertTrue(Idle.until(() -> !FireBaseInitializeApp.IsAdPurchased(), 20000));
        // With no install source set, the app is not treated as a store user.
        assertFalse(FireBaseInitializeApp.IsGooglePlayUser());

        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        assertTrue(FireBaseInitializeApp.isInstalledViaGooglePlay(app));
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "org.example.sideload", "org.example.sideload");
        assertFalse(FireBaseInitializeApp.isInstalledViaGooglePlay(app));
    }

    @Test
    public void exitDialogFinishesOnExitAndStaysOnCancel() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        EUGeneralClass.ExitDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        EUGeneralClass.ExitDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionTellsAFirstRequestFromNeverAskAgain() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Nothing is granted yet in this test's fresh application.
        assertFalse(Permission.hasPermissions(activity, permissions));
        // Never asked: not "never ask again", whatever the rationale says.
        assertFalse(Permission.neverAskAgainSelected(activity, permissions));

        // Records the permissions as asked. From here on, a false rationale reads as never ask
        // again.
        Permission.setShouldShowStatus(activity, permissions);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], true);
        assertFalse(Permission.neverAskAgainSelected(activity, permissions));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], false);
        assertTrue(Permission.neverAskAgainSelected(activity, permissions));

        shadowOf(app).grantPermissions(permissions);
        assertTrue(Permission.hasPermissions(activity, permissions));
        // Once granted, never ask again is false whatever the rationale says.
        assertFalse(Permission.neverAskAgainSelected(activity, permissions));
    }

    @Test
    public void networkReceiverReportsEachChange() {
        List<String> calls = new ArrayList<>();
        NetworkReceiver receiver = new NetworkReceiver(new NetworkReceiver.NetworkChangeListener() {
            @Override
            public void onNetworkAvailable() {
                calls.add("available");
            }

            @Override
            public void onNetworkLost() {
                calls.add("lost");
            }
        });
        setOnline(false);
        // Each broadcast yields exactly one call, matching the network state at that moment:
        // offline first, then online.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        setOnline(true);
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(List.of("lost", "available"), calls);
    }

    @Test
    public void bannerLayoutIsHiddenUnlessAnAdCouldShow() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        RelativeLayout adLayout = new RelativeLayout(activity);
        setOnline(true);
        // For a non-store user no banner is requested, and the layout is hidden even online.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
        AdNetworkClass.ShowBannerAd(activity, adLayout);
        assertEquals(View.GONE, adLayout.getVisibility());

        // A store user online gets a banner request; with no ad to serve the layout goes away again.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        // Made visible again, so the GONE awaited below can only come from the failed request.
        adLayout.setVisibility(View.VISIBLE);
        AdNetworkClass.ShowBannerAd(activity, adLayout);
        // The single child is the banner view added for the request.
        assertEquals(1, adLayout.getChildCount());
        // The no-fill answer arrives asynchronously, and only then is the layout hidden.
        assertTrue(Idle.until(() -> adLayout.getVisibility() == View.GONE, 2000));
    }
}
