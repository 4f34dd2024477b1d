/*
 * A row of publish tabs whose selection opens provider pages or calls externally set vote, board
 * and red-packet callbacks. Each selection also moves two shadow views so they flank the selected
 * tab. The text tab is hidden and left out of getTabs unless ChannelUtil.isCheeseFlavor() is true.
 * The provider must be assigned before ids Ij, Dj or Fj are selected, and hiding the bar resets
 * the shadows.
 */
package com.ralrelio.xiaodupi.view.jyKeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.xiaodupi.R
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.ClickInvoker
import unnamed.CommonKeyboardProvider
import unnamed.KeyboardTab
import unnamed.KeyboardTabItem
import unnamed.ViewPublishKeyboardTabBinding

/**
 * Description: 帖子/消息发布键盘Tab
 */
class PublishKeyboardTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KeyboardTab {

    private val binding: ViewPublishKeyboardTabBinding =
        ViewPublishKeyboardTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Public lateinit, assigned by the caller before provider-backed tabs are selected.
     */
    lateinit var provider: CommonKeyboardProvider

    /**
     * While a listener is null, selecting its tab only updates the selected state and the shadows.
     */
    private var voteListener: ((View) -> Unit)? = null
    private var boardListener: ((View) -> Unit)? = null
    private var redPacketListener: ((View) -> Unit)? = null

    init {
        // 不满足条件时隐藏文字Tab
        if (!ChannelUtil.isCheeseFlavor()) {
            binding.publishTabText.visibility = View.GONE
        }
    }

    /**
     * startToStart is cleared with -1 (unset) so the right shadow is pinned only to the anchor's
     * end, not also to the parent's start.
     */
    fun showShadow(anchorId: Int) {
        binding.viewShadowLeft.visibility = View.VISIBLE
        binding.viewShadowRight.visibility = View.VISIBLE
        val params = binding.viewShadowLeft.layoutParams as LayoutParams
        params.endToStart = anchorId
        binding.viewShadowLeft.layoutParams = params
        val params2 = binding.viewShadowRight.layoutParams as LayoutParams
        params2.startToStart = -1
        params2.startToEnd = anchorId
        binding.viewShadowRight.layoutParams = params2
    }

    /**
     * 设置部分Tab的可用状态
     */
    fun setTabEnabled(tab: TabType, enable: Boolean) {
        // Exhaustive over TabType; the text and red-packet tabs have no entry, so their enabled
        // state cannot be set here.
        val view = when (tab) {
            TabType.EMOTION -> binding.publishTabEmotion
            TabType.PHOTO -> binding.publishTabImage
            TabType.VOTE -> binding.publishTabVote
            TabType.BOARD -> binding.publishTabBoard
        }
        view.isEnabled = enable
    }

    fun setClickVoteListener(listener: (View) -> Unit) {
        this.voteListener = listener
    }

    fun setClickBoardListener(listener: (View) -> Unit) {
        this.boardListener = listener
    }

    fun setClickRedPacketListener(listener: (View) -> Unit) {
        this.redPacketListener = listener
    }

    override fun getTabs(): List<KeyboardTabItem> {
        // Vote, board and red packet pass clickable false, so their isTabEnabled reports false.
        val items = mutableListOf(
            TabItem(binding.publishTabText),
            TabItem(binding.publishTabEmotion),
            TabItem(binding.publishTabImage),
            TabItem(binding.publishTabVote, false),
            TabItem(binding.publishTabBoard, false),
            TabItem(binding.publishTabRedPacket, false)
        )
        // 不满足条件时去掉文字Tab
        if (!ChannelUtil.isCheeseFlavor()) {
            // removeAt(0) relies on the text tab being first in the list, matching init, which
            // hides it in the same case.
            items.removeAt(0)
        }
        // Returns a read-only copy of the list.
        return items.toList()
    }

    override fun onTabSelected(view: View) {
        view.isSelected = true
        // Ids not listed here get only the selected state and the shadow move.
        when (view.id) {
            R.id.Ij -> provider.showOptionalPage()
            R.id.Dj -> provider.showEmotionTab()
            R.id.Fj -> provider.showPhotoSelect()
            R.id.Lj -> voteListener?.invoke(view)
            R.id.Cj -> boardListener?.invoke(view)
            R.id.Hj -> redPacketListener?.invoke(view)
        }
        showShadow(view.id)
    }

    override fun onTabUnselected(view: View) {
        view.isSelected = false
    }

    override fun onShowStateChanged(show: Boolean) {
        // Only hiding resets: the left shadow becomes invisible and the right shadow is re-pinned
        // to the parent start (0) with startToEnd unset; the next showShadow makes both visible
        // again.
        if (!show) {
            binding.viewShadowLeft.visibility = View.INVISIBLE
            val params = binding.viewShadowRight.layoutParams as LayoutParams
            params.startToStart = 0
            params.startToEnd = -1
            binding.viewShadowRight.layoutParams = params
        }
    }

    override fun onTabReselected(view: View) {}

    /**
     * Tab按钮Item，用来设置点击事件监听
     */
    class TabItem(private val view: View, private val clickable: Boolean = true) : KeyboardTabItem {
        override fun getTabView(): View = view

        override fun isTabEnabled(): Boolean = clickable

        /**
         * Each click passes through the ClickInvoker.onClick gate before the given listener runs.
         */
        override fun setTabClickListener(clickListener: (View) -> Unit) {
            view.setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                clickListener(it)
            }
        }
    }

    enum class TabType {
        // 表情
        EMOTION,
        // 图片
        PHOTO,
        // 投票
        VOTE,
        /**
         * Maps to publishTabBoard in setTabEnabled.
         */
        BOARD
    }
}
