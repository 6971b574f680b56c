// Stand-in for the Google Mobile Ads SDK's AdLoader (renamed in an older build of the app):
// hands each request to the built loader, which answers "no fill".
package vendor;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class NativeAdLoader {
    private final FallbackAdLoaderStub loader;

    public NativeAdLoader(Context context, FallbackAdLoaderStub loader, AdRequestMapper mapper) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }
}
