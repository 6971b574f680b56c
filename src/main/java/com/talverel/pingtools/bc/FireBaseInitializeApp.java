/*
 * Application subclass that, when the process starts, installs multidex, logs an app-open
 * analytics event, initialises FastSave, records whether the installer is one of six known app
 * stores, and asks Google Play Billing whether the remove-ads product is owned. Results are stored
 * in FastSave under "GOOGLE_PLAY_STORE_USERS_ONLY" and "REMOVE_ADS". The static IsGooglePlayUser
 * and IsAdPurchased read these back for other screens. The billing client is kept in a static
 * field, and this instance is its purchase listener, so onPurchasesUpdated and InAppPurchaseHandle
 * update the same "REMOVE_ADS" flag when purchases arrive. FastSave.init in onCreate must run
 * before any of these readers or billing callbacks call FastSave.getInstance().
 */
package com.talverel.pingtools.bc;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class FireBaseInitializeApp extends MultiDexApplication implements PurchasesUpdatedListener {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static FireBaseInitializeApp fire_base_app;
    /**
     * Holds the last value read by IsAdPurchased and is rewritten on every call, so the FastSave
     * entry stays the source of truth.
     */
    private static boolean is_ad_purchased;
    /**
     * Shared billing client built in CheckInAppPurchase; InAppPurchaseHandle also uses it to
     * acknowledge purchases.
     */
    private static BillingClient mBillingClient;
    /**
     * Holds the last value read by IsGooglePlayUser and is overwritten on each call.
     */
    private static boolean is_google_user;
    /**
     * Installer package names compared, ignoring case, by isInstalledVia; a match with any one of
     * them counts as a store install.
     */
    private static String google_play_store_package = "com.android.vending";
    private static String samsung_store_package = "com.sec.android.app.samsungapps";
    private static String amazon_store_package = "com.amazon.venezia";
    private static String xiomi_store_package = "com.xiaomi.market";
    private static String oppo_store_package = "com.oppo.market";
    private static String vivo_store_package = "com.vivo.appstore";
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so multidex support is installed before the rest
        // of startup loads further classes.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes the instance for getInstance before the rest of startup runs.
        fire_base_app = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "OpenApp");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "App Open");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);

        // Must come before every FastSave.getInstance() call below, including those in the billing
        // callbacks that CheckInAppPurchase starts.
        FastSave.init(getApplicationContext());

        try {
            boolean is_google_play_user = isInstalledViaGooglePlay(getApplicationContext());
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY",is_google_play_user);
        }catch (Exception e){
            e.printStackTrace();
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        }

        // Runs last so that FastSave is ready when the asynchronous purchase query writes its
        // result.
        CheckInAppPurchase();
    }

    /**
     * Returns the instance stored by onCreate, or null if called before it.
     */
    public static synchronized FireBaseInitializeApp getInstance() {
        return fire_base_app;
    }

    /**
     * Reads "REMOVE_ADS" from FastSave on each call, defaulting to false when nothing has been
     * stored, and logs the value.
     */
    public static boolean IsAdPurchased() {
        is_ad_purchased = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        Log.e("InitializeApp", "Ads Purchased :- " + is_ad_purchased);
        return is_ad_purchased;
    }

    /**
     * Reads the installer flag saved in onCreate; a missing entry reads as false.
     */
    public static boolean IsGooglePlayUser() {
        is_google_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
        Log.e("InitializeApp", "Is Google User :- " + is_google_user);
        return is_google_user;
    }

    /**
     * On Android 11 (API 30) and newer this asks InstallSourceInfo for the installing package and
     * returns that value as is, which can be null. Below API 30, or when the info object is null,
     * it uses the older PackageManager call. A NameNotFoundException yields an empty string.
     */
    private static String getInstallerPackageName(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                android.content.pm.InstallSourceInfo installSourceInfo =
                        pm.getInstallSourceInfo(packageName);

                if (installSourceInfo != null) {
                    return installSourceInfo.getInstallingPackageName();
                }
            }

            // Reached below API 30, or when getInstallSourceInfo returned null.
            return pm.getInstallerPackageName(packageName);

        } catch (PackageManager.NameNotFoundException e) {
            // An empty string matches none of the store names, so isInstalledVia then returns
            // false.
            return "";
        }
    }

    /**
     * Returns true when the installer package equals any of the six store names, ignoring case.
     * For example, "com.android.vending" or "COM.AMAZON.VENEZIA" give true, while null or "" give
     * false.
     */
    public static boolean isInstalledVia(Context context) {

        String pkg = getInstallerPackageName(context);

        // Guards the equalsIgnoreCase calls against a null installer name.
        if (pkg == null) return false;

        return pkg.equalsIgnoreCase(google_play_store_package)
                || pkg.equalsIgnoreCase(samsung_store_package)
                || pkg.equalsIgnoreCase(amazon_store_package)
                || pkg.equalsIgnoreCase(xiomi_store_package)
                || pkg.equalsIgnoreCase(oppo_store_package)
                || pkg.equalsIgnoreCase(vivo_store_package);
    }

    /**
     * Delegates to isInstalledVia, so it returns true for any of the six listed stores, not only
     * Google Play.
     */
    public static boolean isInstalledViaGooglePlay(Context context) {
        return isInstalledVia(context);
    }


    /**
     * Creates the static billing client with this application as its purchase listener. Once setup
     * finishes, it queries owned one-time products to refresh "REMOVE_ADS".
     */
    private void CheckInAppPurchase() {

        // The billing client builder requires pending purchases to be enabled before build; here
        // they are enabled for one-time products.
        PendingPurchasesParams pendingPurchasesParams =
                PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build();

        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The query is issued whatever response code setup reported. The try covers only
                // issuing the query, because the response listener runs later, outside it.
                try {

                    QueryPurchasesParams params =
                            QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build();

                    mBillingClient.queryPurchasesAsync(
                            params,
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(
                                        BillingResult result,
                                        List<Purchase> list) {

                                    // Searches the string form of the whole purchase list for the
                                    // product ID, instead of checking each purchase's product
                                    // list. An empty list stores false, which clears any flag set
                                    // earlier, so the value is rewritten on every startup.
                                    if (list.toString().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                        Log.e("InitializeApp", "Ads Purchased.....");
                                    } else {
                                        FastSave.getInstance().saveBoolean("REMOVE_ADS", false);
                                        Log.e("InitializeApp", "Ads Not Purchased.....");
                                    }
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Only the PURCHASED state is acted on, so pending purchases change nothing. An unacknowledged
     * purchase is acknowledged, and the flag is set on an OK reply whatever its products are. An
     * already acknowledged purchase sets the flag only if it contains the remove-ads product.
     */
    private void InAppPurchaseHandle(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            AcknowledgePurchaseResponseListener ackPurchase =
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult result) {
                            Log.e("result", result.getResponseCode() + "::" + result.getDebugMessage());

                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                            }
                        }
                    };

            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams params =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                // Acknowledgement is asynchronous, so "REMOVE_ADS" is written only when
                // ackPurchase later sees an OK response.
                mBillingClient.acknowledgePurchase(params, ackPurchase);

            } else {

                if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                }
            }
        }
    }




    /**
     * The billing client calls this because this instance is its listener. OK with a non-null list
     * handles each purchase, and ITEM_ALREADY_OWNED sets the flag directly. User cancellation and
     * every other code change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                purchases != null) {

            for (Purchase purchase : purchases) {
                InAppPurchaseHandle(purchase);
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // User canceled
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            Log.e("InitializeApp", "Ads Purchased.....");
        }
    }
}
