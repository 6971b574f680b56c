// Stand-in for Google Mobile Ads' AdSize (the ad service is not available here: no ad is ever served).
package com.google.android.gms.ads;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
