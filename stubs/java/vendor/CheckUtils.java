// Stand-in for the Google Mobile Ads SDK's argument checks (renamed in an older build of the app).
package vendor;

import android.content.Context;

public class CheckUtils {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean isValid(Context context) {
        return context != null;
    }
}
