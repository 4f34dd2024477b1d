/*
 * Immutable topic model that holds a shop's info and a photo id. It reports type 18 and exposes
 * both values through getters.
 */
package unnamed;

import com.ralrelio.xiaodupi.model.shop.ShopInfo;

public final class TopicShopModel extends BaseTopicModel {
    public final String photoId;
    public final ShopInfo shopInfo;

    public TopicShopModel(ShopInfo shopInfo, String photoId) {
        this.shopInfo = shopInfo;
        this.photoId = photoId;
    }

    @Override
    public int getType() {
        return 18;
    }

    @Override
    public String getPhotoId() {
        return this.photoId;
    }

    public final ShopInfo getShopInfo() {
        return this.shopInfo;
    }
}
