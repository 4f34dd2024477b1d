/*
 * Holds one ProductInfo in a public field, also readable through getProductInfo.
 */
package unnamed;

import com.ralrelio.xiaodupi.model.shop.ProductInfo;

public class ProductHolder {

    public ProductInfo getProductInfo() {
        return this.productInfo;
    }

    public ProductInfo productInfo;
}
