/*
 * Drives the home screen. It reports the active connection type, routes cards and buttons to each
 * network tool, sells one in-app product that removes ads, and loads a native ad when allowed. Ad
 * and purchase state is shared through flags in the AppPreferences singleton. REMOVE_ADS is set by
 * restorePurchases and onPurchasesUpdated and read by onResume and onBackPressed. The billing
 * service is created first in onCreate, and every later purchase call goes through it. The ping
 * card requests location permission before moving on, and back-press ends in either an exit view
 * with a native ad or a plain exit dialog.
 */
package com.talverel.pingtools.bc;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.talverel.pingtools.bc.ping.PingActivity;
import com.talverel.pingtools.bc.port.PortActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import rb.exit.nativelibrary.Exit_CommonHelper;
import rb.exit.nativelibrary.MyExitView;

import vendor.AcknowledgeRequest;
import vendor.AdClientFactory;
import vendor.AdClientRegistry;
import vendor.AdConsentUtils;
import vendor.AdListenerAdapter;
import vendor.AdLoaderCreator;
import vendor.AdLoaderDelegate;
import vendor.AdRequestMapper;
import vendor.AdapterCreator;
import vendor.AppPreferences;
import vendor.BillingConnectionListener;
import vendor.BillingOutcome;
import vendor.BillingService;
import vendor.BillingServiceImpl;
import vendor.CheckUtils;
import vendor.CommonUtils;
import vendor.FallbackAdLoader;
import vendor.FallbackAdLoaderStub;
import vendor.NativeAdFailedListener;
import vendor.NativeAdListenerWrapper;
import vendor.NativeAdLoadedListener;
import vendor.NativeAdLoader;
import vendor.NativeAdOptionsParcel;
import vendor.PurchaseAcknowledgeListener;
import vendor.PurchaseCancelClickListener;
import vendor.PurchaseConfirmClickListener;
import vendor.PurchaseUpdateListener;
import vendor.SkuDetailsResponseListener;
import vendor.SkuQuery;
import vendor.VideoOptionsParcel;
import vendor.VideoSettings;

public class MainActivity extends AppCompatActivity implements PurchaseUpdateListener {
    public static final int ZERO_VALUE = 0;
    public Button btnDns;
    public Button btnPing;
    public Button btnIpCalc;
    public Button btnLanScan;
    public Button btnWifi;
    public Button btnWhois;
    public ImageView adsImage;
    public RelativeLayout adLayout;
    public CardView pingCard;
    public CardView networkCard;
    public TextView connectionText;
    public ImageView infoImage;
    /**
     * onCreate shows one of the three for a WIFI, mobile or absent network.
     */
    public LottieAnimationView wifiAnimation, mobileAnimation, noNetworkAnimation;
    public AdRequest adRequest;
    /**
     * Destroyed in both onPause and onDestroy whenever it is non-null.
     */
    public NativeAd nativeAd;
    public Button ipLocationBtn;
    public Button btnPort;
    /**
     * Created at the start of onCreate; purchase queries, product detail queries and
     * acknowledgements all go through it.
     */
    public BillingService billingClient;
    public Button tracerouteBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            // onBackPressed later tests this stored context to decide whether the exit view shows
            // an ad.
            Exit_CommonHelper.context = MainActivity.this;

            // This activity is passed as the purchase listener, so purchase results arrive in
            // onPurchasesUpdated.
            billingClient = new BillingServiceImpl(null, this, this);
            // Both connection callbacks are empty, so neither a finished setup nor a lost
            // connection triggers anything.
            billingClient.startConnection(new BillingConnectionListener() {
                @Override
                public void onSetupFinished(BillingOutcome result) {
                }

                @Override
                public void onServiceDisconnected() {

                }
            });

            // Runs right after startConnection is called; a null or empty result leaves REMOVE_ADS
            // as it was.
            restorePurchases();


