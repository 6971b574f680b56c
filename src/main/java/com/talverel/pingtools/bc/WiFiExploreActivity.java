/*
 * Serves as a hub with two buttons that open a Wi-Fi list screen and a Wi-Fi detail screen. Each
 * tap passes through three checks in order: Wi-Fi must be on, the GPS provider must be enabled,
 * and location permissions must be granted, plus notifications on Android 13 and later. A
 * permission request carries request code 101 or 102, and onRequestPermissionsResult uses that
 * code to open the matching screen. Ads are reloaded on every resume, and leaving the screen goes
 * through the interstitial manager. Static flags in EUGeneralHelper are shared with other screens.
 */
package com.talverel.pingtools.bc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.talverel.pingtools.bc.appads.AdNetworkClass;
import com.talverel.pingtools.bc.appads.MyInterstitialAdsManager;

public class WiFiExploreActivity extends AppCompatActivity {
    /**
     * Request code for the app-settings screen opened from the never-ask-again dialog. It differs
     * from 101 and 102, which are used for the runtime permission requests, so onActivityResult
     * only reacts to the settings round trip.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Name of the preferences file and the boolean key that onStop and the permission callbacks
     * write.
     */
    public static final String PREFERENCES = "com.talverel.pingtools.bc";
    public static final String PERMISSION_FIRST_ENTRY_ACTIVITY = "give_permission_first";
    LinearLayout btn_wifi_detail, btn_wifi_list;
    Animation push_animation;
    LocationManager manager;
    /**
     * Rebuilt in every onResume. It is null before the first resume, and in that case
     * onBackPressed closes the screen directly.
     */
    MyInterstitialAdsManager interstitialAdManager;

    /**
     * Called from onResume, so each resume places the banner again and replaces the interstitial
     * manager with a new one.
     */
    private void AdMobConsent() {
        LoadBannerRectangleAd();
        LoadInterstitialAd();
    }

    private void LoadInterstitialAd() {
        // Anonymous subclass whose two callbacks decide what happens after a back press that was
        // handed to the ad manager.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onFailedInterstitialAd() {
                // On failure the screen is not closed here; the shared flag is only set to true.
                EUGeneralHelper.is_show_interstitial_ad = true;
            }

