// Stand-in for TedPermission's string resources (its R.string) as an older build of the app
// named them: the texts are in the app's res/values/strings_legacy.xml.
package vendor;

import com.talverel.pingtools.bc.R;

public class PermissionStrings {
    public static int tedpermission_close = R.string.tedpermission_close;
    public static int tedpermission_confirm = R.string.tedpermission_confirm;
}
