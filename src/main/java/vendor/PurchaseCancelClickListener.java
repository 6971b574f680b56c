package vendor;

import android.app.Dialog;
import android.view.View;

import com.talverel.pingtools.bc.MainActivity;

/*The purchase dialog's cancel button*/
public class PurchaseCancelClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public PurchaseCancelClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Cancelling only closes the dialog. No product query and no purchase flow is started.
        dialog.dismiss();
    }
}
