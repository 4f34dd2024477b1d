package unnamed;

import com.ralrelio.xiaodupi.model.shop.ProductInfo;

/**
 * Posted on the EventBus when an item is added to the user's own store.
 */
public class ProductAddedEvent {
    private final ProductInfo product;

    public ProductAddedEvent(ProductInfo product) {
        this.product = product;
    }

    public ProductInfo getProduct() {
        return product;
    }
}
