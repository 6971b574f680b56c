/*
 * Looks up WHOIS data for a typed domain and shows selected fields in a scrollable result area.
 * The launch button validates the input with DOMAIN_REGEX, shows a blocking progress dialog and
 * runs WhoisTest.getWhois on a new thread. Back on the UI thread it resets the fields, rejects
 * empty or "no match"/"not found" replies, and parses the raw text line by line into the result
 * object and its text views. Each parsed value is shown as an orange label followed by a white
 * value. An interstitial manager, rebuilt on every resume, decides when a back press finishes the
 * screen.
 */
package com.talverel.pingtools.bc;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talverel.pingtools.bc.appads.AdNetworkClass;
import com.talverel.pingtools.bc.appads.MyInterstitialAdsManager;

import java.util.ArrayList;

public class WhoIsActivity extends AppCompatActivity {

    EditText edtDomain;
    Button buttonLaunch;
    TextView txtDomain, txtRegistrar, txtCreation, txtExpiry, txtUpdated, txtNameservers, txt_result, txt_nodata;
    ScrollView scrollLY;
    /**
     * Replaced on each valid launch. The worker's UI callback dismisses whichever dialog this
     * field holds at that moment.
     */
    ProgressDialog progressDialog;
    MyInterstitialAdsManager interstitialAdManager;
    Animation push_animation;

