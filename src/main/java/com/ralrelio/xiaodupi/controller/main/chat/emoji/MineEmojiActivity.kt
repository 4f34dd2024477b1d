/*
 * Shows a user's own emoji in a two-column grid under a header of sales counts, and lets them
 * upload, select and delete, share, or open the shop and purchase screens. onCreate reads the
 * intent extras, setupViews wires the buttons and builds the grid and header, and loadEmojis then
 * fetches pages into the adapter, starting with the first. Uploading is a two-step hand-off: the
 * photo picker returns on request 1 and the emoticon editor on request 2, which resets paging and
 * merges in a refreshed list. The first page of each load sets the share flag, the share error
 * text and the tag list that later steps read.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog.EmojiNoBuyDialog
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.AddEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmotionUserInfo
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.UserEmotionStoreListModel
import com.ralrelio.xiaodupi.controller.main.chat.emotion.EditEmoticonsActivity
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity
import org.json.JSONArray
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.EmojiPickerAdapter
import unnamed.EmojiStoreApi
import unnamed.LoadMoreFooterAdapter
import unnamed.ShareDialogs
import unnamed.MineEmojiBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import unnamed.SearchPager
import unnamed.ForbiddenFilter
import unnamed.RxRequestKt
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastHelper
import unnamed.UserInfoManager

@Route(path = "/chs/MineEmoji")
class MineEmojiActivity : BaseBindingActivity() {
    /**
     * The base class reaches the layout through this override, so it shares the single lazily
     * inflated binding below.
     */
    override val mBinding get() = binding

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be first touched from one
     * thread, here the main thread during onCreate.
     */
    val binding: MineEmojiBinding by lazy(LazyThreadSafetyMode.NONE) { MineEmojiBinding.inflate(layoutInflater) }
    override fun hasStatusBarColor() = true

    /**
     * Assigned in setupRecyclerView; setupViews must run before loadEmojis or any click, because
     * both read it.
     */
    private lateinit var adapter: EmojiPickerAdapter
    /**
     * Built by setupHeader; loadEmojis reads its height and its count views, so it must exist
     * before the first response arrives.
     */
    private lateinit var header: View
    /**
     * Paging state for the store request; reset only after a successful edit, right before a
     * refreshing load.
     */
    private var pageParams = SearchPager("", 10)
    /**
     * Whose store is loaded: the "uid" extra, or the signed-in user's id when that extra is
     * missing.
     */
    private var uid: String = ""
    /**
     * Both flags come from intent extras, default to true, and hide their popup entries when
     * false.
     */
    private var showShop = true
    private var showShare = true
    /**
     * Tag list from the first page, passed to the emoticon editor as "extra_label_list".
     */
    private val labelList = ArrayList<String>()
    /**
     * Set from the first page; publishEmojis shows shareErrMsg as a toast instead of sharing when
     * canShare is false.
     */
    private var canShare = false
    private var shareErrMsg = ""

    companion object

    private fun setupViews() {
        // Pushes the top spacer below the status bar; the popup sits a further 34dp lower.
        val spaceTopParams = binding.spaceTop.layoutParams as ConstraintLayout.LayoutParams
        spaceTopParams.topMargin = ImmersionBar.getStatusBarHeight(this@MineEmojiActivity)
        binding.spaceTop.layoutParams = spaceTopParams
        val clMoreParams = binding.clMore.layoutParams as ConstraintLayout.LayoutParams
        clMoreParams.topMargin = ImmersionBar.getStatusBarHeight(this@MineEmojiActivity) + DensityUtils.dp2px(34)
        binding.clMore.layoutParams = clMoreParams


        // Every click here first asks ClickInvoker.onClick and does nothing when it returns true.
        binding.sbBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            onBackClick()
        }
        binding.sbAdd.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            openPhotoPicker()
        }
        binding.sbCancel.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            switchEditMode(false)
        }

        binding.sbDelete.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            confirmDelete()
        }

        binding.clPopup.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            binding.clPopup.visibility = View.INVISIBLE
        }
        binding.tvEdit.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            switchEditMode(true)
        }
        binding.tvShare.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            publishEmojis()
        }
        binding.tvMoreEmoji.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            openEmojiShop()
        }

        // Entries are hidden before updatePopLines runs, so the divider count matches what is
        // actually shown.
        if (!showShop) {
            binding.tvMoreEmoji.visibility = View.GONE
        }
        if (!showShare) {
            binding.tvShare.visibility = View.GONE
        }

        updatePopLines()

        setupRecyclerView()
        // With no item animator, inserts, removals and selection changes redraw without
        // RecyclerView's default animations.
        binding.rvEmoji.itemAnimator = null
    }

    private fun setupRecyclerView() {
        // The adapter is built with 2, matching the grid's span count of 2.
        adapter = EmojiPickerAdapter(2)
        binding.rvEmoji.layoutManager = GridLayoutManager(this, 2)
        binding.rvEmoji.adapter = adapter

        setupHeader()
        // The header becomes adapter position 0, which the item decoration below leaves without
        // offsets.
        adapter.addHeaderView(header)

        // A plain 10dp view serves as bottom padding after the last emoji.
        val footer = View(this)
        footer.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(10))
        adapter.addFooterView(footer)

        // Needed for the empty view that loadEmojis installs when the first page has no results.
        adapter.setUseEmpty(true)
        adapter.animationEnable = true
        adapter.loadMoreModule.loadMoreView = LoadMoreFooterAdapter()

        // Delete is enabled only while at least one emoji is selected.
        adapter.observeSelectedCount(this) { size ->
            binding.sbDelete.isEnabled = size > 0
        }

        adapter.setOnItemClickListener { baseAdapter, view, position ->
            if (ClickInvoker.tryBrvahItemClick(baseAdapter, view, position)) return@setOnItemClickListener
            // Entries that are not EmojiInfo fail the as? cast and are ignored.
            val emojiInfo = adapter.data[position] as? EmojiInfo
            if (emojiInfo != null) {
                onEmojiClick(emojiInfo, position)
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadEmojis()
            }
        })
        // Odd adapter positions get a 10dp left inset and even ones a 10dp right inset; e.g.
        // position 1 gets left 10dp, position 2 right 10dp, and every non-header item also gets
        // 16dp on top.
        binding.rvEmoji.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) return
                if (position % 2 == 1) {
                    outRect.left = DensityUtils.dp2px(10)
                } else {
                    outRect.right = DensityUtils.dp2px(10)
                }
                outRect.top = DensityUtils.dp2px(16)
            }
        })
    }

    private fun openPhotoPicker() {
        // Either ForbiddenFilter check returning true stops the picker from opening.
        if (ForbiddenFilter.INSTANCE.forbidden("upload_emotion", true)) return
        if (ForbiddenFilter.INSTANCE.greenDiscount()) return

        // 上传表情方式
        PhotoPickerActivity.setJointMode(false)
        // Opened with request code 1; the upload limit caps the picks, falling back to 3 when the
        // limit is null.
        val builder = ARouter.getInstance().build("/chs/PhotoPicker")
            .withAction("ACTION_MULTIPLE_PICK")
            .withBoolean("PickEnableEmpty", false)
            .withBoolean("ReturnGif", true)
            .withInt(
                "MAX_NUM",
                UserInfoManager.getUploadEmotionLimit() ?: 3
            )
            .withBoolean("EXTRA_SUPPORT_JOINT_MODE", false)
            .withBoolean("EXTRA_IS_ADD_EMOTICONS", true)
            .withBoolean("EXTRA_SHOW_CAMERA", false)
        // The result comes back in onActivityResult under request code 1.
        builder.navigation(this, 1)
    }

    private fun onEmojiClick(info: EmojiInfo, position: Int) {
        // In edit mode a tap only toggles selection; outside it, an item still under audit does
        // nothing.
        if (adapter.isEditMode()) {
            adapter.toggleSelect(info, position)
        } else if (!info.isAuditing) {
            val dialog = EmojiNoBuyDialog(this)
            dialog.show()
            dialog.setEmojiInfo(info)
            dialog.setCallback(object : EmojiNoBuyDialog.PurchaseCallback {
                // After purchase the item is flagged as the user's, inserted at the tapped
                // position, and announced through LiveEventBus so other screens can add it.
                override fun onPurchased() {
                    info.isUserEmotion = true
                    adapter.addData(position, info)
                    LiveEventBus.get(AddEmotionEvent::class.java).post(AddEmotionEvent(info))
                }
            })
        }
    }

    private fun setupHeader() {
        // Inflating against rvEmoji without attaching gives the header layout params that fit the
        // list.
        header = LayoutInflater.from(this).inflate(R.layout.header_mine_emoji, binding.rvEmoji, false)

        // top
        val top = header.findViewById<View>(R.id.spaceTop)
        val topParams = top.layoutParams as ConstraintLayout.LayoutParams
        // The header's own spacer also clears the status bar, as the screen's spacer does.
        topParams.topMargin = ImmersionBar.getStatusBarHeight(this@MineEmojiActivity)
        top.layoutParams = topParams

        header.findViewById<ScaleButton>(R.id.sbPurchased).setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            startActivity(Intent(this, MinePurchasedEmojiActivity::class.java))
        }

        header.findViewById<ScaleButton>(R.id.sbSold).setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            startActivity(Intent(this, EmojiSoldActivity::class.java))
        }

        header.findViewById<ScaleButton>(R.id.sbMore).setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            showPopup()
        }
        // The tip text and its line show only in the cheese flavor.
        if (!ChannelUtil.isCheeseFlavor()) {
            header.findViewById<TextView>(R.id.tvTip).visibility = View.GONE
            header.findViewById<ImageView>(R.id.vLine).visibility = View.GONE
        }
    }

    private fun showPopup() {
        // The popup is not shown during edit mode.
        if (adapter.isEditMode()) return
        val editView = binding.tvEdit
        // The edit entry appears only when there is something to edit; dividers are then
        // recalculated for the new set of entries.
        if (adapter.data.isNotEmpty()) {
            editView.visibility = View.VISIBLE
        } else {
            editView.visibility = View.GONE
        }
        updatePopLines()
        binding.clPopup.visibility = View.VISIBLE
    }

    private fun updatePopLines() {
        val all = listOf(binding.tvMoreEmoji, binding.tvShare, binding.tvEdit)
        val count = all.count { it.visibility == View.VISIBLE }
        if (count <= 1) {
            binding.viewPopLine1.visibility = View.GONE
            binding.viewPopLine2.visibility = View.GONE
        } else if (count == 2) {
            if (binding.tvEdit.visibility == View.VISIBLE) {
                binding.viewPopLine1.visibility = View.VISIBLE
                binding.viewPopLine2.visibility = View.GONE
            } else {
                binding.viewPopLine1.visibility = View.GONE
                binding.viewPopLine2.visibility = View.VISIBLE
            }
        } else {
            binding.viewPopLine1.visibility = View.VISIBLE
            binding.viewPopLine2.visibility = View.VISIBLE
        }
    }

    /**
     * Entering or leaving edit mode closes the popup and swaps the add button for the edit
     * controls; the adapter decides how items show selection.
     */
    private fun switchEditMode(open: Boolean) {
        binding.clPopup.visibility = View.INVISIBLE
        binding.groupEdit.visibility = if (open) View.VISIBLE else View.INVISIBLE
        binding.sbAdd.visibility = if (open) View.INVISIBLE else View.VISIBLE
        adapter.setEditMode(open)
    }

    private fun updateHeaderCounts(userInfo: EmotionUserInfo?, isEmpty: Boolean) {
        if (userInfo != null) {
            // Counts are filled only when the response includes user info; otherwise earlier text
            // stays.
            header.findViewById<TextView>(R.id.sold_gold_tv).text = userInfo.soldGold.toString()
            header.findViewById<TextView>(R.id.sold_num_tv).text = userInfo.buyNum.toString()
        }
        // The more button is hidden only when the list is empty and both shop and share are off;
        // e.g. empty, showShare false and showShop false give INVISIBLE.
        val isOwnEmotion = isEmpty && !showShare && !showShop
        if (!isOwnEmotion) {
            header.findViewById<ScaleButton>(R.id.sbMore).visibility = View.VISIBLE
        } else {
            header.findViewById<ScaleButton>(R.id.sbMore).visibility = View.INVISIBLE
        }
    }

    /**
     * Builds the query from the pager plus uid, runs the request on IO and handles the result on
     * the main thread.
     */
    private fun loadEmojis(isRefresh: Boolean = false) {
        val params = pageParams.getQueryParams()
        params["uid"] = uid
        RxRequestKt.ioToMain(
            ApiServiceProvider.getService(EmojiStoreApi::class.java)
                .getUserEmotionStore(params)
        )
            .subscribe(object : BaseResponseObserver<UserEmotionStoreListModel>() {
                override fun onSuccess(data: UserEmotionStoreListModel) {
                    // Share state, the empty view, labels and header counts are taken only from
                    // the first page.
                    if (pageParams.isFirstPage()) {
                        canShare = data.canShare
                        shareErrMsg = data.shareErrMsg
                        if (data.result.isEmpty()) {
                            val emptyView = CommonEmptyView(this@MineEmojiActivity)
                            // The empty view's height is derived from the header height and the
                            // status bar height.
                            emptyView.setEmptyHeightFromScreen(header.height, ImmersionBar.getStatusBarHeight(this@MineEmojiActivity))
                            val msg = getString(R.string.mine_no_sticker)
                            emptyView.setEmptyTextAndColor(msg, "#706893")
                            emptyView.setEmptyImage(R.drawable.img_empty_emoji)
                            adapter.setEmptyView(emptyView)
                        }
                        labelList.clear()
                        labelList.addAll(data.tagList)
                        updateHeaderCounts(data.emotionUserInfo, data.result.isEmpty())
                    }

                    // Refresh merges instead of replacing: shown [a,b,c] with server [d,a,b] first
                    // prepends d to give [d,a,b,c], then removes c to give [d,a,b].
                    if (isRefresh) {
                        // Prepend items not shown yet, then drop shown items the server no longer returns
                        val adds = data.result.filter { new -> adapter.data.find { it.id == new.id } == null }
                        adapter.addData(0, adds)
                        adapter.data.filter { data.result.find { item -> item.id == it.id } == null }
                            .forEach { adapter.remove(it) }
                        pageParams.applyPages(adapter, data.pages)
                    } else {
                        // Normal loads hand the page to the pager, which appends it and updates
                        // load-more state.
                        pageParams.appendPage(adapter, data.result, data.pages)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 forwards the picked paths and the tag list to the editor as request 2.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val stringArrayListExtra = data!!.getStringArrayListExtra("PHOTO_PATH_LIST")
            val intent = Intent(this@MineEmojiActivity, EditEmoticonsActivity::class.java)
            intent.putStringArrayListExtra("extra_emoticons_path_list", stringArrayListExtra)
            intent.putStringArrayListExtra("extra_label_list", labelList)
            startActivityForResult(intent, 2)
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            pageParams.reset()
            loadEmojis(true)
        }
    }

    private fun confirmDelete() {
        ShareDialogs.showConfirmDialog(
            this, getString(R.string.delete_emoji_confirm),
            object : ShareDialogs.ConfirmCallback {
                override fun onConfirm() {
                    val params = mutableMapOf<String, Any?>()
                    // The selected ids are sent as one JSON array under "emotion_id".
                    params["emotion_id"] = JSONArray(adapter.getSelectedItems().map { it.id })
                    RxRequestKt.ioToMain(
                        ApiServiceProvider.getService(EmojiStoreApi::class.java)
                            .deleteEmotions(params)
                    )
                        .subscribe(object : BaseResponseObserver<Any>() {
                            override fun onSuccess(data: Any) {
                                // On success only the selection is cleared.
                                adapter.clearSelection()
                            }
                        })
                }
            },
            object : ShareDialogs.ActionCallback {
                // The second callback does nothing.
                override fun onAction() {
                }
            })
    }

    private fun publishEmojis() {
        // The popup closes before the share check, so it also closes when sharing is refused.
        binding.clPopup.visibility = View.INVISIBLE
        if (!canShare) {
            ToastHelper.show(this, shareErrMsg)
            return
        }
        // The first list entry, stamped with the signed-in user's nickname and uid, is what gets
        // shared.
        val photoEmotionInfoStore = adapter.data[0]
        photoEmotionInfoStore.nickName = UserInfoManager.getUserInfo()?.nickName
        photoEmotionInfoStore.storeUid = UserInfoManager.getUserInfo()?.uid
        // The photo publish screen is used only in the cheese flavor after first launch is done;
        // otherwise the article publish screen is used.
        val publishPath = if (ChannelUtil.isCheeseFlavor() && UserInfoManager.isFirstLaunchDone()) {
            "/chs/PhotoPublishActivity"
        } else {
            "/chs/ArticlePublishActivity"
        }
        ARouter.getInstance().build(publishPath)
            .withParcelable("extraPhotoEmotionInfoStore", photoEmotionInfoStore)
            .navigation(this@MineEmojiActivity)
    }

    private fun openEmojiShop() {
        ARouter.getInstance().build("/chs/EmojiShopNew").navigation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read before setupViews, which uses the two flags, and before loadEmojis,
        // which sends uid.
        uid = intent.getStringExtra("uid") ?: UserInfoManager.getUserId()
        showShop = intent.getBooleanExtra("show_shop", true)
        showShare = intent.getBooleanExtra("show_share", true)

        setupViews()
        loadEmojis()
    }
}
