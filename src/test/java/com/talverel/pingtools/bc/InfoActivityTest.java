package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InfoActivity activity;

    @Before
    public void setUp() {
        // The store-only flag is set before every activity in this class is built.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareRateAndPrivacyPolicy() {
        activity.findViewById(R.id.setting_rel_share_app).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with the store id parameter for this app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        activity.findViewById(R.id.setting_rel_rate_us).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        activity.findViewById(R.id.setting_rel_privacy).performClick();
        Intent privacy = nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // The policy screen is built from the captured intent, so the URL its WebView loaded can
        // be checked.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        WebView web = policy.findViewById(R.id.privacy_web_view);
        assertEquals(EUGeneralHelper.privacy_policy_url, shadowOf(web).getLastLoadedUrl());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the network reported as down, the same row shows a toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        activity.findViewById(R.id.setting_rel_privacy).performClick();
        assertEquals("Internet not connected!", ShadowToast.getTextOfLatestToast());
        // A null here also shows that each earlier intent was taken from the queue.
        assertEquals(null, nextStarted());
    }

    @Test
    public void purchaseStaysUnpaidUntilAPurchaseIsReported() throws Exception {
        activity.findViewById(R.id.setting_rel_ad_free).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remove).performClick();
        // done never holds, so this only idles the looper for 500 ms to let any pending callbacks
        // run.
        Idle.until(() -> false, 500);
        // Tapping remove alone must not mark the ads as purchased. The row stays visible.
        assertFalse(FireBaseInitializeApp.IsAdPurchased());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_rel_ad_free).getVisibility());

        // An acknowledged purchase of the remove-ads product in state 0, fed straight into
        // onPurchasesUpdated with an OK result.
        Purchase purchase = new Purchase("{\"productId\":\"" + EUGeneralHelper.REMOVE_ADS_PRODUCT_ID
                + "\",\"purchaseState\":0,\"acknowledged\":true,\"purchaseToken\":\"token\"}", "signature");
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                List.of(purchase));
        assertTrue(FireBaseInitializeApp.IsAdPurchased());
        assertEquals(View.GONE, activity.findViewById(R.id.setting_rel_ad_free).getVisibility());
        // Reporting a purchase hides the consent row as well as the ad-free row.
        assertEquals(View.GONE, activity.findViewById(R.id.setting_rel_user_consent).getVisibility());
    }

    @Test
    public void consentRowOnlyForEeaUsersAndResetClearsConsent() {
        // Without EEA_USER the consent row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.setting_rel_user_consent).getVisibility());
        FastSave.getInstance().saveBoolean("EEA_USER", true);
        FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
        // The activity is rebuilt because the row's visibility is read at setup, after the flags
        // change.
        activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        View consent = activity.findViewById(R.id.setting_rel_user_consent);
        assertEquals(View.VISIBLE, consent.getVisibility());

        consent.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();
        // Reset must store ADS_CONSENT_SET as false. With the default of true, a missing key would
        // fail.
        assertFalse(FastSave.getInstance().getBoolean("ADS_CONSENT_SET", true));
        assertEquals("GDPR Consent reset successfully!", ShadowToast.getTextOfLatestToast());
    }
}
