package vendor;

import com.talverel.pingtools.bc.MainActivity;

/*Answer of the purchase acknowledgement: once acknowledged, ads are removed*/
public class PurchaseAcknowledgeListener {
    public final MainActivity activity;

    public PurchaseAcknowledgeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAcknowledgePurchaseResponse(BillingOutcome billingResult) {
        // Only response code 0 counts as success. Any other code leaves REMOVE_ADS unset and the
        // ads in place.
        if (billingResult.responseCode == 0) {
            // The flag is stored before the ads are hidden, so it is already set when hideAds
            // runs.
            AppPreferences.getInstance().putBoolean("REMOVE_ADS", true);
            activity.hideAds();
        }
    }
}