            @Override
            public void onSuccessInterstitialAd() {
                // On success the screen is closed first, and only then is the shared flag cleared.
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }
        };
    }

    /**
     * Sets the open-ad flag, finishes the activity and passes 0,0 so that no exit animation plays.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0,0);
    }

    private void LoadBannerRectangleAd() {
        RelativeLayout adLayout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerRectangleAd(this, adLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs inside one try block. If any step throws, the stack trace is printed and
        // the listeners after that step are never attached.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_wifi_explore);

            TextView pageTitle = findViewById(R.id.toolbar_Title);
            pageTitle.setText(R.string.wifi_tourer);
            push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
            // The toolbar back button goes through onBackPressed, so it follows the same ad path
            // as the system back key.
            findViewById(R.id.toolbar_back).setOnClickListener(view -> {
                view.startAnimation(push_animation);
                onBackPressed();
            });
            EUGeneralHelper.is_show_open_ad = true;
            btn_wifi_detail = findViewById(R.id.wifi_counsel);
            btn_wifi_list = findViewById(R.id.wifi_inventory);

            //Determine whether the GPS function is turned on
            manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // A failed check shows its own dialog and stops there. After fixing Wi-Fi or GPS, the
            // user must tap again, because nothing re-runs the check automatically. The two button
            // handlers differ only in the source string they pass on.
            btn_wifi_list.setOnClickListener(view -> {
                view.startAnimation(push_animation);
                //Wi-Fi is turned on
                if (isWifiEnabled()) {
                    //GPS not turned on
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("wifi_list");
                    }
                } else {
                    showWifiAlert();
                }
            });
            btn_wifi_detail.setOnClickListener(view -> {
                view.startAnimation(push_animation);
                //Wi-Fi is turned on
                if (isWifiEnabled()) {
                    //GPS not turned on
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        customDialog_Location_manager();
                    } else {
                        setPermissions("wifi_detail");
                    }
                } else {
                    showWifiAlert();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null WifiManager is treated the same as Wi-Fi being off.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    private void showWifiAlert() {
        new AlertDialog.Builder(this)
                .setTitle("Wi-Fi Required")
                .setMessage("Wi-Fi is turned off. Please enable Wi-Fi to continue.")
                .setPositiveButton("Open Wi-Fi Settings", (dialog, which) -> {
                    // Only opens the system Wi-Fi settings. Coming back does not continue the flow
                    // until the button is tapped again.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The source string picks both the request code and the destination screen. For example,
     * "wifi_list" with permissions missing and not permanently denied sends a request with code
     * 101, and a full grant then opens WifiListActivity. When permissions are already held, the
     * screen opens at once. If the permissions are permanently denied, only the settings dialog is
     * shown. A source string other than the two known values does nothing.
     */
    private void setPermissions(String src) {

        if (!Permission.hasPermissions(WiFiExploreActivity.this, permissions())) {
            if (!Permission.neverAskAgainSelected(WiFiExploreActivity.this, permissions())) {
                if (src.equals("wifi_list")) {
                    if (!Permission.hasPermissions(WiFiExploreActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(WiFiExploreActivity.this, permissions(), 101);
                    } else {
                        WiFiListScreen();
                    }
                } else if (src.equals("wifi_detail")) {
                    if (!Permission.hasPermissions(WiFiExploreActivity.this, permissions())) {
                        ActivityCompat.requestPermissions(WiFiExploreActivity.this, permissions(), 102);
                    } else {
                        WiFiDetailsScreen();
                    }
                }
            } else {
                displayNeverAskAgainDialog();
            }
        } else {
            if (src.equals("wifi_list")) {
                if (!Permission.hasPermissions(WiFiExploreActivity.this, permissions())) {
                    ActivityCompat.requestPermissions(WiFiExploreActivity.this, permissions(), 101);
                } else {
                    WiFiListScreen();
                }
            } else if (src.equals("wifi_detail")) {
                if (!Permission.hasPermissions(WiFiExploreActivity.this, permissions())) {
                    ActivityCompat.requestPermissions(WiFiExploreActivity.this, permissions(), 102);
                } else {
                    WiFiDetailsScreen();
                }
            }
        }
    }

    // Runtime permissions requested before opening the Wi-Fi screens
    private String[] permissions() {
        // On API 33 and later the array has three entries, so the result handler needs all three
        // granted, notifications included, before a screen opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
    }

    /**
     * Shown when the permissions were permanently denied. Yes opens this app's system details
     * page, where the user can grant them by hand.
     */
    private void displayNeverAskAgainDialog() {
        // Show alert label informing users that necessary permissions for the application are missing
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentBackground);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_permissions, null);

        Button btn_No = dialogLayout.findViewById(R.id.dialog_conform_btn_no);
        Button btn_Yes = dialogLayout.findViewById(R.id.dialog_conform_btn_yes);

        final AlertDialog dialog = builder.create();
        dialog.setView(dialogLayout);
        // A touch outside the dialog does not close it, so the user has to pick No or Yes.
        dialog.setCanceledOnTouchOutside(false);

        btn_No.setOnClickListener(view -> dialog.dismiss());
        btn_Yes.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The "package:" URI with this app's package name points the settings intent at this
            // app's own page.
            intent.setData(Uri.parse("package:" + getPackageName()));
            // These flags keep the settings page out of the back stack and out of the recent-apps
            // list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            // The result comes back to onActivityResult with REQUEST_PERMISSIONS.
            startActivityForResult(intent, REQUEST_PERMISSIONS);
        });
        dialog.show();
    }

    private void WiFiListScreen() {
        Intent intent = new Intent(WiFiExploreActivity.this, WifiListActivity.class);
        startActivity(intent);
    }

    private void WiFiDetailsScreen() {
        Intent intent = new Intent(WiFiExploreActivity.this, WifiDetailActivity.class);
        startActivity(intent);
    }

    private void checkPermissions() {
        Permission.hasPermissions(WiFiExploreActivity.this, permissions());
    }

    private void setSharedPreferencesToFirstPermissionActivity(boolean set) {
        SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // apply() writes the value in the background without blocking the UI thread.
        sharedPreferences.edit().putBoolean(PERMISSION_FIRST_ENTRY_ACTIVITY, set).apply();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each stop writes true. A permission result or a return from app settings writes false
        // again.
        setSharedPreferencesToFirstPermissionActivity(true);
    }

    //(GPS Custom Dialog)
    private void customDialog_Location_manager() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed as parent so the layout gets its layout params, but false
        // keeps the view from being attached to it.
        View rootView = LayoutInflater.from(this).inflate(R.layout.location_manager_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentBackground);

        builder.setView(rootView);
        final AlertDialog alertDialog = builder.create();
        // The dialog is shown before its buttons are wired. The listeners are attached right after
        // this call.
        alertDialog.show();

        Button btn_ok = rootView.findViewById(R.id.btn_ok);
        Button btn_cancel = rootView.findViewById(R.id.btn_cancel);

        btn_ok.setOnClickListener(v -> {
            // Opens location settings. GPS is checked again only on the next button tap.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            alertDialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the app-settings page is handled here; other request codes are
        // ignored.
        if (requestCode == REQUEST_PERMISSIONS) {
            setSharedPreferencesToFirstPermissionActivity(false);
            checkPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("onnn:", "onRequestPermissionsResult: " + requestCode);
        // Counts the granted entries, and every requested permission must be granted for a screen
        // to open. For example, on API 33 with both location permissions granted but notifications
        // denied, checkCount is 2 against a length of 3, so the else branch runs. An empty result
        // array with a non-empty request also goes to the else branch.
        int checkCount = 0;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED)
                checkCount++;
        }
        if (checkCount == permissions.length) {
            Log.i("TAG", "Permission Granted");
            Log.i("onnn:", "Permission Granted" + Permission.hasPermissions(WiFiExploreActivity.this, permissions()));
            Log.i("onnn:", "Permission Granted ! " + !Permission.hasPermissions(WiFiExploreActivity.this, permissions()));
            Log.d("checkcount:", "" + checkCount);

            // Code 101 comes from the list button and code 102 from the detail button. Permissions
            // are queried again before the screen starts.
            if (requestCode == 101) {
                if (Permission.hasPermissions(WiFiExploreActivity.this, permissions()))
                    WiFiListScreen();
            } else if (requestCode == 102) {
                if (Permission.hasPermissions(WiFiExploreActivity.this, permissions()))
                    WiFiDetailsScreen();
            }

        } else {
            // On any denial, the requested permission array is passed to
            // Permission.setShouldShowStatus.
            Permission.setShouldShowStatus(WiFiExploreActivity.this, permissions);
        }
        // Runs after both the granted and the denied branch.
        setSharedPreferencesToFirstPermissionActivity(false);
        checkPermissions();
    }

    @Override
    public void onBackPressed() {
        // When a manager exists, the activity is not closed here. Closing happens only in
        // onSuccessInterstitialAd. Without a manager, the screen closes directly and the flag is
        // set to true.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        // This runs on every back press, whether or not the activity is finishing.
        overridePendingTransition(0,0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the settings pages and from the two Wi-Fi
        // screens.
        AdMobConsent();
    }
}
