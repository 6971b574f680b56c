package vendor;

import android.app.Dialog;
import android.view.View;

import com.talverel.pingtools.bc.MainActivity;

/*The purchase dialog's purchase button: closes the dialog and looks up the remove-ads product*/
public class PurchaseConfirmClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public PurchaseConfirmClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, whatever the query that follows turns out to return.
        dialog.dismiss();
        MainActivity.queryPurchases(activity);
    }
}
