// Stand-in for the FastSave preference store as an older build of the app named it: the same
// store as vendor.AppPreferences and FastSave.
package shared;

public class PreferenceStore extends vendor.AppPreferences {
    private static final PreferenceStore instance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return instance;
    }
}
