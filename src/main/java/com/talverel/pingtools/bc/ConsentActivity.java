package com.talverel.pingtools.bc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import shared.ConsentManager;
import shared.PreferenceStore;

public class ConsentActivity extends Activity {

    public static final int DEFAULT_VALUE = 0;
    public AdRequest adRequest;
    public AdManagerAdRequest adManagerAdRequest;
    public AdView adView;
    public AdManagerAdView adManagerAdView;
    public RelativeLayout adLayout;
    public FrameLayout adViewContainer;

    public Button deactivateButton;

    /**
     * Looks up the layout again on each call, so this works even if loadAds never ran.
     */
    public final void hideAdLayout() {
        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }

    public final void loadAds() {
        try {
            Bundle extras = new Bundle();
            // The "npa" extra of "1" is attached only when SHOW_NON_PERSONALIZE_ADS is set.
            // Otherwise the request is built with no extras.
            extras.putString("npa", "1");

            if (PreferenceStore.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                if (EUGeneralHelper.adType.equals("1")) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    adRequest = builder.build();
                } else if (EUGeneralHelper.adType.equals("2")) {
                    AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    adManagerAdRequest = builder.build();
                }
            } else {
                if (EUGeneralHelper.adType.equals("1")) {
                    adRequest = new AdRequest.Builder().build();
                } else if (EUGeneralHelper.adType.equals("2")) {
                    adManagerAdRequest = new AdManagerAdRequest.Builder().build();
                }
            }
            // The request from the branch above must match the view built below. The view is
            // chosen from the same adType value, so an AdView is never handed a manager request.
            adViewContainer = this.findViewById(R.id.ad_view_container);
            if (EUGeneralHelper.adType.equals("1")) {
                adView = new AdView(this);
                adView.setAdUnitId(EUGeneralHelper.bannerUnitId);
                // Any earlier banner is removed before the new one is added, so repeated resumes
                // keep at most one ad view in the container.
                adViewContainer.removeAllViews();
                adViewContainer.addView(adView);

                AdSize adSize = getAdSize();
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);
            } else if (EUGeneralHelper.adType.equals("2")) {
                adManagerAdView = new AdManagerAdView(this);
                adManagerAdView.setAdUnitId(EUGeneralHelper.bannerUnitId);
                adViewContainer.removeAllViews();
                adViewContainer.addView(adManagerAdView);

                AdSize adSize = getAdSize();
                adManagerAdView.setAdSize(adSize);
                adManagerAdView.loadAd(adManagerAdRequest);
            }
        } catch (Exception ignored) {

            ignored.printStackTrace();
        }


    }

    /*Sizes the banner to the screen width in dp*/
    public final AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width from pixels to dp. For example, 1080 px at density 2.625 gives 411
        // dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen is set before setContentView so the layout is measured without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_consent);

        adViewContainer = this.findViewById(R.id.ad_view_container);

        deactivateButton = findViewById(R.id.btn_deactivate);

        // Set a click listener for the deactivateButton
        deactivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set REMOVE_ADS, SHOW_NON_PERSONALIZE_ADS, and ADS_CONSENT_SET to false
                PreferenceStore.getInstance().putBoolean("REMOVE_ADS", false);
                PreferenceStore.getInstance().putBoolean("SHOW_NON_PERSONALIZE_ADS", false);
                PreferenceStore.getInstance().putBoolean("ADS_CONSENT_SET", false);

                // Navigate to SplashActivity
                Intent intent = new Intent(ConsentActivity.this, SplashActivity.class);
                // CLEAR_TASK together with NEW_TASK discards the whole current task, so Back
                // cannot return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Ad unit ids and the ad type are re-read from preferences on every resume, so values
            // changed elsewhere take effect when this screen returns. Missing keys become empty
            // strings, which match neither "1" nor "2" in loadAds, so no banner is built.
            EUGeneralHelper.bannerUnitId = PreferenceStore.getInstance().getString("banner", "");
            EUGeneralHelper.interstitialUnitId = PreferenceStore.getInstance().getString("interstitial", "");
            EUGeneralHelper.nativeUnitId = PreferenceStore.getInstance().getString("native", "");
            PreferenceStore.getInstance().getString("reward", "");
            EUGeneralHelper.openUnitId = PreferenceStore.getInstance().getString("open", "");
            EUGeneralHelper.adType = PreferenceStore.getInstance().getString("type", "");
            // The current value of extraValue is used as the preference key, and the result
            // replaces it.
            EUGeneralHelper.extraValue = PreferenceStore.getInstance().getString(EUGeneralHelper.extraValue, "");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ads load only when REMOVE_ADS is false, ConsentManager reports availability,
                    // and GOOGLE_PLAY_STORE_USERS_ONLY is true. For EEA users ADS_CONSENT_SET must
                    // also be true, otherwise consent is requested. Every other path hides the ad
                    // layout.
                    if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
                        if (ConsentManager.isAvailable(ConsentActivity.this)) {
                            if (PreferenceStore.getInstance().getBoolean("EEA_USER", false)) {
                                if (PreferenceStore.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                                    if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                                        loadAds();
                                    } else {
                                        hideAdLayout();
                                    }
                                } else {
                                    ConsentManager.requestConsent(ConsentActivity.this, ConsentActivity.this);
                                }
                            } else {
                                if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                                    loadAds();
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
        } catch (Exception ignored) {
            ignored.toString();
        }

    }
}
