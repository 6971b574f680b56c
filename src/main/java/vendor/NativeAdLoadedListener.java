package vendor;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talverel.pingtools.bc.MainActivity;
import com.talverel.pingtools.bc.R;

/*A native ad has loaded: the activity keeps it and shows the ad layout*/
public class NativeAdLoadedListener {
    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad held before is destroyed before the new one replaces it, so the activity keeps at
        // most one. On the first load the field is null and nothing is destroyed.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        activity.adLayout = (RelativeLayout) activity.findViewById(R.id.ad_layout);
        activity.adLayout.setVisibility(View.VISIBLE);
    }
}
