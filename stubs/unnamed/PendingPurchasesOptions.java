// Stand-in for Play Billing's PendingPurchasesParams under the decompiled name (the decompiled code passes a builder tag).
package unnamed;

public final class PendingPurchasesOptions {
    public final int tag;

    public PendingPurchasesOptions(int tag) {
        this.tag = tag;
    }
}