    /**
     * Needs a first label of 1 to 63 letters, digits or hyphens that does not start or end with a
     * hyphen, then one or more dot-led groups of two or more letters only. "example.com" and
     * "a-b.co.uk" match. "my-site.example2.com" fails because "example2" has a digit, and "-a.com"
     * fails on its leading hyphen.
     */
    private static final String DOMAIN_REGEX = "^(?!-)[A-Za-z0-9-]{1,63}(?<!-)(\\.[A-Za-z]{2,})+$";

    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    /**
     * Sets the shared open-ad flag before finishing. overridePendingTransition(0, 0) drops the
     * exit animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, (RelativeLayout) findViewById(R.id.ad_layout));
    }

    /**
     * Rebuilt on every resume. On success the callback finishes through BackScreen and clears the
     * interstitial flag. On failure it only sets the flag, so the screen stays open.
     */
    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }

            @Override
            public void onSuccessInterstitialAd() {
                WhoIsActivity.this.BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }
        };
    }

    /**
     * Empties every field and hides the result area. It runs before each result, so no field keeps
     * the previous domain's value, and after failed lookups, even those that just made the area
     * visible.
     */
    private void clearResultViews() {
        txtDomain.setText("");
        txtRegistrar.setText("");
        txtCreation.setText("");
        txtExpiry.setText("");
        txtUpdated.setText("");
        txtNameservers.setText("");
        scrollLY.setVisibility(View.GONE);
    }

    /**
     * True for null or whitespace-only text, so a field parsed as "  " counts as missing in the
     * no-data test.
     */
    private boolean isEmpty(String value) {
        return (value == null || value.trim().isEmpty());
    }

    private boolean isValidDomain(String domain) {
        return domain.matches(DOMAIN_REGEX);
    }

    /**
     * Resets nameServers, then tests each line in lowercase against the keys in order, and only
     * the first matching branch runs. Single-value fields keep the last line that matched them.
     * Every name-server line is appended, and its view is rewritten with the whole list joined by
     * newlines. A field with no matching line keeps the empty text that clearResultViews gave its
     * view.
     */
    private void parseWhoisResponse(WhoisTest.WhoisResult result) {
        String data = result.raw;
        result.nameServers = new ArrayList<>();
        for (String line : data.split("\n")) {
            String lowerLine = line.trim().toLowerCase();

            // "domain name:" needs its colon, but the date keys match without one, so a "Registry
            // Expiry Date" line is taken as the expiry date.
            if (lowerLine.contains("domain name:")) {
                result.domain = safeSplit(line);
                setLabelAndValue(txtDomain, "Domain Name", result.domain);
            } else if (lowerLine.contains("registrar:")) {
                result.registrar = safeSplit(line);
                setLabelAndValue(txtRegistrar, "Registrar", result.registrar);
            } else if (lowerLine.contains("creation date")) {
                result.creationDate = safeSplit(line);
                setLabelAndValue(txtCreation, "Creation Date", result.creationDate);
            } else if (lowerLine.contains("expiry date") || lowerLine.contains("expires on")) {
                result.expiryDate = safeSplit(line);
                setLabelAndValue(txtExpiry, "Expiry Date", result.expiryDate);
            } else if (lowerLine.contains("updated date") || lowerLine.contains("last updated")) {
                result.updateddate = safeSplit(line);
                setLabelAndValue(txtUpdated, "Updated Date", result.updateddate);
            } else if (lowerLine.contains("name server") || lowerLine.contains("nserver")) {
                String ns = safeSplit(line);
                result.nameServers.add(ns);
                setLabelAndValue(txtNameservers, "Name Server", String.join("\n", result.nameServers));
            }
        }
    }

    /**
     * Splits at the first colon only, so a value that itself holds colons, like a time of day,
     * stays whole. A line without a colon splits on its first run of whitespace: "nserver
     * ns1.example.net" gives "ns1.example.net". A line with nothing after the separator, such as
     * "Registrar:", yields "".
     */
    private String safeSplit(String line) {
        if (line.contains(":")) {
            String[] parts = line.split(":", 2);
            return parts.length > 1 ? parts[1].trim() : "";
        } else {
            String[] parts = line.split("\\s+", 2);
            return parts.length > 1 ? parts[1].trim() : "";
        }
    }


    /**
     * Builds "label : value" and falls back to "No Data" when the value is empty. For "Registrar"
     * the prefix "Registrar :" is 11 characters, so indices 0 to 11 are orange. The white span
     * starts at 12, skipping the single space after the colon.
     */
    private void setLabelAndValue(TextView textView, String label, String value) {
        // Set proper fallback if value is null or empty
        String finalValue = (value == null || value.trim().isEmpty()) ? "No Data" : value;

        String full = label + " : " + finalValue;
        SpannableString spannable = new SpannableString(full);

        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFA500")), // Orange
                0,
                (label + " :").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannable.setSpan(
                new ForegroundColorSpan(Color.WHITE),
                (label + " :").length() + 1,
                full.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        textView.setText(spannable);
    }

    /**
     * Title-less dialog from custom_alert. If tvMessage or btn_okay is missing, the dialog still
     * shows, just without that text or a dismiss button.
     */
    private void showAlert(String message) {
        //Custom Alert Box
        final Dialog conformDialog = new Dialog(this, R.style.TransparentBackground);
        conformDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conformDialog.setContentView(R.layout.custom_alert);

        // Message
        TextView txt_confirmMsg = conformDialog.findViewById(R.id.tvMessage);
        if (txt_confirmMsg != null) txt_confirmMsg.setText(message);

        // Button
        Button btn_okay = conformDialog.findViewById(R.id.btn_okay);

        if (btn_okay != null) {
            btn_okay.setText("Ok");
            btn_okay.setOnClickListener(v -> conformDialog.dismiss());
        }

        conformDialog.show();
    }

    /**
     * When a manager exists, leaving depends on its callbacks. Without one the screen finishes at
     * once and the interstitial flag is set.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_is);

        TextView txttoolbar_title = findViewById(R.id.toolbar_Title);
        txttoolbar_title.setText("WHOIS");

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });

        edtDomain = findViewById(R.id.editTextPing);
        buttonLaunch = findViewById(R.id.buttonLaunch);

        scrollLY = findViewById(R.id.scrollLY);
        txtDomain = findViewById(R.id.txt_domain);
        txtRegistrar = findViewById(R.id.txt_registrar);
        txtCreation = findViewById(R.id.txt_creation);
        txtExpiry = findViewById(R.id.txt_expiry);
        txtUpdated = findViewById(R.id.txtUpdated);
        txtNameservers = findViewById(R.id.txt_nameservers);
        txt_result = findViewById(R.id.txt_result);
        txt_nodata = findViewById(R.id.txt_nodata);

        buttonLaunch.setOnClickListener(view -> {

            view.startAnimation(push_animation);

            String domain = edtDomain.getText().toString().trim();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtDomain.getWindowToken(), 0);

            // Empty input also hides any earlier result, not just shows the toast.
            if (domain.isEmpty()) {
                Toast.makeText(this, "Please Enter Domain Name", Toast.LENGTH_SHORT).show();
                clearResultViews();
                return;
            }

            if (isValidDomain(domain)) {

                // Not cancelable, so the user waits for the worker's UI callback, which is the
                // only place in this class that dismisses it.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Fetching WHOIS data...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                // The lookup runs off the main thread, and every view change is posted back with
                // runOnUiThread.
                new Thread(() -> {
                    WhoisTest whois = new WhoisTest();
                    WhoisTest.WhoisResult result = whois.getWhois(domain);

                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        // Clears the previous domain's values before showing the area, so fields
                        // missing from this reply show blank rather than stale.
                        clearResultViews();
                        scrollLY.setVisibility(View.VISIBLE);

                        txt_result.setText("WHOIS Result for " + domain);
                        txt_nodata.setVisibility(View.GONE);


                        // These are substring checks on the lowercased raw text: any reply
                        // containing "no match" or "not found" anywhere is treated as empty, even
                        // if it also holds usable fields.
                        if (result == null || result.raw == null || result.raw.isEmpty() || result.raw.toLowerCase().contains("no match") || result.raw.toLowerCase().contains("not found")) {
                            txt_nodata.setVisibility(View.VISIBLE);
                            txt_nodata.setText("No data found for " + domain);
                            clearResultViews();
                            return;
                        }

                        parseWhoisResponse(result);

                        // True only when parsing filled none of the six fields. A single
                        // name-server line is enough to keep the result visible.
                        boolean noData =
                                isEmpty(result.domain) &&
                                        isEmpty(result.registrar) &&
                                        isEmpty(result.creationDate) &&
                                        isEmpty(result.expiryDate) &&
                                        isEmpty(result.updateddate) &&
                                        (result.nameServers == null || result.nameServers.isEmpty());

                        if (noData) {
                            txt_nodata.setVisibility(View.VISIBLE);
                            txt_nodata.setText("No data found for " + domain);
                            clearResultViews();
                        }
                    });
                }).start();

            } else {
                // Invalid input shows the alert and hides any earlier result.
                showAlert("Invalid Domain Name Entered");
                clearResultViews();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again and the interstitial manager is
        // replaced each time.
        AdMobConsent();
    }
}
