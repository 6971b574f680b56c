/*
 * Runs the DNS lookup screen. A domain field and a record-type spinner feed a lookup started by
 * the button's click listener, and processFinish writes the returned text into the answer view.
 * The domain and the spinner position persist across launches in default shared preferences:
 * onCreate reads them and onDestroy writes them. The answer text survives recreation through the
 * instance-state bundle under "records". On each resume, purchase, connection, consent and store
 * flags decide whether an adaptive banner is loaded into the ad layout or the layout is hidden.
 */
package com.talverel.pingtools.bc;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talverel.pingtools.bc.dns.DnsAsyncResponse;

import vendor.AdConsentUtils;
import vendor.AppPreferences;
import vendor.DnsLookupClickListener;

public class DnsActivity extends AppCompatActivity implements DnsAsyncResponse {
    public static final int ZERO_VALUE = 0;
    /**
     * Found again by id each time hideAdLayout or loadAdView runs, so it always refers to the
     * current layout view.
     */
    public RelativeLayout adLayout;
    /**
     * Rebuilt on every loadAdView call and holds the request for the latest banner.
     */
    public AdRequest adRequest;
    /**
     * Assigned in onCreate and read back in onDestroy, so onDestroy relies on onCreate having run
     * first.
     */
    public EditText domainEdit;
    public TextView answerView;
    public Spinner recordSpinner;

    @Override
    public void processFinish(String output) {
        // Each result replaces the previous one rather than appending to it, and this full text is
        // what onSaveInstanceState stores.
        answerView.setText("DNS Lookup Result: \n\n" + output);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dns);
        domainEdit = (EditText) findViewById(R.id.domainName);
        answerView = (TextView) findViewById(R.id.dnsAnswer);
        recordSpinner = (Spinner) findViewById(R.id.recordSpinner);
        // An empty string is the default when nothing has been saved yet, and position 0, the
        // spinner's first entry, is the default record type.
        domainEdit.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("DOMAIN_NAME_STRING", ""));
        recordSpinner.setSelection(PreferenceManager.getDefaultSharedPreferences(this).getInt("DNS_RECORD_STRING", 0));

        // These locals point at the same views as the fields because they are found by the same
        // ids, and they are the ones handed to the click listener.
        final EditText domainEdit = (EditText) findViewById(R.id.domainName);
        final Spinner recordSpinner = (Spinner) findViewById(R.id.recordSpinner);

        View lookupBtn = findViewById(R.id.dnsLookup);
        // The listener receives this activity, which implements DnsAsyncResponse, together with
        // the two input views.
        lookupBtn.setOnClickListener(new DnsLookupClickListener(this, domainEdit, recordSpinner));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The last typed domain is written back on every destroy, so the next onCreate restores
        // it.
        String domain = domainEdit.getText().toString();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (domain == null)
            prefs.edit().remove("DOMAIN_NAME_STRING").apply();
        else
            prefs.edit().putString("DOMAIN_NAME_STRING", domain).apply();

        // The record type is stored as a position index, so it matches the same entry only while
        // the spinner keeps its order.
        int recordPosition = recordSpinner.getSelectedItemPosition();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DNS_RECORD_STRING", recordPosition).apply();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the text that onSaveInstanceState wrote, so a rotation keeps the last lookup
        // result on screen.
        String answer = savedInstanceState.getString("records");
        answerView.setText(answer);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // onResume already runs on the UI thread, so runOnUiThread executes this block at once
            // instead of queueing it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The checks run in this order. A purchased ad removal, or no connection,
                    // hides the banner. An EEA user without recorded consent gets the consent form
                    // instead. In every other case the store flag alone decides between loading
                    // the banner and hiding it.
                    if (!AppPreferences.getInstance().getBoolean("REMOVE_ADS", false)) {
                        if (AdConsentUtils.isInternetAvailable(DnsActivity.this)) {

                            if (AppPreferences.getInstance().getBoolean("EEA_USER", false)) {

                                if (AppPreferences.getInstance().getBoolean("ADS_CONSENT_SET", false)) {

                                    if (AppPreferences.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                                        loadAdView();
                                    } else {
                                        hideAdLayout();
                                    }

                                } else {
                                    AdConsentUtils.showConsentForm(DnsActivity.this, DnsActivity.this);
                                }


                            } else {
                                if (AppPreferences.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                                    loadAdView();
                                } else {
                                    hideAdLayout();
                                }
                            }
                        } else {
                            hideAdLayout();
                        }
                    } else {
                        hideAdLayout();
                    }
                }
            });
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("records", answerView.getText().toString());
    }

    public final void hideAdLayout() {
        adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        // GONE frees the layout's space for the rest of the screen.
        adLayout.setVisibility(View.GONE);
    }

    public final void loadAdView() {
        try {
            AdView adView;

            Bundle extras = new Bundle();
            // The "npa" extra set to "1" asks AdMob for non-personalized ads, and it is attached
            // only when SHOW_NON_PERSONALIZE_ADS is set.
            extras.putString("npa", "1");

            if (AppPreferences.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = builder.build();
            } else {
                adRequest = new AdRequest.Builder().build();
            }

            adView = new AdView(this);
            AdSize adSize = null;
            // From Android R on, the width comes in dp straight from the configuration; earlier
            // versions derive it from the display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Configuration config = getResources().getConfiguration();
                int widthDp = config.screenWidthDp;
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
            } else {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Pixel width divided by density gives dp, truncated by the cast: 1080 px at
                // density 2.75 is 392.7, which becomes 392.
                int adWidth = (int) (widthPixels / density);

                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            }

            adView.setAdSize(adSize);


            adView.setAdUnitId(eu_consent_Helper.bannerAdUnitId);
            adView.loadAd(adRequest);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
            // The banner of an earlier resume goes, so the layout holds one at a time.
            adLayout.removeAllViews();
            adLayout.addView(adView, adParams);

        } catch (Exception e) {
            // Any failure while building or attaching the banner is printed and swallowed, leaving
            // the ad layout as it was.
            e.printStackTrace();
        }
    }
}
