// Stand-in for the Play Billing library's BillingResult as an older build of the app named it:
// the response code (0 OK, 1 user canceled, 3 billing unavailable, 7 item already owned).
package vendor;

public class BillingOutcome {
    public final int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
