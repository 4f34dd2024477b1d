/*
 * Shows one emoji pack's detail in a header above a two-column grid of more shop emojis, and lets
 * the user buy the pack, open the emoji shop or share the pack. onCreate reads the intent extras,
 * builds the views, then requests the detail; its response fills the header, appends the first
 * grid page and wires the header's buy button. Later pages come from load-more requests that send
 * the same id parameters plus the shown pack's id as top_emotion_id, appended through the shared
 * pageHelper. Purchase callbacks from the header button, the grid adapter and the item dialog all
 * go to onEmojiBought, which changes the header only when the bought emoji is the shown pack.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog.EmojiDetailDialog
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiItemDetail
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiShopListModel
import com.ralrelio.xiaodupi.controller.main.chat.emoji.view.BuyEmojiHeaderView
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.BuyEmojiNewBinding
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.EmojiPurchaser
import unnamed.EmojiPickerAdapter
import unnamed.EmojiStoreApi
import unnamed.LoadMoreFooterAdapter
import unnamed.SearchPager
import unnamed.RxRequestKt
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastHelper
import unnamed.UserInfoManager
import unnamed.AudioPlayer

@Route(path = "/chs/BuyEmojiNew")
class BuyEmojiNewActivity : BaseBindingActivity() {

    override val mBinding get() = binding


    /**
     * Inflated on first access; every use is in lifecycle methods or UI callbacks, so the
     * non-synchronized lazy mode is used.
     */
    val binding: BuyEmojiNewBinding by lazy(LazyThreadSafetyMode.NONE) { BuyEmojiNewBinding.inflate(layoutInflater) }
    override fun supportsSwipeBack() = true

    private lateinit var adapter: EmojiPickerAdapter
    private lateinit var header: BuyEmojiHeaderView
    private var detail: EmojiItemDetail? = null
    private var emojiId = ""
    private var emojiUid = ""
    private var showShop = true
    private var showShare = true
    /**
     * Paging state shared by loadEmojiDetail, which appends the first page, and
     * loadMoreShopEmojis, which builds its query map from it.
     */
    private val pageHelper = SearchPager("", 10)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, and empty ids are then left out of every
        // request map.
        emojiId = intent.getStringExtra("emotion_id") ?: ""
        emojiUid = intent.getStringExtra("emotion_uid") ?: ""
        showShop = intent.getBooleanExtra("show_shop", true)
        showShare = intent.getBooleanExtra("show_share", true)

        // Must run before loadEmojiDetail, because the response callback uses adapter and header,
        // which are lateinit and set in initRecyclerView.
        initViews()
        loadEmojiDetail()
    }

    private fun initViews() {
        binding.spaceTop.apply {
            val param = layoutParams as ConstraintLayout.LayoutParams
            param.topMargin = ImmersionBar.getStatusBarHeight(this@BuyEmojiNewActivity)
            layoutParams = param
        }
        binding.clMore.apply {
            val param = layoutParams as ConstraintLayout.LayoutParams
            // Places the more-actions panel 34dp below the status bar, so it sits under the back
            // button row rather than behind the status bar.
            param.topMargin = ImmersionBar.getStatusBarHeight(this@BuyEmojiNewActivity) +
                    DensityUtils.dpToPx(34)
            layoutParams = param
        }

        // When ClickInvoker.onClick returns true the click is dropped; every listener here follows
        // this pattern.
        binding.btnBack.setOnClickListener { if (ClickInvoker.onClick(it)) return@setOnClickListener; finishPage() }
        binding.clPopup.setOnClickListener { if (ClickInvoker.onClick(it)) return@setOnClickListener; binding.clPopup.visibility = View.INVISIBLE }
        binding.tvMoreEmoji.setOnClickListener { if (ClickInvoker.onClick(it)) return@setOnClickListener; openEmojiShop() }
        binding.tvShare.setOnClickListener { if (ClickInvoker.onClick(it)) return@setOnClickListener; shareEmoji() }

        // The popup divider is hidden if either entry is hidden, so it shows only when both shop
        // and share entries are visible.
        if (!showShop) { binding.tvMoreEmoji.visibility = View.GONE; binding.viePopLine.visibility = View.GONE }
        if (!showShare) { binding.tvShare.visibility = View.GONE; binding.viePopLine.visibility = View.GONE }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = EmojiPickerAdapter(3)
        header = BuyEmojiHeaderView(this)
        header.setSpTopMargin(ImmersionBar.getStatusBarHeight(this))
        header.findViewById<ScaleButton>(R.id.lo).apply {
            setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                binding.clPopup.visibility = View.VISIBLE
            }
            // With both popup entries disabled, the header's more button becomes INVISIBLE,
            // keeping its layout space but opening nothing.
            if (!showShop && !showShare) visibility = View.INVISIBLE
        }
        adapter.addHeaderView(header)
        // Keeps the header showing when the grid has no items, so the pack detail still appears
        // with an empty list.
        adapter.headerWithEmptyEnable = true
        adapter.loadMoreModule.setLoadMoreView(LoadMoreFooterAdapter())
        adapter.loadMoreModule.setOnLoadMoreListener { loadMoreShopEmojis() }
        // The position is kept so the dialog's purchase callbacks can replace that same item in
        // the adapter.
        adapter.setOnItemClickListener { adp, view, pos ->
            if (ClickInvoker.tryBrvahItemClick(adp, view, pos)) return@setOnItemClickListener
            (adapter.data[pos] as? EmojiInfo)?.let { showEmojiDetailDialog(it, pos) }
        }
        adapter.setOnSelectListener { onEmojiBought(it) }
        adapter.setOnDetailListener { onEmojiBought(it) }

        binding.rvEmoji.addItemDecoration(GridSpacingDecoration())
        // Two spans to match GridSpacingDecoration, which decides left or right spacing by
        // position parity.
        binding.rvEmoji.layoutManager = GridLayoutManager(this, 2)
        binding.rvEmoji.adapter = adapter
    }

    private fun loadEmojiDetail() {
        val map = mutableMapOf<String, Any>()
        if (emojiId.isNotEmpty()) map["emotion_id"] = emojiId
        if (emojiUid.isNotEmpty()) map["emotion_uid"] = emojiUid
        RxRequestKt.request(
            ApiServiceProvider.getService(EmojiStoreApi::class.java).getEmojiDetail(map),
            object : BaseResponseObserver<EmojiItemDetail>() {
                override fun onSuccess(detail: EmojiItemDetail) {
                    this@BuyEmojiNewActivity.detail = detail ?: return
                    val list = detail.emotionList
                    pageHelper.appendPage(adapter, list?.result ?: arrayListOf(), list?.pages?.convertToPages() ?: Pages())
                    // True when the list, its result or the result contents are missing or empty;
                    // for example a null list gives null != false, which is true.
                    header.setNoDataVisible(list?.result?.isNullOrEmpty() != false)
                    // Called only after detail is stored, since the header binding and the buy
                    // click both read it.
                    bindBuyButton()
                }
            })
    }

    private fun bindBuyButton() {
        header.setData(detail, true)
        header.buyBtn.setOnClickListener btn@{
            if (ClickInvoker.onClick(it)) return@btn
            // The status is refreshed before EmojiPurchaser decides what to do, and both of its
            // callbacks go to onEmojiBought.
            detail?.emojiInfo?.refreshEmojiStatus()
            detail?.emojiInfo?.let {
                EmojiPurchaser.instance.handleEmojiStatus(this, it, { info -> onEmojiBought(info) }, { info -> onEmojiBought(info) })
            }
        }
    }

    private fun loadMoreShopEmojis() {
        val map = pageHelper.getQueryParams()
        if (emojiId.isNotEmpty()) map["emotion_id"] = emojiId
        if (emojiUid.isNotEmpty()) map["emotion_uid"] = emojiUid
        // Sent as an empty string if the detail has not loaded yet.
        map["top_emotion_id"] = detail?.emojiInfo?.id ?: ""
        RxRequestKt.ioToMain(
            ApiServiceProvider.getService(EmojiStoreApi::class.java).getShopList(map)
        ).subscribe(object : BaseResponseObserver<EmojiShopListModel>() {
            override fun onSuccess(model: EmojiShopListModel) {
                pageHelper.appendPage(adapter, model.result, model.pages)
            }
        })
    }

    private fun showEmojiDetailDialog(info: EmojiInfo, position: Int) {
        EmojiDetailDialog(this)
            .apply {
                setEmojiInfo(info)
                setClickListener {
                    // Both outcomes replace the tapped grid item with the returned info and then
                    // update the header if it is the shown pack.
                    EmojiPurchaser.instance.handleEmojiStatus(this@BuyEmojiNewActivity, info,
                        { adapter.setData(position, it); onEmojiBought(it) },
                        { adapter.setData(position, it); onEmojiBought(it) })
                }
            }.show()
    }

    private fun openEmojiShop() {
        binding.clPopup.visibility = View.INVISIBLE
        ARouter.getInstance().build("/chs/EmojiShopNew").navigation(this)
    }

    private fun shareEmoji() {
        binding.clPopup.visibility = View.INVISIBLE
        detail?.let { detail ->
            if (detail.canShare) {
                detail.emojiInfo?.apply {
                    // Copies the uploader's nick name and uid onto the emoji info before it is
                    // passed as a parcelable to the publish screen.
                    nickName = detail.userInfo?.nickName
                    storeUid = detail.userInfo?.uid
                }
                // Only the cheese flavor with first launch done goes to PhotoPublishActivity;
                // every other combination, such as a non-cheese build, goes to
                // ArticlePublishActivity.
                if (!ChannelUtil.isCheeseFlavor() || !UserInfoManager.instance.isFirstLaunchDone()) {
                    ARouter.getInstance().build("/chs/ArticlePublishActivity").withParcelable("extraPhotoEmotionInfoStore", detail.emojiInfo).navigation(this)
                } else {
                    ARouter.getInstance().build("/chs/PhotoPublishActivity").withParcelable("extraPhotoEmotionInfoStore", detail.emojiInfo).navigation(this)
                }
            } else detail.shareErrMsg?.let { ToastHelper.showToast(this, it) }
        }
    }

    private fun onEmojiBought(info: EmojiInfo) {
        // Matches by id, so buying a different grid emoji leaves the header unchanged; here the
        // header is rebound and its sold count is set from the returned info.
        if (info.id == detail?.emojiInfo?.id) {
            detail?.isBuy = true
            detail?.emojiInfo!!.isBuy = true
            detail?.emojiInfo!!.isUserEmotion = true
            header.setData(detail, false)
            header.setSoldNum(Integer.valueOf(info.soldNum))
        }
    }

    /**
     * Stops any emoji audio when the screen is no longer visible.
     */
    override fun onStop() {
        AudioPlayer.getInstance().stopPlayback()
        super.onStop()
    }

    companion object

    /**
     * Adds grid gaps around every item except the header. Example: position 1 gets a 10dp left
     * offset, position 2 a 10dp right offset, and each gets a 16dp top offset.
     */
    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Position 0 is the header view
            if (position == 0) return
            if (position % 2 == 1) outRect.left = DensityUtils.dpToPx(10)
            else outRect.right = DensityUtils.dpToPx(10)
            outRect.top = DensityUtils.dpToPx(16)
        }
    }
}
