// Stand-in for Play Billing's ProductDetailsResponseListener.
package unnamed;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<Object> productDetails);
}
