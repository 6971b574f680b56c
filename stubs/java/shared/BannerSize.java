// Stand-in for the Google Mobile Ads SDK's AdSize as an older build of the app named it: an
// adaptive banner size for a width in dp (the standard banner height, 50 dp).
package shared;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class BannerSize extends AdSize {
    public BannerSize(int width, int height) {
        super(width, height);
    }

    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize(width, 50);
    }
}
