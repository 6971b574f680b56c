/*
 * Shows live details of the Wi-Fi connection and a signal-strength chart that grows over time,
 * with optional banner and interstitial ads. onCreate binds the views and draws once; after that,
 * refreshWifiInfo runs each time the scan-results broadcast arrives, between onResume and onPause.
 * refreshWifiInfo appends one point per call to a cached series and shares scanCache and
 * lastScanTime with the lifecycle methods, which reset both on resume and pause. Ad loading runs
 * on each resume, gated by stored preferences, network availability and consent. The back button
 * may show a loaded interstitial before leaving.
 */
package com.talverel.pingtools.bc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.util.HashMap;
import java.util.List;

import common.AppPreferences;
import common.ChartRenderer;
import common.ConsentHelper;
import common.DataSeries;
import common.PointStyle;
import common.SeriesRenderer;
import common.Utils;
import common.WifiDetailFullScreenCallback;
import common.WifiDetailInterstitialLoadCallback;
import common.XYSeriesCollection;

/**
 * The receiver is created once in onCreate but is registered only while the activity is resumed,
 * so charts and text update only in the foreground.
 */
public class WifiDetailActivity extends AppCompatActivity {
    public WifiManager wifiManager;
    public WifiDetailActivity.ScanResultReceiver scanReceiver;

    public static final int RECEIVER_INDEX = 0;

    public TextView connectedBar;
    public TextView strengthBarView;
    public TextView strengthPercentView;
    public TextView ssidView;
    public TextView bssidView;
    public TextView macView;
    public TextView speedView;
    public TextView strengthView;
    public TextView encryptionView;
    public TextView channelView;
    public TextView frequencyView;
    public TextView ipView;
    public TextView netmaskView;
    public TextView gatewayView;
    public TextView dhcpView;
    public TextView dns1View;
    public TextView dns2View;
    public TextView leaseView;
    public ProgressBar qualityProgressBar;
    public LinearLayout channelChart;
    /**
     * Holds the signal series between refreshes so points accumulate. Only the key "KEY" is used,
     * so the map holds at most one entry.
     */
    public HashMap<String, DataSeries> scanCache = new HashMap<>();
    /**
     * A System.nanoTime() stamp, not wall-clock time. It marks where the chart's x axis starts and
     * is reset on resume, on pause and after 300 seconds.
     */
    public long lastScanTime = 0;

    //Ad items
    public RelativeLayout adLayout;
    /**
     * Stays null until something assigns it; onBackPressed checks for null before showing it.
     */
    public InterstitialAd interstitialAd;
    public AdRequest bannerAdRequest;
    public AdRequest interstitialAdRequest;

