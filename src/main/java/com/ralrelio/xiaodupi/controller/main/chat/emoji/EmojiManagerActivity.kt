/*
 * Manages the user's saved emojis in a four-column grid with paged loading, multi-selection and
 * two batch actions, move to top and delete. Each action is confirmed in a CommonDialog. It then
 * sends the selected items to the store API with a loading indicator. On success it updates the
 * adapter, posts a LiveEventBus event and calls ApiHolder.instance.refresh(). The total shown in
 * the title comes from the first page's response and is reduced locally after each delete. The
 * adapter's selected count drives whether both action buttons are enabled and what the delete
 * label says.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.DeleteEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.TopEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.TopUserEmotionListModel
import com.ralrelio.xiaodupi.model.emoji.UserEmojiListModel
import unnamed.ActivityEmojiManagerBinding
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.ApiHolder
import unnamed.EmojiManagerAdapter
import unnamed.EmojiStoreApi
import unnamed.LoadMoreFooterAdapter2
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.SearchPager
import unnamed.RxRequestKt
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/chs/EmojiManager")
class EmojiManagerActivity : BaseBindingActivity() {

    private val binding: ActivityEmojiManagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEmojiManagerBinding.inflate(layoutInflater)
    }
    private lateinit var adapter: EmojiManagerAdapter
    /**
     * Supplies the base query parameters for each page, tells whether the current response is the
     * first page, and appends each page's results to the adapter.
     */
    private var pager = SearchPager()
    /**
     * Total taken from the first page only; later pages leave it alone and deletes reduce it.
     */
    private var count = 0

    override val mBinding: ActivityEmojiManagerBinding
        get() = binding

    override fun isImmersive() = true

    /**
     * The delete request runs from the listener given to setCancelListener, and the dialog is
     * dismissed after the request starts.
     */
    fun clickDelete() {
        val dialog = CommonDialog.Builder(this)
            .setStyle(1)
            .content(2, getString(R.string.delete_emotion_dialog), "")
            .setCancelListener {
                requestDelete()
                it.dismiss()
            }
            .build()
        dialog.show()
    }

    private fun showTopDialog() {
        // top dialog
        val showTopDialog = CommonDialog.Builder(this)
            .setStyle(1)
            .content(2, getString(R.string.top_emotion_dialog), "")
            .setCancelListener {
                // Same pattern as the delete dialog: the listener given to setCancelListener
                // starts the request, then dismisses the dialog.
                requestTopEmojis()
                it.dismiss()
            }
            .build()
        showTopDialog.show()
    }

    private fun initViews() {
        // top margin below the status bar
        val paddingView = binding.spTop
        val layoutParams = paddingView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        paddingView.layoutParams = layoutParams

        binding.ivBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            finishPage()
        }

        // top button
        binding.sbTop.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            showTopDialog()
        }

        // delete button
        binding.sbDelete.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            clickDelete()
        }

        adapter = EmojiManagerAdapter()
        binding.rvEmoji.layoutManager = GridLayoutManager(this, 4)
        binding.rvEmoji.adapter = adapter
        // The decoration works out columns with modulo 4, so it must stay in step with the span
        // count of 4 above.
        binding.rvEmoji.addItemDecoration(ItemSpacingDecoration())
        adapter.loadMoreModule.setLoadMoreView(LoadMoreFooterAdapter2())
        adapter.loadMoreModule.setEnableLoadMore(true)
        // Each load-more callback reuses the same pager, so it requests the page after the last
        // one appended.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadUserEmojis()
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(db: BaseQuickAdapter<*, *>, view: View, i: Int) {
                if (ClickInvoker.tryBrvahItemClick(db, view, i)) {
                    return
                }
                // Toggling changes the adapter's selected count, which the observer below turns
                // into button state.
                adapter.toggleSelection(i)
            }
        })

        // For example, with 3 items selected both buttons are enabled and the delete label is the
        // delete string followed by "(3)". With 0 selected both buttons are disabled and the label
        // has no count.
        adapter.observeSelectedCount(this, Observer {
            val count = it
            // set top delete enable
            binding.sbDelete.isEnabled = count > 0
            binding.sbTop.isEnabled = count > 0
            // set text
            var deleteText = getString(R.string.delete)
            if (count > 0) {
                deleteText += "($count)"
            }
            binding.sbDelete.text = deleteText
        })
    }

    /**
     * load user emojis
     */
    private fun loadUserEmojis() {
        // The pager's paging parameters are combined with a fixed filter, and each page asks for
        // at most 32 items.
        val params = pager.getQueryParams()
        params["type"] = "user_emotion"
        params["type_id"] = "0"
        params["source"] = "manager"
        params["limit"] = 32

        RxRequestKt.request(
            ApiServiceProvider.getService(EmojiStoreApi::class.java)
                .getUserEmotionList(params),
            object : BaseResponseObserver<UserEmojiListModel>() {
                override fun onSuccess(data: UserEmojiListModel) {
                    // Only the first page sets count and the title. For example, count 50 gives
                    // the title string followed by "（50）" in full-width parentheses.
                    if (pager.isFirstPage()) {
                        count = data.count
                        binding.tvTitle.text = getString(R.string.emoji_manager_title) + "（${data.count}）"
                    }
                    // data.pages is passed so the pager can decide whether more pages remain for
                    // load-more.
                    pager.appendPage(adapter, data.result, data.pages)
                }
            })
    }

    /**
     * top emojis
     */
    private fun requestTopEmojis() {
        val params = mutableMapOf<String, Any?>()
        // The ids are sent as the string form of the selected items list.
        params["ids"] = adapter.getSelectedItems().toString()
        RxRequestKt.showLoading(
            RxRequestKt.ioToMain(
                ApiServiceProvider.getService(EmojiStoreApi::class.java)
                    .topUserEmotions(params)
            ),
            this,
            true,
            false
        ).subscribe(object : BaseResponseObserver<TopUserEmotionListModel>() {
            override fun onSuccess(data: TopUserEmotionListModel) {
                // moveToTop reorders the adapter from the response and returns the list that the
                // event carries to other listeners.
                val emotionList = adapter.moveToTop(data)
                LiveEventBus.get(TopEmotionEvent::class.java)
                    .post(TopEmotionEvent(data.getIds(), emotionList))
                ApiHolder.instance.refresh()
            }
        })
    }

    private fun requestDelete() {
        val params = mutableMapOf<String, Any?>()
        // Captured before the request so that the amount subtracted after success matches what was
        // sent.
        val selectedItems = adapter.getSelectedItems()
        params["ids"] = selectedItems.toString()
        RxRequestKt.showLoading(
            RxRequestKt.ioToMain(
                ApiServiceProvider.getService(EmojiStoreApi::class.java)
                    .deleteUserEmotions(params)
            ),
            this,
            true,
            false
        ).subscribe(object : BaseResponseObserver<Any>() {
            override fun onSuccess(data: Any) {
                // deleted
                count -= selectedItems.size
                // For example, count 50 with 3 items deleted becomes 47, and the title shows
                // "（47）".
                binding.tvTitle.text = getString(R.string.emoji_manager_title) + "（$count）"
                // send event

                LiveEventBus.get(DeleteEmotionEvent::class.java)
                    .post(DeleteEmotionEvent(adapter.getSelectedIds()))
                adapter.clearSelection()
                ApiHolder.instance.refresh()
            }
        })
    }

    /**
     * Adds a 5dp gap to the left of every item outside the first column, and a 5dp gap below every
     * item.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // If the view has no adapter position, this is -1; since -1 % 4 is -1, such a view
            // also gets the left gap.
            val adapterPosition = parent.getChildAdapterPosition(view)
            // left spacing between columns (4 per row), bottom spacing between rows
            if (adapterPosition % 4 != 0) {
                outRect.left = DensityUtils.dpToPx(5)
            }
            outRect.bottom = DensityUtils.dpToPx(5)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // The first page is loaded only after initViews, because the response handler uses the
        // adapter, which is a lateinit field set there.
        loadUserEmojis()
    }

}
