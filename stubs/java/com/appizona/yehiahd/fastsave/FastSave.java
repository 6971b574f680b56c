// Stand-in for the FastSave preferences library (not served): a small store over SharedPreferences.
// Every preference-store name of the app (vendor/shared/common AppPreferences, PreferenceStore)
// reads and writes this same store.
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

public final class FastSave {
    private static FastSave instance;
    private static SharedPreferences preferences;

    private FastSave() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("FastSave", Context.MODE_PRIVATE);
    }

    public static synchronized FastSave getInstance() {
        if (preferences == null) {
            throw new IllegalStateException("FastSave.init(context) was not called");
        }
        if (instance == null) {
            instance = new FastSave();
        }
        return instance;
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
