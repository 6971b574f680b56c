// Stand-in for the FastSave preference store as an older build of the app named it: the same
// store as vendor.AppPreferences and FastSave.
package shared;

public class AppPreferences extends vendor.AppPreferences {
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }
}
