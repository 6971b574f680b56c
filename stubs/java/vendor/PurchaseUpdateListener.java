// Stand-in for the Play Billing library's PurchasesUpdatedListener as an older build of the app
// named it.
package vendor;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases);
}
