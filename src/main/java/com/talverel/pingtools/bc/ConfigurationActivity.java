package com.talverel.pingtools.bc;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.talverel.pingtools.bc.appads.MyInterstitialAdsManager;
import com.talverel.pingtools.bc.databinding.ActivityConfigurationBinding;

/**
 * Network details screen: connection type, SSID, local IP, gateways, MAC, host name, frequency and
 * channel, signal and external IP of the current network. The external IP is looked up on a
 * worker thread, because NetworkInfoHelper.getExternalIp blocks on the network.
 */
public class ConfigurationActivity extends AppCompatActivity {

    ActivityConfigurationBinding binding;
    Animation push_animation;
    MyInterstitialAdsManager interstitialAdManager;

    /**
     * Called from onResume, so a new interstitial manager is built each time the screen comes
     * back.
     */
    private void AdMobConsent() {
        LoadInterstitialAd();
    }

    /**
     * The open-ad flag is raised before finishing so the next return to the app may show the open
     * ad.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * On success the screen closes and the interstitial flag is cleared; on failure only the flag
     * is raised.
     */
    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }

            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }
        };
    }

    // Wi-Fi channel of a frequency in MHz (2.4 GHz, 5 GHz and 6 GHz bands)
    private static int getChannel(int frequency) {
        // 2484 MHz is channel 14, outside the 5 MHz steps of channels 1 to 13 (2412 gives 1, 2472
        // gives 13).
        if (frequency == 2484) {
            return 14;
        } else if (frequency < 2484) {
            // Integer division; any value below 2412 lands here too, so 0 gives -481.
            return (frequency - 2407) / 5;
        } else if (frequency < 5950) {
            // 5 GHz channels count from 5000 MHz: 5180 gives 36.
            return (frequency - 5000) / 5;
        }
        // 6 GHz channels count from 5950 MHz: 5955 gives 1.
        return (frequency - 5950) / 5;
    }

    //set data
    private void SetNetworkDetails() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // May be null, shown as "Unavailable".
        String ssid = NetworkInfoHelper.getCurrentSSID(this);

        binding.tvConnectionType.setText("Connection Type : " + NetworkInfoHelper.getConnectionType(this));
        binding.tvSsid.setText("SSID : " + (ssid != null ? ssid : "Unavailable"));
        binding.txtLocalip.setText("Local IP : " + NetworkInfoHelper.getInternalIp(getApplicationContext()));
        binding.txtGateway.setText("Gateway : " + NetworkInfoHelper.getGatewayIp(getApplicationContext()));
        // The Wi-Fi gateway is the DHCP server that gave this device its Wi-Fi address.
        binding.txtWifigateway.setText("Wi-Fi Gateway : " + Formatter.formatIpAddress(wifiManager.getDhcpInfo().serverAddress));
        binding.txtMac.setText("MAC Address : " + wifiInfo.getMacAddress());
        binding.txtHostname.setText("Host Name : " + NetworkInfoHelper.getHostname());
        binding.tvFrequencyChannel.setText("Frequency : " + wifiInfo.getFrequency() + " MHz / Channel : " + getChannel(wifiInfo.getFrequency()));
        binding.tvSignal.setText("Signal : " + NetworkInfoHelper.getSignalStrength());
        // Placeholder until the worker thread below replaces it.
        binding.txtExternalip.setText("External IP : ...");

        // Run slow network call in background
        new Thread(new Runnable() {
            @Override
            public void run() {
                String ip = NetworkInfoHelper.getExternalIp();
                // The lookup ran on the worker thread; views may only be changed on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.txtExternalip.setText("External IP : " + ip);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Set on every resume, so this branch is the usual one. The screen then closes from the
        // ad's success callback, not here.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            // No manager yet: close at once and mark the interstitial as still to show.
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigurationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Raised on create too, so the open-ad flag is set while this screen is shown.
        EUGeneralHelper.is_show_open_ad = true;

        push_animation = AnimationUtils.loadAnimation(ConfigurationActivity.this, R.anim.view_push);

        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // The toolbar arrow takes the same path as system back, ad included.
                onBackPressed();
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body joins the rows' displayed text, labels included, in screen order.
                String shareBody = binding.tvConnectionType.getText().toString() + "\n" + binding.tvSsid.getText().toString() + "\n" +
                        binding.txtLocalip.getText().toString() + "\n" + binding.txtGateway.getText().toString() + "\n" +
                        binding.txtWifigateway.getText().toString() + "\n" + binding.txtMac.getText().toString() + "\n" +
                        binding.txtHostname.getText().toString() + "\n" + binding.tvFrequencyChannel.getText().toString() + "\n" +
                        binding.tvSignal.getText().toString() + "\n" + binding.txtExternalip.getText().toString();

                // Shares what is on screen, so an external IP still loading is sent as "...".
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Network Detail");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });

        // Runs after the listeners are set; the external IP row fills in later.
        SetNetworkDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }
}
