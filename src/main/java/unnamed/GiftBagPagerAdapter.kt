/*
 * Pages gift-bag details in a ViewPager, with one page per GiftDetailPage. Each page is built once
 * and cached by position, so a later instantiateItem reuses the same view instead of inflating it
 * again. A page shows a banner image and a two-column grid of its detail items. Tapping an
 * available item sends a claim request. On success the awards are recorded, the item is marked
 * finished, the page's receiveBeanAward callback runs and that cell is redrawn.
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
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.giftBag.GetUserBenefitAward
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftDetailListInfoBean
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftDetailPage

class GiftBagPagerAdapter(private val pages: MutableList<GiftDetailPage>) : PagerAdapter() {
    /**
     * Entries are never removed, so a cached page keeps the GiftDetailPage it was first built
     * with.
     */
    private val pageViews = mutableMapOf<Int, GiftDetailPageView>()
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the view is detached; the cache entry stays, so the same view is re-added when the
        // page returns.
        pageViews[position]?.let {
            container.removeView(it.rootView)
        }
    }

    override fun getCount(): Int = pages.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var pageView = pageViews[position]
        if (pageView == null) {
            pageView = GiftDetailPageView(container, pages[position])
            pageViews[position] = pageView
        }

        container.addView(pageView.rootView)
        // The root view is the pager's key object, which is why isViewFromObject compares the view
        // directly against it.
        return pageView.rootView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Page 0 must already be instantiated, or the `!!` throws. The result is null while the grid's
     * first cell is not laid out.
     */
    fun getFirstGiftItemView(): View? {
        return (pageViews[0]!!.rootView as ViewGroup).findViewById<RecyclerView>(R.id.Kn)
            .findViewHolderForAdapterPosition(0)?.itemView
    }

    inner class GiftDetailPageView(container: ViewGroup, private val detail: GiftDetailPage) {
        /**
         * The grid works on a new list, but it holds the same item objects, so state changes made
         * through it show up in detail's items too.
         */
        val adapter: GiftBagListAdapter = GiftBagListAdapter(detail.detailListInfo.toMutableList())
        /**
         * The view is inflated without a parent; instantiateItem attaches it to the pager.
         */
        val rootView: View = LayoutInflater.from(container.context).inflate(R.layout.R3, null)

        init {
            rootView.apply {
                val ivBanner = findViewById<RoundedImageView>(R.id.Qk)
                val rvList = findViewById<RecyclerView>(R.id.Kn)

                rvList.layoutManager = GridLayoutManager(context, 2)
                rvList.adapter = adapter
                // ClickInvoker gets the first chance at the click. Only if it returns false do the
                // fast-click filter and the claim run.
                adapter.setOnItemClickListener { adapter, view, position ->
                    if (!ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
                        if (ClickFilter.isFastClick()) return@setOnItemClickListener
                        receiveAward(position)
                    }
                }

                ImageLoader.with(context)
                    .load(detail.image)
                    .placeholder(R.drawable.h1)
                    .into(ivBanner)
            }
        }

        private fun receiveAward(position: Int) {
            val item = adapter.getData()[position] as GiftDetailListInfoBean
            // Items in any state other than "available" are ignored and no request is sent.
            if (item.state != "available") return
            val params = mutableMapOf<String, Any>()
            params["channel_id"] = item.id
            RxRequestKt.showLoading(
                RxRequestKt.ioToMain(
                    ApiServiceProvider.getService(ChsApi::class.java).getUserBenefitAward(params)
                ),
                rootView.context,
                true,
                true
            ).subscribe(object : BaseResponseObserver<GetUserBenefitAward>() {
                override fun onSuccess(data: GetUserBenefitAward) {
                    // A response without awardList leaves the item unchanged and skips the redraw.
                    if (data.awardList != null) {
                        item.addAwardList(data.awardList)
                        item.updateState("finished")
                        detail.receiveBeanAward?.invoke(item)
                        adapter.notifyItemChanged(position)
                    }
                }
            })
        }
    }

}
