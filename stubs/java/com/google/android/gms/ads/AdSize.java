// Stand-in for Google Mobile Ads' AdSize (the ad service is not available here: no ad is ever served).
// The anchored adaptive banner size for a width in dp has the standard banner height, 50 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Always 50 dp high here; the SDK picks the adaptive height from the device and width.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
