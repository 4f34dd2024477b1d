/*
 * Shows a paginated three-column grid of emoji packs from the shop endpoint, with a keyword search
 * that reuses the same grid. Browse results are copied into emojiList, so clearing the search
 * restores them without a new request. Browse and search each have their own SearchPager, and
 * reloadEmojis picks one by whether searchKeyword is empty. Add and buy events from LiveEventBus
 * patch matching items in the adapter and in the cached list. The search field is focused after a
 * 500 ms delay, which also records a keyboard baseline, and scrolling or touching the grid hides
 * the soft keyboard.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog.EmojiNoBuyDialog
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.AddEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.BuyEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiShopListModel
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import unnamed.ActivityEmojiShopNewBinding
import unnamed.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ApiServiceProvider
import unnamed.ClickInvoker
import unnamed.DeviceUtils
import unnamed.DensityUtils
import unnamed.EmojiAdapter
import unnamed.EmojiStoreApi
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.KeyboardListener
import unnamed.KeyboardHelper
import unnamed.KeyboardUtils
import unnamed.LoadMoreFooterAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import unnamed.SearchPager
import unnamed.RxRequestKt
import com.gyf.immersionbar.ImmersionBar

/**
 * Registers the activity under this ARouter path, so other screens can open it by path rather than
 * by class.
 */
