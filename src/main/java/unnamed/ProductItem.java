/*
 * Product holder that stores the given product info when it is built.
 */
package unnamed;

import com.ralrelio.xiaodupi.model.shop.ProductInfo;

public class ProductItem extends ProductHolder {

    public ProductItem(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }
}
