package common;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talverel.pingtools.bc.WifiDetailActivity;

/**
 * Load answer of WifiDetailActivity's interstitial: a loaded ad is kept in the activity's
 * interstitialAd for the back button; a failed load leaves none.
 */
public class WifiDetailInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final WifiDetailActivity activity;

    public WifiDetailInterstitialLoadCallback(WifiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}
