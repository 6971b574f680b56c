package com.talverel.pingtools.bc;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Static helpers shared by the screens: connectivity, the exit dialog, sharing and rating the app.
 */
public class EUGeneralClass {

    /**
     * False when there is no active network at all, or when it is not connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Exit closes every screen of the app; cancel only dismisses the dialog.
     */
    public static void ExitDialog(final Activity activity) {
        // Transparent theme so only the dialog layout's own background shows.
        final Dialog exit_dialog = new Dialog(activity, R.style.TransparentBackground);
        exit_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exit_dialog.setContentView(R.layout.dialog_exit);

        TextView txt_header = exit_dialog.findViewById(R.id.dialog_title);
        TextView txt_message = exit_dialog.findViewById(R.id.dialog_message);
        Button btn_exit = exit_dialog.findViewById(R.id.btn_exit);
        Button btn_cancel = exit_dialog.findViewById(R.id.btn_cancel);
        txt_header.setText(activity.getString(R.string.app_name));
        txt_message.setText("Are you sure you want to exit?");

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit_dialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                activity.finishAffinity();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit_dialog.dismiss();
            }
        });
        exit_dialog.show();
    }

    public static void ShareApp(Activity activity) {
        Intent share_intent = new Intent(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The link is built from the running package name, so it always points at this build's
        // store page.
        share_intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share_intent, "Share via"));
    }

    public static void RateApp(Activity activity) {
        try {
            // market: links need a store app; without one ActivityNotFoundException is thrown and
            // the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // If nothing can open the web link either, this call throws.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
