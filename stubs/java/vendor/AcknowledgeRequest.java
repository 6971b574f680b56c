// Stand-in for the Play Billing library's AcknowledgePurchaseParams as an older build of the app
// named it: the token of the purchase to acknowledge.
package vendor;

public class AcknowledgeRequest {
    public String purchaseToken;
}
