// Stand-in for the Play Billing library's client implementation as an older build of the app
// named it. No store is here, so it answers unpaid: setup reports billing unavailable, purchase
// and product queries find nothing, and no purchase flow starts. Only the app's own
// PurchaseUpdateListener, when a test calls it, can report a purchase.
package vendor;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class BillingServiceImpl implements BillingService {
    public static final int BILLING_UNAVAILABLE = 3;

    public BillingServiceImpl(String version, Context context, PurchaseUpdateListener listener) {
    }

    @Override
    public void startConnection(BillingConnectionListener listener) {
        // Answers before startConnection returns; the real client answers asynchronously.
        listener.onSetupFinished(new BillingOutcome(BILLING_UNAVAILABLE));
    }

    @Override
    public List<Purchase> queryPurchases(String skuType) {
        return new ArrayList<>();
    }

    @Override
    public void querySkuDetails(SkuQuery query, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(new BillingOutcome(BILLING_UNAVAILABLE), new ArrayList<ProductDetails>());
    }

    @Override
    public BillingOutcome launchBillingFlow(Activity activity, ProductDetails productDetails) {
        return new BillingOutcome(BILLING_UNAVAILABLE);
    }

    @Override
    public void acknowledgePurchase(AcknowledgeRequest request, PurchaseAcknowledgeListener listener) {
        listener.onAcknowledgePurchaseResponse(new BillingOutcome(BILLING_UNAVAILABLE));
    }
}
