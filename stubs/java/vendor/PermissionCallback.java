// Stand-in for TedPermission's PermissionListener as an older build of the app named it.
package vendor;

import java.util.List;

public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
