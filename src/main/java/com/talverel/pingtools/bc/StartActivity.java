/*
 * Runs the app's home screen. Two cards open the ping setup and network category screens, but only
 * when a network is up, the GPS provider is on and the location permissions are granted (plus
 * notifications on API 33 and above). Permission outcomes route back through request codes 101 and
 * 102, or through REQUEST_PERMISSIONS after the settings screen. A billing client connects in
 * onCreate, records an owned remove-ads product in FastSave, and drives the purchase started from
 * the toolbar. A connectivity receiver is registered in onStart and unregistered in onStop, and
 * each of its callbacks rebuilds the network info cards through checkCondition.
 */
package com.talverel.pingtools.bc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.test.espresso.core.internal.deps.guava.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.UnfetchedProduct;
import com.appizona.yehiahd.fastsave.FastSave;
import com.talverel.pingtools.bc.appads.AdNetworkClass;

import java.util.List;

import rb.exit.nativelibrary.MyExitView;

/**
 * Implements PurchasesUpdatedListener because mBillingClient is built with this activity as its
 * listener, so purchase results arrive in onPurchasesUpdated. Implements NetworkChangeListener
 * because the receiver created in onStart calls back into onNetworkAvailable and onNetworkLost.
 */
public class StartActivity extends AppCompatActivity implements PurchasesUpdatedListener, NetworkReceiver.NetworkChangeListener {
    /**
     * Assigned in onCreate to the running instance and never reset in this class, so it refers to
     * the most recently created StartActivity.
     */
    public static Activity start_activity;
    /**
     * Request code for the app settings screen opened from displayNeverAskAgainDialog;
     * onActivityResult matches only this value. It is separate from the runtime permission codes
     * 101 and 102.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * A new receiver is created and registered on every onStart and unregistered in onStop, so
     * each registration pairs with exactly one unregistration.
     */
    private NetworkReceiver networkReceiver;
    /**
     * Loaded once in onCreate and played on both buttons of the remove-ads confirmation dialog.
     */
    Animation push_animation;
    // Shared Preferences ID
    public static final String PREFERENCES = "com.talverel.pingtools.bc";

    // Shared Preferences key that saves whether the Permission Activity is visible for the very first time
    public static final String PERMISSION_FIRST_ENTRY_ACTIVITY = "give_permission_first";

    /**
     * img_ad_free is looked up again and hidden by HideViews once the remove-ads product is known
     * to be owned.
     */
    ImageView img_info, img_ad_free,ic_wifi_dash;
    RelativeLayout card_ping, card_network;

    /**
     * Read by both card click handlers to check whether the GPS provider is enabled before any
     * permission work starts.
     */
    LocationManager manager;
    TextView txt_ISP,txt_SSID;

    /**
     * Runs after every permission result and on return from the settings screen; the boolean it
     * gets back is not used here.
     */
    private void checkPermissions() {
        // Check if access permissions are given
        Permission.hasPermissions(this,permissions());
    }


    /**
     * Sets the shared interstitial flag before starting the ping configuration screen; it is
     * reached only once all permissions() are granted.
     */
    private void ConfigurationScreen() {

        EUGeneralHelper.is_show_interstitial_ad = true;
        startActivity(new Intent(this, ConfigurationActivity.class));
    }

    /**
     * Same as ConfigurationScreen but opens CategoryActivity; it is reached from the network card,
     * or from request code 102.
     */
    private void CategoryScreen() {

        EUGeneralHelper.is_show_interstitial_ad = true;
        startActivity(new Intent(this, CategoryActivity.class));
    }

    /**
     * Does not call super, so the default back action never runs here. The ad-free state comes
     * first: an owner always gets ExitDialog. A non-owner who is online and a play user gets
     * MyExitView's exit screen with the rectangle banner id; every other case also falls back to
     * ExitDialog.
     */
    @Override
    public void onBackPressed() {

        boolean is_ad_purchased = FireBaseInitializeApp.IsAdPurchased();
        if (is_ad_purchased) {
            EUGeneralClass.ExitDialog(this);
        } else {
            if (EUGeneralClass.isOnline(this)) {
                boolean is_google_play_user = FireBaseInitializeApp.IsGooglePlayUser();
                if (is_google_play_user) {
                    MyExitView.OpenExitScreen(is_ad_purchased,is_google_play_user,EUGeneralHelper.ad_mob_banner_rectangle_ad_id);
                } else {
                    EUGeneralClass.ExitDialog(this);
                }
            } else {
                EUGeneralClass.ExitDialog(this);
            }
        }
    }

