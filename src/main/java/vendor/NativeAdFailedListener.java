package vendor;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talverel.pingtools.bc.MainActivity;
import com.talverel.pingtools.bc.R;

/*The native ad failed to load: the ad layout is hidden*/
public class NativeAdFailedListener extends AdListener {
    public final MainActivity activity;

    public NativeAdFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Native Ad :", "failed to load: " + loadAdError);
        // The layout is looked up again on each failure, and the activity's adLayout field is
        // overwritten with the result.
        activity.adLayout = (RelativeLayout) activity.findViewById(R.id.ad_layout);
        activity.adLayout.setVisibility(View.GONE);
    }
}
