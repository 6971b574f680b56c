// Stand-in for the Google Mobile Ads SDK's AdSize under its shrunk name in an older build of the
// app: a(context, width) is an adaptive banner size for a width in dp (height 50 dp).
package o;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class d40 extends AdSize {
    public d40(int width, int height) {
        super(width, height);
    }

    public static d40 a(Context context, int width) {
        return new d40(width, 50);
    }
}