    /**
     * All setup runs inside one try block. If a lookup throws, the later fields stay null and the
     * exception is only printed. container and txt_SSID must be found here because onStart, which
     * runs next, calls checkCondition and writes to both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_start);
            start_activity = StartActivity.this;
            EUGeneralHelper.is_show_open_ad = false;
            // Initialised here so that MyExitView.OpenExitScreen in onBackPressed has been set up
            // before any back press.
            MyExitView.init(this);
            img_info = findViewById(R.id.toolbar_info);
            img_ad_free = findViewById(R.id.toolbar_ADFree);
            // The container field is declared further down; checkCondition clears it and refills
            // it with network info cards.
            container = findViewById(R.id.network_info_container);
            txt_SSID= findViewById(R.id.txt_SSID);
            push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
            // Starts the billing connection asynchronously; the owned-purchase query runs later,
            // from onBillingSetupFinished.
            InAppBillingSetup();

            ic_wifi_dash = findViewById(R.id.ic_wifi_dash);


            txt_ISP= findViewById(R.id.txt_ISP);

            card_ping = findViewById(R.id.card_ping);
            card_network = findViewById(R.id.card_network);
            manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // The checks run in a fixed order: network first, then GPS provider, then permissions.
            // If GPS is off, the location settings dialog opens, and the user must tap the card
            // again after enabling it. The tag "card_ping" selects request code 101 and
            // ConfigurationScreen inside setPermissions.
            card_ping.setOnClickListener(v -> {

                if (NetworkReceiver.isNetworkAvailable(this)) {

                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("card_ping");
                    }

                } else {
                    Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }

            });

            // Same gates as the ping card, but the tag "card_network" leads to request code 102
            // and CategoryScreen.
            card_network.setOnClickListener(v -> {

                if (NetworkReceiver.isNetworkAvailable(this)) {

                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("card_network");
                    }

                } else {
                    Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }

            });

            img_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StartActivity.this, InfoActivity.class);
                    startActivity(intent);
                }
            });


            // The purchase itself starts only from the purchase button of the confirmation dialog,
            // not from this tap.
            img_ad_free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConformPurchaseDialog();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Decides between the settings dialog, a runtime request and direct navigation. If permissions
     * are missing and Permission.neverAskAgainSelected reports true, only
     * displayNeverAskAgainDialog is shown. Otherwise both outer branches dispatch on click_name
     * the same way. For example, a "card_ping" tap with everything granted reaches the outer else,
     * passes the inner check and opens ConfigurationScreen. A tag other than the two card names
     * does nothing.
     */
    private void setPermissions(String click_name) {

        if (!Permission.hasPermissions(this, permissions())) {
            if (Permission.neverAskAgainSelected(this, permissions())) {
                displayNeverAskAgainDialog();
            } else {

                // contentEquals compares the characters of the tag passed by the card listener, so
                // only the exact strings "card_ping" and "card_network" match.
                if (click_name.contentEquals("card_ping")) {
                    if (!Permission.hasPermissions(this, permissions())) {
                        // Code 101 tells onRequestPermissionsResult to continue to
                        // ConfigurationScreen; code 102 below maps to CategoryScreen.
                        ActivityCompat.requestPermissions(this, permissions(), 101);
                    } else {

                        ConfigurationScreen();
                    }
                } else if (click_name.contentEquals("card_network")) {

                    if (!Permission.hasPermissions(this, permissions())) {
                        ActivityCompat.requestPermissions(this, permissions(), 102);
                    } else {

                        CategoryScreen();

                    }
                }

            }
        } else {
            if (click_name.contentEquals("card_ping")) {
                if (!Permission.hasPermissions(this, permissions())) {
                    ActivityCompat.requestPermissions(this, permissions(), 101);
                } else {

                    ConfigurationScreen();
                }
            } else if (click_name.contentEquals("card_network")) {
                if (!Permission.hasPermissions(this, permissions())) {
                    ActivityCompat.requestPermissions(this, permissions(), 102);
                } else {

                    CategoryScreen();

                }
            }
        }
    }


