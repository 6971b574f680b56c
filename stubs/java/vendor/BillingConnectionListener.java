// Stand-in for the Play Billing library's BillingClientStateListener as an older build of the
// app named it.
package vendor;

public interface BillingConnectionListener {
    void onSetupFinished(BillingOutcome result);

    void onServiceDisconnected();
}
