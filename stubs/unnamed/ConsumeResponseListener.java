// Stand-in for Play Billing's ConsumeResponseListener.
package unnamed;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
