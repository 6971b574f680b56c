// Stand-in for TedPermission's TedPermissionActivity (library com.gun0912:tedpermission).
// A small working replacement: it requests the permissions named in its "permissions" extra,
// tells the listener popped from permissionListenerStack whether all were granted or which were
// denied (showing the "deny_message" extra then), and finishes.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class TedPermissionActivity extends Activity {
    public static Deque<PermissionListener> permissionListenerStack;

    private static final int REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        List<String> needed = denied(permissions);
        if (needed.isEmpty()) {
            answer(needed);
        } else {
            requestPermissions(needed.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        answer(denied(getIntent().getStringArrayExtra("permissions")));
    }

    private List<String> denied(String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied;
    }

    private void answer(List<String> denied) {
        PermissionListener listener = (permissionListenerStack == null) ? null : permissionListenerStack.poll();
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                CharSequence message = getIntent().getCharSequenceExtra("deny_message");
                if (message != null) {
                    // A toast here; TedPermission shows the deny message in a dialog instead.
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
                listener.onPermissionDenied(denied);
            }
        }
        finish();
    }
}
