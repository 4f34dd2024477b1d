/*
 * Runs the screen for composing a photo post. Route extras are injected into fields, and
 * bindIntentData copies them into the view model and onto their views. The shared keyboard
 * provider feeds text entries, a single emoji and picked photos back through
 * bindKeyboardCallbacks. Draft content lives in two adapters: photoSelectAdapter holds images
 * counted against a limit of six, and photoTextAdapter holds reorderable text items. Most edits
 * end in updateViewsVisibility, which decides which attachments and keyboard tabs are allowed and
 * whether publishing is enabled. The vote, message board and red envelope dialogs are built once
 * and reused, and a publish success event closes the screen.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiItemDetail
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoPublishLinkView
import com.ralrelio.xiaodupi.controller.main.photo.view.board.PublishVoteBoardDialog
import com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope.PhotoPublishEnvelopeDialog
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.event.liveEvent.PhotoPublishSuccessEvent
import com.ralrelio.xiaodupi.model.level.LevelShare
import com.ralrelio.xiaodupi.model.photo.PhotoImageLinkInfo
import com.ralrelio.xiaodupi.model.photo.PhotoPublishBoard
import com.ralrelio.xiaodupi.model.photo.PhotoRedEnvelope
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage
import com.ralrelio.xiaodupi.model.picker.Photo
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog
import com.ralrelio.xiaodupi.view.jyKeyboard.CommonTabView
import com.ralrelio.xiaodupi.view.jyKeyboard.PublishKeyboardTab
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.abs
import unnamed.PickModel
import unnamed.ClickInvoker
import unnamed.CommonKeyboardProvider
import unnamed.ContributeState
import com.gyf.immersionbar.ImmersionBar
import unnamed.DialogCommonContentTextBinding
import unnamed.PostTextDragAndDropCallback
import unnamed.ForbiddenFilter
import unnamed.ImageLoader
import unnamed.ImageUrlUtils
import unnamed.NavFragmentClass
import unnamed.PhotoBrowserInfo
import unnamed.PhotoPublishBinding
import unnamed.PhotoPublishViewModel
import unnamed.PhotoPickerAdapter
import unnamed.PhotoTextAdapter
import unnamed.RecyclerScrollHelper
import unnamed.DeviceUtils
import unnamed.ShareImageModel
import unnamed.StringUtils
import unnamed.ToastHelper
import unnamed.UserInfoManager
import unnamed.ViewBindingActivity
import unnamed.ViewUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.px
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ViewRectUtils
import androidx.recyclerview.widget.ItemTouchHelper

@Route(path = "/chs/PhotoPublishActivity")
class PhotoPublishVMActivity : ViewBindingActivity() {
    /**
     * Inflated on first access with no synchronization, so it is meant to be touched only from the
     * main thread; createBinding returns this same instance.
     */
    val binding: PhotoPublishBinding by lazy(LazyThreadSafetyMode.NONE) {
        PhotoPublishBinding.inflate(layoutInflater)
    }

    override fun createBinding(): PhotoPublishBinding = binding
    private val viewModel by viewModels<PhotoPublishViewModel>()
    /**
     * Assigned in setupPhotoRecycler and used with !! by the drag-start listener, so it is null
     * until that method has run.
     */
    private var dragHelper: ItemTouchHelper? = null
    /**
     * Holds the picked images; its size sets how many more the keyboard may select, as 6 minus the
     * count.
     */
    private val photoSelectAdapter = PhotoPickerAdapter()

    /**
     * Assigned in setupPhotoRecycler; the drag callback turns its vertical scrolling off while an
     * item hovers over the delete region.
     */
    private lateinit var textListLayoutManager: PublishLinearLayoutManager
    /**
     * The three dialog fields are created lazily on first use and then reused, so their content
     * carries over between openings; onDestroy dismisses any that exist.
     */
    private var voteBoardDialog: PublishVoteBoardDialog? = null
    private var messageBoardDialog: PublishVoteBoardDialog? = null
    private var envelopeDialog: PhotoPublishEnvelopeDialog? = null
    /**
     * Created in onCreate only after the forbidden check passes, which is why onDestroy tests
     * isInitialized before releasing it.
     */
    private lateinit var keyboardProvider: CommonKeyboardProvider
    /**
     * Set once the switch to the article composer starts; it blocks a second switch and stops
     * onDestroy from releasing keyboardProvider a second time.
     */
    private var isJumpToArticle = false
    private var isFirstResume = true //是否是第一次resume


    @Autowired(name = "extraRecommendFriendPhoto") //推荐好友
    @JvmField
    var recommendFriendUser: UserInfo? = null

    @Autowired(name = "extraPhotoEmotionInfo") //表情
    @JvmField
    var emotionDetail: EmojiItemDetail? = null

    @Autowired(name = "extraPhotoEmotionInfoStore") //表情商店
    @JvmField
    var emotionInfo: EmojiInfo? = null

    @Autowired(name = "extraShareUrl") //分享
    @JvmField
    var shareLink: LevelShare? = null

    /**
     * Each element is cast to PickModel in bindIntentData before being added as a selected photo.
     */
    @Autowired(name = "photoList") //相册图片
    @JvmField
    var selectedPhotos: ArrayList<GalleryImage>? = null

    @Autowired(name = "shareImage") //分享图片
    @JvmField
    var shareImageUrl: String? = null

    @Autowired(name = "extraPhotoBoardInfo") //留言板
    @JvmField
    var boardInfo: PhotoPublishBoard? = null

    @Autowired(name = "extraImageLink") //图文链接
    @JvmField
    var imageLinkInfo: PhotoImageLinkInfo? = null

    private var tabView: CommonTabView? = null

    /**
     * Wrapped together with shareImageUrl into a ShareImageModel, and the photo browser later
     * copies it into the entry's canReport.
     */
    @Autowired(name = "canReport")
    @JvmField
    var canReport = true

    override fun useLightStatusBar(): Boolean {
        return false
    }

    /**
     * Holds the text entries; its editing rectangle and list rectangle, in raw screen coordinates,
     * drive the touch routing below.
     */
    private val photoTextAdapter = PhotoTextAdapter()

    /**
     * Attaches keyboardProvider to the keyboard view and tab bar, then installs click and touch
     * handlers, so keyboardProvider must already exist. autoHandleTouch is switched off and the
     * touchLayout callback decides when to open the keyboard through handleTouchOutside.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindView() = with(binding) {
        keyboardView.attachProvider(keyboardProvider)
        publishKeyboardTab.provider = keyboardProvider
        keyboardView.setKeyboardTab(publishKeyboardTab)
        keyboardView.addScrollableViews(publishKeyboardTab)
        // Starting limit for a blank draft; addPhotos and the browser's delete handler lower or
        // restore it to 6 minus the current photo count.
        keyboardProvider.setMaxSelectCount(6)
        keyboardView.autoHandleTouch = false

        maskView.setOnClickListener {
            // Every click handler here first defers to ClickInvoker.onClick and does nothing
            // further when it returns true.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // Routed through onBackPressed so a non-empty draft still gets the discard
            // confirmation.
            onBackPressed()
        }
        btnPublish.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // When keyboardProvider.hasSelectedPhotos is true and no emoji is attached, publishing
            // happens only from the confirm button of a dialog. Otherwise publish runs at once
            // with the same arguments, the current data of both adapters.
            if (keyboardProvider.hasSelectedPhotos && this@PhotoPublishVMActivity.viewModel.emojiInfo == null) {
                CommonDialog.Builder(this@PhotoPublishVMActivity)
                    .setStyle(1)
                    .setDimAmount(0.75f)
                    .content(
                        2,
                        getString(R.string.no_add_photo_dialog),
                        ""
                    )
                    .configConfirm {
                        it.setText(getString(R.string.copy_finish_publish))
                    }.configCancel {
                        it.setText(getString(R.string.cancel_finish_publish))
                    }
                    .setConfirmListener {
                        it.dismiss()
                        viewModel.publish(photoSelectAdapter.getData(), photoTextAdapter.getData(), "", "")
                    }.build().show()
            } else {
                viewModel.publish(photoSelectAdapter.getData(), photoTextAdapter.getData(), "", "")
            }
        }

        photoTextDragDeleteView.setNavigationBarHeight(
            ImmersionBar.getNavigationBarHeight(this@PhotoPublishVMActivity)
        )

        publishKeyboardTab.setClickVoteListener {
            this@PhotoPublishVMActivity.showVoteDialog()
        }

        publishKeyboardTab.setClickBoardListener {
            this@PhotoPublishVMActivity.showMessageBoardDialog()
        }

        publishBoardView.setOnDeleteListener(object : PhotoPublishLinkView.OnDeleteListener {
            override fun onDelete() {
                // Only the board field is cleared; updateViewsVisibility then hides
                // publishBoardView and re-enables the vote tab.
                viewModel.board = null
                updateViewsVisibility()
            }
        })

        publishVoteView.setOnDeleteListener {
            // All three vote fields are cleared together, although only voteId is tested by
            // updateViewsVisibility and onBackPressed.
            viewModel.voteId = null
            viewModel.voteOne = null
            viewModel.voteTwo = null
            updateViewsVisibility()
        }

        publishKeyboardTab.setClickRedPacketListener {
            this@PhotoPublishVMActivity.showEnvelopeDialog()
        }

        // This button becomes visible only after an envelope has been submitted, and it reopens
        // the same cached dialog.
        btnRedPacket.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            this@PhotoPublishVMActivity.showEnvelopeDialog()
        }

        btnDeleteEmotion.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // Clearing the emoji lets updateViewsVisibility re-enable the photo tab, which stays
            // disabled while an emoji is attached.
            viewModel.emojiInfo = null
            updateViewsVisibility()
        }

        // The touch callback separates a tap from a scroll: a gesture counts as a tap while its
        // vertical travel stays under the system touch slop. With a slop of 24 px, DOWN at y=300
        // and MOVE to y=320 is still a tap, so UP calls handleTouchOutside; a MOVE to y=330 sets
        // isMove and that UP is ignored.
        val touchSlop = ViewConfiguration.get(this@PhotoPublishVMActivity).scaledTouchSlop
        var downY = 0f
        var isMove = false
        touchLayout.setOnTouchCallback { event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                downY = event.y
                isMove = false
                // On DOWN, handleTouchOutside runs only for points outside clChildContainer, and
                // with isDown set.
                if (!ViewRectUtils.getScreenRect(clChildContainer).contains(event.rawX, event.rawY)) {
                    handleTouchOutside(event, true)
                }
            }
            if (event != null && event.action == MotionEvent.ACTION_MOVE && !isMove) {
                isMove = abs(event.y - downY) >= touchSlop
            }
            if (event != null && event.action == MotionEvent.ACTION_UP && !isMove) {
                handleTouchOutside(event, false)
            }
            false
        }
        blankArea.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            keyboardView.hideKeyboard()
        }

        // Reports true when the raw point lies in the text item being edited or on one of the
        // selected photo items.
        keyboardView.setTouchConsumer {
            val rawX = it.rawX
            val rawY = it.rawY
            (photoTextAdapter.getEditingRect().contains(rawX, rawY) ||
                    photoSelectAdapter.isPointInItem(rawX, rawY))
        }

        btnSwitchArticle.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // btnPublish.isEnabled serves as the non-empty draft test, because
            // updateViewsVisibility sets it to the negation of isEmpty.
            if (btnPublish.isEnabled) {
                CommonDialog.Builder(this@PhotoPublishVMActivity)
                    .setStyle(1)
                    .setDimAmount(0.75f)
                    .content(
                        2,
                        getString(R.string.quit_publish_dialog),
                        ""
                    )
                    .configConfirm {
                        it.setText(getString(R.string.confirm_exit))
                    }
                    .configCancel {
                        it.setText(getString(R.string.cancel_exit))
                    }
                    .setConfirmListener {
                        it.dismiss()
                        exitToArticlePublish()
                    }
                    .build()
                    .show()
            } else {
                exitToArticlePublish()
            }
        }
    }

    private fun bindsViewModel() {
        viewModel.init(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Photos returned for request code 100 go to the first PublishSelectPhotoFragment found in
        // the navigator back stack. If none is there, fragment is null and the returned photos are
        // dropped.
        if (requestCode == 100) {
            data?.getParcelableArrayListExtra<Photo>("extraResultPhotos")?.let { it ->
                val fragment = Navigation.findNavController(this, R.id.viewFragmentContainer)
                    .run {
                        navigatorProvider.run {
                            getNavigator(NavFragmentClass::class.java)
                        }.let {
                            it.backStack
                        }
                    }.let {
                        val contains = it.any { a ->
                            a is PublishSelectPhotoFragment
                        }
                        if (contains) {
                            it.filter { fragment ->
                                fragment is PublishSelectPhotoFragment
                            }
                        } else {
                            null
                        }
                    }?.find {
                        it is PublishSelectPhotoFragment
                    } as? PublishSelectPhotoFragment //根据Fragment BackStack 找出PublishSelectPhotoFragment，然后把select回来的数据回传
                fragment?.addLocalPhotos(
                    it
                )
            }
        }
    }

    /**
     * The condition lists the same draft fields as isEmpty in updateViewsVisibility and has to
     * stay in step with it. An empty draft closes at once; anything else asks first.
     */
    override fun onBackPressed() {
        // 判断控件是否空置
        if (photoSelectAdapter.getData().size < 1 && photoTextAdapter.getData().size < 1
            && viewModel.emojiInfo == null && viewModel.friend == null && viewModel.board == null
            && viewModel.emojiItemDetail == null && viewModel.emojiStoreInfo == null && viewModel.voteId == null
            && viewModel.levelShare == null && viewModel.imageLinkInfo == null
        ) {
            super.onBackPressed()
            return
        }

        // The dialog cannot be cancelled, so only its buttons close it; confirm calls
        // super.onBackPressed directly and skips the emptiness check.
        CommonDialog.Builder(this)
            .setStyle(1)
            .setContentHandler(0) {
                it as DialogCommonContentTextBinding
                it.tvText.text = getString(R.string.text_form_give_up_title)
            }
            .setCancelable(false)
            .configConfirm {
                it.setOnClick {
                    it.dismiss()
                    super.onBackPressed()
                }
            }.configCancel {
                it.setOnClick {
                    it.dismiss()
                }
            }.build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 受限时直接关闭页面
        if (ForbiddenFilter.INSTANCE.forbidden("send_photo", true)) {
            finish()
            return
        }
        // Injection comes before bindIntentData, which reads the injected fields.
        ARouter.getInstance().inject(this)
        // The provider must exist before bindView, which attaches it. bindIntentData runs before
        // setupPhotoRecycler, so photos from the intent enter photoSelectAdapter before it is
        // attached to rvPhotoSelect. updateViewsVisibility runs last to match tabs and buttons to
        // everything loaded.
        keyboardProvider = CommonKeyboardProvider(supportFragmentManager, this, "publish")
        keyboardProvider.setCompleteText(getString(R.string.common_add))
        bindView()
        bindIntentData()
        bindsViewModel()
        setupPhotoRecycler()
        bindKeyboardCallbacks()
        initPlaceholder()
        updateViewsVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when exitToArticlePublish has already released the provider, or when onCreate
        // finished before creating it.
        if (!isJumpToArticle && ::keyboardProvider.isInitialized) {
            keyboardProvider.release()
        }
        messageBoardDialog?.dismiss()
        envelopeDialog?.dismiss()
        voteBoardDialog?.dismiss()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Cleared before re-injecting so that, if the new intent has no photo list or share image,
        // bindIntentData does not add the previous intent's images again.
        selectedPhotos = null
        shareImageUrl = null
        ARouter.getInstance().inject(this)
        bindIntentData()
        updateViewsVisibility()
    }

    override fun onResume() {
        super.onResume()
        // 第一次打开时，弹出键盘
        if (isFirstResume) {
            Handler().postDelayed({
                binding.keyboardView.showKeyboard()
            }, 100)
            // Cleared right after scheduling, so later resumes do not reopen the keyboard.
            isFirstResume = false
        }
    }

    private fun showMessageBoardDialog() {
        // The dialog and its listeners are set up only on the first call; later calls show the
        // same instance. Picking a board stores it in the view model and shows publishBoardView,
        // and dismissal hides the keyboard.
        if (messageBoardDialog == null) {
            messageBoardDialog = PublishVoteBoardDialog(this, PublishVoteBoardDialog.DialogType.MESSAGE_BOARD)
            messageBoardDialog?.publishListener = {
                viewModel.board = it
                binding.publishBoardView.setLinkData(it, true, "link")
                binding.publishBoardView.visibility = View.VISIBLE
                updateViewsVisibility()
            }
            messageBoardDialog?.setOnDismissListener {
                tabView = null
                this@PhotoPublishVMActivity.binding.keyboardView.hideKeyboard()
            }
        }
        messageBoardDialog!!.show()
    }

    private fun showEnvelopeDialog() {
        // Built once; setEnvelope receives the view model's envelope only at creation, so later
        // openings rely on the dialog's own state. On submit the envelope is stored and
        // btnRedPacket shows its gold count, for example 50 gold shows "50".
        if (envelopeDialog == null) {
            val dialog = PhotoPublishEnvelopeDialog(this, R.style.PublishEnvelopeDialog)
            dialog.setOnEnvelopeSubmitListener(object : PhotoPublishEnvelopeDialog.OnEnvelopeSubmitListener {
                override fun onEnvelopeSubmit(envelope: PhotoRedEnvelope?) {
                    viewModel.redEnvelope = envelope
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The dialog is showing when onEnvelopeSubmit runs, so it has a window. peekDecorView
                    // can still be null, hence the check before hiding the soft input.
                    val view = dialog.window!!.peekDecorView()
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    // updateViewsVisibility is not called here, so an envelope alone does not
                    // enable publishing.
                    binding.btnRedPacket.visibility = View.VISIBLE
                    binding.tvRedNum.text = "${viewModel.redEnvelope?.gold}"
                }
            })
            dialog.setEnvelope(viewModel.redEnvelope)
            dialog.setOnDismissListener {
                this@PhotoPublishVMActivity.binding.keyboardView.hideKeyboard()
            }
            envelopeDialog = dialog
        }
        envelopeDialog!!.show()
    }

    private fun showVoteDialog() {
        // Built once; the select listener receives the vote id and two option texts, stores them
        // in the view model and shows them in publishVoteView.
        if (voteBoardDialog == null) {
            voteBoardDialog = PublishVoteBoardDialog(this, PublishVoteBoardDialog.DialogType.VOTE)
            voteBoardDialog?.selectListener = { id: Int, stringA: String, stringB: String ->
                viewModel.voteId = id
                viewModel.voteOne = stringA
                viewModel.voteTwo = stringB
                binding.publishVoteView.setVoteText(stringA, stringB)
                binding.publishVoteView.visibility = View.VISIBLE
                updateViewsVisibility()
            }
            voteBoardDialog?.setOnDismissListener {
                tabView = null
                this@PhotoPublishVMActivity.binding.keyboardView.hideKeyboard()
            }
        }
        voteBoardDialog!!.show()
    }

    /**
     * Recomputes the publish button, attachment views and tab states from adapters and view model.
     * Emoji and photos exclude each other: an emoji hides the photo list and disables the photo
     * tab, and photos disable the emoji tab. Board takes priority over vote, and an image link
     * hides emoji and photos and disables all four tabs, but only when neither board nor vote is
     * set.
     */
    private fun updateViewsVisibility() {
        val selectedPhotoSize = photoSelectAdapter.getData().size
        // A draft counts as empty only when no photos, no text entries and none of the listed
        // view-model fields are set; a red envelope alone does not count.
        val isEmpty =
            selectedPhotoSize < 1 && photoTextAdapter.getData().size < 1 && viewModel.emojiInfo == null
                    && viewModel.friend == null && viewModel.board == null
                    && viewModel.emojiItemDetail == null && viewModel.emojiStoreInfo == null
                    && viewModel.levelShare == null && viewModel.voteId == null
                    && viewModel.imageLinkInfo == null

        binding.btnPublish.isEnabled = !isEmpty
        if (viewModel.emojiInfo != null) {
            binding.ivEmotion.visibility = View.VISIBLE
            binding.btnDeleteEmotion.visibility = View.VISIBLE
            binding.rvPhotoSelect.visibility = View.GONE
            binding.imageLinkView.visibility = View.GONE
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.EMOTION, true)
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.PHOTO, false)
        } else {
            if (photoSelectAdapter.getData().size > 0) {
                binding.ivEmotion.visibility = View.GONE
                binding.btnDeleteEmotion.visibility = View.GONE
                binding.rvPhotoSelect.visibility = View.VISIBLE
                binding.imageLinkView.visibility = View.GONE
                binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.EMOTION, false)
            } else {
                binding.ivEmotion.visibility = View.GONE
                binding.btnDeleteEmotion.visibility = View.GONE
                binding.rvPhotoSelect.visibility = View.GONE
                binding.imageLinkView.visibility = View.GONE
                binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.EMOTION, true)
            }
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.PHOTO, true)
        }

        // For example, with a board set and two photos, the photo list is visible, the emoji tab
        // is off, publishBoardView is shown and the vote tab is disabled.
        if (viewModel.board != null) {
            binding.publishVoteView.visibility = View.GONE
            binding.publishBoardView.visibility = View.VISIBLE
            binding.imageLinkView.visibility = View.GONE
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.BOARD, true)
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.VOTE, false)
        } else if (viewModel.voteId != null) {
            binding.publishVoteView.visibility = View.VISIBLE
            binding.publishBoardView.visibility = View.GONE
            binding.imageLinkView.visibility = View.GONE
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.BOARD, false)
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.VOTE, true)
        } else if (viewModel.imageLinkInfo != null) {
            binding.imageLinkView.visibility = View.VISIBLE
            binding.ivEmotion.visibility = View.GONE
            binding.btnDeleteEmotion.visibility = View.GONE
            binding.rvPhotoSelect.visibility = View.GONE
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.EMOTION, false)
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.PHOTO, false)
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.BOARD, false)
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.VOTE, false)
        } else {
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.BOARD, true)
            binding.publishKeyboardTab.setTabEnabled(PublishKeyboardTab.TabType.VOTE, true)
        }
        // The tip shows only while there are no text entries.
        binding.tvTip.visibility = if (photoTextAdapter.getData().size > 0) View.GONE else View.VISIBLE
    }

    /**
     * Appends photos and lowers the remaining select count; with 2 already selected, adding 3
     * gives 5 and sets the limit to 1. Called from the keyboard's photo listener and from
     * bindIntentData.
     */
    fun addPhotos(list: List<PickModel>) {
        photoSelectAdapter.addData(list)
        keyboardProvider.setMaxSelectCount(6 - photoSelectAdapter.getData().size)
        binding.keyboardView.hideKeyboard()
        updateViewsVisibility()
    }

    /**
     * Opens the keyboard for a touch on empty space and leaves it alone for touches on attached
     * content. Nothing happens while the keyboard is already visible.
     */
    private fun handleTouchOutside(event: MotionEvent, isDown: Boolean) = with(binding) {
        if (keyboardView.isKeyboardVisible()) {
            return@with
        }
        val x = event.rawX
        val y = event.rawY
        val isTextViewEmpty = photoTextAdapter.getData().isEmpty()
        val isTextListTouch = photoTextAdapter.getListRect().contains(x, y)

        val isEmojiTouch = btnDeleteEmotion.visibility == View.VISIBLE && ViewRectUtils.getScreenRect(ivEmotion).contains(x, y)
        val isEmojiDeleteTouch =
            btnDeleteEmotion.visibility == View.VISIBLE && ViewRectUtils.getScreenRect(btnDeleteEmotion).contains(x, y)
        val isVoteTouch = publishVoteView.visibility == View.VISIBLE && ViewRectUtils.getScreenRect(publishVoteView).contains(x, y)
        val isBoardTouch =
            publishBoardView.visibility == View.VISIBLE && ViewRectUtils.getScreenRect(publishBoardView).contains(x, y)
        val isFriendTouch =
            recommendFriendView.visibility == View.VISIBLE &&
                    ViewRectUtils.getScreenRect(recommendFriendView.contentLayout).contains(x, y)
        val isShareTouch = shareView.visibility == View.VISIBLE && ViewRectUtils.getScreenRect(shareView).contains(x, y)
        val isPhotoSelectTouch =
            rvPhotoSelect.visibility == View.VISIBLE && photoSelectAdapter.isPointInItem(x, y)
        // True for the gaps inside rvPhotoSelect that are not on an item, such as the spacing
        // added by the item decoration.
        val isPhotoRecyclerTouch =
            rvPhotoSelect.visibility == View.VISIBLE && !isPhotoSelectTouch && ViewRectUtils.getScreenRect(rvPhotoSelect).contains(x, y)

        // A touch on attached content never opens the keyboard. With text entries present, a tap
        // on UP opens it only over the photo recycler's gaps, while a DOWN outside the container
        // still opens it. With no text entries, any tap that misses content opens it.
        if ((!isTextViewEmpty && !isDown && !isPhotoRecyclerTouch) || isTextListTouch || isEmojiTouch || isEmojiDeleteTouch
            || isVoteTouch || isBoardTouch || isFriendTouch || isShareTouch || isPhotoSelectTouch
        ) {
            // Ignore touch event here.
        } else {
            keyboardView.showKeyboard()
        }
    }

    private fun bindKeyboardCallbacks() {
        keyboardProvider.setTextListener {
            // The new entry becomes the selected one: with 3 entries after adding,
            // selectedPosition becomes 2 and the list scrolls toward index 2.
            photoTextAdapter.clearEditing()
            photoTextAdapter.addData(it)
            photoTextAdapter.selectedPosition = photoTextAdapter.itemCount - 1
            RecyclerScrollHelper.INSTANCE.scrollTowardEnd(binding.rvPhotoText, photoTextAdapter.itemCount - 1, -1)
            updateViewsVisibility()
        }
        keyboardProvider.setEmojiListener { emojiInfo: EmojiInfo ->
            viewModel.emojiInfo = emojiInfo
            // The emoji image loads into ivEmotion with a placeholder; updateViewsVisibility then
            // shows it and turns off the photo tab.
            ImageLoader.with(binding.ivEmotion.context).load(emojiInfo.url)
                .placeholder(R.drawable.com_tb_picture).into(binding.ivEmotion)
            updateViewsVisibility()
        }
        keyboardProvider.setPhotoListListener {
            addPhotos(it)
        }
        // Bound to this activity's lifecycle; any publish success event shows a toast and closes
        // the screen.
        LiveEventBus.get(PhotoPublishSuccessEvent::class.java).observe(this,
            object : Observer<PhotoPublishSuccessEvent> {
                override fun onChanged(t: PhotoPublishSuccessEvent?) {
                    ToastHelper.show("发帖成功^O^")
                    finish()
                }
            }
        )
    }

    private fun initPlaceholder() {
    }

    /**
     * Sets up drag and drop for the text list with PostTextDragAndDropCallback and
     * ItemTouchHelper, wires the drag-delete area, and configures the horizontal photo list and
     * its browser.
     */
    private fun setupPhotoRecycler() = with(binding) {
        textListLayoutManager = PublishLinearLayoutManager(rvPhotoText.context)
        rvPhotoText.layoutManager = textListLayoutManager

        val dragCallback = PostTextDragAndDropCallback(photoTextAdapter, photoTextDragDeleteView).apply {
            setDragListener(object : PostTextDragAndDropCallback.DragListener {
                override fun onDragFinished() {
                    updateViewsVisibility()
                    // After a drop, selection moves to the last entry and only that row is
                    // rebound.
                    photoTextAdapter.selectedPosition = photoTextAdapter.itemCount - 1
                    photoTextAdapter.notifyItemChanged(photoTextAdapter.selectedPosition)
                }

                override fun setVisible(visible: Boolean) {
                    // The floating copy and the delete area go when the drag ends or the item is dropped.
                    if (!visible) {
                        photoTextDragDeleteView.endDrag()
                    }
                }

                override fun setDragging(isInDeleteRegion: Boolean) {
                    // While the dragged item is over the delete region the text list cannot scroll
                    // vertically, and the delete area shows the release hint instead of the drag
                    // hint.
                    textListLayoutManager.setVerticalScrollEnabled(!isInDeleteRegion)
                    if (isInDeleteRegion) {
                        photoTextDragDeleteView.showReleaseHint()
                    } else {
                        photoTextDragDeleteView.showDragHint()
                    }
                }
            })
        }
        dragHelper = ItemTouchHelper(dragCallback)

        photoTextAdapter.setOnStartDragListener { view, viewHolder, position ->
            dragCallback.setFromPosition(position)
            // The same callback instance serves every drag, so its start position and cancel flag
            // are reset before each startDrag.
            dragCallback.setCanceled(false)
            val photoText = photoTextAdapter.getItem(position)
            val rect = Rect()
            // The row's on-screen rectangle places the floating copy that photoTextDragDeleteView
            // draws during the drag.
            view.getGlobalVisibleRect(rect)
            photoTextDragDeleteView.startDrag(photoText, rect)
            dragHelper!!.startDrag(viewHolder)
        }

        photoTextAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (ClickInvoker.tryBrvahItemClick(baseQuickAdapter, view, position)) {
                    return
                }

                binding.keyboardView.hideKeyboard()
            }
        })
        // Keeps the publish button and tip in step when entries change through the adapter, for
        // example when one is dropped on the delete area.
        photoTextAdapter.setOnDataChangedListener {
            updateViewsVisibility()
        }
        rvPhotoText.adapter = photoTextAdapter
        dragHelper!!.attachToRecyclerView(rvPhotoText)

        rvPhotoSelect.layoutManager =
            LinearLayoutManager(rvPhotoSelect.context, LinearLayoutManager.HORIZONTAL, false)
        rvPhotoSelect.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Gives the first item a left inset of 15f.px, every item a right inset of 5f.px,
                // and the last item a right inset of 15f.px. With one item both sides get 15f.px;
                // a NO_POSITION (-1) child gets only the 5f.px right inset.
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = 15f.px
                }
                outRect.right = 5f.px
                if (position == photoSelectAdapter.itemCount - 1) {
                    outRect.right = 15f.px
                }
            }
        })
        photoSelectAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
                    return
                }

                // Builds one browser entry per selected photo, then opens PhotoBrowserDialog at
                // the clicked position with delete on and save off.
                val list = ArrayList<PhotoBrowserInfo>()
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                val restoreList = ViewUtils.getSiblingRects(view)
                val parent = view.parent as ViewGroup
                val xPosition = restoreList
                    .indexOfFirst {
                        it.left == rect.left
                    }
                // Offset between adapter positions and child indexes, with restoreList indexes
                // treated as the parent's child indexes. If items 2 to 5 are children 0 to 3 and
                // item 3 is clicked, xPosition is 1 and startIndex is -2, so photo 2 maps to child
                // 0 and off-screen photos get no thumbnail or view reference.
                val startIndex = xPosition - position
                photoSelectAdapter.getData().forEachIndexed { index, photoItem ->
                    val currentIndex = index + startIndex
                    val bo = PhotoBrowserInfo()
                    // Size comes from the path's width and height query parameters; if either is
                    // missing or not an integer it falls back to the screen width.
                    val width =
                        StringUtils.getQueryParam(photoItem.photoPath, "width")?.toIntOrNull()
                            ?: DeviceUtils.getScreenWidth(this@PhotoPublishVMActivity)
                    val height =
                        StringUtils.getQueryParam(photoItem.photoPath, "height")?.toIntOrNull()
                            ?: DeviceUtils.getScreenWidth(this@PhotoPublishVMActivity)
                    bo.width = width
                    bo.height = height
                    bo.detailUrl = photoItem.photoPath
                    bo.originUrl = photoItem.photoPath
                    // A multi-image URL form is used when more than one photo is selected, and the
                    // single-image form otherwise.
                    bo.url =
                        if (photoSelectAdapter.getData().size > 1)
                            ImageUrlUtils.getMultiImageUrl(photoItem.photoPath)
                        else
                            ImageUrlUtils.getSingleImageUrl(photoItem.photoPath)
                    if (currentIndex < restoreList.size && currentIndex >= 0) {
                        bo.thumbRect = restoreList[currentIndex]
                        bo.viewRef = WeakReference(parent.getChildAt(currentIndex))
                    }
                    if (photoItem is GalleryImage) {
                        val userInfo = photoItem.userInfo
                        if (userInfo != null) {
                            bo.fromText =
                                String.format(getString(R.string.common_from_user_gallery), userInfo.nickName)
                            // A gallery image credits its owner and cannot be reported when the
                            // owner is the current user.
                            bo.canReport = !UserInfoManager.isCurrentUser(userInfo.uid)
                            bo.userId = userInfo.uid
                        }
                    }
                    if (photoItem is ShareImageModel) {
                        bo.canReport = photoItem.canReport
                    }
                    list.add(bo)
                }

                PhotoBrowserDialog(rvPhotoSelect.context, list, position).apply {
                    show()
                    showDeleteButton()
                    setSaveEnabled(false)
                    // Removing a photo in the browser also restores the remaining select count to
                    // 6 minus the new total.
                    setOnDeleteListener { model, index ->
                        photoSelectAdapter.removeAt(index)
                        keyboardProvider.setMaxSelectCount(
                            6 - photoSelectAdapter.getData().size)
                        updateViewsVisibility()
                    }
                }
            }
        })
        rvPhotoSelect.adapter = photoSelectAdapter
    }

    /**
     * Copies each present extra into the view model and its view. shareView holds one link at a
     * time: emoji detail, emoji store and share link run in that order, and each present one
     * replaces the view's data and delete listener.
     */
    private fun bindIntentData() = with(binding) {
        // The recommended friend is always kept: its view has no delete control.
        recommendFriendUser?.let {
            viewModel.friend = it
            recommendFriendView.setData(it)
            recommendFriendView.visibility = View.VISIBLE
        }
        emotionDetail?.let {
            viewModel.emojiItemDetail = it
            shareView.setLinkData(it, true, "emotion")
            shareView.setOnDeleteListener(object : PhotoPublishLinkView.OnDeleteListener {
                override fun onDelete() {
                    viewModel.emojiItemDetail = null
                    shareView.visibility = View.GONE
                    updateViewsVisibility()
                }
            })
            shareView.visibility = View.VISIBLE
        }
        emotionInfo?.let {
            viewModel.emojiStoreInfo = it
            shareView.setLinkData(it, true, "emotion_store")
            shareView.setOnDeleteListener(object : PhotoPublishLinkView.OnDeleteListener {
                override fun onDelete() {
                    viewModel.emojiStoreInfo = null
                    shareView.visibility = View.GONE
                    updateViewsVisibility()
                }
            })
            shareView.visibility = View.VISIBLE
        }
        shareLink?.let {
            viewModel.levelShare = it
            shareView.setLinkData(it, true, "link")
            shareView.setOnDeleteListener(object : PhotoPublishLinkView.OnDeleteListener {
                override fun onDelete() {
                    viewModel.levelShare = null
                    shareView.visibility = View.GONE
                    updateViewsVisibility()
                }
            })
            shareView.visibility = View.VISIBLE
        }

        // Each gallery image is cast to PickModel and added through addPhotos, which also lowers
        // the select limit.
        selectedPhotos?.let {
            val list = ArrayList<PickModel>()
            for (i in 0 until it.size) {
                list.add(it[i] as PickModel)
            }
            addPhotos(list)
        }

        // A shared image URL becomes a single ShareImageModel carrying the canReport flag from the
        // intent.
        shareImageUrl?.let {
            val list = mutableListOf<PickModel>(
                ShareImageModel(it, canReport)
            )
            addPhotos(list)
        }

        // publishBoardView is made visible by updateViewsVisibility's board branch rather than
        // here.
        boardInfo?.let {
            viewModel.board = it
            publishBoardView.setLinkData(it, true, "link")
            updateViewsVisibility()
        }

        imageLinkInfo?.let {
            viewModel.imageLinkInfo = imageLinkInfo
            imageLinkView.setData(it)
            updateViewsVisibility()
        }
    }

    /**
     * Switches to the article composer unless contributing is disabled, in which case only a toast
     * with its message is shown. The provider is released here because isJumpToArticle makes
     * onDestroy skip the release. finish comes before overridePendingTransition(0, 0), so the
     * switch runs with no transition animation.
     */
    private fun exitToArticlePublish() {
        if (ContributeState.INSTANCE.isDisabled) {
            ToastHelper.show(ContributeState.INSTANCE.message)
            return
        }
        if (isJumpToArticle) {
            return
        }
        isJumpToArticle = true
        keyboardProvider.release()
        startActivity(Intent(this, ArticlePublishVMActivity::class.java))
        finish()
        overridePendingTransition(0, 0)
    }

    companion object
}
