// Stand-in for the Google Mobile Ads SDK's small utilities (renamed in an older build of the
// app): empty-array check and logging.
package vendor;

import android.util.Log;

public class CommonUtils {
    private static final String TAG = "Ads";

    public static boolean isEmpty(Object[] values) {
        return values == null || values.length == 0;
    }

    public static void logWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
