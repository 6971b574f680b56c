// Stand-in for the Google Mobile Ads SDK's ad listener adapter (renamed in an older build of the
// app): passes a failed load on to the app's AdListener.
package vendor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdListenerAdapter {
    private final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
