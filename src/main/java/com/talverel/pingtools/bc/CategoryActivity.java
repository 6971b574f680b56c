/*
 * Shows a menu of network tool cards and routes each tap through connectivity, location and
 * runtime permission checks before opening the matching tool screen. Most card handlers test
 * connectivity and the GPS provider, then pass a string key to setPermissions. That method opens
 * the screen directly, requests permissions with a per-tool request code from 101 to 108, or
 * offers the app settings screen when requests are marked as never-ask-again.
 * onRequestPermissionsResult maps those request codes back to the same screens, so the key,
 * request code and screen must stay in step across both methods. Ads are prepared on every resume,
 * and back navigation closes the activity either directly or through the interstitial callbacks.
 */
package com.talverel.pingtools.bc;

import android.Manifest;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.talverel.pingtools.bc.appads.AdNetworkClass;
import com.talverel.pingtools.bc.appads.MyInterstitialAdsManager;
import com.talverel.pingtools.bc.ping.PingActivity;
import com.talverel.pingtools.bc.port.PortActivity;

/**
 * Implements the network listener, but both callbacks are empty, so connectivity is only acted on
 * when a card is tapped.
 */
public class CategoryActivity extends AppCompatActivity implements NetworkReceiver.NetworkChangeListener {


    // On below line we are creating an int constant
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * A new instance is created in every onStart and unregistered in onStop, so registration and
     * unregistration always pair on the same object.
     */
    private NetworkReceiver networkReceiver;
    /**
     * Loaded once in onCreate and shared by the back button and every card, each of which replays
     * it on tap.
     */
    Animation push_animation;
    /**
     * Each field is bound to a layout card in onCreate before its listener is attached; a null
     * here would fail when the listener is set.
     */
    LinearLayout card_ip_location,card_port,card_dns,card_ping,card_trace,card_who,card_ip_calculator,card_wifi_explore,card_lan;

    /**
     * Name of the private shared preferences file that
     * setSharedPreferencesToFirstPermissionActivity writes into.
     */
    public  static  final  String PREFERENCES ="com.talverel.pingtools.bc";
    /**
     * Key holding a boolean that is set to true in onStop and to false after a permission result
     * or a return from app settings; nothing in this class reads it back.
     */
    public static  final  String PERMISSION_FIRST_ENTRY_ACTIVITY="give_permission_first";


    /**
     * Stays null until the first onResume builds it, which is why onBackPressed checks it for
     * null.
     */
    MyInterstitialAdsManager interstitialAdManager;// AdMob Ads

