// Stand-in for the Google Mobile Ads SDK's native ad listener wrapper (renamed in an older build
// of the app): passes a loaded native ad on to the app's listener (no ad loads here).
package vendor;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdListenerWrapper {
    private final NativeAdLoadedListener listener;

    public NativeAdListenerWrapper(NativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
