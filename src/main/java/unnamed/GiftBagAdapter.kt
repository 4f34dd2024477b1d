/*
 * Shows gift bag categories and their detail nodes in one node list, where each row's type comes
 * from the node itself. The init block registers a header provider and a full-span detail
 * provider, and it sets the detail provider's award callback to a GiftRedDotUpdater that reads
 * this adapter's list back. findGiftPagerView reaches the pager in the row at position 1 and
 * returns that pager's first gift item view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftBagModel
import com.ralrelio.xiaodupi.model.sign.GiftShowDetailResult

/**
 * The as-cast reuses the same list rather than copying it, so items must also be BaseNode.
 */
class GiftBagAdapter(private val dataList: List<GiftBagModel>) :
    BaseNodeAdapter(dataList as MutableList<BaseNode>) {

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        // Only top-level categories are GiftBagModel, and every other node is cast to
        // GiftShowDetailResult, so a node of any third type throws ClassCastException.
        return if (item is GiftBagModel) {
            item.getItemType()
        } else {
            (item as GiftShowDetailResult).itemType
        }
    }

    init {
        addNodeProvider(GiftHeaderDelegate())
        val detailDelegate = GiftDetailDelegate()
        detailDelegate.awardCallback = GiftRedDotUpdater(detailDelegate, this@GiftBagAdapter)
        addFullSpanNodeProvider(detailDelegate)
        addChildClickViewIds(R.id.Ea, R.id.Rd, R.id.Je)
    }

    fun getDataList() = dataList

    fun findGiftPagerView(): View? {
        // The result is null when position 1 has no bound view holder or the pager's adapter is
        // not a GiftBagPagerAdapter.
        val view = getRecyclerView().findViewHolderForAdapterPosition(1)?.itemView as? ViewGroup
        val viewPager = view?.findViewById<ViewPager>(R.id.vpGiftShow)
        return ((viewPager?.adapter) as? GiftBagPagerAdapter)?.getFirstGiftItemView()
    }
}
