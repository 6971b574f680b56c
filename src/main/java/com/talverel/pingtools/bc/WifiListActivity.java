/*
 * Lists nearby Wi-Fi networks in two ListViews: one shows every scanned network labelled Protected
 * or Unprotected, and the other shows only networks whose capabilities text names none of WEP, WPA
 * or SAE. onCreate registers two receivers for the scan-results broadcast and requests scans. When
 * a scan finishes, each receiver rebuilds its SSID array and installs a fresh adapter.
 * AllScanReceiver also refills the shared statusList, which StatusAdapter reads by the same
 * position as its SSID array. onResume decides from stored preferences and consent state whether
 * to show a banner and load an interstitial, and onBackPressed shows that interstitial, when one
 * is set, before leaving.
 */
package com.talverel.pingtools.bc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;
import java.util.Vector;

import shared.AdConsentUtils;
import shared.AppPreferences;
import shared.InterstitialContentCallback;
import shared.InterstitialLoadCallback;

public class WifiListActivity extends AppCompatActivity {
    public TextView unsecureEmptyText;
    public TextView secureEmptyText;
    public UnsecureAdapter unsecureAdapter;
    public ListView unsecureListView;
    public ListView secureListView;
    public StatusAdapter secureAdapter;
    public WifiManager unsecureWifiManager;

    public WifiManager wifiManager;
    public String[] unsecureSsids;
    public String[] allSsids;

    public List<ScanResult> unsecureScanResults;
    public List<ScanResult> allScanResults;

    public UnsecureScanReceiver unsecureScanReceiver;
    public AllScanReceiver allScanReceiver;

    /**
     * Holds one label per entry of allSsids, in the same order. AllScanReceiver fills it and
     * StatusAdapter.getView reads it by row position.
     */
    public Vector<String> statusList;
    public static final int EMPTY_FLAGS = 0;

    public InterstitialAd interstitialAd;

