// Stand-in for Google's User Messaging Platform consent information: the consent service is not
// available here, so no consent form is ever required; reset() forgets the stored consent state.
package com.google.android.ump;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    public static final class ConsentStatus {
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        // Unset gives NOT_REQUIRED here; on a fresh install the real platform reports UNKNOWN.
        return store.getInt("status", ConsentStatus.NOT_REQUIRED);
    }

    public void reset() {
        store.edit().clear().apply();
    }
}