@Route(path = "/chs/EmojiShopNew")
class EmojiShopNewActivity : BaseBindingActivity(), TextView.OnEditorActionListener, TextWatcher {
    override val mBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityEmojiShopNewBinding.inflate(layoutInflater) }
    private lateinit var mAdapter: EmojiAdapter
    private lateinit var header: View
    /**
     * Stays null until the first browse response arrives; openMineEmojiPage does nothing while it
     * is null.
     */
    private var hasStore: Boolean? = null

    /**
     * Holds only browse results, filled by requestEmojiList. Search results never enter it, so
     * resetSearch can put it back into the adapter.
     */
    private val emojiList = mutableListOf<EmojiInfo>()
    /**
     * Browse and search use separate pagers so that paging through a search does not move the
     * browse position.
     */
    private val listPager = SearchPager("", 10)
    private val searchPager = SearchPager("", 10)
    /**
     * A non-empty value means search mode. Refresh, load-more and updateEmojiInList all branch on
     * it.
     */
    private var searchKeyword: String? = null
    private lateinit var mKeyboardProvider: KeyboardHelper
    /**
     * Baseline measured in the delayed task in initView. Keyboard callbacks compare new heights
     * against it.
     */
    private var keyboardHeight = 0

    override fun supportsSwipeBack(): Boolean {
        return true
    }

    fun getBinding(): ActivityEmojiShopNewBinding {
        return mBinding
    }

    /**
     * Either the search action or Enter starts a fresh search from the first page and hides the
     * keyboard, but only when the text is non-empty. The action is consumed either way, so an
     * empty query does nothing.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event!!.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (!TextUtils.isEmpty(v!!.text)) {
                searchKeyword = v.text.toString()
                requestSearchResults(searchKeyword, true)
                KeyboardUtils.hideKeyboard(this)
            }
            return true
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Both clear controls follow the field's emptiness. When the text becomes empty, for example
     * by deleting the last character, the screen leaves search mode locally through resetSearch,
     * with no network call.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            mBinding.sbClear.visibility = View.INVISIBLE
        } else {
            mBinding.sbClear.visibility = View.VISIBLE
        }

        if (s.isNullOrEmpty()) {
            mBinding.btnClear.visibility = View.INVISIBLE
        } else {
            mBinding.btnClear.visibility = View.VISIBLE
        }

        if (s.isNullOrEmpty()) {
            resetSearch()
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    private fun initView() {
        val spaceTop = mBinding.spaceTop
        val layoutParams = spaceTop.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the content below the status bar by exactly its height, since the page draws
        // under an immersive bar.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        spaceTop.layoutParams = layoutParams

        mBinding.backBtn.setOnClickListener {
            // When ClickInvoker.onClick returns true the click is dropped. The same guard wraps
            // every button here.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            finishPage()
        }

        mBinding.myEmotionBtn.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            openMineEmojiPage()
        }
        mBinding.btnClear.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            clearSearch()
        }
        mBinding.deleteBtnContainer.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            focusSearchInput()
        }
        mBinding.etSearch.setOnEditorActionListener(this)
        mBinding.etSearch.addTextChangedListener(this)
        // Pull-to-refresh reloads page one of whichever mode is active.
        mBinding.refresh.setOnRefreshListener {
            reloadEmojis(true)
        }
        initEmojiList()

        // Adding an emoji only marks it as a user emotion (isPurchaseAction false). The buy event
        // below also sets isBuy.
        LiveEventBus.get(AddEmotionEvent::class.java).observe(this, Observer {
            updateEmojiInAdapter(it.emoji, false)
            updateEmojiInList(it.emoji)
        })
        LiveEventBus.get(BuyEmotionEvent::class.java).observe(this, Observer {
            updateEmojiInAdapter(it.emoji, true)
            updateEmojiInList(it.emoji)
        })
        mBinding.rvEmoji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // Any change of scroll state while the search field has focus closes the keyboard.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (mBinding.etSearch.hasFocus()) {
                    //先隐藏键盘
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mBinding.etSearch.windowToken, 0)
                }
            }
        })
        mKeyboardProvider = KeyboardHelper(this)
        mKeyboardProvider.setListener(object : KeyboardListener {
            override fun onKeyboardChanged(height: Int, orientation: Int) {
                // A height no more than 60 dp above the baseline counts as the keyboard being
                // down, so focus moves off the search field to the refresh layout. For example,
                // with a baseline of 0 and a reported height of 40 dp, focus moves.
                if (height - keyboardHeight <= DensityUtils.dp2px(60)) {
                    mBinding.refresh.requestFocus()
                }
            }
        })
        // Returns false so the grid still gets the touch for scrolling and item clicks after the
        // keyboard is hidden.
        mBinding.rvEmoji.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mBinding.etSearch.windowToken, 0)
            }
            false
        }
        // The delay lets the layout settle before the field is focused. The isDestroyed check
        // avoids touching views after the page closed. keyboardHeight is set before
        // mKeyboardProvider.init(), so every callback sees a baseline.
        Handler().postDelayed({
            if (isDestroyed) return@postDelayed
            mBinding.etSearch.requestFocus()
            // 显示软键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mBinding.etSearch, 0)
            val screenHeight = DeviceUtils.getScreenHeight(this)
            val r = Rect()
            mBinding.root.getGlobalVisibleRect(r)
            keyboardHeight = screenHeight - r.bottom
            mKeyboardProvider.init()
        }, 500)
    }

    private fun focusSearchInput() {
        mBinding.etSearch.requestFocus()
        KeyboardUtils.showKeyboard(mBinding.etSearch)
    }


    /**
     * When the field already holds no text, only setText runs. Clearing the text also fires
     * onTextChanged.
     */
    private fun clearSearch() {
        if (mBinding.etSearch.text.toString().isNotEmpty()) {
            mBinding.sbClear.visibility = View.INVISIBLE
            mBinding.btnClear.visibility = View.INVISIBLE
            resetSearch()
        }
        mBinding.etSearch.setText("")
    }

    private fun initEmojiList() {
        // The span count of 3 here and in the GridLayoutManager must match the modulo 3 in
        // GridSpacingDecoration, or the column margins fall on the wrong cells.
        mAdapter = EmojiAdapter(3)
        DeviceUtils.isPad()
        mBinding.rvEmoji.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvEmoji.adapter = mAdapter
        header = LayoutInflater.from(this)
                .inflate(R.layout.header_emoji_shop, mBinding.rvEmoji, false)
        // The tip text and divider in the header are hidden unless ChannelUtil.isCheeseFlavor()
        // returns true.
        if (!ChannelUtil.isCheeseFlavor()) {
            header.findViewById<TextView>(R.id.tvTip).visibility = View.GONE
            header.findViewById<View>(R.id.vLine).visibility = View.GONE
        }
        mAdapter.addHeaderView(header)
        // Keeps the header visible when the empty view replaces the list.
        mAdapter.setHeaderWithEmptyEnable(true)
        mAdapter.loadMoreModule.setLoadMoreView(LoadMoreFooterAdapter())
        // Load-more continues whichever mode is active, in the same way as pull-to-refresh.
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                reloadEmojis(false)
            }
        })
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(db: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (ClickInvoker.tryBrvahItemClick(db, view, position)) {
                    return
                }
                // Items that are not EmojiInfo are ignored. Items with isSelf set open the no-buy
                // dialog, and the rest open the purchase page.
                val info = mAdapter.getData()[position] as? EmojiInfo
                if (info != null) {
                    if (info.isSelf) {
                        showNoBuyDialog(info)
                    } else {
                        openBuyEmojiPage(info)
                    }
                }
            }
        })

        // Selection and click changes from the adapter are copied into the cached browse list, but
        // only during a search.
        mAdapter.setOnSelectListener {
            updateEmojiInList(it)
        }
        mAdapter.setOnClickListener {
            updateEmojiInList(it)
        }
        mBinding.rvEmoji.addItemDecoration(GridSpacingDecoration())
    }

    /**
     * Outside search mode the adapter already shows emojiList, so nothing is done. During a
     * search, the cached entry with the same id is replaced. For example, if id 42 sits at index 5
     * of emojiList, emojiList[5] becomes the new object, and the change appears when the search is
     * cleared.
     */
    private fun updateEmojiInList(emoji: EmojiInfo) {
        if (searchKeyword.isNullOrEmpty()) {
            return
        }
        emojiList.find {
            it.id == emoji.id
        }?.let {
            val index = emojiList.indexOf(it)
            emojiList[index] = emoji
        }
    }

    /**
     * Edits the matching adapter item in place, then redraws it at its adapter position, which is
     * the data index plus the header count. With one header, data index 4 refreshes adapter
     * position 5.
     */
    private fun updateEmojiInAdapter(emoji: EmojiInfo, isPurchaseAction: Boolean) {
        mAdapter.getData().find {
            it as EmojiInfo
            it.id == emoji.id
        }?.let {
            it as EmojiInfo
            if (isPurchaseAction) {
                it.isBuy = true
            }
            it.isUserEmotion = true
            val index = mAdapter.getData().indexOf(it)
            mAdapter.notifyItemChanged(index + mAdapter.getHeaderLayoutCount())
        }
    }

    /**
     * Puts the cached browse list back and restores the load-more footer from listPager: ended if
     * browsing had finished, otherwise ready for more.
     */
    private fun resetSearch() {
        searchPager.reset()
        searchKeyword = null
        mAdapter.setList(emojiList)
        if (listPager.isFinished()) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * isRefresh starts again from page one. The initial call from onCreate passes false, so the
     * refresh indicator is not finished for it.
     */
    private fun requestEmojiList(isRefresh: Boolean) {
        if (isRefresh) {
            listPager.reset()
        }
        val pagingParams = listPager.getQueryParams()
        RxRequestKt.request(ApiServiceProvider.getService(EmojiStoreApi::class.java).getEmojiShopList(pagingParams), object : BaseResponseObserver<EmojiShopListModel>() {
            override fun onSuccess(data: EmojiShopListModel) {
                if (isRefresh) {
                    mBinding.refresh.finishRefresh()
                }

                // The empty view is only set when the first page is empty. This check and the
                // cache clear below are made before appendPage is called.
                if (listPager.isFirstPage() && data.result.isEmpty()) {
                    val emptyView = CommonEmptyView(this@EmojiShopNewActivity)
                    mAdapter.setEmptyView(emptyView)
                }
                if (listPager.isFirstPage()) {
                    emojiList.clear()
                }
                emojiList.addAll(data.result)
                listPager.appendPage(mAdapter, data.result, data.pages)
                // The response's hasStore flag counts as true only when it equals 1. This value
                // decides which page openMineEmojiPage opens.
                hasStore = data.hasStore == 1
            }
        })
    }

    private fun reloadEmojis(isRefresh: Boolean) {
        if (searchKeyword.isNullOrEmpty()) {
            requestEmojiList(isRefresh)
        } else {
            requestSearchResults(searchKeyword, isRefresh)
        }
    }

    /**
     * The keyword is sent as the emotion_name parameter when non-empty. Results only go through
     * searchPager and the adapter, so emojiList keeps the browse data.
     */
    private fun requestSearchResults(keyword: String?, isRefresh: Boolean) {
        if (isRefresh) {
            searchPager.reset()
        }
        val pagingParams = searchPager.getQueryParams()
        if (!keyword.isNullOrEmpty()) {
            pagingParams["emotion_name"] = keyword
        }
        RxRequestKt.ioToMain(ApiServiceProvider.getService(EmojiStoreApi::class.java)
                .searchEmojiShop(pagingParams))
                .subscribe(object : BaseResponseObserver<EmojiShopListModel>() {
                    override fun onSuccess(data: EmojiShopListModel) {
                        if (isRefresh) {
                            mBinding.refresh.finishRefresh()
                        }
                        if (searchPager.isFirstPage() && data.result.isEmpty()) {
                            val emptyView = CommonEmptyView(this@EmojiShopNewActivity)
                            mAdapter.setEmptyView(emptyView)
                        }
                        searchPager.appendPage(mAdapter, data.result, data.pages)
                    }
                })
    }

    /**
     * The UI and listeners are set up before the first browse request, so its response finds the
     * adapter ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        requestEmojiList(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper set up in initView.
        mKeyboardProvider.release()
    }

    /**
     * If hasStore is true, MineEmojiActivity opens with the shop and share options turned off. If
     * false, MinePurchasedEmojiActivity opens with no extras. If null, because no list has loaded
     * yet, the tap is ignored.
     */
    private fun openMineEmojiPage() {
        hasStore?.let {
            val intent = if (it) {
                Intent(this, MineEmojiActivity::class.java)
            } else {
                Intent(this, MinePurchasedEmojiActivity::class.java)
                }
            if (hasStore == true) {
                intent.putExtra("show_shop", false)
                intent.putExtra("show_share", false)
            }

            startActivity(intent)
        }
    }

    /**
     * Passes the pack id, with the shop and share options turned off, and uses request code 396.
     */
    private fun openBuyEmojiPage(info: EmojiInfo) {
        val intent = Intent(this, BuyEmojiNewActivity::class.java)
        intent.putExtra("emotion_id", info.id)
        intent.putExtra("show_shop", false)
        intent.putExtra("show_share", false)
        startActivityForResult(intent, 396)
    }

    /**
     * The dialog is shown first and then given its emoji. After a purchase, the same object is set
     * back at its data index to redraw its row.
     */
    private fun showNoBuyDialog(emoji: EmojiInfo) {
        val dialog = EmojiNoBuyDialog(this)
        dialog.show()
        dialog.setEmojiInfo(emoji)
        dialog.setCallback(object : EmojiNoBuyDialog.PurchaseCallback {
            override fun onPurchased() {
                val realIndex = mAdapter.getData().indexOf(emoji)
                mAdapter.setData(realIndex, emoji)
            }
        })
    }

    /**
     * Adapter position 0 is the header, so data item k sits at position k+1. Position % 3 == 1 is
     * the left column (left margin), 2 is the middle column (both margins), and 0 is the right
     * column (right margin). Positions 1, 2 and 3 form the first row. Every item gets a 16 dp top
     * gap.
     */
    private class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // position 0 is the header
            if (position == 0) {
                return
            }
            when (position % 3) {
                1 -> {
                    outRect.left = DensityUtils.dp2px(10)
                }
                2 -> {
                    outRect.left = DensityUtils.dp2px(10)
                    outRect.right = DensityUtils.dp2px(10)
                }
                else -> {
                    outRect.right = DensityUtils.dp2px(10)
                }
            }
            outRect.top = DensityUtils.dp2px(16)
        }
    }
}
