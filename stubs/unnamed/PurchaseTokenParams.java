// Stand-in for Play Billing's AcknowledgePurchaseParams / ConsumeParams (the decompiled code passes a builder tag) under the decompiled name.
package unnamed;

public final class PurchaseTokenParams {
    public final int tag;
    public String purchaseToken;

    public PurchaseTokenParams(int tag) {
        this.tag = tag;
    }
}
