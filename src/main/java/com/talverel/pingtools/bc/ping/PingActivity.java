/*
 * Runs a repeating ping to a host the user types and shows the resolved address, last round-trip
 * time, success count, mean and maximum. The Play button validates the input and starts a
 * PingTask, which runs one system ping per second on a background thread and hands each parsed
 * PingResult to the UI thread. There, the counters and the failure streak are updated, and three
 * failures in a row stop the run. The flags isPinging and pingStarted, together with the pingTask
 * reference, decide whether a run is live, and stopPinging only acts while both flags are true.
 */
package com.talverel.pingtools.bc.ping;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talverel.pingtools.bc.EUGeneralHelper;
import com.talverel.pingtools.bc.R;
import com.talverel.pingtools.bc.appads.AdNetworkClass;
import com.talverel.pingtools.bc.appads.MyInterstitialAdsManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PingActivity extends AppCompatActivity {

    private TextView txtHostname, txtIp, txtLastValue, txtCountValue, txtMeanValue, imgPlay, imgPause,imgReset;
    private TextView txtMaxValue;
    private EditText edtHostname;
    private ImageView imgCancel;
    private ProgressBar progressBar;
    private LinearLayout result_container;
    /**
     * Counts only replies that yielded a time; errors and timeouts leave it unchanged.
     */
    private int pingCount = 0;
    /**
     * Running sum and peak of successful times in milliseconds, feeding the Mean and Max labels.
     */
    private long totalPing = 0, maxPing = 0;
    /**
     * Written on the UI thread but also read by the background loop in doInBackground as its
     * continue condition.
     */
    private boolean isPinging = false;
    private static final int MAX_FAILURES = 3;
    private int consecutiveFailures = 0;
    /**
     * Set together with isPinging in startPinging; stopPinging needs both to be true before it
     * cancels anything.
     */
    private boolean pingStarted = false;
    PingTask pingTask;
    Animation push_animation;
    MyInterstitialAdsManager interstitialAdManager;


    /**
     * Called from onResume, so the banner and a fresh interstitial manager are set up again on
     * every resume.
     */
    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    /**
     * Raises the shared open-ad flag before closing, with the exit animation suppressed.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    private void LoadBannerAd() {
        RelativeLayout relAdLay = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, relAdLay);
    }

    private void LoadInterstitialAd() {
        // Reaching the previous screen through the ad flow depends on onSuccessInterstitialAd
        // calling BackScreen; the failure callback only sets the shared flag.
        interstitialAdManager = new MyInterstitialAdsManager(PingActivity.this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }

            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }
        };
    }


    /**
     * matches() requires the whole string to fit the pattern, so input that contains a scheme or a
     * path is refused.
     */
    private boolean isValidDomain(String hostname) {
        return Patterns.DOMAIN_NAME.matcher(hostname).matches();
    }

    /**
     * Clears the totals and stops any live task; the failure streak is cleared instead by the next
     * task's onPreExecute.
     */
    private void resetCounters() {
        pingCount = 0;
        totalPing = 0;
        maxPing = 0;
        stopPinging();
    }

    /**
     * Stops a running task before the flags are cleared, so a ping started next never shares the
     * screen with the old one.
     */
    private void resetUI() {
        pingCount = 0;
        totalPing = 0;
        maxPing = 0;
        consecutiveFailures = 0;

        stopPinging();
        isPinging = false;

        setLabelAndValue(txtHostname, "Hostname", "");
        setLabelAndValue(txtIp, "IP Address", "");
        setLabelAndValue(txtLastValue, "Last Value", "");
        setLabelAndValue(txtCountValue, "Count", "0");
        setLabelAndValue(txtMeanValue, "Mean", "0 ms");
        setLabelAndValue(txtMaxValue, "Max", "0 ms");

        progressBar.setVisibility(View.GONE);
        imgPause.setEnabled(false);
        result_container.setVisibility(View.GONE);
    }

    /**
     * Plain, uncoloured text used by resetUI; inside PingTask a same-named method shadows this one
     * and colours the output.
     */
    private void setLabelAndValue(TextView tv, String label, String value) {
        tv.setText(label + " : " + value);
    }

    /**
     * One-button dialog; the null checks let the layout omit the message or the button without a
     * crash.
     */
    private void showAlert(String message) {

        Dialog conformDialog = new Dialog(PingActivity.this, R.style.TransparentBackground);
        conformDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conformDialog.setContentView(R.layout.custom_alert);

        TextView tvMessage = (TextView) conformDialog.findViewById(R.id.tvMessage);
        if (tvMessage != null) {
            tvMessage.setText(message);
        }

        Button btnOk = (Button) conformDialog.findViewById(R.id.btn_okay);
        if (btnOk != null) {
            btnOk.setText("Ok");
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    conformDialog.dismiss();
                }
            });
        }
        conformDialog.show();

    }

    /**
     * Shown by onBackPressed while a ping runs; Stop tears the run down and then leaves the
     * screen, while Cancel keeps the run going.
     */
    private void showExitConfirmation() {
        Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_stop_process);

        Button btnStop = dialog.findViewById(R.id.btn_stop);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);

        btnStop.setText("Stop");
        btnCancel.setText("Cancel");

        btnStop.setOnClickListener(v -> {
            stopPinging();
            resetUI();
            dialog.dismiss();
            BackScreen();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Both flags are set before execute so that stopPinging can act even before onPreExecute runs.
     */
    private void startPinging(String hostname) {
        pingStarted = true;
        isPinging = true;
        pingTask = new PingTask();
        pingTask.execute(hostname);
    }

    /**
     * Does nothing unless a run is live, so onDestroy, Cancel and resetUI can call it again
     * without a second toast.
     */
    private void stopPinging() {
        if (pingStarted && isPinging) {
            // cancel(true) interrupts the worker thread, which cuts short its one-second sleep;
            // the loop then sees isCancelled and exits.
            pingTask.cancel(true);   // stops async loop
            pingTask = null;
            isPinging = false;
            pingStarted = false;
            imgPause.setEnabled(false);
            Toast.makeText(PingActivity.this, "Stopped Pinging..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the hostname as its parameter, publishes one PingResult per attempt and returns
     * nothing.
     */
    private class PingTask extends AsyncTask<String, PingResult, Void> {

        private String hostname;

        // Label in orange, value in white; empty values show "No Data"
        private void setLabelAndValue(TextView tv, String label, String value) {
            // For example, label "IP Address" with value "" gives "IP Address : No Data".
            String text = label + " : " + (value == null || value.trim().isEmpty() ? "No Data" : value);
            SpannableString spannable = new SpannableString(text);
            // For label "Max", the range 0 to 5 ("Max :") is orange, and white starts at 6, after
            // "Max : ".
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), 0, (label + " :").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), (label + " : ").length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isPinging = true;
            consecutiveFailures = 0;
            result_container.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            txtLastValue.setText("Scanning...");
        }

        @Override
        protected Void doInBackground(String... params) {
            hostname = params[0];
            // Each pass is one attempt; the loop ends when stopPinging clears isPinging or the
            // task is cancelled.
            while (isPinging && !isCancelled()) {
                String ipAddress = "";
                long pingTime = -1;
                String error = null;
                BufferedReader reader = null;
                BufferedReader errReader = null;
                Process process = null;
                try {
                    // -c 1 sends a single packet and -W 2 waits at most two seconds for the reply,
                    // so each attempt is bounded before the sleep.
                    String pingCommand = "/system/bin/ping -c 1 -W 2 " + hostname;
                    process = Runtime.getRuntime().exec(pingCommand);

                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (isCancelled()) break;
                        if (line.contains("PING")) {
                            int ipStart = line.indexOf("(");
                            int ipEnd = line.indexOf(")");
                            if (ipStart != -1 && ipEnd != -1)
                                ipAddress = line.substring(ipStart + 1, ipEnd);
                        }
                        // For "... time=12.7 ms", the text between "time=" and " ms" is "12.7",
                        // which is cut to 12 by the cast to long.
                        if (line.contains("time=")) {
                            int timeIndex = line.indexOf("time=");
                            int msIndex = line.indexOf(" ms");
                            if (timeIndex != -1 && msIndex != -1) {
                                try {
                                    pingTime = (long) Double.parseDouble(line.substring(timeIndex + 5, msIndex).trim());
                                } catch (NumberFormatException e) {}
                            }
                        }
                    }

                    int exitCode = process.waitFor();
                    errReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                    StringBuilder errBuilder = new StringBuilder();
                    String errLine;
                    while ((errLine = errReader.readLine()) != null) {
                        errBuilder.append(errLine).append("\n");
                    }

                    // An error is recorded only when ping exited non-zero and no time was parsed;
                    // a clean exit without a time reaches the UI as a Timeout.
                    if (exitCode != 0 && pingTime < 0) {
                        error = errBuilder.length() > 0 ? errBuilder.toString().trim() : "Ping failed (exit " + exitCode + ")";
                    }

                } catch (Exception e) {
                    // getMessage may be null, in which case the result carries no error and
                    // pingTime -1, so the UI shows Timeout.
                    error = e.getMessage();
                } finally {
                    try { if (reader != null) reader.close(); } catch (Exception ignored) {}
                    try { if (errReader != null) errReader.close(); } catch (Exception ignored) {}
                    if (process != null) process.destroy();
                }

                // One result is published per attempt, whether it succeeded, failed or timed out.
                PingResult result = new PingResult(pingTime, ipAddress, error, hostname);
                publishProgress(result);

                // The one-second pause between attempts; an interrupt from cancel(true) is
                // swallowed here and the loop condition decides whether to go on.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {}
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(PingResult... values) {
            // Runs on the UI thread, so the counters and the failure streak are only ever changed
            // here.
            PingResult result = values[0];

            progressBar.setVisibility(View.GONE);
            result_container.setVisibility(View.VISIBLE);
            imgPause.setEnabled(true);
            setLabelAndValue(txtHostname, "Hostname", result.hostname);
            setLabelAndValue(txtIp, "IP Address", result.ipAddress);

            // An error or a missing time adds to the streak, and any successful time resets it to
            // zero.
            if (result.errorMessage != null) {
                setLabelAndValue(txtLastValue, "Error", result.errorMessage);
                consecutiveFailures++;
            } else if (result.pingTime >= 0) {
                pingCount++;
                totalPing += result.pingTime;
                if (result.pingTime > maxPing) maxPing = result.pingTime;
                setLabelAndValue(txtLastValue, "Last Value", result.pingTime + " ms");
                setLabelAndValue(txtCountValue, "Count", String.valueOf(pingCount));
                // Integer division: replies of 12 and 15 ms give 27 / 2 = 13 ms.
                setLabelAndValue(txtMeanValue, "Mean", (totalPing / pingCount) + " ms");
                setLabelAndValue(txtMaxValue, "Max", maxPing + " ms");
                consecutiveFailures = 0;
            } else {
                setLabelAndValue(txtLastValue, "Last Value", "Timeout");
                consecutiveFailures++;
            }

            // With MAX_FAILURES at 3, for example error, timeout, error in a row stops the run,
            // while a success in between starts the count again.
            if (consecutiveFailures >= MAX_FAILURES) {
                setLabelAndValue(txtLastValue, "Host unreachable after", "3 attempts");
                stopPinging();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A task started after this one was stopped owns the progress bar and the flag.
            if (pingTask != null) return;
            // This point is reached only when stopPinging has already nulled pingTask and no new
            // task has been started since.
            progressBar.setVisibility(View.GONE);
            isPinging = false;
        }
    }

    /**
     * pingTime is -1 when no time was parsed, ipAddress is empty when no header was seen, and
     * errorMessage is null unless the attempt failed.
     */
    private static class PingResult {
        long pingTime;
        String ipAddress;
        String errorMessage;
        String hostname;

        PingResult(long pingTime, String ipAddress, String errorMessage, String hostname) {
            this.pingTime = pingTime;
            this.ipAddress = ipAddress;
            this.errorMessage = errorMessage;
            this.hostname = hostname;
        }
    }

    @Override
    public void onBackPressed() {
        // While a run is live, leaving requires confirmation; otherwise it goes through the
        // interstitial, or closes directly when no manager exists.
        if (isPinging) {
            showExitConfirmation();
        } else {
            if (interstitialAdManager != null) {
                interstitialAdManager.ShowInterstitialAd(PingActivity.this);
            } else {
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = true;
            }
            overridePendingTransition(0, 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping);
        ((TextView) findViewById(R.id.toolbar_Title)).setText("Ping Utility");
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        View btnBack = findViewById(R.id.toolbar_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // Both the toolbar arrow and the system back key go through the same confirmation
                // and ad path.
                onBackPressed(); // Trigger the same back button logic
            }
        });


        progressBar = findViewById(R.id.progressBar);
        result_container = findViewById(R.id.result_container);

        edtHostname = findViewById(R.id.edtHostname);
        imgPlay = findViewById(R.id.imgPlay);
        imgPause = findViewById(R.id.imgPause);
        imgReset = findViewById(R.id.imgReset);

        imgCancel = findViewById(R.id.imgCancel);

        txtHostname = findViewById(R.id.txtHostname);
        txtIp = findViewById(R.id.txtIp);
        txtLastValue = findViewById(R.id.txtLastValue);
        txtCountValue = findViewById(R.id.txtCountValue);
        txtMeanValue = findViewById(R.id.txtMeanValue);
        txtMaxValue = findViewById(R.id.txtMaxValue);

        // Enabled at start-up; resetUI and stopPinging disable it, and each progress update
        // enables it again.
        imgPause.setEnabled(true);

        //Start Ping
        imgPlay.setOnClickListener(v -> {
            v.startAnimation(push_animation);

            String hostname = edtHostname.getText().toString().trim();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtHostname.getWindowToken(), 0);
            // An empty or invalid host also clears the screen and stops any live run before
            // returning.
            if (hostname.isEmpty()) {
                Toast.makeText(PingActivity.this, "Please Enter Host Address", Toast.LENGTH_SHORT).show();
                resetUI();
                return;
            }
            if (!isValidDomain(hostname)) {
                showAlert("Invalid Domain Name Entered");
                resetUI();
                return;
            }
            // A second Play tap during a run is refused, so at most one task is started from here
            // while isPinging is true.
            if (!isPinging) {
                resetCounters();
                startPinging(hostname);
            } else {
                Toast.makeText(PingActivity.this, "Ping already running...", Toast.LENGTH_SHORT).show();
            }
        });

        //Stop Ping
        imgPause.setOnClickListener(v -> {
            v.startAnimation(push_animation);
            stopPinging();
        });

        //Clear host and reset UI
        imgCancel.setOnClickListener(v -> {
            v.startAnimation(push_animation);
            edtHostname.setText("");
            stopPinging();
            resetUI();
        });
        // Stops the run and clears the totals, but keeps the hostname, the IP and the result
        // panel's visibility.
        imgReset.setOnClickListener(v -> {
            v.startAnimation(push_animation);
            resetCounters();
            txtLastValue.setText("Last Value");
            txtCountValue.setText("Count: 0");
            txtMeanValue.setText("Mean: 0 ms");
            txtMaxValue.setText("Max: 0 ms");
        });

        //Hide/UnHide Cancel Icon
        edtHostname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has text.
                if (s.length() > 0) {
                    imgCancel.setVisibility(View.VISIBLE);
                } else {
                    imgCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the run so the background loop does not keep pinging after the screen is gone.
        stopPinging();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the banner and rebuilds the interstitial manager.
        AdMobConsent();
    }

}
