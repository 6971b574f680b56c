// Stand-in for the Google Mobile Ads SDK's AdRequest under its shrunk name in an older build of
// the app; its builder is c40.a, whose a(adapter, extras) adds network extras.
package o;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class c40 extends AdRequest {
    public c40(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
        public a a(Class<?> adapterClass, Bundle extras) {
            addNetworkExtrasBundle(adapterClass, extras);
            return this;
        }
    }
}