    /**
     * Builds the banner request (adding the npa=1 extra only when non-personalized ads are
     * chosen), sizes and loads an adaptive banner, then starts loading an interstitial. When the
     * store preference is off, the ad area is hidden instead.
     */
    public final void loadAds() {


        if (AppPreferences.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {

            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            if (AppPreferences.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                bannerAdRequest = builder.build();

            } else {
                bannerAdRequest = new AdRequest.Builder().build();
            }


            adLayout = findViewById(R.id.ad_layout);
            adLayout.setVisibility(View.VISIBLE);

            // Create an ad.
            AdView adView = new AdView(this);
            // From API 30 the width comes straight from the configuration in dp. Older versions
            // derive dp from pixels, e.g. 1080 px / 2.75 density = 392.7, truncated to 392 dp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(WifiDetailActivity.this, getResources().getConfiguration().screenWidthDp));
            } else {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = outMetrics.widthPixels;

                int adWidth = (int) (adWidthPixels / density);
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(WifiDetailActivity.this, adWidth));
            }


            adView.setAdUnitId(eu_consent_Helper.bannerAdUnitId);
            adView.loadAd(bannerAdRequest);


            // Add the AdView to the view hierarchy, in place of an earlier resume's banner
            adLayout.removeAllViews();
            adLayout.addView(adView);

            // A failure while starting the interstitial load is only printed, so the banner set up
            // above still stays in place.
            try {
                Bundle extras2 = new Bundle();
                extras2.putString("npa", "1");
                if (AppPreferences.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras2);
                    interstitialAdRequest = builder.build();
                } else {
                    interstitialAdRequest = new AdRequest.Builder().build();
                }

                InterstitialAd.load(this, eu_consent_Helper.interstitialAdUnitId,
                        interstitialAdRequest, new WifiDetailInterstitialLoadCallback(this));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            hideAdLayout();
        }
    }

    /**
     * Looks the layout up again because this can run before loadAds has ever set adLayout.
     */
    public final void hideAdLayout() {

        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    public final void refreshWifiInfo() {
        WifiInfo wi = wifiManager.getConnectionInfo();
        String rssi;
        String ssid = wi.getSSID();

        // With no BSSID there is no association. The placeholder only names the chart series, and
        // the method returns after drawing the chart, so the text views keep their old values.
        if (wi.getBSSID() == null) {
            ssid = "EXAMPLE";
        }
        double dRssi = wi.getRssi();
        // Clamped to the chart's y minimum of -100, so for example -105 dBm is plotted as -100.
        if (dRssi < -100.0) {
            dRssi = -100.0;
        }
        rssi = "" + dRssi;
        String sgLabelX = getString(R.string.sg_labelx);
        String sgLabelY = getString(R.string.sg_labely);

        // A fresh data set and renderer are built on each call; only the series in scanCache
        // carries state between calls.
        XYSeriesCollection dataSet = new XYSeriesCollection();
        ChartRenderer options = new ChartRenderer();
        Utils.getLineChartView(this, dataSet, options);

        options.backgroundColor = Color.argb(0, 255, 0, 0); //Transparent background
        options.applyBackgroundColor = false;
        options.showLegend = false;
        // The y axis spans -100 to -40 dBm and the x axis spans 0 to 300 seconds, the same window
        // after which the series is reset below.
        options.setYAxisMax(-40, 0);
        options.setYAxisMin(-100, 0);
        options.yLabels = 3;
        options.yTitles[0] = sgLabelY;
        options.setXAxisMin(0, 0);
        options.setXAxisMax(300, 0);
        options.xLabels = 15;
        options.xTitle = sgLabelX;
        options.showGridX = true;
        options.showGridY = true;
        options.showAxes = true;
        options.zoomEnabled = false;
        options.antialiasing = true;

        //seconds since the graph was last reset
        long spsv = (System.nanoTime() - lastScanTime) / (long) Math.pow(10, 9);
        int iRSSI = (int) dRssi;
        //reset if greater than 5 minutes or 300 seconds
        if (spsv > 300) {
            lastScanTime = System.nanoTime();
            spsv = 0;
            scanCache.clear();
        }

        SeriesRenderer seriesRenderer = new SeriesRenderer();
        seriesRenderer.color = Color.BLUE;
        seriesRenderer.fillPoints = true;
        seriesRenderer.lineWidth = 1.0f;
        seriesRenderer.pointStyle = PointStyle.CIRCLE;
        seriesRenderer.pointStrokeWidth = 1.0f;

        DataSeries currentSeries;
        // On the first call after a reset, the series is named after the SSID read at that moment.
        // Later calls keep that name and only add points.
        if (scanCache.containsKey("KEY")) {
            currentSeries = scanCache.get("KEY");
            currentSeries.add(spsv, iRSSI);

            scanCache.remove("KEY");
            scanCache.put("KEY", currentSeries);
        } else {
            currentSeries = new DataSeries(ssid);
            currentSeries.add(spsv, iRSSI);
            scanCache.put("KEY", currentSeries);
        }
        synchronized (dataSet) {
            dataSet.series.add(0, currentSeries);
        }
        options.seriesRenderers.add(0, seriesRenderer);
        View chart = Utils.getLineChartView(this, dataSet, options);
        // Each call replaces the chart view in the container with the new one.
        channelChart.removeAllViews();
        channelChart.addView(chart, 0);

        if (wi.getBSSID() == null)
            return;
        Log.d("rssi", rssi + "100");
        // From here on, the text uses the raw RSSI, not the clamped value used for the chart.
        strengthBarView.setText(String.format(getResources().getString(R.string.cinf_strength_bar_view), wi.getRssi() + ""));
        strengthPercentView.setText(String.format(
                getResources().getString(R.string.percent_textView), String.valueOf(Utils.getSignalPercent(wi.getRssi()))));
        qualityProgressBar.setProgress(Utils.getSignalPercent(wi.getRssi()));
        connectedBar.setText(String.format(getString(R.string.connected_bar), wi.getSSID()));

        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null)
            return;
        // These defaults stay in place when no scan result matches the connected BSSID. When
        // several match, the last one in the list wins.
        String capabilities = "";
        int frequency = 1;
        for (int i = 0; i < scanResults.size(); i++) {

            // This call is safe from null here because the method already returned when the BSSID
            // was null.
            if (scanResults.get(i).BSSID.equals(wi.getBSSID())) {
                capabilities = scanResults.get(i).capabilities;
                frequency = scanResults.get(i).frequency;
            }
        }
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

        Log.d("ssiddata", wi.getSSID() + "");
        ssidView.setText(wi.getSSID() + "");
        bssidView.setText(wi.getBSSID() + "");
        macView.setText(wi.getMacAddress());
        speedView.setText(String.format(getString(R.string.Mbps_textView), wi.getLinkSpeed() + ""));
        strengthView.setText(String.format(getString(R.string.dBm_textView), wi.getRssi() + ""));
        encryptionView.setText(Utils.getEncryption(capabilities));
        channelView.setText(String.valueOf(Utils.getChannel(frequency)));
        frequencyView.setText(String.valueOf(frequency));
        // Formatter.formatIpAddress turns the packed int address from WifiInfo or DhcpInfo into
        // dotted IPv4 text.
        ipView.setText(Formatter.formatIpAddress(wi.getIpAddress()));
        netmaskView.setText(Formatter.formatIpAddress(dhcpInfo.netmask));
        gatewayView.setText(Formatter.formatIpAddress(dhcpInfo.gateway));
        dhcpView.setText(Formatter.formatIpAddress(dhcpInfo.serverAddress));
        dns1View.setText(Formatter.formatIpAddress(dhcpInfo.dns1));
        dns2View.setText(Formatter.formatIpAddress(dhcpInfo.dns2));
        // The lease duration is shown as the raw number from DhcpInfo, with no unit formatting.
        leaseView.setText(String.valueOf(dhcpInfo.leaseDuration));
    }

    @Override
    public void onBackPressed() {
        //Start AdLogic

        BackPressHandler.handle();

        if (AppPreferences.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!AppPreferences.getInstance().getBoolean("REMOVE_ADS", false)) {

                if (interstitialAd != null) {

                    // compareTo against STARTED is true for STARTED and RESUMED, so an ad is never
                    // shown while the app is in the background.
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {


                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new WifiDetailFullScreenCallback(this));

                        }

                        // This path does not call finish, so the activity stays open while the ad
                        // shows. The interstitial-ready flag is cleared so the same ad is not
                        // treated as ready again.
                        interstitialAd.show(WifiDetailActivity.this);
                        eu_consent_Helper.interstitialReady = false;

                    } else {
                        finish();
                    }

                } else {
                    finish();
                }


            } else {
                finish();
            }
        } else {
            finish();
        }
        //End AdLogic
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        scanReceiver = new WifiDetailActivity.ScanResultReceiver();
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        wifiManager.startScan();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_detail);
        connectedBar = (TextView) findViewById(R.id.cinf_connected_textview);
        strengthBarView = (TextView) findViewById(R.id.cinf_strength_bar_view);
        strengthPercentView = (TextView) findViewById(R.id.cinf_strength_percent_progressbar_now_textView);
        qualityProgressBar = (ProgressBar) findViewById(R.id.cinf_quality_progressbar_now);
        // Matches the 0–100 range from Utils.getSignalPercent, which sets the progress.
        qualityProgressBar.setMax(100);
        channelChart = (LinearLayout) findViewById(R.id.cinf_channel_chart);
        ssidView = (TextView) findViewById(R.id.cinf_ssid_view);
        bssidView = (TextView) findViewById(R.id.cinf_bssid_view);
        macView = (TextView) findViewById(R.id.cinf_mac_view);
        speedView = (TextView) findViewById(R.id.cinf_speed_view);
        strengthView = (TextView) findViewById(R.id.cinf_strength_view);
        encryptionView = (TextView) findViewById(R.id.cinf_encryption_view);
        channelView = (TextView) findViewById(R.id.cinf_channel_view);
        frequencyView = (TextView) findViewById(R.id.cinf_frequency_view);
        ipView = (TextView) findViewById(R.id.cinf_ip_view);
        netmaskView = (TextView) findViewById(R.id.cinf_netmask_view);
        gatewayView = (TextView) findViewById(R.id.cinf_gateway_view);
        dhcpView = (TextView) findViewById(R.id.cinf_dhcp_view);
        dns1View = (TextView) findViewById(R.id.cinf_dns1_view);
        dns2View = (TextView) findViewById(R.id.cinf_dns2_view);
        leaseView = (TextView) findViewById(R.id.cinf_dhspl_view);
        // Draws the first chart point and text at once, without waiting for the first scan
        // broadcast.
        refreshWifiInfo();

    }

    @Override
    public void onPause() {
        unregisterReceiver(scanReceiver);
        // Clearing here, as well as on resume, means a paused period never leaves stale points or
        // a long x offset in the chart.
        lastScanTime = System.nanoTime();
        scanCache.clear();
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
        // Ads load only when they are not removed and a network is available. EEA users also need
        // stored consent, or else the consent form is requested instead of loading.
        if (!AppPreferences.getInstance().getBoolean("REMOVE_ADS", false)) {

            if (ConsentHelper.isNetworkAvailable(this)) {
                if (AppPreferences.getInstance().getBoolean("EEA_USER", false)) {
                    if (AppPreferences.getInstance().getBoolean("ADS_CONSENT_SET", false)) {

                        loadAds();
                    } else {
                        ConsentHelper.reqForm(this, this);
                    }
                } else {
                    loadAds();
                }
            } else {

                hideAdLayout();

            }

        } else {

            hideAdLayout();
        }

        // Registering here and resetting the time and cache means the first broadcast after resume
        // plots its point near x = 0.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        lastScanTime = System.nanoTime();
        scanCache.clear();
    }

    // Refreshes the shown details whenever new scan results arrive
    public class ScanResultReceiver extends BroadcastReceiver {
        /**
         * Dynamically registered receivers without a handler run on the main thread, so
         * refreshWifiInfo may update views directly from here.
         */
        @Override
        public void onReceive(Context c, Intent intent) {
            refreshWifiInfo();
        }
    }
}
