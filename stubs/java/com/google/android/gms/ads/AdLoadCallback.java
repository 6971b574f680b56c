// Stand-in for Google Mobile Ads' AdLoadCallback (full-screen ad load events).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad service is not available here: every load ends in "no fill", on the main thread, as the SDK answers. */
    public static <AdT> void reportNoFill(AdLoadCallback<AdT> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
