// Stand-in for the consent and connectivity helper of an older build of the app under another
// name: the same helper as vendor.AdConsentUtils.
package common;

import android.app.Activity;
import android.content.Context;

import vendor.AdConsentUtils;

public class ConsentHelper {
    public static boolean isNetworkAvailable(Context context) {
        return AdConsentUtils.isInternetAvailable(context);
    }

    public static void reqForm(Context context, Activity activity) {
        AdConsentUtils.showConsentForm(context, activity);
    }
}
