package shared;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.talverel.pingtools.bc.WifiListActivity;

/**
 * Interstitial shown by WifiListActivity on back: the screen closes once it is dismissed.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    private final WifiListActivity activity;

    public InterstitialContentCallback(WifiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.finish();
    }
}
