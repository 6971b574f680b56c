package com.talverel.pingtools.bc.port;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talverel.pingtools.bc.EUGeneralHelper;
import com.talverel.pingtools.bc.R;
import com.talverel.pingtools.bc.appads.AdNetworkClass;
import com.talverel.pingtools.bc.appads.MyInterstitialAdsManager;
import com.talverel.pingtools.bc.databinding.ActivityPortBinding;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Screen that tries a TCP connection to each common port of the entered host and lists the open
 * and the closed ones.
 */
public class PortActivity extends AppCompatActivity {

    /**
     * The common ports tried, in order, with the service each usually carries.
     */
    public static final int[] PORTS = {21, 22, 23, 25, 53, 80, 110, 143, 443, 445, 3306, 3389, 5432, 8080, 8443};
    static final String[] SERVICES = {"FTP", "SSH", "Telnet", "SMTP", "DNS", "HTTP", "POP3", "IMAP", "HTTPS", "SMB", "MySQL", "RDP", "PostgreSQL", "HTTP Alt", "HTTPS Alt"};

    /**
     * Per port, so a host that drops packets takes at most PORTS.length times this.
     */
    static final int CONNECT_TIMEOUT = 300;

    ActivityPortBinding binding;
    Animation push_animation;
    MyInterstitialAdsManager interstitialAdManager;

    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, (RelativeLayout) findViewById(R.id.ad_layout));
    }

    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }

            @Override
            public void onSuccessInterstitialAd() {
                PortActivity.this.BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EUGeneralHelper.is_show_open_ad = true;

        binding.toolbar.toolbarTitle.setText("Port Scan");

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        binding.toolbar.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });

        binding.scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);

                String host = binding.portScanResults.getText().toString().trim();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.portScanResults.getWindowToken(), 0);

                if (host.isEmpty()) {
                    Toast.makeText(PortActivity.this, "Please Enter Host Name or IP Address", Toast.LENGTH_SHORT).show();
                } else {
                    new PortScanTask().execute(host);
                }
            }
        });
    }

    /**
     * Ads are reloaded on every resume, as on the other tool screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    @Override
    public void onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        overridePendingTransition(0, 0);
    }

    /**
     * Resolves the host and tries every port in the background; the views are only touched in
     * onPreExecute and onPostExecute, which run on the main thread. The result is null when the
     * host does not resolve.
     */
    private class PortScanTask extends AsyncTask<String, Void, String> {

        private String host;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.txtResult.setText("Scanning...");
        }

        @Override
        protected String doInBackground(String... params) {
            host = params[0];
            InetAddress address;
            try {
                address = InetAddress.getByName(host);
            } catch (UnknownHostException e) {
                return null;
            }

            StringBuilder open = new StringBuilder();
            StringBuilder closed = new StringBuilder();
            for (int i = 0; i < PORTS.length; i++) {
                String line = PORTS[i] + " (" + SERVICES[i] + ")\n";
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(address, PORTS[i]), CONNECT_TIMEOUT);
                    open.append(line);
                } catch (IOException e) {
                    closed.append(line);
                } finally {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return "Port scan result for " + host + " (" + address.getHostAddress() + ")\n\n"
                    + "Open ports:\n" + (open.length() == 0 ? "None\n" : open)
                    + "\nClosed ports:\n" + (closed.length() == 0 ? "None\n" : closed);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result == null) {
                binding.txtResult.setText("");
                Toast.makeText(PortActivity.this, "Unknown host: " + host, Toast.LENGTH_SHORT).show();
            } else {
                binding.txtResult.setText(result);
            }
        }
    }
}
