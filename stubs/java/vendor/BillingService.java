// Stand-in for the Play Billing library's BillingClient as an older build of the app named it.
// See BillingServiceImpl: it answers unpaid.
package vendor;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface BillingService {
    void startConnection(BillingConnectionListener listener);

    List<Purchase> queryPurchases(String skuType);

    void querySkuDetails(SkuQuery query, SkuDetailsResponseListener listener);

    BillingOutcome launchBillingFlow(Activity activity, ProductDetails productDetails);

    void acknowledgePurchase(AcknowledgeRequest request, PurchaseAcknowledgeListener listener);
}
