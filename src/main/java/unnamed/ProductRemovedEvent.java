package unnamed;

import com.ralrelio.xiaodupi.model.shop.ProductInfo;

/**
 * Posted on the EventBus when an item is removed from the user's own store.
 */
public class ProductRemovedEvent {
    private final ProductInfo product;

    public ProductRemovedEvent(ProductInfo product) {
        this.product = product;
    }

    public ProductInfo getProduct() {
        return product;
    }
}
