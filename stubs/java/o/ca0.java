// Stand-in for the Google Mobile Ads SDK's InterstitialAd under its shrunk name in an older build
// of the app: a(...) loads, b(...) sets the full-screen content callback, d(activity) shows. No ad
// service here: every load reports "no fill" to the callback, so none is ever made.
package o;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class ca0 {
    public static void a(Context context, String adUnitId, c40 request, AdLoadCallback<ca0> callback) {
        AdLoadCallback.reportNoFill(callback);
    }

    public abstract void b(FullScreenContentCallback callback);

    public abstract void d(Activity activity);
}
