// Stand-in for the exit-screen library's shared settings (rb.exit.nativelibrary): the activity
// the exit screen belongs to and the ad settings the app hands it. Its native ad is an ad
// service, which is not here, so the ad settings are only kept.
package rb.exit.nativelibrary;

import android.app.Activity;

public class Exit_CommonHelper {
    public static Activity context;
    public static boolean isRemoveAds;
    public static boolean isEeaUser;
    public static boolean isConsentSet;
    public static boolean showNonPersonalizedAds;
    public static String nativeAdUnitId;
}
