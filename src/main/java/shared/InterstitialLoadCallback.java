package shared;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.talverel.pingtools.bc.WifiListActivity;

import o.ca0;

/**
 * Load answer of WifiListActivity's interstitial: a loaded ad is kept in the activity's
 * interstitialAd for the back button; a failed load leaves none.
 */
public class InterstitialLoadCallback extends AdLoadCallback<ca0> {
    private final WifiListActivity activity;

    public InterstitialLoadCallback(WifiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(ca0 interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}
