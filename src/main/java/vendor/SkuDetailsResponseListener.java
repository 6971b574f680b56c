package vendor;

import com.android.billingclient.api.ProductDetails;
import com.talverel.pingtools.bc.EUGeneralHelper;
import com.talverel.pingtools.bc.MainActivity;

import java.util.List;

/*Answer of the remove-ads product query: starts the purchase flow for the product found*/
public class SkuDetailsResponseListener {
    public final MainActivity activity;

    public SkuDetailsResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onSkuDetailsResponse(BillingOutcome billingResult, List<ProductDetails> productDetailsList) {
        // A non-zero code or a null list starts nothing. An empty list, or one without the
        // remove-ads id, also starts nothing.
        if (billingResult.responseCode == 0 && productDetailsList != null) {
            for (ProductDetails productDetails : productDetailsList) {
                // The id must match exactly. Each matching entry launches the flow, so an id
                // listed twice would launch it twice.
                if (productDetails.getProductId().equals(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                    activity.billingClient.launchBillingFlow(activity, productDetails);
                }
            }
        }
    }
}
