package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftBagModel
import com.ralrelio.xiaodupi.model.sign.GiftShowDetailResult

/**
 * The as-cast reuses the same list rather than copying it, so items must also be jb0.
 */
class GiftBagAdapter(private val dataList: List<GiftBagModel>) :
    bb0(dataList as MutableList<jb0>) {

    /**
     * Any item that is not a GiftBagModel is assumed to be a GiftShowDetailResult; anything else
     * throws ClassCastException.
     */
    override fun S0(data: List<jb0>, position: Int): Int {
        val item = data[position]
        return if (item is GiftBagModel) {
            item.itemType
        } else {
            (item as GiftShowDetailResult).itemType
        }
    }

    init {
        W0(GiftHeaderDelegate())
        val detailDelegate = GiftDetailDelegate()
        // Gives the updater this adapter, so award callbacks can refresh category red dots.
        detailDelegate.awardCallback = GiftRedDotUpdater(detailDelegate, this@GiftBagAdapter)
        X0(detailDelegate)
        l(R.id.Ea, R.id.Rd, R.id.Je)
    }

    fun getDataList() = dataList

    fun findGiftPagerView(): View? {
        // Expects the pager in the row at adapter position 1. Returns null if that row is not
        // bound.
        val view = d0().findViewHolderForAdapterPosition(1)?.itemView as? ViewGroup
        val viewPager = view?.findViewById<ViewPager>(R.id.oD)
        return ((viewPager?.adapter) as? GiftBagPagerAdapter)?.getFirstGiftItemView()
    }
}
