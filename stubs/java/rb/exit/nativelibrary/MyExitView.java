// Stand-in for the exit-screen library's MyExitView (rb.exit.nativelibrary). Its ad is an ad
// service, which is not here, so every way in shows the same plain exit confirmation: "Exit"
// closes the app (finishAffinity), "Cancel" stays.
package rb.exit.nativelibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class MyExitView {
    public static void init(Activity activity) {
        Exit_CommonHelper.context = activity;
    }

    public static void OpenExitScreen(boolean isAdPurchased, boolean isGooglePlayUser, String adUnitId) {
        Exit_CommonHelper.isRemoveAds = isAdPurchased;
        Exit_CommonHelper.nativeAdUnitId = adUnitId;
        show();
    }

    public static void showWithAd() {
        show();
    }

    public static void showWithoutAd() {
        show();
    }

    private static void show() {
        final Activity activity = Exit_CommonHelper.context;
        new AlertDialog.Builder(activity)
                .setTitle("Exit")
                .setMessage("Do you want to exit the app?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finishAffinity();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