            adsImage = (ImageView) findViewById(R.id.img_ads);
            infoImage = (ImageView) findViewById(R.id.img_info);
            // The ads icon opens a confirm dialog for the ad-removal purchase, and both vendor
            // listeners receive the activity and the dialog.
            adsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog uses a transparent style with no title bar, and its texts are set
                    // here rather than taken from the layout.
                    final Dialog dialog = new Dialog(MainActivity.this, R.style.TransparentBackground);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_rate);

                    Button btnSure = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
                    Button btncancel = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);

                    TextView txtHeader = (TextView) dialog.findViewById(R.id.dialog_conform_txt_header);
                    TextView txtMsg = (TextView) dialog.findViewById(R.id.dialog_conform_txt_message);

                    txtHeader.setText("Confirm Your In-App Purchase");
                    txtMsg.setText("With purchasing this item all ads from application will be removed.");


                    btnSure.setText("Purchase");
                    btncancel.setText("Cancel");

                    btnSure.setOnClickListener(new PurchaseConfirmClickListener(MainActivity.this, dialog));
                    btncancel.setOnClickListener(new PurchaseCancelClickListener(MainActivity.this, dialog));
                    dialog.show();
                }
            });
            infoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                    startActivity(intent);
                }
            });
            connectionText = findViewById(R.id.txt_connection);

            wifiAnimation = findViewById(R.id.animation_view_wifi);
            mobileAnimation = findViewById(R.id.animation_view_mobile);
            noNetworkAnimation = findViewById(R.id.animation_view_no);

            // The status is read once, at creation. A connected network of any type other than
            // WIFI or mobile leaves the text and animations as the layout defines them.
            ConnectivityManager conn = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo connInfo = conn.getActiveNetworkInfo();
            if (connInfo != null && connInfo.isConnected()) {
                if (connInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    connectionText.setText("Connected Network : WIFI");
                    wifiAnimation.setVisibility(View.VISIBLE);
                    mobileAnimation.setVisibility(View.GONE);
                    noNetworkAnimation.setVisibility(View.GONE);
                } else if (connInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    connectionText.setText("Connected Network : Mobile");
                    wifiAnimation.setVisibility(View.GONE);
                    mobileAnimation.setVisibility(View.VISIBLE);
                    noNetworkAnimation.setVisibility(View.GONE);
                }
            } else {
                wifiAnimation.setVisibility(View.GONE);
                mobileAnimation.setVisibility(View.GONE);
                noNetworkAnimation.setVisibility(View.VISIBLE);
                connectionText.setText("Connected Network : None");
            }

            pingCard = (CardView) findViewById(R.id.card_ping);
            pingCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked again at click time, so the card proceeds or warns
                    // based on the current network, not the one shown at creation.
                    ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo connInfo = conn.getActiveNetworkInfo();
                    if (connInfo != null && connInfo.isConnected()) {
                        // A connected network leads to the location-permission request, and a
                        // grant opens CategoryActivity.
                        btPermissionPing();
                    } else {
                        Toast.makeText(MainActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
            });

            networkCard = (CardView) findViewById(R.id.card_network);
            networkCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager conn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo connInfo = conn.getActiveNetworkInfo();
                    if (connInfo != null && connInfo.isConnected()) {
                        Intent intent = new Intent(MainActivity.this, ConfigurationActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    }
                }
            });


            // The buttons below start their tool screens directly, without the connectivity check
            // the two cards make.
            tracerouteBtn = (Button) findViewById(R.id.btn_traceroute);
            tracerouteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, TraceActivity.class);
                    startActivity(intent);
                }
            });

            ipLocationBtn = (Button) findViewById(R.id.btn_iplocation);
            ipLocationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, IpLocationActivity.class);
                    startActivity(intent);
                }
            });

            btnPort = (Button) findViewById(R.id.btn_port);
            btnPort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, PortActivity.class);
                    startActivity(intent);
                }
            });

            btnDns = (Button) findViewById(R.id.btn_dns);
            btnDns.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, DnsActivity.class);
                    startActivity(intent);
                }
            });

            btnPing = (Button) findViewById(R.id.btn_ping);
            btnPing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, PingActivity.class);
                    startActivity(intent);
                }
            });

            btnIpCalc = (Button) findViewById(R.id.btn_ipcal);
            btnIpCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, IpCalculatorActivity.class);
                    startActivity(intent);
                }
            });

            btnLanScan = (Button) findViewById(R.id.btn_lanscan);
            btnLanScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, LanScanActivity.class);
                    startActivity(intent);
                }
            });

            btnWifi = (Button) findViewById(R.id.btn_wifi);
            btnWifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, WiFiExploreActivity.class);
                    startActivity(intent);
                }
            });

            btnWhois = (Button) findViewById(R.id.btn_whois);
            btnWhois.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, WhoIsActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests fine and coarse location through TedPermissionActivity and sends the outcome to
     * permissionListener.
     */
    private void btPermissionPing() {
        Context context = MainActivity.this;

        // The dialog button labels come from the permission library's string resources, while the
        // deny message is inline text.
        CharSequence denyButtonText = context.getString(R.string.tedpermission_close);
        CharSequence rationaleConfirmText = context.getString(R.string.tedpermission_confirm);
        PermissionListener listener = permissionListener;
        CharSequence deniedMessage = "If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]";
        String packageName = context.getPackageName();
        CharSequence setting_button_text = null;
        int screenOrientation = -1;
        boolean hasSettingButton = true;


        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        // The listener field is assigned when the activity is constructed, so it is already
        // non-null when a card click reaches here.
        if (listener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }

        if (CommonUtils.isEmpty(permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }

        int currentapiVersion = Build.VERSION.SDK_INT;

        // Below API 23 (M), permissions are granted at install, so the grant callback runs
        // directly and no activity is started.
        if (currentapiVersion < Build.VERSION_CODES.M)
            listener.onPermissionGranted();
        else {
            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra("permissions", permissions);

            // Null title and rationale extras leave those texts unset, and the settings button is
            // enabled with a null label.
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);

            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", deniedMessage);
            intent.putExtra("package_name", packageName);
            intent.putExtra("setting_button", hasSettingButton);
            intent.putExtra("denied_dialog_close_text", denyButtonText);
            intent.putExtra("rationale_confirm_text", rationaleConfirmText);
            intent.putExtra("setting_button_text", setting_button_text);
            intent.putExtra("screen_orientation", screenOrientation);

            // FLAG_ACTIVITY_NEW_TASK allows starting from any context, and
            // FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from firing in the activity being
            // left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

            // The listener is pushed onto TedPermissionActivity's static stack before that
            // activity starts; the stack is created on first use.
            if (TedPermissionActivity.permissionListenerStack == null) {
                TedPermissionActivity.permissionListenerStack = new ArrayDeque<>();
            }
            TedPermissionActivity.permissionListenerStack.push(listener);
            context.startActivity(intent);

            // set first request status to false
            SharedPreferences.Editor editor = context.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit();
            // Each requested permission gets its IS_FIRST_REQUEST_ key set to false in
            // PREFS_NAME_PERMISSION.
            for (String value : permissions) {
                editor.putBoolean("IS_FIRST_REQUEST_" + value, false);
            }
            editor.apply();
        }
    }

    /**
     * A grant opens CategoryActivity, and a denial does nothing here.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
            startActivity(intent);
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
        }
    };

    /**
     * The ads icon is hidden along with the ad layout, so the purchase entry point disappears
     * whenever ads are off, including when there is no connection.
     */
    public final void hideAds() {
        adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
        adsImage.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            nativeAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also releases the ad, and the following onResume calls loadAds again if ads are
        // still allowed.
        if (nativeAd != null) {
            Log.e("Pause :", "Native Ad paused...");
            nativeAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same gating as the DNS screen's banner, except that the store flag is checked inside
        // loadAds, which hides the ads when that flag is off.
        if (!AppPreferences.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (AdConsentUtils.isInternetAvailable(MainActivity.this)) {

                if (AppPreferences.getInstance().getBoolean("EEA_USER", false)) {

                    if (AppPreferences.getInstance().getBoolean("ADS_CONSENT_SET", false)) {

                        loadAds();
                    } else {
                        AdConsentUtils.showConsentForm(MainActivity.this, MainActivity.this);
                    }


                } else {
                    loadAds();
                }
            } else {
                hideAds();
            }
        } else {
            hideAds();
        }
    }

    @Override
    public void onBackPressed() {

        // The exit view with an ad appears only when ads are not removed, the network is up and
        // the store flag is set; every other case falls back to the plain exit dialog.
        boolean isRemoveAdsPurchased = AppPreferences.getInstance().getBoolean("REMOVE_ADS", false);
        if (!isRemoveAdsPurchased) {
            if (AdConsentUtils.isInternetAvailable(MainActivity.this)) {
                if (AppPreferences.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                    //show ad
                    boolean isEeaUser = AppPreferences.getInstance().getBoolean("EEA_USER", false);
                    boolean isConsentSet = AppPreferences.getInstance().getBoolean("ADS_CONSENT_SET", false);
                    boolean showNonPersonalizedAds = AppPreferences.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
                    String adUnitId = eu_consent_Helper.nativeAdUnitId;
                    // These static fields are all filled before either show call, and isRemoveAds
                    // can only receive false in this branch.
                    Exit_CommonHelper.isRemoveAds = isRemoveAdsPurchased;
                    Exit_CommonHelper.isEeaUser = isEeaUser;
                    Exit_CommonHelper.isConsentSet = isConsentSet;
                    Exit_CommonHelper.showNonPersonalizedAds = showNonPersonalizedAds;
                    // The unit id has surrounding whitespace trimmed before it is stored.
                    Exit_CommonHelper.nativeAdUnitId = adUnitId.trim();
                    // The context saved in onCreate decides which exit-view variant is shown.
                    if (CheckUtils.isValid(Exit_CommonHelper.context)) {
                        MyExitView.showWithAd();
                    } else {
                        MyExitView.showWithoutAd();
                    }
                } else {
                    //exit normally
                    AdConsentUtils.showExitDialog(MainActivity.this, MainActivity.this);
                }
            } else {
                //exit normally
                AdConsentUtils.showExitDialog(MainActivity.this, MainActivity.this);
            }
        } else {
            //exit normally
            AdConsentUtils.showExitDialog(MainActivity.this, MainActivity.this);
        }
    }

    //ad code
    public final void loadAds() {
        // Builds a native ad loader step by step. A loader delegate comes from the registered
        // client factory, then listeners for loaded and failed ads are attached, then options with
        // video starting muted. A failure in any setter is only logged, so loading goes ahead with
        // whatever was set.
        if (AppPreferences.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            String adUnitId = eu_consent_Helper.nativeAdUnitId;
            CheckUtils.checkNotNull(this, "context cannot be null");
            AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
            AdapterCreator adapterCreator = new AdapterCreator();
            AdLoaderDelegate loaderDelegate = (AdLoaderDelegate) new AdLoaderCreator(clientFactory, this, adUnitId, adapterCreator)
                    .create(this, false);

            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
            try {
                loaderDelegate.setNativeAdListener(new NativeAdListenerWrapper(loadedListener));
            } catch (RemoteException e) {
                CommonUtils.logWarning("Failed to add google native ad listener", e);
            }

            VideoSettings.Builder videoBuilder = new VideoSettings.Builder();
            videoBuilder.startMuted = true;
            VideoSettings videoSettings = new VideoSettings(videoBuilder);
            try {
                // The options are applied to the delegate before build, so every ad from the
                // resulting loader uses them.
                loaderDelegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1,
                        new VideoOptionsParcel(videoSettings), false, 0));
            } catch (RemoteException e) {
                CommonUtils.logWarning("Failed to specify native ad options", e);
            }

            NativeAdFailedListener failedListener = new NativeAdFailedListener(this);
            try {
                loaderDelegate.setAdListener(new AdListenerAdapter(failedListener));
            } catch (RemoteException e) {
                CommonUtils.logWarning("Failed to set AdListener.", e);
            }

            NativeAdLoader adLoader;
            try {
                // If the delegate fails to build, a loader over a fallback stub is used instead,
                // so loadAd below still has an object to call.
                adLoader = new NativeAdLoader(this, loaderDelegate.build(), AdRequestMapper.DEFAULT);
            } catch (RemoteException e) {
                CommonUtils.logError("Failed to build AdLoader.", e);
                adLoader = new NativeAdLoader(this, new FallbackAdLoader(new FallbackAdLoaderStub()), AdRequestMapper.DEFAULT);
            }

            // The request follows the same non-personalized choice as the banner: the "npa" extra
            // is added only when SHOW_NON_PERSONALIZE_ADS is set.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            if (AppPreferences.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = builder.build();
            } else {
                adRequest = new AdRequest.Builder().build();
            }

            adLoader.loadAd(adRequest);

        } else {
            // With the store flag off, the ad layout and the ads icon are hidden instead.
            hideAds();
        }
    }

    /**
     * Only ever sets REMOVE_ADS to true, never back to false, so the stored flag stays even if a
     * later query finds no matching purchase.
     */
    public final void restorePurchases() {
        List<Purchase> purchase_result = billingClient.queryPurchases("inapp");
        if (purchase_result != null) {
            List<Purchase> purchases = purchase_result;
            if (purchases.isEmpty()) {
            } else {
                for (Purchase purchase : purchases) {
                    // Any returned purchase whose product list contains ad.free_remove.ads sets
                    // the flag, and other products are ignored.
                    if (purchase.getProducts().contains("ad.free_remove.ads")) {
                        AppPreferences.getInstance().putBoolean("REMOVE_ADS", true);
                    }
                }
            }
        }
    }

    /**
     * Requests details for the single ad-removal product, and the answer goes to a listener that
     * is given the activity passed in.
     */
    public static void queryPurchases(MainActivity model) {
        List<String> skuList = new ArrayList<>();
        skuList.add("ad.free_remove.ads");
        ArrayList<String> skuList_final = new ArrayList<>(skuList);

        SkuQuery query = new SkuQuery();
        query.skuType = "inapp";
        query.skuList = skuList_final;
        model.billingClient.querySkuDetails(query, new SkuDetailsResponseListener(model));
    }

    @Override
    public void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases) {
        // Code 0 with a list walks each purchase, code 1 is ignored, code 7 grants ad removal
        // directly, and any other code changes nothing. For example, code 0 with one purchase in
        // state 1, already acknowledged and listing ad.free_remove.ads, stores REMOVE_ADS and
        // hides the ads at once.
        int responseCode = billingResult.responseCode;
        if (responseCode == 0
                && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only purchases in state 1 are handled; an unacknowledged one is sent for
                // acknowledgement with its token, and the flag is not set here on that path.
                if (purchase.getPurchaseState() == 1) {
                    PurchaseAcknowledgeListener consumeResponseListener = new PurchaseAcknowledgeListener(this);
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        // A missing token ends the loop with an exception before any
                        // acknowledgement request is sent.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeRequest request = new AcknowledgeRequest();
                        request.purchaseToken = purchaseToken;
                        billingClient.acknowledgePurchase(request, consumeResponseListener);
                    } else {
                        if (purchase.getProducts().contains("ad.free_remove.ads")) {
                            AppPreferences.getInstance().putBoolean("REMOVE_ADS", true);
                            hideAds();
                        }
                    }
                }
            }
        } else if (responseCode == 1) {
            // purchase canceled by the user: nothing to do
        } else if (responseCode == 7) {
            // Code 7 stores the flag and hides ads in the same way as an already-acknowledged
            // purchase.
            AppPreferences.getInstance().putBoolean("REMOVE_ADS", true);
            hideAds();
        }
    }
}
