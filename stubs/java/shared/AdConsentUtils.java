// Stand-in for the consent and connectivity helper of an older build of the app under another
// name: the same helper as vendor.AdConsentUtils.
package shared;

import android.app.Activity;
import android.content.Context;

public class AdConsentUtils {
    public static boolean isAdAllowed(Context context) {
        return vendor.AdConsentUtils.isInternetAvailable(context);
    }

    public static void requestConsent(Context context, Activity activity) {
        vendor.AdConsentUtils.showConsentForm(context, activity);
    }
}