    /**
     * Counts the granted entries and treats the request as successful only when that count equals
     * the number of permissions returned. On API 33 and above three are requested: granting both
     * location permissions but denying notifications gives 2 against 3, so there is no navigation.
     * An empty result gives 0 against 0 and enters the success branch, but navigation still
     * requires Permission.hasPermissions to be true. Both outcomes then clear the first-entry
     * preference and run checkPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("onnn:", "onRequestPermissionsResult: " + requestCode);

        int checkcount = 0;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                checkcount++;
            }
        }

        if (checkcount == permissions.length) {
            Log.i("TAG", "Permission Granted");
            Log.i("onnn:", "Permission Granted" + Permission.hasPermissions(this, permissions()));
            Log.i("onnn:", "Permission Granted ! " + !Permission.hasPermissions(this, permissions()));
            Log.d("checkcount:", checkcount + "");
            if (requestCode == 101) {

                if (Permission.hasPermissions(this, permissions())) {
                    ConfigurationScreen();
                }

            } else if (requestCode == 102) {
                if (Permission.hasPermissions(this, permissions())) {

                    CategoryScreen();
                }
            }

        } else {
            // The permissions parameter shadows the permissions() method here, so the array passed
            // on is the one the system returned with this result.
            Permission.setShouldShowStatus(this, permissions);
        }
        setSharedPreferencesToFirstPermissionActivity(false);
        checkPermissions();
    }


    /**
     * Builds a new array on every call. POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so
     * it is added only at that level; both lists request fine and coarse location.
     */
    private String[] permissions() {
        String[] permissions;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{

                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION

            };
        }
        return permissions;
    }




    /**
     * The layout is inflated against the content root without attaching it, so its layout
     * parameters resolve. OK opens the system location source settings and Cancel only dismisses.
     * Tapping outside is disabled after show, but the dialog stays cancelable by the back key
     * because setCancelable is not changed.
     */
    private void customDialog_Location_manager() {


        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.location_manager_dialog, viewGroup, false);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.TransparentBackground);
        builder.setView(dialogView);
        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button btn_ok, btn_cancel;

        btn_ok = dialogView.findViewById(R.id.btn_ok);
        btn_cancel = dialogView.findViewById(R.id.btn_cancel);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                alertDialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });


        // Set this to false to disallow cancelling the location dialog
        alertDialog.setCanceledOnTouchOutside(false);


    }

    /**
     * Only REQUEST_PERMISSIONS is handled, and resultCode is not consulted: the permission state
     * is checked again directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PERMISSIONS) {
            setSharedPreferencesToFirstPermissionActivity(false);
            checkPermissions();
        }
    }

    /**
     * Stores the flag in the PREFERENCES file under PERMISSION_FIRST_ENTRY_ACTIVITY. onStop writes
     * true and every permission result writes false. apply updates memory at once and writes to
     * disk in the background.
     */
    private void setSharedPreferencesToFirstPermissionActivity(boolean permission) {
        getBaseContext().getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putBoolean(PERMISSION_FIRST_ENTRY_ACTIVITY, permission).apply();
    }


    /**
     * Pending purchases are enabled for one-time products while building the client, and this
     * activity is set as the purchase listener. startConnection is asynchronous. Only an OK setup
     * result goes on to queryPurchases; other codes and a disconnect take no action here.
     */
    private void InAppBillingSetup() {
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases(pendingPurchasesParams).setListener(StartActivity.this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    queryPurchases();
                }
            }
        });
    }


    // Define Billing Client as a class-level variable
    private BillingClient mBillingClient;

    /**
     * Looks up the single INAPP product REMOVE_ADS_PRODUCT_ID and starts the purchase screen from
     * its details. The outcome is not returned here; it arrives later in onPurchasesUpdated. It
     * relies on mBillingClient having been built in onCreate.
     */
    private void InAppPurchase() {
        // 1. Build the list of products we want to query
        ImmutableList<QueryProductDetailsParams.Product> productList =
                ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                );

        QueryProductDetailsParams params =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        // Query product details
        mBillingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(
                    @NonNull BillingResult billingResult,
                    @NonNull QueryProductDetailsResult queryProductDetailsResult) {

                // A failed query is logged and ends the flow, so no purchase screen appears.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.e("Billing", "Product details query failed: " + billingResult.getDebugMessage());
                    return;
                }

                List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();

                // An OK response can still carry no details, for example when the product is only
                // in the unfetched list; in that case it stops here.
                if (productDetailsList == null || productDetailsList.isEmpty()) {
                    Log.e("Billing", "No products fetched (check eligibility/unfetched list)");
                    return;
                }

                // Launch billing flow
                for (ProductDetails pd : productDetailsList) {
                    // Only details whose id matches the requested product launch a flow, so any
                    // other id in the list is skipped.
                    if (EUGeneralHelper.REMOVE_ADS_PRODUCT_ID.equals(pd.getProductId())) {

                        BillingFlowParams.ProductDetailsParams.Builder pdParamsBuilder =
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(pd);

                        // Use the one-time purchase offer token when available
                        ProductDetails.OneTimePurchaseOfferDetails offer = pd.getOneTimePurchaseOfferDetails();
                        // The offer token is set only when one-time offer details exist; without
                        // them the params carry the product details alone.
                        if (offer != null) {
                            pdParamsBuilder.setOfferToken(offer.getOfferToken());
                        }

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(
                                        ImmutableList.of(pdParamsBuilder.build()))
                                .build();

                        // Launched from this activity; a non-OK code is only logged, and the user
                        // sees no message.
                        BillingResult launchResult = mBillingClient.launchBillingFlow(StartActivity.this, billingFlowParams);
                        if (launchResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            Log.e("Billing", "Failed launchBillingFlow: code=" + launchResult.getResponseCode() + " subCode=" + launchResult.getResponseCode());
                        }
                    }
                }

                // debug unfetched list
                for (UnfetchedProduct up : queryProductDetailsResult.getUnfetchedProductList()) {
                    // Each product the query could not fetch is logged with its id and status
                    // code.
                    Log.w("Billing", "Unfetched product: " + up.getProductId() + " status: " + up.getStatusCode());
                }
            }
        });
    }

    /**
     * An OK result with a list hands every purchase to handlePurchase. USER_CANCELED does nothing.
     * ITEM_ALREADY_OWNED comes with no Purchase object to check, so the flag is set and the ad
     * views are hidden directly. Any other code is ignored.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) { // Loop through all purchases
                handlePurchase(purchase); // Handle each purchase
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Purchase cancelled by the user; nothing to do
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }


    private void handlePurchase(Purchase purchase) {
        // Only the PURCHASED state is handled, so a PENDING purchase is left alone until a later
        // update reports it as purchased.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Grant access to the feature associated with the purchase
            // Acknowledge the purchase if it's a non-consumable product
            AcknowledgePurchaseResponseListener listener =
                    billingResult -> {
                        Log.e("result",billingResult.getResponseCode()+"::"+billingResult.getDebugMessage());
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Handle the successful acknowledgment
                            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                            HideViews();
                        }
                    };
            // An unacknowledged purchase is acknowledged first, and the flag and view changes wait
            // for an OK acknowledgement; this path does not check the product id. An already
            // acknowledged purchase must contain REMOVE_ADS_PRODUCT_ID before the flag is set.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
            } else {
                if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    HideViews();
                }
            }
        }
    }

    /**
     * Runs only after a successful billing setup. It restores ownership from purchases already on
     * record, storing the REMOVE_ADS flag in FastSave without changing any views.
     */
    private void queryPurchases() {
        // Query for purchases

        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        mBillingClient.queryPurchasesAsync(queryPurchasesParams,
                new PurchasesResponseListener() {
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        // Mark ads as removed if the product is already owned
                        if (purchases != null && !purchases.isEmpty()) {
                            for (Purchase p : purchases) {
                                if (p.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);

                                }
                            }
                        }
                    }
                }
        );
    }


    /**
     * Hides the ad layout through AdNetworkClass and the toolbar ad-free icon. It finds both views
     * again by id rather than relying on the field set in onCreate.
     */
    private void HideViews() {
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        AdNetworkClass.HideAdLayout(ad_layout);

        img_ad_free = findViewById(R.id.toolbar_ADFree);
        img_ad_free.setVisibility(View.GONE);
    }

    /**
     * A no-title dialog in the transparent style whose button labels come from string resources.
     */
    private void ConformPurchaseDialog() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_adremove);
        Button btn_purchase = conform_dialog.findViewById(R.id.btn_remove);
        Button btn_cancel = conform_dialog.findViewById(R.id.btn_cancel);
        btn_purchase.setText(getResources().getString(R.string.lbl_purchase));
        btn_cancel.setText(getResources().getString(R.string.lbl_cancel));

        btn_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // Only exceptions thrown while the details query is being started are caught. The
                // dialog is dismissed whatever happens, and the billing callbacks run after it has
                // closed.
                try {
                    InAppPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }


    /**
     * Registers for CONNECTIVITY_ACTION and then fills the info cards at once, without waiting for
     * a broadcast. Both callbacks call checkCondition, so which one runs makes no difference to
     * the result.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //NETWORK CHECK ON START
        networkReceiver = new NetworkReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);


        if (NetworkReceiver.isNetworkAvailable(this)) {
            onNetworkAvailable();
        } else {
            onNetworkLost();
        }

    }

    /**
     * checkCondition reads the network state again itself, so this callback and onNetworkLost
     * produce the same screen for the same state.
     */
    @Override
    public void onNetworkAvailable() {
        checkCondition();

    }

    @Override
    public void onNetworkLost() {
        checkCondition();
    }

    LinearLayout container;

    /**
     * Clears every card first, so each pass rebuilds the list from scratch. Online, three cards
     * are added at once on the calling thread. The external IP and ISP lookups then run on a new
     * thread and post their results back to the UI thread, so the External IP card is always added
     * last. Offline, the same titles are filled with "Unavailable", except that the host card is
     * titled "Hostname : " rather than "Host Name : ".
     */
    public void checkCondition() {
        // Clear old cards
        container.removeAllViews();

        if (NetworkReceiver.isNetworkAvailable(this)) {
            // Fill static/fast info
            updateNetworkInfoCard("Connection Type : ", NetworkInfoHelper.getConnectionType(this));
            updateNetworkInfoCard("Host Name : ", NetworkInfoHelper.getHostname());
            updateNetworkInfoCard("MNO/Status : ", NetworkInfoHelper.getMobileNetworkStatus(this));

            // Run slow network calls in background
            new Thread(() -> {
                // These two calls run off the UI thread; the results are used only inside
                // runOnUiThread below, where touching views is allowed.
                String ip = NetworkInfoHelper.getExternalIp();
                String isp = NetworkInfoHelper.getISP();

                runOnUiThread(() -> {


                    // Concatenating with an empty string turns a null result into the text "null"
                    // rather than throwing.
                    txt_ISP.setText(isp + "");
                    txt_SSID.setText(NetworkInfoHelper.getCurrentSSID(this) + "");
                    updateNetworkInfoCard("External IP : ", ip);

                });
            }).start();

        } else {
            // Show placeholders
            updateNetworkInfoCard("Connection Type : ", "Unavailable");
            updateNetworkInfoCard("Hostname : ", "Unavailable");
            updateNetworkInfoCard("MNO/Status : ", "Unavailable");
            txt_SSID.setText("Unavailable");
            // Activity.runOnUiThread runs the block at once when it is already called on the UI
            // thread, as it is from onStart.
            runOnUiThread(() -> {
                txt_ISP.setText("Unavailable");
                updateNetworkInfoCard("External IP : ", "Unavailable");
            });
        }
    }

    /**
     * Unregisters the receiver registered in the matching onStart and marks the first-entry
     * preference true.
     */
    @Override
    protected void onStop() {
        super.onStop();

        unregisterReceiver(networkReceiver);
        setSharedPreferencesToFirstPermissionActivity(true);
    }


    /**
     * Searches the existing cards for one whose title text equals info exactly, and updates its
     * value in place. For example, a second call with "Connection Type : " changes the first card
     * instead of adding another. When no title matches, a new card is inflated without being
     * attached and then appended, so cards appear in call order.
     */
    private void updateNetworkInfoCard(String info, String value) {
        // Check if card already exists
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            TextView title = child.findViewById(R.id.title);
            // Titles must match character for character, including the trailing " : ".
            if (title.getText().toString().equals(info)) {
                TextView valueText = child.findViewById(R.id.value);
                valueText.setText(value);
                valueText.setSelected(true);
                return;
            }
        }

        // If not found, inflate new card and add it
        View card = getLayoutInflater().inflate(R.layout.network_info_card, container, false);
        ((TextView) card.findViewById(R.id.title)).setText(info);
        TextView valueText = card.findViewById(R.id.value);
        valueText.setText(value);
        valueText.setSelected(true); // enable marquee
        container.addView(card);
    }


    /**
     * The view is set on the dialog after create, and tapping outside is disabled. Yes opens this
     * package's app details settings with NO_HISTORY and EXCLUDE_FROM_RECENTS. Because it starts
     * through startActivityForResult with REQUEST_PERMISSIONS, returning from settings leads to
     * onActivityResult and a fresh permission check.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.TransparentBackground);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_permissions, null);
        Button btn_no = dialogView.findViewById(R.id.dialog_conform_btn_no);
        Button btn_yes = dialogView.findViewById(R.id.dialog_conform_btn_yes);
        AlertDialog dialog = alertDialog.create();
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(false);


        btn_no.setOnClickListener(v -> dialog.dismiss());
        btn_yes.setOnClickListener(v -> {
            dialog.dismiss();

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The "package:" scheme followed by getPackageName() points the settings screen at
            // this app's own details page.
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent, REQUEST_PERMISSIONS);
        });

        dialog.show();
    }
}
