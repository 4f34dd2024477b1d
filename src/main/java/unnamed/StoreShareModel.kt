package unnamed

import com.ralrelio.xiaodupi.model.shop.ShopInfo

/** Share row 15: a shared shop. */
class StoreShareModel(val shopInfo: ShopInfo, override val photoId: String) : BaseShareModel() {
    override val shareType: Int
        get() = 15
}
