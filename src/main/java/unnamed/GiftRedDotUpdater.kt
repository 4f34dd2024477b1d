/*
 * Recomputes each gift category's red dot whenever the detail delegate reports an award. A
 * category should be red if any page of any child detail holds an entry whose state is
 * "available". A changed flag is stored, and its row refreshed, only when the category has
 * children. The number of categories left red is saved under "daily_gift_bag".
 */
package unnamed

import kotlin.Unit
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftBagModel
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftDetailListInfoBean
import com.ralrelio.xiaodupi.model.sign.GiftShowDetailResult

internal class GiftRedDotUpdater(
    private val detailDelegate: GiftDetailDelegate,
    private val adapter: GiftBagAdapter
) : (GiftDetailListInfoBean) -> Unit {

    override fun invoke(it: GiftDetailListInfoBean) {
        // 显示红点的分类个数
        var availableCount = 0
        adapter.getDataList().forEachIndexed { index, _item ->
            val item = _item as GiftBagModel
            val shouldShowRedDot = item.childNode?.any { node ->
                (node as GiftShowDetailResult).pageList?.any {
                    it.detailListInfo.any { it.state == "available" }
                } == true
            } == true

            if (item.isRed != shouldShowRedDot) {
                // 有子元素的父category才会显示红点
                val showRedPoint = item.childNode?.isNotEmpty() == true
                if (showRedPoint) {
                    item.isRed = shouldShowRedDot
                    adapter.notifyItemChanged(index)
                }
            }
            // A category with no children keeps its previous isRed, so an old true value is still
            // counted here.
            if (item.isRed) {
                availableCount++
            }
        }
        // 记录红点个数
        RedDotManager.instance.setCount("daily_gift_bag", availableCount)
    }
}
