package unnamed;

import com.ralrelio.xiaodupi.model.shop.ProductInfo;

/**
 * Posted on the EventBus when an item is changed in the user's own store.
 */
public class ProductUpdatedEvent {
    private final ProductInfo product;

    public ProductUpdatedEvent(ProductInfo product) {
        this.product = product;
    }

    public ProductInfo getProduct() {
        return product;
    }
}
