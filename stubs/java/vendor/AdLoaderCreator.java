// Stand-in for the Google Mobile Ads SDK's native ad loader builder factory (renamed in an older
// build of the app): creates the builder for the given ad unit.
package vendor;

import android.content.Context;

public class AdLoaderCreator {
    private final String adUnitId;

    public AdLoaderCreator(AdClientFactory clientFactory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderDelegate(adUnitId);
    }
}
