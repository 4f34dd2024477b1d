/*
 * Drives a ViewPager with one page per GiftDetailPage, each showing the gift image and a
 * two-column grid of its items. Each position's page is built once and cached, so destroyItem only
 * detaches the view and a later instantiateItem reattaches that same view. A tap on an item child
 * passes through two click checks, then requests the award for an item whose state is "available".
 * When the response carries an award list, the item is marked "finished", the page callback runs
 * and that grid cell is redrawn.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView
import com.ralrelio.xiaodupi.model.photo.giftBag.GetUserBenefitAward
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftDetailListInfoBean
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftDetailPage

class GiftDetailPagerAdapter(private val dataList: List<GiftDetailPage>) : PagerAdapter() {

    /**
     * Keyed by pager position; entries are never removed, so every page visited stays held here.
     */
    private val pageHolders = mutableMapOf<Int, GiftDetailPageHolder>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var pageHolder = pageHolders[position]
        if (pageHolder == null) {
            pageHolder = GiftDetailPageHolder(container, dataList[position])
            pageHolders[position] = pageHolder
        }
        container.addView(pageHolder.pageView)
        return pageHolder.pageView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so equality with the view is
        // enough.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pageHolders[position]?.pageView?.let {
            container.removeView(it)
        }
    }

    override fun getCount(): Int {
        return dataList.size
    }

    fun getFirstGiftItemView(): View? {
        // Page 0 must already be instantiated or the !! throws; returns null while the grid's
        // first cell is not bound.
        return (pageHolders[0]!!.pageView as ViewGroup).findViewById<RecyclerView>(R.id.rv_get_gift)
                .findViewHolderForAdapterPosition(0)?.itemView
    }

    inner class GiftDetailPageHolder(container: ViewGroup, val page: GiftDetailPage) {

        /**
         * Inflated without a parent; instantiateItem attaches it to the container.
         */
        val pageView: View = LayoutInflater.from(container.context).inflate(R.layout.view_gift_bag_detail_page, null)

        /**
         * Wraps the page's items in a new ArrayList rather than handing that list to the adapter
         * directly.
         */
        private val giftAdapter = GiftAdapter(ArrayList(page.detailListInfo))

        init {
            val curImage = pageView.findViewById<RoundedImageView>(R.id.iv_current_gift)
            val rv = pageView.findViewById<RecyclerView>(R.id.rv_get_gift)
            rv.layoutManager = GridLayoutManager(pageView.context, 2)
            rv.adapter = giftAdapter
            // Returns early when ClickInvoker reports the click handled or ClickFilter reports it
            // too fast, so no request is sent.
            giftAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return@setOnItemChildClickListener
                if (ClickFilter.isFastClick()) return@setOnItemChildClickListener
                redeemGift(position)
            }

            ImageLoader.with(pageView.context).load(page.image).placeholder(R.drawable.icon_gift_detail_default).into(curImage)
        }

        private fun redeemGift(position: Int) {
            val item = giftAdapter.data[position] as GiftDetailListInfoBean
            // Taps on items in any other state do nothing.
            if (item.state != "available") {
                return
            }
            val params = mutableMapOf<String, Any>()
            params["channel_id"] = item.id
            ApiServiceProvider.getService(ChsApi::class.java).getUserBenefitAward(params)
                    .ioToMain()
                    .showLoading(pageView.context, true)
                    .subscribe(object : BaseResponseObserver<GetUserBenefitAward>() {
                        override fun onSuccess(data: GetUserBenefitAward) {
                            // With a null award list nothing changes, so the item stays
                            // "available" and can be tapped again.
                            data.awardList?.let {
                                item.addAwardList(it)
                                item.updateState("finished")
                                page.receiveBeanAward?.invoke(item)
                                // Uses the position captured at tap time to redraw only that cell.
                                giftAdapter.notifyItemChanged(position)
                            }
                        }
                    })
        }
    }
}
