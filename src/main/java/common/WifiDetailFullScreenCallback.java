package common;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.talverel.pingtools.bc.WifiDetailActivity;

/**
 * Interstitial shown by WifiDetailActivity on back: the screen closes once it is dismissed.
 */
public class WifiDetailFullScreenCallback extends FullScreenContentCallback {
    private final WifiDetailActivity activity;

    public WifiDetailFullScreenCallback(WifiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.finish();
    }
}
