// Stand-in for the consent and connectivity helper of an older build of the app under another
// name: the same helper as vendor.AdConsentUtils.
package shared;

import android.app.Activity;
import android.content.Context;

import vendor.AdConsentUtils;

public class ConsentManager {
    public static boolean isAvailable(Context context) {
        return AdConsentUtils.isInternetAvailable(context);
    }

    public static void requestConsent(Context context, Activity activity) {
        AdConsentUtils.showConsentForm(context, activity);
    }
}
