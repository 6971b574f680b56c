package com.talverel.pingtools.bc.appads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talverel.pingtools.bc.EUGeneralClass;
import com.talverel.pingtools.bc.EUGeneralHelper;
import com.talverel.pingtools.bc.FireBaseInitializeApp;

/**
 * Loads an interstitial ad on construction (when ads are enabled and the device is online)
 * and shows it on request.
 * <p>
 * Results are reported through two abstract listener functions:
 * - public abstract void onSuccessInterstitialAd() {
 * - public abstract void onFailedInterstitialAd() {
 */
public abstract class MyInterstitialAdsManager {
    /**
     * Shared by every instance: the latest successful load from any manager replaces it, and it is
     * cleared when the ad is shown or fails to show, or when a load fails.
     */
    public static InterstitialAd mInterstitialAd = null;

    /**
     * The manager that showed the shared ad: its callbacks go to this one, not to the manager that
     * loaded it.
     */
    private static MyInterstitialAdsManager showingManager = null;

    /**
     * Loading starts only for users who have not purchased, are Play users and are online. It runs
     * asynchronously, so a show request made before onAdLoaded finds no ad and reports success.
     */
    public MyInterstitialAdsManager(Context context) {
        if (!FireBaseInitializeApp.IsAdPurchased()) {
            if (FireBaseInitializeApp.IsGooglePlayUser()) {
                if (EUGeneralClass.isOnline(context)) {
                    LoadInterstitialAd(context);
                }
            }
        }
    }


    private void DisplayInterstitialAd(Activity activity) {
        if (mInterstitialAd != null) {
            showingManager = this;
            mInterstitialAd.show(activity);
        }
        // Cleared once the show call has been made, not when the ad is dismissed.
        EUGeneralHelper.is_show_open_ad=false;
    }

    private void LoadInterstitialAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        InterstitialAd.load(context, EUGeneralHelper.ad_mob_interstitial_ad_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        Log.e("InterstitialAdsManager", "Interstitial Ad Loaded!");
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.e("TAG", "The ad was dismissed.");
                                // Dismissal counts as success so the caller continues its flow.
                                showingManager.onSuccessInterstitialAd();
                                showingManager = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.e("TAG", "The ad failed to show.");
                                // An ad that failed to show is not offered again, so the next
                                // request goes on without it.
                                mInterstitialAd = null;
                                showingManager.onFailedInterstitialAd();
                                showingManager = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.

                                Log.e("TAG", "The ad was shown.");
                                // Cleared as soon as the ad appears so the same ad is never shown
                                // twice. Another manager must be constructed to load a new one.
                                mInterstitialAd = null;
                            }
                        });
                    }
                });
    }

    public void ShowInterstitialAd(Activity activity) {
        if (!FireBaseInitializeApp.IsAdPurchased()) {
            if (FireBaseInitializeApp.IsGooglePlayUser()) {
                if (mInterstitialAd != null) {
                    // The app process must be in the foreground. If it is in the background, the
                    // ad is skipped and the caller proceeds as if it had been dismissed.
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        DisplayInterstitialAd(activity);
                    } else {
                        onSuccessInterstitialAd();
                    }
                } else {
                    // No ad loaded yet, or its load failed: the caller goes on as without an ad.
                    onSuccessInterstitialAd();
                }
            } else {
                onSuccessInterstitialAd();
            }
        } else {
            onSuccessInterstitialAd();
        }
    }

    public abstract void onSuccessInterstitialAd();

    public abstract void onFailedInterstitialAd();
}
