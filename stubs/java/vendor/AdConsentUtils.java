// Stand-in for the consent and connectivity helper of an older build of the app (an ad-consent
// library's utilities). Connectivity is the app's EUGeneralClass.isOnline, the exit dialog is
// EUGeneralClass.ExitDialog, and the consent form goes to the User Messaging Platform (its
// stand-in in com.google.android.ump), which shows a form only when consent is required; once
// consent is not required or obtained, it is recorded (ADS_CONSENT_SET). shared.AdConsentUtils,
// shared.ConsentManager and common.ConsentHelper are this helper under other names.
package vendor;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.talverel.pingtools.bc.EUGeneralClass;

public class AdConsentUtils {
    public static boolean isInternetAvailable(Context context) {
        return EUGeneralClass.isOnline(context);
    }

    public static void showConsentForm(Context context, Activity activity) {
        int status = UserMessagingPlatform.getConsentInformation(context).getConsentStatus();
        if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED
                || status == ConsentInformation.ConsentStatus.OBTAINED) {
            AppPreferences.getInstance().putBoolean("ADS_CONSENT_SET", true);
        }
    }

    public static void showExitDialog(Context context, Activity activity) {
        EUGeneralClass.ExitDialog(activity);
    }
}
