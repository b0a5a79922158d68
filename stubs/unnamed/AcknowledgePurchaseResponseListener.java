// Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
package unnamed;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