    /**
     * Used by the card handlers to check whether the GPS provider is enabled before any permission
     * request.
     */
    LocationManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Static flag shared through EUGeneralHelper; it is set to true here and again in
        // BackScreen.
        EUGeneralHelper.is_show_open_ad = true;
        TextView title = findViewById(R.id.toolbar_Title);
        push_animation = AnimationUtils.loadAnimation(this,R.anim.view_push);
        title.setText(R.string.networktool);

        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });

        // Must be assigned before any card can be tapped, since the handlers dereference it
        // without a null check.
        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        card_ip_location = findViewById(R.id.card_iplocation);
        card_port = findViewById(R.id.card_port);
        card_wifi_explore = findViewById(R.id.card_wifi_explore);
        card_dns = findViewById(R.id.card_dns);
        card_ping = findViewById(R.id.card_ping);
        card_trace = findViewById(R.id.card_trace);
        card_who = findViewById(R.id.card_who);
        card_ip_calculator = findViewById(R.id.card_ipcal);
        card_lan = findViewById(R.id.card_lan);

        // Checks internet first, then GPS; with GPS off only the dialog is shown, and the user has
        // to tap the card again after enabling location to reach the permission step.
        card_ip_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);

                if (NetworkReceiver.isNetworkAvailable(CategoryActivity.this)) {

                    // Only the GPS provider is tested, so a device with network location but GPS
                    // off still gets the location dialog.
                    if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        customDialog_Location_manager();
                    } else {
                        // The key must match one of the literals compared in setPermissions
                        // exactly; an unknown key matches no branch and the tap does nothing.
                        setPermissions("ip_location");
                    }

                } else {
                    Toast.makeText(CategoryActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same gate as the location card; the key "port_scan" maps to request code 102 and to
        // PortScreen.
        card_port.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);

                if (NetworkReceiver.isNetworkAvailable(CategoryActivity.this)) {

                    if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("port_scan");
                    }

                } else {
                    Toast.makeText(CategoryActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Unlike the other cards, this one skips the GPS check and the permission flow and opens
        // the screen whenever the network is available.
        card_wifi_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);

                if (NetworkReceiver.isNetworkAvailable(CategoryActivity.this)) {
                    WiFiExploreScreen();
                } else {
                    Toast.makeText(CategoryActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }


            }
        });
        // Same gate; "dns_lookup" maps to request code 103 and DNSScreen.
        card_dns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);


                if (NetworkReceiver.isNetworkAvailable(CategoryActivity.this)) {

                    if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("dns_lookup");
                    }

                } else {
                    Toast.makeText(CategoryActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }


            }
        });
        // Same gate; "ping_utility" maps to request code 104 and PingScreen.
        card_ping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);

                if (NetworkReceiver.isNetworkAvailable(CategoryActivity.this)) {

                    if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("ping_utility");
                    }

                } else {
                    Toast.makeText(CategoryActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }


            }
        });

        // Same gate; "trace" maps to request code 107 and TraceScreen.
        card_trace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);

                if (NetworkReceiver.isNetworkAvailable(CategoryActivity.this)) {

                    if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("trace");
                    }

                } else {
                    Toast.makeText(CategoryActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }


            }
        });

        // Same gate; "whois_lookup" maps to request code 105 and WhoISScreen.
        card_who.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);


                if (NetworkReceiver.isNetworkAvailable(CategoryActivity.this)) {

                    if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("whois_lookup");
                    }
                } else {
                    Toast.makeText(CategoryActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }


            }
        });
        // Same gate; "ip_cal" maps to request code 106 and IPCalculatorScreen, even though the
        // calculator is gated on location and internet like the others.
        card_ip_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);


                if (NetworkReceiver.isNetworkAvailable(CategoryActivity.this)) {

                    if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("ip_cal");
                    }
                } else {
                    Toast.makeText(CategoryActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Same gate; "lanScan" maps to request code 108 and LanScanScreen.
        card_lan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);


                if (NetworkReceiver.isNetworkAvailable(CategoryActivity.this)) {

                    if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("lanScan");
                    }
                } else {
                    Toast.makeText(CategoryActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }

            }
        });

    }
    /**
     * Called from every onResume, so the banner is requested again and a new interstitial manager
     * replaces the previous one each time the activity returns to the foreground.
     */
    private void AdMobConsent() {

        LoadBannerAd();
        LoadInterstitialAd();

    }
    private void LoadBannerAd() {

        // Passes the layout container that the ad network helper fills with the banner view.
        AdNetworkClass.ShowBannerAd(CategoryActivity.this, findViewById(R.id.ad_layout));

    }
    private void LoadInterstitialAd() {

        // Both the success and failure callbacks call BackScreen, so once a back press hands off
        // to the interstitial, the activity closes whichever way the ad ends.
        interstitialAdManager = new MyInterstitialAdsManager(this)
        {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                BackScreen();
            }
        };
    }

    /**
     * Finishes the activity and sets both transition animations to 0 so the close is not animated;
     * it also sets the open-ad flag back to true.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);

    }



    /**
     * Each launcher starts its tool with an explicit intent and no extras, and this activity stays
     * on the back stack underneath.
     */
    private void PingScreen() {

        startActivity(new Intent(CategoryActivity.this, PingActivity.class));

    }
    private void LanScanScreen() {

        startActivity(new Intent(CategoryActivity.this, LanScanActivity.class));

    }

    private void IPCalculatorScreen() {

        startActivity(new Intent(CategoryActivity.this, IpCalculatorActivity.class));

    }

    private void WhoISScreen() {

        startActivity(new Intent(CategoryActivity.this, WhoIsActivity.class));

    }

    private void TraceScreen() {

        startActivity(new Intent(CategoryActivity.this, TraceActivity.class));

    }

    private void DNSScreen() {

        startActivity(new Intent(CategoryActivity.this, DnsActivity.class));

    }
    private void WiFiExploreScreen() {

        startActivity(new Intent(CategoryActivity.this, WiFiExploreActivity.class));

    }
    private void PortScreen() {

        startActivity(new Intent(CategoryActivity.this, PortActivity.class));

    }
    private void IPLocationScreen() {

        startActivity(new Intent(CategoryActivity.this, IpLocationActivity.class));

    }

    /**
     * Called directly by onStart with the current state; it does nothing, so there is no UI change
     * on connectivity changes.
     */
    @Override
    public void onNetworkAvailable() {



    }

    @Override
    public void onNetworkLost() {


    }

    /**
     * Ad loading is done here rather than in onCreate, so returning from a tool screen or from
     * settings refreshes both ads.
     */
    @Override
    public void onResume() {
        super.onResume();

        AdMobConsent();

    }

    /**
     * Shown when Permission reports that the system will no longer display the permission prompt,
     * so the only way forward is the app details settings page.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CategoryActivity.this,R.style.TransparentBackground);

        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_permissions, null);

        Button dialog_btn_no = dialogLayout.findViewById(R.id.dialog_conform_btn_no);
        Button dialog_btn_yes = dialogLayout.findViewById(R.id.dialog_conform_btn_yes);


        AlertDialog dialog = builder.create();

        dialog.setView(dialogLayout);

        // Touching outside does not dismiss the dialog, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);


        dialog_btn_no.setOnClickListener(v -> {
            dialog.dismiss();

        });
        dialog_btn_yes.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The package URI makes the settings page open on this app's own details instead of
            // the full app list.
            intent.setData(Uri.parse("package:" + getPackageName()));
            // These flags keep the settings screen out of the back stack and the recents list once
            // the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // onActivityResult only compares the request code 1 and ignores the result code, so
            // any return from settings triggers the same handling.
            startActivityForResult(intent, REQUEST_PERMISSIONS);
        });
        dialog.show();

    }

    /**
     * Decides, for a screen key, between three outcomes: the settings dialog when permissions are
     * missing and marked never-ask-again, a runtime request with that tool's code, or opening the
     * tool when everything is granted. For example, "port_scan" with permissions missing leads to
     * requestPermissions with 102, and a full grant in onRequestPermissionsResult then opens
     * PortScreen.
     */
    private void setPermissions(String screen) {

        if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {

            // This check runs only when at least one permission is missing, so the dialog never
            // appears for a user who already granted everything.
            if (Permission.neverAskAgainSelected(this, permissions())) {
                displayNeverAskAgainDialog();

            } else {
                // The keys are compared one after another; since the literals are distinct, at
                // most one branch runs for a given key.
                if (screen.equals("ip_location")) {
                    if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 101);


                    } else {
                        IPLocationScreen();
                    }

                }

                if (screen.equals("port_scan")) {

                    if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 102);


                    } else {

                        PortScreen();
                    }
                }

                if (screen.equals("dns_lookup")) {

                    if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 103);


                    } else {

                        DNSScreen();
                    }

                }

                if (screen.equals("ping_utility")) {

                    if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 104);


                    } else {

                        PingScreen();
                    }

                }
                if (screen.equals("whois_lookup")) {

                    if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 105);


                    } else {

                        WhoISScreen();
                    }

                }
                if (screen.equals("ip_cal")) {

                    if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 106);


                    } else {

                        IPCalculatorScreen();
                    }

                }
                if (screen.equals("trace")) {

                    if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 107);


                    } else {

                        TraceScreen();
                    }

                }
                if (screen.equals("lanScan")) {

                    if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 108);


                    } else {

                        LanScanScreen();
                    }

                }


            }

        } else {
            // Permissions were all granted on entry, so each matching key normally goes straight
            // to its screen.
            if (screen.equals("ip_location")) {
                if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                    ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 101);


                } else {
                    IPLocationScreen();
                }

            }

            if (screen.equals("port_scan")) {

                if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {
                    ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 102);


                } else {

                    PortScreen();
                }
            }

            if (screen.equals("dns_lookup")) {

                if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {

                    ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 103);


                } else {

                    DNSScreen();
                }

            }

            if (screen.equals("ping_utility")) {

                if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {

                    ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 104);


                } else {

                    PingScreen();
                }

            }
            if (screen.equals("whois_lookup")) {

                if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {

                    ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 105);


                } else {

                    WhoISScreen();
                }

            }
            if (screen.equals("ip_cal")) {

                if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {

                    ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 106);


                } else {

                    IPCalculatorScreen ();
                }

            }
            if (screen.equals("trace")) {

                if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {

                    ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 107);


                } else {

                    TraceScreen();
                }

            }
            if (screen.equals("lanScan")) {

                if (!Permission.hasPermissions(CategoryActivity.this, permissions())) {

                    ActivityCompat.requestPermissions(CategoryActivity.this, permissions(), 108);


                } else {

                    LanScanScreen();
                }

            }

        }


    }

    /**
     * super.onBackPressed is not called; closing happens only through BackScreen, either right
     * away or when the interstitial manager calls one of the callbacks defined in
     * LoadInterstitialAd.
     */
    @Override
    public void onBackPressed() {

        if (EUGeneralHelper.is_show_interstitial_ad) {
            // The manager is null when no resume has run yet, and in that case the screen closes
            // without an ad.
            if (interstitialAdManager != null) {

                interstitialAdManager.ShowInterstitialAd(CategoryActivity.this);

            } else {

                BackScreen();

            }
        } else {

            BackScreen();

        }
        // Also suppresses the transition on this path, including when the close is deferred to an
        // ad callback.
        overridePendingTransition(0, 0);
    }

    // On below line we are creating a method to
    // create a customer Dialog method for Location manager.
    private void customDialog_Location_manager() {

        // Inflating against the content root with attachToRoot false lets the layout resolve its
        // parameters without adding the view to the activity.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.location_manager_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentBackground);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // The dialog is shown before the buttons get listeners; this works because both are
        // attached in the same call, before the user can tap.
        alertDialog.show();
        Button ok, cancel;

        ok = (Button) dialogView.findViewById(R.id.btn_ok);
        cancel = (Button) dialogView.findViewById(R.id.btn_cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the system location settings without waiting for a result; after returning
                // the user has to tap the card again.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                alertDialog.dismiss();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });

        // As with the permissions dialog, only the buttons can close it.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    // On below line we are calling on
    // start method to register our
    // broadcast receiver.
    @Override
    protected void onStart() {
        super.onStart();

        // on below line we are creating an instance
        networkReceiver = new NetworkReceiver(this);

        // on below line we are creating and intent filter.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onStop, so the receiver is only live while the
        // activity is visible.
        registerReceiver(networkReceiver, intentFilter);
        // Reports the current state once at start, independent of any broadcast the receiver may
        // later get.
        if (NetworkReceiver.isNetworkAvailable(this)) {
            onNetworkAvailable();
        } else {
            onNetworkLost();
        }
    }
    /**
     * apply writes the value asynchronously, so the call returns before the preference is on disk.
     */
    private void setSharedPreferencesToFirstPermissionActivity(boolean firstime){
        getBaseContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(PERMISSION_FIRST_ENTRY_ACTIVITY, firstime )
                .apply();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Safe to call here only because onStart always registered this same instance;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
        // Marks the flag true each time the activity leaves the foreground, including when a tool
        // screen is opened on top of it.
        setSharedPreferencesToFirstPermissionActivity(true);
    }

    /**
     * Returns a new array on every call. From API 33 it also includes POST_NOTIFICATIONS, so every
     * tool gated by setPermissions needs notification permission as well as both location
     * permissions there. On older devices only the two location entries are requested.
     */
    private String[] permissions(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                String[] per =
                        new String[]{android.Manifest.permission.POST_NOTIFICATIONS,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};


            return per;
        }else{
            String[] per =
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            return per;
        }
    }
    /**
     * Runs the same permission query that setPermissions uses; here the result is not used to open
     * any screen.
     */
    private void checkPermissions() {

        // Checking whether the permissions are granted
        Permission.hasPermissions(CategoryActivity.this,permissions());

    }

    /**
     * Only the return from the app settings page is handled; no tool is opened, so the user has to
     * tap a card again once permissions are granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is only used for the settings intent, so it cannot clash with the tool
        // codes 101 to 108.
        if (requestCode == REQUEST_PERMISSIONS) {
            setSharedPreferencesToFirstPermissionActivity(false);
            checkPermissions();

        }

    }
    // This function is called when user accept or decline the permission.
    // Request Code is used to check which permission called this function.
    // This request code is provided when user is prompt for permission.
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults)

    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs the request code under a debug tag so each tool's permission round trip can be
        // traced.
        Log.d("onnn:", "onRequestPermissionsResult: "+requestCode);
        // Counts grants in the system's result array; here permissions is the parameter, which
        // shadows the permissions() method, so the length compared is that of the array the system
        // returned.
        int granted = 0;

        for(int i : grantResults){

            if(i == PackageManager.PERMISSION_GRANTED)
                granted++;

        }


        // All requested permissions must be granted to open a tool. For example, on API 33 denying
        // only notifications gives grantResults of one denied and two granted, so granted is 2
        // against a length of 3 and the else branch runs. If the request is interrupted, both
        // arrays can be empty, giving 0 against 0; the hasPermissions checks below then keep any
        // screen from opening.
        if(granted == permissions.length){

            // Each request code matches the one setPermissions used for the same key, so the tool
            // the user tapped opens once the grant comes back.
            if (requestCode == 101) {

                // A second check against the full permissions() list guards each launch, including
                // the empty-result case.
                if (Permission.hasPermissions(CategoryActivity.this,permissions())) {
                    IPLocationScreen();
                }

            }else if (requestCode == 102) {
                if (Permission.hasPermissions(CategoryActivity.this,permissions())) {

                    PortScreen();

                }
            }else if (requestCode == 103) {

                if (Permission.hasPermissions(CategoryActivity.this,permissions())) {

                    DNSScreen();

                }
            }else if (requestCode == 104) {

                if (Permission.hasPermissions(CategoryActivity.this,permissions())) {

                    PingScreen();

                }
            }
            else if (requestCode == 105) {

                if (Permission.hasPermissions(CategoryActivity.this,permissions())) {

                    WhoISScreen();

                }
            }

            else if (requestCode == 106) {

                if (Permission.hasPermissions(CategoryActivity.this,permissions())) {

                    IPCalculatorScreen ();

                }

            }
            else if (requestCode == 107) {

                if (Permission.hasPermissions(CategoryActivity.this,permissions())) {

                    TraceScreen();

                }

            }
            else if (requestCode == 108) {

                if (Permission.hasPermissions(CategoryActivity.this,permissions())) {

                    LanScanScreen();

                }

            }

        }else {

            // Reached when at least one permission was denied; the names the system returned are
            // passed to Permission so later calls to neverAskAgainSelected can use them.
            Permission.setShouldShowStatus(this, permissions);

        }
        // Runs after either branch, so the flag is cleared after every permission result, granted
        // or not.
        setSharedPreferencesToFirstPermissionActivity(false);
        checkPermissions();
    }

}
