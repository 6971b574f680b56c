package com.talverel.pingtools.bc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks. A permission that was denied once is remembered, so that a later
 * denial without the system's rationale can be told apart as "never ask again".
 */
public class Permission {
    private static final String PREFERENCES = "permission_status";

    /**
     * An empty array gives true; the loop stops at the first missing permission.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when a permission that is still missing was asked for before and the system no longer
     * shows its rationale, which it does only after "never ask again".
     */
    public static boolean neverAskAgainSelected(Activity activity, String[] permissions) {
        // One boolean per permission name, set by setShouldShowStatus.
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        for (String permission : permissions) {
            // Without the stored flag, a first request (no rationale yet) would look like "never
            // ask again".
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && preferences.getBoolean(permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Call after requesting, so the next check can tell a first request from a permanent denial.
     * Marks every listed permission, granted or not.
     */
    public static void setShouldShowStatus(Activity activity, String[] permissions) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        // apply writes to disk later; later reads in this process already see the new values.
        editor.apply();
    }
}