    public AdRequest bannerRequest;
    public RelativeLayout adLayout;
    public AdRequest interstitialRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list);

        statusList = new Vector<>();
        unsecureEmptyText =(TextView) findViewById(R.id.txt_ns);
        secureEmptyText = (TextView) findViewById(R.id.txt_s);
        secureListView = (ListView) findViewById(R.id.list_secure);
        unsecureListView = (ListView) findViewById(R.id.list_nsecure);

        // Both managers come from the application context rather than from the activity, as the
        // platform advises for WIFI_SERVICE.
        wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        unsecureWifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        allScanReceiver = new AllScanReceiver();
        unsecureScanReceiver = new UnsecureScanReceiver();
        // Each receiver gets every SCAN_RESULTS_AVAILABLE_ACTION broadcast, so one finished scan
        // refreshes both lists. Both registrations must be undone in onDestroy.
        registerReceiver(allScanReceiver,new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        registerReceiver(unsecureScanReceiver,new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // startScan only requests a scan. No adapter is set until a result broadcast arrives, so
        // both lists start out blank.
        wifiManager.startScan();
        unsecureWifiManager.startScan();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver calls in onCreate.
        unregisterReceiver(allScanReceiver);
        unregisterReceiver(unsecureScanReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If ads are removed or not allowed, the ad layout is hidden. EEA users need stored
        // consent before setupAds runs and are otherwise asked for consent; all other users get
        // ads at once. Example: REMOVE_ADS false, allowed, EEA_USER true and ADS_CONSENT_SET false
        // leads to requestConsent, with no banner on this resume.
        if (!AppPreferences.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (AdConsentUtils.isAdAllowed(this)) {
                if (AppPreferences.getInstance().getBoolean("EEA_USER", false)) {
                    if (AppPreferences.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        setupAds();
                    } else {
                        AdConsentUtils.requestConsent(this, this);
                    }
                } else {
                    setupAds();
                }
            } else {
                hideAds();
            }
        } else {
            hideAds();
        }

    }

    public final void setupAds() {
        // Ads are built only when GOOGLE_PLAY_STORE_USERS_ONLY is true; otherwise the layout is
        // hidden as if ads were off.
        if (AppPreferences.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            // "npa" = "1" asks AdMob for non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            // The npa extras are attached only when SHOW_NON_PERSONALIZE_ADS is set; otherwise the
            // request is a plain default one.
            if (AppPreferences.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                bannerRequest = builder.build();
            } else {
                bannerRequest = new AdRequest.Builder().build();
            }

            adLayout = findViewById(R.id.ad_layout);
            adLayout.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);

            AdSize adSize;
            // The adaptive banner needs the screen width in dp. API 30 and later read it from the
            // configuration, while older versions derive it from the display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp);
            } else {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // The cast truncates the result. For example, 1080 px at density 2.75 gives 392.7,
                // which becomes a width of 392 dp.
                int adWidth = (int) (widthPixels / density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            }
            adView.setAdSize(adSize);
            adView.setAdUnitId(eu_consent_Helper.bannerAdUnitId);
            adView.loadAd(bannerRequest);
            // The banner of an earlier resume goes, so the layout holds one at a time.
            adLayout.removeAllViews();
            adLayout.addView(adView);
            // The interstitial request follows the same npa rule as the banner. Any exception is
            // only printed, so the banner already added stays in place.
            try {
                Bundle extras1 = new Bundle();
                extras1.putString("npa", "1");
                if (AppPreferences.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras1);
                    interstitialRequest = builder.build();
                } else {
                    interstitialRequest = new AdRequest.Builder().build();
                }
                InterstitialAd.load(this, eu_consent_Helper.interstitialAdUnitId, this.interstitialRequest, new InterstitialLoadCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            hideAds();
        }
    }

    public final void hideAds() {
        // The layout is looked up again here because hideAds can run before setupAds has ever
        // assigned adLayout.
        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();

        // Back finishes at once unless GOOGLE_PLAY_STORE_USERS_ONLY is set and ads are not
        // removed. In that case a loaded interstitial is shown if the process is at least STARTED,
        // and the activity finishes otherwise. When the ad is shown, finish is not called here.
        if (!AppPreferences.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            finish();
        } else {
            if (AppPreferences.getInstance().getBoolean("REMOVE_ADS", false)) {
                finish();
            } else {
                if (interstitialAd != null) {
                    // ProcessLifecycleOwner tracks the whole app process rather than this activity
                    // alone, and both STARTED and RESUMED pass this test.
                    boolean isActivityRunning = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
                    if (isActivityRunning) {
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                        }
                        interstitialAd.show(this);
                        // The shared ready flag is cleared once the ad has been shown.
                        eu_consent_Helper.interstitialReady = false;
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

        }
    }

    /**
     * Rows list every network. Position indexes both ssids and the outer statusList, so statusList
     * needs at least ssids.length entries. getItem returns the position itself, not the SSID.
     */
    public class StatusAdapter extends BaseAdapter {
        public LayoutInflater inflater=null;
        public Activity activity;
        public String[] ssids;

        public StatusAdapter(Activity activity,String[] ssids){
            this.activity=activity;
            this.ssids = ssids;
            inflater = (LayoutInflater)activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public class ItemHolder{
            public TextView nameView;
            public TextView statusView;
        }

        @Override
        public int getCount() {
            return ssids.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder ssidHolder = null;
            View item=null;
            // A new row inflates protected_item and keeps its TextViews in the view tag. A
            // recycled row reuses them from the tag, which skips findViewById.
            if(convertView==null){
                item = inflater.inflate(R.layout.protected_item, null);
                ssidHolder = new ItemHolder();
                ssidHolder.nameView = (TextView) item.findViewById(R.id.txt_name);
                ssidHolder.statusView =(TextView) item.findViewById(R.id.txt_status);
                ImageView icon = (ImageView)item.findViewById(R.id.img_status);
                item.setTag(ssidHolder);
            }else{
                ssidHolder =(ItemHolder) convertView.getTag();
                item=convertView;
            }

            ssidHolder.nameView.setText(ssids[position]);
            ssidHolder.statusView.setText(statusList.get(position));
            // AllScanReceiver stores only these two labels, so one branch always runs, and a
            // recycled row always has its colors set again.
            if(statusList.get(position).toString().equals("Protected")){
                ssidHolder.nameView.setTextColor(Color.parseColor("#000000"));
                ssidHolder.statusView.setTextColor(Color.parseColor("#008000"));



            }else if(statusList.get(position).toString().equals("Unprotected")){
                ssidHolder.nameView.setTextColor(Color.parseColor("#000000"));
                ssidHolder.statusView.setTextColor(Color.parseColor("#DB5860"));
            }


            return item;
        }
    }

    /**
     * Inflates the same protected_item layout as StatusAdapter but fills only the name view.
     */
    public class UnsecureAdapter extends BaseAdapter{
        public LayoutInflater inflater=null;
        public Activity activity;
        public String[] ssids;


        public UnsecureAdapter(Activity activity,String[] ssids){
            this.activity=activity;
            this.ssids = ssids;
            inflater = (LayoutInflater)activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public class ItemHolder{
            public TextView nameView;
        }

        @Override
        public int getCount() {
            return ssids.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder ssidHolder = null;
            View item=null;
            if(convertView==null){
                item = inflater.inflate(R.layout.protected_item, null);
                ssidHolder = new ItemHolder();
                ssidHolder.nameView = (TextView) item.findViewById(R.id.txt_name);
                item.setTag(ssidHolder);
            }else{
                ssidHolder =(ItemHolder) convertView.getTag();
                item=convertView;
            }

            ssidHolder.nameView.setText(ssids[position]);

            return item;
        }
    }

    /**
     * Makes two passes over the scan results. The first counts open networks to size the array,
     * and the second copies their SSIDs in scan order. Example: capabilities
     * "[WPA2-PSK-CCMP][ESS]", "[ESS]" and "[WEP][ESS]" give a length of 1, and unsecureSsids holds
     * only the second SSID.
     */
    public class UnsecureScanReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context c, Intent intent) {
            unsecureScanResults=unsecureWifiManager.getScanResults();
            int length=0;
            for(int i=0;i<unsecureScanResults.size();i++){
                // A result counts as secured if its capabilities text contains "WEP", "WPA" or
                // "SAE" (WPA3). The "WPA" check already matches "WPA2" entries.
                if(unsecureScanResults.get(i).capabilities.contains("WEP") || unsecureScanResults.get(i).capabilities.contains("WPA")||unsecureScanResults.get(i).capabilities.contains("WPA2")||unsecureScanResults.get(i).capabilities.contains("SAE")){

                }else{
                    length++;
                }
            }

            // Both passes use the same test, so lenPtr ends equal to length. If one test changes
            // without the other, the array overflows or keeps null slots.
            unsecureSsids = new String[length];
            int lenPtr=0;
            for(int i=0;i<unsecureScanResults.size();i++){
                if(unsecureScanResults.get(i).capabilities.contains("WEP") || unsecureScanResults.get(i).capabilities.contains("WPA")||unsecureScanResults.get(i).capabilities.contains("WPA2")||unsecureScanResults.get(i).capabilities.contains("SAE")){

                }else{
                    unsecureSsids[lenPtr]=unsecureScanResults.get(i).SSID;
                    lenPtr++;
                }
            }

            // An adapter is still installed over an empty array, so the list clears while the
            // empty-state text shows.
            if(unsecureSsids.length == 0){
                unsecureEmptyText.setVisibility(View.VISIBLE);
            }else{
                unsecureEmptyText.setVisibility(View.GONE);
            }
            unsecureAdapter = new UnsecureAdapter(WifiListActivity.this,unsecureSsids);
            unsecureListView.setAdapter(unsecureAdapter);
        }
    }

    /**
     * Both branches of the first loop count the result, so length always equals the number of scan
     * results. The second loop classifies each result.
     */
    public class AllScanReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context c, Intent intent) {
            allScanResults = wifiManager.getScanResults();
            int length=0;


            for(int i=0;i<allScanResults.size();i++){
                if(allScanResults.get(i).capabilities.contains("WEP") || allScanResults.get(i).capabilities.contains("WPA")||allScanResults.get(i).capabilities.contains("WPA2")||allScanResults.get(i).capabilities.contains("SAE")){
                    length++;
                }else{
                    length++;
                }
            }

            // statuses must line up with the SSIDs of this scan only
            statusList.clear();
            allSsids = new String[length];
            int lenPtr=0;
            // Each result adds its SSID and its label at the same index. The three results of the
            // example above give three SSIDs labelled Protected, Unprotected and Protected.
            for(int i=0;i<allScanResults.size();i++){
                if(allScanResults.get(i).capabilities.contains("WEP") || allScanResults.get(i).capabilities.contains("WPA")||allScanResults.get(i).capabilities.contains("WPA2")||allScanResults.get(i).capabilities.contains("SAE")){
                    allSsids[lenPtr]=allScanResults.get(i).SSID;
                    Log.e("ssid_name",""+allSsids[lenPtr]);
                    lenPtr++;
                    statusList.add("Protected");
                }else{
                    allSsids[lenPtr]=allScanResults.get(i).SSID;
                    Log.e("ssid_name",""+allSsids[lenPtr]);
                    lenPtr++;
                    statusList.add("Unprotected");
                }
            }

            // The empty-state text shows only when the scan returned no networks at all.
            if(allSsids.length==0){
                secureEmptyText.setVisibility(View.VISIBLE);
            }else{
                secureEmptyText.setVisibility(View.GONE);
            }
            Log.e("arraysize",""+allSsids.length);
            // Each broadcast wraps the new array in a fresh adapter. The adapter reads statusList
            // directly rather than a copy, so the list and the array must be refilled together.
            secureAdapter = new StatusAdapter(WifiListActivity.this,allSsids);
            secureListView.setAdapter(secureAdapter);
        }
    }
}
