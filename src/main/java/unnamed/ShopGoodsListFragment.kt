/*
 * Shows one shop category as a paged grid of goods, optionally split into a horizontal row of
 * sub-tabs, and turns item taps into detail or buy dialogs. Builder fills the fields through
 * initArguments before the view exists; onViewCreated then sets up the grid, the swipe handler and
 * the tabs, and requests the first page. loadGoods fetches pages for the selected goodsType, drops
 * duplicate goodsIds, caches the result per tab in pageInfoMap and sets the load-more footer
 * state. onTabSelected reuses that cache when it switches tabs. An upward swipe past the end of a
 * finished list moves to the next sub-tab, or asks ShopMallActivity for its next tab.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.LazyThreadSafetyMode
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.ShopMallActivity
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.adapter.DressTabAdapter
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.adapter.DressTabAdapter.OnTabClickListener
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.adapter.GoodListAdapter
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.adapter.GoodListAdapter.OnGoodClickListener
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopActivityDialog
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopActivityDialog.OnActivityDialogListener
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopSingleClothDialog
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopSingleClothDialog.SingleClothDialogListener
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopSuitDialog
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog.ShopSuitDialog.BuyListener
import com.ralrelio.xiaodupi.model.AwardModel
import com.ralrelio.xiaodupi.model.shopMall.BuyGoodsModel
import com.ralrelio.xiaodupi.model.shopMall.GoodsModel
import com.ralrelio.xiaodupi.model.shopMall.ShopMallGoodListModel
import com.ralrelio.xiaodupi.model.shopMall.ShopSubTypeModel

/**
 * The tab adapter, the three dialogs and the goods adapter all report back through these listener
 * interfaces; three of the dialog callbacks end in buyGoods.
 */
