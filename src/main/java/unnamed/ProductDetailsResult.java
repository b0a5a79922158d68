/*
 * Pairs a BillingResult with a product details list that may be null, as a value object whose
 * equality, hash and text form all come from both fields.
 */
package unnamed;

import java.util.List;

public final class ProductDetailsResult {
    public final BillingResult billingResult;
    public final List productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, List list) {
        // getClass() dereferences billingResult, so a null one throws NullPointerException here;
        // the list is not checked.
        billingResult.getClass();
        this.billingResult = billingResult;
        this.productDetailsList = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetailsResult)) {
            return false;
        }
        ProductDetailsResult productDetailsResult = (ProductDetailsResult) obj;
        return ObjectsUtils.isEqual(this.billingResult, productDetailsResult.billingResult) && ObjectsUtils.isEqual(this.productDetailsList, productDetailsResult.productDetailsList);
    }

    @Override
    public final int hashCode() {
        List list = this.productDetailsList;
        // The hash is 31 times the billingResult hash plus the list hash, with 0 for a null list;
        // for example, hashes 2 and 5 give 67.
        return (list == null ? 0 : list.hashCode()) + (this.billingResult.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProductDetailsResult(billingResult=" + this.billingResult + ", productDetailsList=" + this.productDetailsList + ")";
    }
}
