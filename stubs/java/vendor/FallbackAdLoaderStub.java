// Stand-in for the Google Mobile Ads SDK's ad loader (renamed in an older build of the app).
// No ad service here: every load reports "no fill" to the ad listener, if one was set.
package vendor;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class FallbackAdLoaderStub {
    public AdListenerAdapter adListener;

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // Fails before loadAd returns; the SDK reports failure later.
            adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        }
    }
}