class ShopGoodsListFragment : BaseBindingFragment(), OnTabClickListener, SingleClothDialogListener, OnActivityDialogListener,
    BuyListener, OnGoodClickListener {

    /**
     * Created on first access without locking, so it must be read from one thread; createBinding
     * and mBinding return this same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ShopMallBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    val mBinding: ShopMallBinding get() = binding

    /**
     * Uses the PageInfo cached in pageInfoMap when this tab was loaded before; otherwise it clears
     * loading and requests page one with search id "0".
     */
    override fun onTabSelected(position: Int, tab: ShopSubTypeModel) {
        // Only the cloth list changes columns: its first sub-tab uses 2 and every later one 3. The
        // item decoration reads spanCount too, so its column checks follow this change.
        if (TextUtils.equals("cloth", type)) {
            spanCount = if (position == 0) 2 else 3
        }

        // A new GridLayoutManager is built because the span count may have changed, and the
        // adapter gets the same count.
        binding.rvGoodList.layoutManager = GridLayoutManager(context, spanCount)
        mAdapter.setColumnCount(spanCount)
        // goodsType must change before loadGoods, which sends it and checks it again when the
        // response arrives.
        goodsType = tab.type
        val s = goodsType
        if (pageInfoMap.containsKey(s)) {
            currentPageInfo = pageInfoMap[goodsType]!!
            mAdapter.setNewData(currentPageInfo!!.goodsList)
            // Restores the footer by the same rule loadGoods uses: a finished tab with fewer than
            // 10 goods gets loadMoreEnd(true), a larger one loadMoreEnd(), and an unfinished one
            // loadMoreComplete.
            if (currentPageInfo!!.pages.isFinish) {
                if (currentPageInfo!!.goodsList.size < 10) {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            mAdapter.notifyDataSetChanged()
        } else {
            // Leaves load-more requests ignored until this first page reports that more pages
            // exist.
            loading = false
            loadGoods(true, "0")
        }
    }

    /**
     * Comes from Builder, not from the fragment's own host. It is used to build the dialogs and is
     * cast to ShopMallActivity and ShopFragmentListener.
     */
    private lateinit var activity: Activity

    /**
     * Column count shared by the layout manager, the adapter and the item decoration: 1 for
     * "activity", 2 otherwise, and 3 for the later cloth sub-tabs.
     */
    private var spanCount = 0

    private lateinit var mAdapter: GoodListAdapter

    private lateinit var dressTabAdapter: DressTabAdapter

    /**
     * Paging state of the selected tab. Once loaded it is the same object as that tab's
     * pageInfoMap entry, so appended pages also update the cache.
     */
    private lateinit var currentPageInfo: PageInfo

    private var listener: ShopFragmentListener? = null

    /**
     * Load-more gate: set to true when a page reports that more pages exist, and cleared only by
     * onTabSelected before a first load.
     */
    private var loading = false

    /**
     * Raw Y of the last ACTION_DOWN; ACTION_UP compares against it to detect an upward swipe.
     */
    private var touchStartY = 0f

    /**
     * Keyed by goodsType; an empty goodsType (no sub-tabs) is never stored.
     */
    private val pageInfoMap = HashMap<String, PageInfo>()

    private var type = ""

    private var topType = ""

    /**
     * Sent under top_type_ids, or under top_gift_bag_ids when topType is "activity". It is emptied
     * after the first refreshed page of the goodsType equal to topType, so later requests carry an
     * empty list.
     */
    private var topIds:ArrayList<Int> = ArrayList()

    /**
     * Sub-tabs of this category; when empty there is no tab row and a swipe at the end goes
     * straight to the activity.
     */
    private var tabList: List<ShopSubTypeModel> = ArrayList()

    private var goodsType = ""

    /**
     * Requires a non-empty tabList because it reads tabList[0], which becomes the initial
     * goodsType.
     */
    private fun initTabList() {
        goodsType = tabList[0].type
        binding.rvTabList.visibility = View.VISIBLE
        dressTabAdapter = DressTabAdapter()
        binding.rvTabList.adapter = dressTabAdapter
        binding.rvTabList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTabList.addItemDecoration(TabItemDecoration())
        dressTabAdapter.setNewData(tabList)
        dressTabAdapter.notifyDataSetChanged()
        dressTabAdapter.setListener(this)
        for (subTypeModel in tabList) {
            ShopTimeCache.getClothIds().add(subTypeModel.type)
        }
        // After 400 ms the tab row scrolls 40dp right over 200 ms, then 210 ms later scrolls 30dp
        // back, so it ends 10dp from its start.
        Handler().postDelayed({
            binding.rvTabList.smoothScrollBy(DensityUtils.dp(40), 0, null, 200)
            Handler().postDelayed({
                binding.rvTabList.smoothScrollBy(-DensityUtils.dp(30), 0)
            }, 210)
        }, 400)
    }

    /**
     * Must run before loadGoods, whose response writes to mAdapter and currentPageInfo.
     */
    private fun initGoodList() {
        mAdapter = GoodListAdapter()
        mAdapter.setListener(this)
        mAdapter.setListType(type)
        binding.rvGoodList.adapter = mAdapter
        binding.rvGoodList.layoutManager = GridLayoutManager(requireActivity(), spanCount)
        mAdapter.setColumnCount(spanCount)
        // Margins are computed from the adapter position and the current spanCount at layout time.
        binding.rvGoodList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // With spanCount 3, positions 0, 3 and 6 give (p+1)%3 == 1.
            private fun isFirstColumn(position: Int): Boolean {
                return (position + 1) % spanCount == 1
            }

            private fun isFirstRow(position: Int): Boolean {
                return position / spanCount == 0
            }

            // With spanCount 3, positions 2, 5 and 8 match.
            private fun isLastColumn(position: Int): Boolean {
                return position % spanCount == spanCount - 1
            }

            // True when the position is in the row of the last goods item: with 7 items and 3
            // columns the last index 6 is in row 2, and so are positions 6 to 8.
            private fun isLastRow(position: Int): Boolean {
                return position / spanCount == (mAdapter.data.size - 1) / spanCount
            }

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // This can be a position past the goods, such as the load-more footer; those
                // positions are handled below.
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                outRect.top = if (isFirstRow(childAdapterPosition)) {
                    DensityUtils.dp(20)
                } else {
                    DensityUtils.dp(16)
                }
                if (isLastRow(childAdapterPosition)) {
                    outRect.bottom = DensityUtils.dp(20)
                }
                // The activity list has a single column with no side insets.
                when (type) {
                    "activity" -> {
                        outRect.left = 0
                        outRect.right = 0
                    }
                    else -> {
                        // Each item gets 4dp per side, so neighbours sit 8dp apart, and the outer
                        // columns get 8dp at the screen edge.
                        outRect.right = DensityUtils.dp(4)
                        outRect.left = DensityUtils.dp(4)
                        if (isFirstColumn(childAdapterPosition)) {
                            outRect.left = DensityUtils.dp(8)
                        }
                        if (isLastColumn(childAdapterPosition)) {
                            outRect.right = DensityUtils.dp(8)
                        }
                        // Positions at or beyond data.size are views after the goods; they get
                        // 20dp side insets.
                        if (childAdapterPosition >= mAdapter.data.size) {
                            if (!isFirstColumn(childAdapterPosition)) {
                                outRect.top = DensityUtils.dp(180)
                                outRect.bottom = 0
                            }
                            outRect.left = DensityUtils.dp(20)
                            outRect.right = DensityUtils.dp(20)
                        }
                        // The top inset is reset here for every non-activity item: only the first
                        // row keeps a gap, 5dp for cloth and 10dp otherwise. The 16/20dp values
                        // above therefore remain only for the activity list.
                        outRect.top = 0
                        if (isFirstRow(childAdapterPosition)) {
                            outRect.top = if (type == "cloth") DensityUtils.dp(5) else DensityUtils.dp(10)
                        }
                    }
                }
            }
        })

        // An empty placeholder so that load-more and the swipe handler have a page to read before
        // the first response arrives.
        currentPageInfo = PageInfo()

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // When this returns true the tap goes no further.
                if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
                    return
                }
                when (type) {
                    "activity" -> {
                        showActivityDialog(position)
                    }
                    else -> {
                        showGoodDetailDialog(position)
                    }
                }
            }
        })
        mAdapter.loadMoreModule.setLoadMoreView(LoadMoreFooterAdapter2())
        // Requests only while loading is true, passing the search id from the current page's Pages
        // as the next request key.
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                if (loading) {
                    loadGoods(false, currentPageInfo!!.pages.getSearchId())
                }
            }
        })
        mAdapter.loadMoreModule.setEnableLoadMore(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListener() {
        // Always returns false, so the RecyclerView still handles scrolling and clicks.
        binding.rvGoodList.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchStartY = event.rawY
                } else if (event.action == MotionEvent.ACTION_UP ) {
                    // Swiping up at the end of a fully loaded list moves on to the next tab
                    if (!binding.rvGoodList.canScrollVertically(1) && touchStartY > event.rawY && currentPageInfo!!.pages.isFinish) {
                        if (tabList.isNotEmpty()) {
                            // Finds the selected tab by its type. With 4 tabs and index 3 there is
                            // no next tab, so the activity's selectNextTab is called instead.
                            val index = tabList.indexOf(tabList.firstOrNull { it.type == goodsType } as ShopSubTypeModel)
                            if (index + 1 <= tabList.size - 1) {
                                // onTabSelected does not touch the tab row, so the highlight and
                                // scroll position are updated here first.
                                dressTabAdapter.selectPosition(index + 1)
                                binding.rvTabList.scrollToPosition(index + 1)
                                onTabSelected(index + 1, tabList[index + 1])
                            } else {
                                (activity as ShopMallActivity).selectNextTab()
                            }
                        } else {
                            (activity as ShopMallActivity).selectNextTab()
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * Goods with a null or empty clothList open the single-cloth dialog, all others the suit
     * dialog. The position is passed along so the buy callbacks can report it back.
     */
    private fun showGoodDetailDialog(position: Int) {
        val goodsModel = mAdapter.getItem(position) as GoodsModel
        if (goodsModel.clothList == null || goodsModel.clothList!!.size <= 0) {
            val clothSingleDialog = ShopSingleClothDialog(activity)
            clothSingleDialog.setGoodsAndPosition(mAdapter.getItem(position) as GoodsModel, position)
            clothSingleDialog.show()
            clothSingleDialog.setListener(this)
        } else {
            val shopSuitDialog = ShopSuitDialog(activity)
            shopSuitDialog.setGoodsModel(goodsModel, position)
            shopSuitDialog.show()
            shopSuitDialog.setListener(this)
        }
    }

    private fun showActivityDialog(position: Int) {
        val shopActivityDialog = ShopActivityDialog(activity)
        shopActivityDialog.setData(mAdapter.getItem(position) as GoodsModel, position)
        shopActivityDialog.show()
        shopActivityDialog.setListener(this)
    }

    /**
     * A refresh replaces the tab's list and any other call appends to it; searchId "0" requests
     * the first page.
     */
    fun loadGoods(refresh: Boolean, searchId: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["type"] = type
        params["goods_type"] = goodsType
        val requestGoodsType = goodsType
        params["search_id"] = searchId
        // Top ids are attached when topType matches either the list type or the selected sub-tab.
        if ((topType == type || goodsType == topType) && topIds != null) {
            params[if (topType == "activity") "top_gift_bag_ids" else "top_type_ids"] = topIds!!
        }
        RxRequestKt.request(
            ApiServiceProvider.getService(ChsApi::class.java).getGoodsList(params),
            object : BaseResponseObserver<ShopMallGoodListModel>(lifecycle, false) {
                override fun onSuccess(goodsListModel: ShopMallGoodListModel) {
                    // A response for a tab that is no longer selected is dropped.
                    if (requestGoodsType != goodsType) {
                        return
                    }
                    if (refresh) {
                        if (goodsType == topType && topIds != null) {
                            topIds!!.clear()
                        }
                        val pageInfo = PageInfo()
                        // Duplicate goodsIds in the first page are dropped, keeping the first: ids
                        // A, B, A become A, B.
                        pageInfo.pages = goodsListModel.pages!!
                        val goodsList = ArrayList<GoodsModel>()
                        goodsList!!.addAll(goodsListModel.goodsList!!)
                        val idMap : MutableMap<String, Any> = LinkedHashMap()
                        val goodsIdIterator = goodsList.iterator()

                        while (goodsIdIterator.hasNext()) {
                            val goodsModel = goodsIdIterator.next()
                            if (!idMap.containsKey(goodsModel.goodsId)) {
                                pageInfo.goodsList!!.add(goodsModel)
                                idMap.put(goodsModel.goodsId, "1")
                            }
                        }
                        currentPageInfo = pageInfo
                        // With sub-tabs, the fetch time is recorded and onNoRedDot fires only when
                        // every tab's redCount sums to 0. Without sub-tabs it always fires.
                        if (tabList.size > 0) {
                            val dateTimeValue = DateFormatter.now() / 1000
                            ShopTimeCache.recordTime(type, goodsType, dateTimeValue)
                            var totalRedCount = 0
                            for (shopSubTypeModel in tabList) {
                                totalRedCount += shopSubTypeModel.redCount
                            }
                            if (totalRedCount == 0) {
                                if (listener != null) {
                                    listener!!.onNoRedDot(type)
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener!!.onNoRedDot(type)
                            }
                        }
                    } else {
                        // Appends only goods whose goodsId is not already listed: holding A, B and
                        // receiving B, C gives A, B, C.
                        currentPageInfo!!.pages = goodsListModel.pages!!
                        for (goodsModel in goodsListModel.goodsList!!) {
                            var has = false
                            for (oldGood in currentPageInfo!!.goodsList!!) {
                                if (oldGood.goodsId == goodsModel.goodsId) {
                                    has = true
                                }
                            }
                            if (!has) {
                                currentPageInfo!!.goodsList!!.add(goodsModel)
                            }
                        }
                    }

                    // The adapter is given the same list object that currentPageInfo holds.
                    this@ShopGoodsListFragment.mAdapter.setNewData(currentPageInfo!!.goodsList)
                    mAdapter.notifyDataSetChanged()
                    // A finished list of 10 or more shows the end footer. A shorter one gets
                    // loadMoreEnd(true) and then loadMoreComplete. An unfinished one opens the
                    // loading gate.
                    if (currentPageInfo!!.pages.isFinish) {
                        if (currentPageInfo!!.goodsList!!.size >= 10) {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreModule.loadMoreEnd(true)
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        loading = true
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    if (!TextUtils.isEmpty(goodsType)) {
                        pageInfoMap[goodsType] = currentPageInfo!!
                    }
                    // Only a refreshed first page triggers the ClothClick guide attempt, posted
                    // 100 ms later on the grid's queue.
                    if (refresh) {
                        binding.rvGoodList.postDelayed(ClothClickRunnable, 100)
                    }
                }
            })
    }

    /**
     * Returns null while position 0 has no bound view holder, for example when the list is empty
     * or scrolled away.
     */
    fun getFirstItemView(): View? {
        val baseViewHolder = binding.rvGoodList.findViewHolderForAdapterPosition(0)
        return baseViewHolder?.itemView
    }

    /**
     * Implemented by the activity passed to Builder; initArguments casts it and fails if it is not
     * one.
     */
    interface ShopFragmentListener {
        fun onNoRedDot(listType: String)
    }

    /**
     * Opens the activity dialog for the item at that position.
     */
    override fun onBuyClick(position: Int) {
        showActivityDialog(position)
    }

    override fun onBuyClickActivity(goodsModel: GoodsModel, position: Int) {
        buyGoods(goodsModel, position)
    }

    override fun onBuyClickSingle(goodsModel: GoodsModel, position: Int) {
        buyGoods(goodsModel, position)
    }

    override fun onBuy(goodsModel: GoodsModel, position: Int) {
        buyGoods(goodsModel, position)
    }

    override fun isCollection(): Boolean {
        return true
    }

    /**
     * Stops without a request when BuyChecker rejects the price type and amount. On success it
     * deducts the price from the local balance, marks the item bought, refreshes the grid, passes
     * the awards to ClothManager and shows them.
     */
    private fun buyGoods(goodsModel: GoodsModel, position: Int) {
        if (!BuyChecker.BuyCheckType.check(goodsModel.priceType, goodsModel.currentPrice, true, requireContext())) {
            return
        }
        val params = goodsModel.buyParams
        RxRequestKt.request(ApiServiceProvider.getService(ChsApi::class.java).buyGoods(params),
            object : BaseResponseObserver<BuyGoodsModel>(lifecycle, false) {
                override fun onSuccess(buyGoodsModel: BuyGoodsModel) {
                    // Adding the negated price lowers that currency's local balance.
                    UserInfoManager.instance.addCurrencyByType(buyGoodsModel.priceType, -buyGoodsModel.price)
                    goodsModel.isBought = true
                    mAdapter.notifyDataSetChanged()
                    ClothManager.onAwardsReceived(buyGoodsModel.goodListModel)
                    showBuySuccessDialog(buyGoodsModel.allDetailGoodsList)
                }
            })
    }

    /**
     * A null award list is shown as an empty one.
     */
    private fun showBuySuccessDialog(list: List<AwardModel>?) {
        val buySuccessDialog = AwardDialog()
        buySuccessDialog.setAwards(list ?: emptyList(), false)
        buySuccessDialog.show(childFragmentManager, "BuySuccessDialog")
    }

    /**
     * activity must be set before build(), or initArguments throws, and it must implement
     * ShopFragmentListener.
     */
    class Builder {
        lateinit var activity: Activity
        var type = ""
        var tabList: List<ShopSubTypeModel> = ArrayList()
        var topType:String = ""
        var topIds:ArrayList<Int> = ArrayList<Int>()

        fun build(): ShopGoodsListFragment {
            val shopGoodsFragment = ShopGoodsListFragment()
            // Values are copied into the fragment's fields directly rather than into a Bundle.
            shopGoodsFragment.initArguments(this)
            return shopGoodsFragment
        }
    }

    /**
     * Sets spanCount to 1 for "activity" and 2 for every other type. onTabSelected may raise it to
     * 3 for cloth sub-tabs.
     */
    fun initArguments(builder: Builder) {
        type = builder.type
        activity = builder.activity
        tabList = builder.tabList
        listener = activity as ShopFragmentListener
        spanCount = when (type) {
            "activity" -> 1
            "cloth" -> 2
            else -> 2
        }
        topType = builder.topType
        topIds = builder.topIds
    }

    /**
     * 正常逻辑：
     * 1.默认出首页
     * 2.拖至最底部之后切tab
     * 3.切换之前看有没有保存该tab的数据，如果有，读之前的数据
     * 4.如果没有，切换之后的tab重新获取数据
     * */
    class PageInfo{
        /**
         * Holds the paging flags (isFinish, search id) for the last response; goodsList is the
         * de-duplicated list shared with the adapter.
         */
        var pages: Pages = Pages()
        val goodsList = java.util.ArrayList<GoodsModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGoodList()
        initTouchListener()
        // initTabList runs before loadGoods so the first request already uses the first tab's
        // type.
        if (tabList.isNotEmpty()) {
            initTabList()
        }
        loadGoods(true, "0")
    }
}
