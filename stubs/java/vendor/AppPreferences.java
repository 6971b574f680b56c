// Stand-in for the FastSave preference store as an older build of the app named it. It reads and
// writes the same store as FastSave (com.appizona.yehiahd.fastsave.FastSave), so REMOVE_ADS and
// the consent flags agree across screens; shared.AppPreferences, shared.PreferenceStore and
// common.AppPreferences are the same store under their other names.
package vendor;

import com.appizona.yehiahd.fastsave.FastSave;

public class AppPreferences {
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return FastSave.getInstance().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        FastSave.getInstance().saveBoolean(key, value);
    }

    public String getString(String key, String defaultValue) {
        return FastSave.getInstance().getString(key, defaultValue);
    }
}
