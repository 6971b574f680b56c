// Stand-in for the Google Mobile Ads SDK's AdSize as an older build of the app named it: an
// adaptive banner size for a width in dp (the standard banner height, 50 dp).
package common;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class BannerAdSize extends AdSize {
    public BannerAdSize(int width, int height) {
        super(width, height);
    }

    public static BannerAdSize forWidth(Context context, int width) {
        return new BannerAdSize(width, 50);
    }
}
