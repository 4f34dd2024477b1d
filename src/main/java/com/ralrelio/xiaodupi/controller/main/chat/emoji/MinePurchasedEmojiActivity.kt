/*
 * Shows the user's purchased emoji in a two-column paged grid, with a header view at the top.
 * onCreate builds the views and then requests the first page. The adapter's load-more callback
 * requests each later page through the same request method, and every response goes to the shared
 * pageState along with the adapter. Tapping an item opens a detail dialog whose button passes the
 * emoji to the purchaser, and the result is written back into the grid at the tapped position.
 * setupViews must create mAdapter before calling setupHeader, because the header is added to that
 * adapter.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog.EmojiDetailDialog
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.MinePurchasedEmojiListModel
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.EmojiPickerAdapter
import unnamed.EmojiPurchaser
import unnamed.EmojiStoreApi
import unnamed.LoadMoreFooterAdapter
import unnamed.MinePurchasedEmojiBinding
import unnamed.SearchPager
import unnamed.RxRequestKt
import com.gyf.immersionbar.ImmersionBar

class MinePurchasedEmojiActivity: BaseBindingActivity() {

    override val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        MinePurchasedEmojiBinding.inflate(layoutInflater)
    }
    /**
     * Used by every request: it supplies the query parameters and the first-page check, and each
     * response is handed to it through appendPage, for the initial load and for load-more alike.
     */
    private val pageState = SearchPager("", 10)

    fun isCustomTitleEnabled() = true

    fun getBinding() = mBinding

    /**
     * Assigned in setupHeader; the empty-page branch reads its height, which works only because
     * onCreate calls setupViews before the first request.
     */
    private lateinit var header: View

    /**
     * Created in setupViews; every other method uses it, so setupViews has to run before anything
     * else.
     */
    private lateinit var mAdapter: EmojiPickerAdapter

    private fun setupHeader() {
        header = LayoutInflater.from(this)
            .inflate(R.layout.view_purchased_emoji_header, mBinding.rvEmoji, false)
        header.findViewById<View>(R.id.spaceTop).updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(this@MinePurchasedEmojiActivity)
        }
        mAdapter.addHeaderView(header)
        // The tip and its divider stay visible only on the cheese flavor; on every other flavor
        // both are hidden.
        if (!ChannelUtil.isCheeseFlavor()) {
            header.findViewById<TextView>(R.id.tvTip).visibility = View.GONE
            header.findViewById<ImageView>(R.id.vLine).visibility = View.GONE
        }
    }

    private fun setupViews() {
        mBinding.spaceTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(this@MinePurchasedEmojiActivity)
        }
        mBinding.ivBack.setOnClickListener {
            // When ClickInvoker returns true, the click is dropped and no back navigation happens.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            onBackClick()
        }
        mAdapter = EmojiPickerAdapter(1)
        // Two columns, with the header at adapter position 0, which is what
        // GridSpacingItemDecoration assumes.
        mBinding.rvEmoji.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvEmoji.adapter = mAdapter
        setupHeader()
        mAdapter.animationEnable = true
        mAdapter.loadMoreModule.loadMoreView = LoadMoreFooterAdapter()
        // Load-more reuses the first-page request; pageState decides which page's parameters are
        // sent.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadPurchasedEmojis()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return@setOnItemClickListener
            // Any item that is not an EmojiInfo is ignored and opens no dialog.
            val emojiInfo = mAdapter.data[position] as? EmojiInfo ?: return@setOnItemClickListener
            showEmojiDetail(position, emojiInfo)
        }
        mBinding.rvEmoji.addItemDecoration(GridSpacingItemDecoration())
    }

    private fun loadPurchasedEmojis() {
        RxRequestKt.ioToMain(
            ApiServiceProvider.getService(EmojiStoreApi::class.java).getPurchasedEmojis(
                pageState.getQueryParams()
            )
        ).subscribe(object: BaseResponseObserver<MinePurchasedEmojiListModel>() {
            override fun onSuccess(data: MinePurchasedEmojiListModel) {
                // The empty view is set only when the first page comes back empty. Its height is
                // derived from the header height and the status-bar height so that it fills the
                // space below them.
                if (pageState.isFirstPage() && (data.result.isEmpty())) {
                    CommonEmptyView(this@MinePurchasedEmojiActivity).apply {
                        setEmptyTextAndColor(getString(R.string.no_buy_emotion_tip))
                        setEmptyHeightFromScreen(
                            header.getHeight(),
                            ImmersionBar.getStatusBarHeight(this@MinePurchasedEmojiActivity)
                        )
                    }.also {
                        mAdapter.setEmptyView(it)
                    }
                }
                // Runs for empty results too, so pageState and the adapter see every response.
                pageState.appendPage(mAdapter, data.getEmojiList(), data.pages)
            }

        })
    }

    private fun showEmojiDetail(position: Int, emoji: EmojiInfo) {
        val dialog = EmojiDetailDialog(this)
        dialog.setEmojiInfo(emoji)
        dialog.setClickListener {
            // Both callbacks replace the item at the tapped position with the emoji they receive;
            // only the second one also closes the dialog.
            EmojiPurchaser.instance.handleEmojiStatus(this, emoji,{purchasedEmoji ->
                mAdapter.setData(position, purchasedEmoji)
            }, {purchasedEmoji ->
                mAdapter.setData(position, purchasedEmoji)
                dialog.dismiss()
            })
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Must follow setupViews, because the response handler uses mAdapter and header.
        loadPurchasedEmojis()
    }

    private class GridSpacingItemDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Position 0 is the header; the items after it alternate between the two columns
            if (position == 0) return
            // Position 1, the first item, sits in the left column and gets a 10dp left inset;
            // position 2 sits in the right column and gets a 10dp right inset. Every item except
            // the header gets a 16dp top gap.
            if (position % 2 == 1) {
                outRect.left = DensityUtils.dp(10)
            } else {
                outRect.right = DensityUtils.dp(10)
            }
            outRect.top = DensityUtils.dp(16)
        }
    }

}
