/*
 * Runs the screen where a user writes a post with a title, body text and optional attachments
 * (photos, an emoji, a video, a voice recording, a vote, a red envelope, a shop, a shared link, a
 * recommended friend or an image link) and hands the result to PhotoPublishViewModel.publish.
 * Route extras injected by ARouter seed the attachments in onCreate, and changes to text or
 * attachments funnel into refreshPublishState, which enables the publish button and toggles the
 * attachment views. Two keyboard helpers share the bottom of the screen: KeyboardHelper reports
 * system keyboard height, and CommonKeyboardProvider drives the custom panel whose tab bar is
 * lifted above the system keyboard. initPublishControls creates both helpers, so it must run
 * before any code that touches them. A LiveEventBus publish-success event closes the screen.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.main.photo.PhotoHandleActivity
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoPublishLinkView
import com.ralrelio.xiaodupi.controller.main.photo.view.VoteDialog
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingDialog
import com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope.PhotoPublishEnvelopeDialog
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.event.liveEvent.PhotoPublishSuccessEvent
import com.ralrelio.xiaodupi.model.level.LevelShare
import com.ralrelio.xiaodupi.model.photo.LastPhotoContent
import com.ralrelio.xiaodupi.model.photo.PhotoImageLinkInfo
import com.ralrelio.xiaodupi.model.photo.PhotoRedEnvelope
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoImage
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText
import com.ralrelio.xiaodupi.model.picker.Photo
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage
import com.ralrelio.xiaodupi.model.shop.ShopInfo
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity
import com.ralrelio.xiaodupi.view.jyKeyboard.ArticleKeyboardTab
import java.util.ArrayList
import kotlin.math.ceil
import org.json.JSONObject
import unnamed.UserGuideManager
import unnamed.GuideStep
import unnamed.GuideLine
import unnamed.PickModel
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.ActivityPublishBinding
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.CommonKeyboardProvider
import unnamed.ContributeState
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.AppBaseDialogFragment
import unnamed.DrawableLoader
import unnamed.EmojiTextWatcher
import unnamed.EmojiSpan
import unnamed.HtmlTextHelper
import unnamed.ImageLoader
import unnamed.JsonUtils
import unnamed.KeepStateNavigator
import unnamed.KeyboardListener
import unnamed.KeyboardHelper
import unnamed.Logger
import unnamed.PermissionRequestHandler
import unnamed.ForbiddenFilter
import unnamed.PermissionRequest
import unnamed.PhotoPickerAdapter
import unnamed.PhotoPublishViewModel
import unnamed.RxRequestKt
import unnamed.ShareImageModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.ChineseLengthFilter
import unnamed.DialogCommonContentTextBinding
import unnamed.ToastHelper
import unnamed.TutorialHighlightItem
import unnamed.UserInfoManager
import unnamed.VideoDialog
import unnamed.TutorialFactory
import unnamed.ViewRectUtils
import unnamed.ViewUtils

/**
 * Reached through this ARouter path. The GuideListener interface lets UserGuideManager call
 * onNodeChanged while this screen is registered, from the end of onCreate until onDestroy.
 */
@Route(path = "/chs/ArticlePublishActivity")
class ArticlePublishVMActivity : BaseBindingActivity(),
    UserGuideManager.GuideListener {

    /**
     * Filled by ARouter.inject. When non-empty it is inserted at the start of the title only after
     * the publish config request succeeds, so it lands in front of any restored last content.
     */
    @JvmField
    @Autowired(name = "defaultTitle")
    var defaultTitle: String? = null

    /**
     * Works like defaultTitle but for the body: inserted at position 0 of etArticle after
     * applyLastPhotoContent has run.
     */
    @JvmField
    @Autowired(name = "defaultText")
    var defaultText: String? = null

    /**
     * A single image added as a ShareImageModel item in initPublishControls. It takes one of the
     * six slots but is neither a Photo nor a PhotoImage when publishArticle picks its message.
     */
    @JvmField
    @Autowired(name = "shareImage")
    var shareImage: String? = null

    /**
     * When present it is stored in the view model and shown in photoShareShopView; a shop alone is
     * enough to enable publishing.
     */
    @JvmField
    @Autowired(name = "shopInfo")
    var shopInfo: ShopInfo? = null

    /**
     * Injected by ARouter, then overwritten in onCreate from the string array list extra of the
     * same name. Each path becomes a Photo item.
     */
    @JvmField
    @Autowired(name = "photoPathList")
    var photoPathList: List<String>? = null

    /**
     * Shown in shareView with the link source tag. emotionInfo uses the same view and is applied
     * after this, so when both are set the view ends up with the emotion store data and its delete
     * listener.
     */
    @JvmField
    @Autowired(name = "extraShareUrl")
    var extraShareUrl: LevelShare? = null

    @JvmField
    @Autowired(name = "extraPhotoEmotionInfoStore")
    var emotionInfo: EmojiInfo? = null

    @JvmField
    @Autowired(name = "extraRecommendFriendPhoto")
    var recommendFriendUser: UserInfo? = null

    @JvmField
    @Autowired(name = "extraImageLink")
    var imageLinkInfo: PhotoImageLinkInfo? = null

    /**
     * Passed to the view model once at the end of onCreate; stays 0 when the route carries no
     * club_id.
     */
    @JvmField
    @Autowired(name = "club_id")
    var clubId: Int = 0

    /**
     * Set only by navigateToPhotoPublish. It blocks a second navigation and makes onDestroy skip
     * releasing zsKeyboardProvider, which that method has already released.
     */
    private var navigatedAway = false
    /**
     * Inflated on first access. LazyThreadSafetyMode.NONE skips locking, so the binding must only
     * be read from the main thread.
     */
    override val mBinding: ActivityPublishBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPublishBinding.inflate(layoutInflater)
    }
    val viewModel: PhotoPublishViewModel by viewModels()
    /**
     * Created in initTextWatchers and initialised in the delayed block that initPublishControls
     * posts; it reports system keyboard height changes to the listener set there.
     */
    private lateinit var keyboardProvider: KeyboardHelper
    /**
     * Created in initPublishControls. loadGalleryPhotos, initKeyboardCallbacks and addPhotos all
     * call into it, which fixes their order in onCreate.
     */
    lateinit var zsKeyboardProvider: CommonKeyboardProvider

    /**
     * Holds the picked items for the horizontal list. Remaining capacity is always computed as 6
     * minus its item count, e.g. 2 items leave room for 4 more.
     */
    val photoAdapter = PhotoPickerAdapter()
    private var firstResume: Boolean = true
    /**
     * Title length limit from the server. It is 0 until loadPublishConfig succeeds, and is doubled
     * when ChannelUtil.isCheeseFlavor is false, e.g. a title_limit of 20 becomes 40.
     */
    private var limit: Int = 0
    /**
     * Camera output path reported by the keyboard before capture; request 101 reads it when the
     * capture returns RESULT_OK.
     */
    private var pendingPhotoPath: String = ""
    /**
     * Body length limit. It is 500 until contribute_limit replaces it, and feeds both the body
     * input filter and the over-limit toast.
     */
    private var articleLimit: Int = 500
    /**
     * Gap between the screen bottom and the root view's visible bottom, measured once in the
     * delayed setup. Every keyboard height report has it subtracted.
     */
    private var keyboardOffset: Int = 0

    private var draftText: String = ""

    /**
     * Pixel size of the square bounds given to emoji drawables in the body; computed at the end of
     * onCreate by measureLineHeight.
     */
    private var articleLineHeight: Int = 0
    /**
     * Same as articleLineHeight, for the title field.
     */
    private var titleLineHeight: Int = 0

    /**
     * Each dialog is built on first use and reused afterwards, so listeners attached at creation
     * keep applying to later openings.
     */
    private var videoDialog: VideoDialog? = null
    private var voteDialog: VoteDialog? = null
    private var recordingDialog: RecordingDialog? = null
    private var envelopeDialog: PhotoPublishEnvelopeDialog? = null

    /**
     * Spans that the title watcher added, kept so the next text change can remove exactly these
     * before rescanning. Other spans in the Editable are left alone.
     */
    private val titleEmojiSpans = mutableListOf<EmojiSpan>()
    /**
     * Same bookkeeping as titleEmojiSpans, for the body field.
     */
    private val articleEmojiSpans = mutableListOf<EmojiSpan>()

    /**
     * Gallery images passed through the route; loadGalleryPhotos adds them to the list as
     * PickModel items.
     */
    @JvmField
    @Autowired(name = "photoList")
    var galleryPhotos: ArrayList<GalleryImage>? = null

    companion object {
        /**
         * Source tags passed to shareView.setLinkData for a level share and for an emotion store
         * item respectively.
         */
        private const val RECOMMEND_PHOTO_FROM_MARK = "link"
        private const val RECOMMEND_PHOTO_FROM_EMOTION_STORE = "emotion_store"
    }

    /**
     * Builds the screen from route extras. The forbidden check, injection, control setup, photo
     * list, keyboard callbacks and config request run in a fixed order because each step uses
     * state the previous ones create.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sizes the top spacer to the status bar height.
        val lp = mBinding.viewTop.layoutParams as ConstraintLayout.LayoutParams
        lp.height = ImmersionBar.getStatusBarHeight(this)
        mBinding.viewTop.layoutParams = lp

        // Checked before injection and setup, so a blocked user leaves at once; the return stops
        // the rest of onCreate.
        if (ForbiddenFilter.INSTANCE.forbidden("send_photo", true)) {
            finish()
            return
        }
        // Injection must come before any read of the autowired fields below.
        ARouter.getInstance().inject(this)
        photoPathList = intent?.getStringArrayListExtra("photoPathList")

        if (ChannelUtil.isCheeseFlavor() && !UserInfoManager.instance.isFirstLaunchDone()) {
            mBinding.etArticle.hint = "不添加新图片或使用图集里的图片，可以直接发布噢～"
        }
        // initPublishControls creates zsKeyboardProvider and keyboardProvider, which the next
        // calls use. loadPublishConfig only starts a request; limits, hints and restored text
        // arrive later in its callback.
        initPublishControls()
        loadGalleryPhotos()
        initPhotoList()
        initKeyboardCallbacks()
        loadPublishConfig()
        refreshPublishState()
        viewModel.setClubId(clubId)

        UserGuideManager.addListener(this)

        // The emoji watchers size their spans from these two heights.
        titleLineHeight = measureLineHeight(mBinding.etTitle)
        articleLineHeight = measureLineHeight(mBinding.etArticle)
    }

    /**
     * Unregisters the guide listener, releases the custom keyboard only when
     * navigateToPhotoPublish has not already done it, and dismisses the red envelope dialog if it
     * was ever built.
     */
    override fun onDestroy() {
        UserGuideManager.removeListener(this)
        super.onDestroy()
        if (!navigatedAway && ::zsKeyboardProvider.isInitialized) {
            zsKeyboardProvider.release()
        }
        if (::keyboardProvider.isInitialized) {
            keyboardProvider.release()
        }
        envelopeDialog?.dismiss()
    }

    /**
     * Re-injects route extras into the fields, but only the publish state is recomputed; views set
     * up from extras in initPublishControls are not rebuilt.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        ARouter.getInstance().inject(this)
        refreshPublishState()
    }

    override fun onResume() {
        super.onResume()
        firstResume = false
    }

    /**
     * Returns true while the Post guide line is unfinished.
     */
    override fun canHandleBackPress(): Boolean {
        return !UserGuideManager.isLineDone(GuideLine.LineTag.Post)
    }

    /**
     * Connects the custom keyboard's outputs to this screen and subscribes to the publish-success
     * event.
     */
    private fun initKeyboardCallbacks() {
        // A chosen emoji becomes the post's emotion; refreshPublishState then hides the photo list
        // while it is set.
        zsKeyboardProvider.setEmojiListener {
            showEmotion(it)
            refreshPublishState()
        }
        // Text emojis are added to or removed from whichever field getFocusedEditText picks.
        zsKeyboardProvider.setTextEmojiListener {
            TextEmojiUtils.addOrDeleteEmoji(getFocusedEditText(), it)
        }
        zsKeyboardProvider.setPhotoListListener { dataList ->
            addPhotos(dataList)
        }
        zsKeyboardProvider.setCameraPathListener { path ->
            pendingPhotoPath = path
        }
        // Observed with this activity as lifecycle owner. The success dialog is shown on the app's
        // top activity when the channel is not Cheese or first launch is not done; otherwise only
        // a toast appears. In both cases this screen finishes.
        LiveEventBus.get(PhotoPublishSuccessEvent::class.java).observe(this, Observer { event ->
            val activity: Activity? =
                if (!ChannelUtil.isCheeseFlavor() || !UserInfoManager.instance.isFirstLaunchDone()) {
                    SampleApplicationLike.getTopActivity()
                } else {
                    null
                }
            if (activity != null) {
                PublishSuccessDialog(activity, event.postMessage).show()
            } else {
                ToastHelper.show(getString(R.string.s9))
            }
            finish()
        })
    }

    /**
     * Appends the items, lowers the keyboard picker's max count to the slots left (4 items leave
     * 2), closes the custom panel and refreshes the publish state. The method itself does not cap
     * the list at six.
     */
    private fun addPhotos(items: List<PickModel>) {
        photoAdapter.addData(items)
        zsKeyboardProvider.setMaxSelectCount(6 - photoAdapter.getData().size)
        mBinding.keyboardView.hideKeyboard()
        refreshPublishState()
    }

    /**
     * viewModel.init runs before anything reads the view model. The keyboard picker starts at six,
     * and gallery images then reduce it through addPhotos.
     */
    private fun loadGalleryPhotos() {
        viewModel.init(this)
        zsKeyboardProvider.setMaxSelectCount(6)
        galleryPhotos?.let { photos ->
            addPhotos(photos.map { it as PickModel })
        }
    }

    /**
     * Sets up the horizontal photo strip and its spacing.
     */
    private fun initPhotoList() {
        val list = mBinding.rvPhotoSelect
        list.layoutManager = LinearLayoutManager(
            list.context,
            RecyclerView.HORIZONTAL,
            false
        )
        // The first item gets 15dp on the left, each item 5dp on the right, and the last item 15dp
        // on the right instead; a lone item gets 15dp on both sides.
        list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                if (pos == 0) {
                    outRect.left = DensityUtils.dp2px(15f)
                }
                outRect.right = DensityUtils.dp2px(5f)
                if (pos == photoAdapter.itemCount - 1) {
                    outRect.right = DensityUtils.dp2px(15f)
                }
            }
        })
        // A tap opens the photo browser; deleting there updates the limit and the publish state.
        photoAdapter.setOnItemClickListener(ArticleImageClickListener(list, this))
        list.adapter = photoAdapter
    }

    /**
     * Configures channel-specific header views, creates the custom keyboard, wires every button
     * and applies the route extras as attachments.
     */
    @SuppressLint("SetTextI18n")
    private fun initPublishControls() {
        // With the Cheese flavor and first launch done, the tip shows the remaining contribution
        // count and tvPhoto switches to the photo publish screen.
        if (ChannelUtil.isCheeseFlavor() && UserInfoManager.instance.isFirstLaunchDone()) {
            mBinding.tvTip.text = (getString(R.string.I6) + ContributeState.INSTANCE.getRemain())
            mBinding.tvPhoto.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (ClickInvoker.onClick(v)) return
                    // Asks before leaving only when something would be lost: publishing is enabled
                    // or a title is typed. The tab bar is dropped to the bottom and the panel
                    // hidden first; the cancel-side button's listener is the one that navigates.
                    if (mBinding.btnPublish.isEnabled || mBinding.etTitle.text.toString()
                            .isNotEmpty()
                    ) {
                        var lp = mBinding.publishKeyboardTab.layoutParams as ConstraintLayout.LayoutParams
                        lp.bottomMargin = 0
                        mBinding.publishKeyboardTab.layoutParams = lp
                        mBinding.keyboardView.addAnimatedViews(mBinding.publishKeyboardTab)
                        mBinding.keyboardView.hideKeyboard()
                        CommonDialog.Builder(this@ArticlePublishVMActivity)
                            .setStyle(
                                1
                            )
                            .setDimAmount(0.75f)
                            .content(
                                2,
                                getString(R.string.J9),
                                ""
                            )
                            .configCancel {
                                it.setText(getString(R.string.A1))
                            }
                            .configConfirm {
                                it.setText(getString(R.string.s1))
                            }
                            .setCancelListener {
                                it.dismiss()
                                navigateToPhotoPublish()
                            }.build().show()
                    } else {
                        navigateToPhotoPublish()
                    }
                }
            })
        } else {
            // Other channels hide the tip, agreement, selection icon and mode switch, and show a
            // plain title instead.
            photoAdapter.setShowBadge(false)
            mBinding.tvTip.visibility = View.GONE
            mBinding.tvAgreement.visibility = View.GONE
            mBinding.ivSelected.visibility = View.GONE
            mBinding.tvPhoto.visibility = View.GONE
            mBinding.tvArticle.visibility = View.GONE
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = getString(R.string.r9)
        }
        val keyboardManager = mBinding.keyboardView
        // The custom keyboard is tied to the activity's fragment manager under the tag
        // custom_publish; the tab bar and keyboard view both use this one instance.
        zsKeyboardProvider =
            CommonKeyboardProvider(
                supportFragmentManager,
                this,
                "custom_publish"
            )
        zsKeyboardProvider.setCompleteText(getString(R.string.m1))
        zsKeyboardProvider.enableAddPhoto()
        keyboardManager.initProvider(zsKeyboardProvider)
        mBinding.publishKeyboardTab.provider = zsKeyboardProvider
        keyboardManager.setKeyboardTab(mBinding.publishKeyboardTab)
        keyboardManager.addAnimatedViews(mBinding.publishKeyboardTab)
        // Touches are not handled automatically by the keyboard view; the intercept listener and
        // the blank-area tap below cover this screen's cases.
        mBinding.keyboardView.autoHandleTouch = false

        mBinding.btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                onBackPressed()
            }
        })
        mBinding.btnPublish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                submitArticle()
            }
        })

        mBinding.recordingPlayView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                // Tapping an existing recording opens tab index 5 of the custom keyboard; the vote
                // view below opens index 4.
                mBinding.keyboardView.selectTabAt(5)
            }
        })
        mBinding.publishVoteView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                mBinding.keyboardView.selectTabAt(4)
            }
        })

        // Clears all vote fields in the view model and drops the cached dialogs so the next
        // opening builds a fresh one with empty inputs.
        mBinding.publishVoteView.setOnDeleteListener {
            viewModel.setVoteId(null)
            viewModel.setVoteOne(null)
            viewModel.setVoteTwo(null)
            voteDialog = null
            videoDialog = null
            mBinding.publishVoteView.setVoteText("", "")
        }
        mBinding.publishKeyboardTab.setClickRedPacketListener {
            showRedEnvelopeDialog()
        }

        mBinding.publishKeyboardTab.setClickImageListener {
            openPhotoPicker()
        }
        mBinding.publishKeyboardTab.setClickVoteListener {
            showVoteDialog()
        }
        mBinding.publishKeyboardTab.setClickVoiceListener {
            // The recording dialog opens only from the permission callback.
            requestRecordPermission {
                showRecordingDialog()
            }
        }
        mBinding.publishKeyboardTab.clickVideoListener = {
            showVideoDialog()
        }
        // Switches the panel to tab 0 and opens the system keyboard on the field
        // getFocusedEditText picks.
        mBinding.publishKeyboardTab.setClickKeyboardListener {
            mBinding.keyboardView.setCurrentSelectTab(0)
            val editText = getFocusedEditText()
            editText.requestFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                editText,
                0
            )
        }
        mBinding.publishKeyboardTab.setClickNoKeyboardListener {
            // Drops the tab bar to the bottom before hiding the system keyboard, so it does not
            // stay floating at the old keyboard height.
            var lp = mBinding.publishKeyboardTab.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = 0
            mBinding.publishKeyboardTab.layoutParams = lp
            mBinding.keyboardView.addAnimatedViews(mBinding.publishKeyboardTab)
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                getFocusedEditText().windowToken,
                0
            )
        }
        mBinding.keyboardView.setCloseKeyboardListener {
            val editText = getFocusedEditText()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                editText.windowToken,
                0
            )
        }
        // Waits 800 ms so the root view has been laid out before measuring; e.g. a 2340 px screen
        // with the root ending at 2214 gives an offset of 126. keyboardProvider exists by now,
        // since initTextWatchers ran earlier in this method.
        mBinding.publishKeyboardTab.postDelayed({
            val screenHeight = DeviceUtils.getScreenHeight(this)
            val rect = Rect()
            mBinding.root.getGlobalVisibleRect(rect)
            keyboardOffset = screenHeight - rect.bottom
            keyboardProvider.init()
            mBinding.keyboardView.setKeyboardShown(true)
            UserGuideManager.tryShowNode(GuideStep.StepType.PostIntro)
        }, 800L)
        mBinding.btnRedPacket.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                showRedEnvelopeDialog()
            }
        })
        mBinding.btnDeleteEmotion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return

                // Removing the emoji restores the photo strip and the photo tab through
                // refreshPublishState.
                viewModel.setEmojiInfo(null)
                refreshPublishState()
            }
        })
        mBinding.btnDeleteVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                // Clears the video in both the view model and the player before refreshing, so the
                // delete button and player hide together.
                viewModel.setVideoPath(null)
                mBinding.videoPlayer.loadVideo(null)
                refreshPublishState()
            }
        })
        initTextWatchers()
        val config = ViewConfiguration.get(this)
        val touchSlop = config.scaledTouchSlop
        // Returns false when the touch lies inside etArticle's on-screen rect and the field can
        // scroll, so the text field keeps the gesture; otherwise the default intercept decision
        // stands.
        mBinding.interceptLayout.setInterceptListener { ev, super_on_intercept ->
            ev?.let {
                val rawX = ev.rawX
                val rawY = ev.rawY
                val rect =
                    ViewRectUtils.getScreenRect(mBinding.etArticle)
                if (rect.contains(rawX, rawY) && (mBinding.etArticle.canScrollVertically(-1) || mBinding.etArticle.canScrollVertically(
                        0
                    ))
                ) {
                    return@setInterceptListener false
                }
            }
            super_on_intercept
        }
        mBinding.viewBlank.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                mBinding.keyboardView.hideKeyboard()
            }
        })
        // Tapping the blank area closes both the custom panel and the system keyboard.
        mBinding.viewBlank.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                mBinding.keyboardView.hideKeyboard()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    getFocusedEditText().windowToken,
                    0
                )
            }
        })

        shareImage?.let {
            // The shared image goes in through addPhotos, so it counts toward the six-item limit.
            addPhotos(listOf(ShareImageModel(it, false)))
        }

        photoPathList?.let {

            // Each injected path becomes a Photo with only its path set.
            addPhotos(it.map {
                val photo = Photo()
                photo.path = it
                return@map photo
            })
        }

        shopInfo?.let { shop ->
            viewModel.setShopInfo(shop)
            mBinding.photoShareShopView.visibility = View.VISIBLE
            mBinding.photoShareShopView.setShopData(shop)
        }

        extraShareUrl?.let {
            viewModel.setLevelShare(it)
            mBinding.shareView.setLinkData(
                it, true,
                RECOMMEND_PHOTO_FROM_MARK
            )
            mBinding.shareView.setOnDeleteListener(object : PhotoPublishLinkView.OnDeleteListener {
                override fun onDelete() {
                    viewModel.setLevelShare(null)
                    mBinding.shareView.visibility = View.GONE
                    refreshPublishState()
                }
            })
            mBinding.shareView.visibility = View.VISIBLE
        }

        // Applied after the level share, so its data and delete listener replace the level share's
        // in the shared view.
        emotionInfo?.let {
            viewModel.setEmojiStoreInfo(it)
            mBinding.shareView.setLinkData(
                it,
                true,
                RECOMMEND_PHOTO_FROM_EMOTION_STORE
            )
            mBinding.shareView.setOnDeleteListener(object : PhotoPublishLinkView.OnDeleteListener {
                override fun onDelete() {
                    viewModel.setEmojiStoreInfo(null)
                    mBinding.shareView.visibility = View.GONE
                    refreshPublishState()
                }
            })
            mBinding.shareView.visibility = View.VISIBLE
        }

        // A recommended friend alone is enough to enable publishing.
        recommendFriendUser?.let {
            viewModel.setFriend(it)
            mBinding.recommendFriendView.setData(it)
            mBinding.recommendFriendView.visibility = View.VISIBLE
            refreshPublishState()
        }

        imageLinkInfo?.let {
            viewModel.setImageLinkInfo(imageLinkInfo)
            mBinding.imageLinkView.setData(it)
            mBinding.imageLinkView.visibility = View.VISIBLE
            refreshPublishState()
        }
    }

    /**
     * Closes the panel, then opens the multi-picker with room for 6 minus the current item count.
     * The result comes back as request 1111 and is routed to PhotoHandleActivity.
     */
    private fun openPhotoPicker() {
        mBinding.keyboardView.closeKeyboard(true)
        val intent = Intent(this@ArticlePublishVMActivity, PhotoPickerActivity::class.java)
        PhotoPickerActivity.setJointMode(false)
        intent.putExtra("FromPhoto", false)
        intent.putExtra("PickEnableEmpty", true)
        intent.action = "ACTION_MULTIPLE_PICK"
        intent.putExtra("MAX_NUM", 6 - photoAdapter.getData().size)
        intent.putExtra("EXTRA_SUPPORT_JOINT_MODE", true)
        intent.putExtra("SupportEmotion", true)
        startActivityForResult(
            intent,
            1111
        )
    }

    /**
     * Prepends the route's default title and body. Called from the config callback after restored
     * content is set, so defaults end up in front of it.
     */
    private fun fillDraftTexts() {
        if (defaultTitle?.isNotEmpty() == true) {
            mBinding.etTitle.text.insert(0, defaultTitle)
        }
        if (defaultText?.isNotEmpty() == true) {
            mBinding.etArticle.text.insert(0, defaultText)
        }
    }

    /**
     * Returns the font's full line height in pixels, rounded up; e.g. top -29.7 and bottom 7.8
     * give 37.5, which becomes 38.
     */
    private fun measureLineHeight(text: EditText): Int {
        val paint = Paint()
        paint.textSize = text.textSize
        val fontMetrics = paint.fontMetrics
        val height = ceil((fontMetrics.bottom - fontMetrics.top).toDouble()).toInt()
        return height
    }

    /**
     * Fetches the contribution config, then sets limits, agreement text, hints and input filters,
     * restores the last unsent content and inserts defaults, in that order.
     */
    private fun loadPublishConfig() {
        RxRequestKt.request(
            ApiServiceProvider.getService(
                ChsApi::class.java
            ).getContributeIndex(emptyMap()),
            object : BaseResponseObserver<JSONObject>() {
                override fun onSuccess(data: JSONObject) {
                    // optInt yields 0 when title_limit is missing, and doubling keeps it 0.
                    limit = data.optInt("title_limit")
                    if (!ChannelUtil.isCheeseFlavor()) {
                        limit *= 2
                    }
                    mBinding.tvTitleLength.text = limit.toString()
                    articleLimit = data.optInt("contribute_limit")
                    val bottomText = data.optString("bottom_text")
                    mBinding.tvAgreement.text = HtmlTextHelper.setHtmlText(
                        this@ArticlePublishVMActivity, mBinding.tvAgreement, bottomText
                    )
                    // Server hints replace the defaults only when non-empty.
                    data.optString("content_hint")?.let {
                        if (!TextUtils.isEmpty(it)) {
                            mBinding.etArticle.hint = it
                        }
                    }
                    data.optString("title_hint")?.let {
                        if (!TextUtils.isEmpty(it)) {
                            mBinding.etTitle.hint = it
                        }
                    }

                    // These arrays replace any filters already on the fields. They are built after
                    // the limits are read, so the server values apply.
                    mBinding.etTitle.filters =
                        arrayOf<InputFilter>(ChineseLengthFilter(limit))
                    mBinding.etArticle.filters =
                        arrayOf<InputFilter>(ChineseLengthFilter(articleLimit))
                    // Restored content goes in before defaults so fillDraftTexts can prepend to
                    // it.
                    applyLastPhotoContent(data)
                    fillDraftTexts()
                }
            }
        )
    }

    /**
     * Restores a previous draft when the config carries a non-empty last_content. A notice dialog
     * is shown, then title, body, red envelope, photos and emotion are refilled.
     */
    private fun applyLastPhotoContent(data: JSONObject) {
        if (!data.has("last_content")) return
        val lastContent = data.get("last_content").toString()
        if (lastContent.isEmpty()) {
            return
        }
        val content = JsonUtils.getInstance().fromJson(
            lastContent,
            LastPhotoContent::class.java
        )
        if (content != null) {
            CommonDialog.Builder(this@ArticlePublishVMActivity).setStyle(
                2
            ).content(
                2,
                getString(R.string.w),
                ""
            ).build().show()
            // setText runs the text watchers, which rebuild emoji spans and the publish state.
            mBinding.etTitle.setText(content.title)
            mBinding.etArticle.setText(content.content)
            // Moves the cursor to the end of the restored body.
            mBinding.etArticle.setSelection(mBinding.etArticle.text.length)
            content.photoRedEnvelope?.let {
                showRedEnvelope(it)
            }
            content.photoList?.let {
                addPhotos(it.toMutableList())
            }
            content.emotion?.let {
                showEmotion(it)
            }
            refreshPublishState()
        }
    }

    /**
     * Stores the envelope and shows the red packet button with its gold amount.
     */
    private fun showRedEnvelope(redEnvelope: PhotoRedEnvelope) {
        viewModel.setRedEnvelope(redEnvelope)
        mBinding.btnRedPacket.visibility = View.VISIBLE
        mBinding.tvRedNum.text = viewModel.getRedEnvelope()?.gold.toString()
    }

    /**
     * Builds the envelope dialog once. The current envelope is passed only at that point; a submit
     * updates the button and closes the dialog.
     */
    private fun showRedEnvelopeDialog() {
        mBinding.keyboardView.closeKeyboard(true)
        if (envelopeDialog == null) {
            envelopeDialog = PhotoPublishEnvelopeDialog(
                this@ArticlePublishVMActivity,
                R.style.c
            )
            envelopeDialog?.let {
                it.setOnEnvelopeSubmitListener { envelope ->
                    showRedEnvelope(envelope)
                    it.dismiss()
                }
                it.setEnvelope(viewModel.getRedEnvelope())
                it.setOnDismissListener {
                    mBinding.keyboardView.closeKeyboard(true)
                }
            }
        }
        envelopeDialog?.show()
    }

    /**
     * Stores the emoji in the view model and loads its image with a placeholder; callers refresh
     * the publish state.
     */
    private fun showEmotion(emotion: EmojiInfo) {
        viewModel.setEmojiInfo(emotion)
        ImageLoader.with(mBinding.ivEmotion.context)
            .load(emotion.url).placeholder(
                R.drawable.h1
            ).into(mBinding.ivEmotion)
    }

    /**
     * Sets up keyboard height tracking and the title and body watchers that render bracketed emoji
     * names as images and enforce the length limits.
     */
    private fun initTextWatchers() {
        keyboardProvider = KeyboardHelper(this)
        keyboardProvider.setListener(object : KeyboardListener {
            override fun onKeyboardChanged(keyboardHeight: Int, visibleHeight: Int) {
                // With an offset of 126, a report of 900 gives 774 px, above the 20dp threshold:
                // the panel switches to tab 0 and hides, and the tab bar is lifted 774 px. A
                // report of 126 gives 0; then the tab bar drops only if the panel is not shown,
                // and the panel is closed.
                var height = keyboardHeight - keyboardOffset
                if (height > DensityUtils.dp2pxInt(20) || !mBinding.keyboardView.isKeyboardShown()) {
                    if (mBinding.keyboardView.isKeyboardShown()) {
                        mBinding.keyboardView.setCurrentSelectTab(0)
                    }
                    mBinding.publishKeyboardTab.translationY = 0f
                    val lp = mBinding.publishKeyboardTab.layoutParams as ConstraintLayout.LayoutParams
                    lp.bottomMargin = height
                    mBinding.publishKeyboardTab.layoutParams = lp

                    if (mBinding.keyboardView.isKeyboardShown()) {
                        mBinding.keyboardView.hideKeyboard()
                    }

                    if (height > DensityUtils.dp2pxInt(20)) {
                        mBinding.keyboardView.setKeyboardShown(true)
                    } else if (height <= DensityUtils.dp2pxInt(20) && !mBinding.keyboardView.isKeyboardShown()) {
                        mBinding.keyboardView.closeKeyboard(true)
                    }
                }
            }
        })
        mBinding.etArticle.setOnDelListener {
            Logger.d("test_delete", "delete text")
            // Lets a single delete remove a whole emoji token.
            TextEmojiUtils.handleEmojiDelete(mBinding.etArticle)
        }
        mBinding.etArticle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Rescans the whole body on every change. E.g. in "hi[smile]" the match starts at 2
            // with length 7, so the span covers 2 to 9 and "smile" is looked up.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                articleEmojiSpans.forEach {
                    mBinding.etArticle.text.removeSpan(it)
                }
                articleEmojiSpans.clear()
                val matcher = EmojiTextWatcher.emojiPattern.matcher(s)
                while (matcher.find()) {
                    val charSequence = matcher.group()
                    val index = matcher.start()
                    var name = charSequence
                    // The match must start with [ and its first ] must be the last character;
                    // "[a]]" is skipped because its first ] sits at index 2 of 4.
                    if (name.indexOf("[") != 0 || name.indexOf("]") != name.length - 1) {
                        continue
                    }
                    name = name.subSequence(1, name.length - 1).toString()
                    // An unknown emoji name skips only this match. Later matches still get spans.
                    val textEmoji = TextEmojiUtils.getTextEmojiByName(name) ?: continue

                    val uri = textEmoji.path
                    val drawable =
                        DrawableLoader(this@ArticlePublishVMActivity).loadDrawable(uri)
                    if (drawable != null) {
                        // Square bounds sized to the body's line height keep emoji in line with
                        // the text.
                        drawable.setBounds(0, 0, articleLineHeight, articleLineHeight)
                        val span =
                            EmojiSpan(
                                drawable,
                                false
                            )
                        articleEmojiSpans.add(span)
                        // SPAN_INCLUSIVE_EXCLUSIVE makes text typed at the start of the token join
                        // the span, while text typed after it does not.
                        mBinding.etArticle.text.setSpan(
                            span,
                            index,
                            index + charSequence.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                refreshPublishState()
            }

            override fun afterTextChanged(s: Editable?) {
                // Only warns; the ChineseLengthFilter set from the config limits the input itself.
                if (TextEmojiUtils.getTextLengthWithEmoji(mBinding.etArticle.text) > articleLimit) {
                    ToastHelper.show(getString(R.string.t9))
                }
                refreshPublishState()
            }

        })
        mBinding.etTitle.setOnDelListener {
            Logger.d("test_delete", "delete text")
            TextEmojiUtils.handleEmojiDelete(mBinding.etTitle)
        }
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A newline in the title is stripped and focus moves to the body. The setText call
            // re-enters this watcher with clean text, which builds the spans, so this pass returns
            // early.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var text = s.toString()
                if (text.contains("\n")) {
                    mBinding.etTitle.setText(text.replace("\n", ""))
                    mBinding.etArticle.requestFocus()
                    return
                }
                // Re-read from the field rather than s, so the scan uses the text as it now
                // stands.
                text = mBinding.etTitle.text.toString()
                titleEmojiSpans.forEach {
                    mBinding.etTitle.text.removeSpan(it)
                }
                titleEmojiSpans.clear()
                val matcher = EmojiTextWatcher.emojiPattern.matcher(text)
                while (matcher.find()) {
                    val charSequence = matcher.group()
                    val index = matcher.start()
                    var name = charSequence
                    if (name.indexOf("[") != 0 || name.indexOf("]") != name.length - 1) {
                        continue
                    }
                    name = name.subSequence(1, name.length - 1).toString()
                    // As in the body watcher, an unknown emoji name skips only this match.
                    val textEmoji = TextEmojiUtils.getTextEmojiByName(name) ?: continue
                    val uri = textEmoji.path
                    val drawable =
                        DrawableLoader(this@ArticlePublishVMActivity).loadDrawable(uri)
                    if (drawable != null) {
                        drawable.setBounds(0, 0, titleLineHeight, titleLineHeight)
                        val span =
                            EmojiSpan(
                                drawable,
                                false
                            )
                        titleEmojiSpans.add(span)
                        mBinding.etTitle.text.setSpan(
                            span,
                            index,
                            index + charSequence.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            // Shows the remaining title count, e.g. limit 40 with 12 characters shows 28; the
            // number goes negative once the title runs over, which also raises the toast.
            override fun afterTextChanged(s: Editable?) {
                if (TextEmojiUtils.getTextLengthWithEmoji(mBinding.etTitle.text) > limit) {
                    ToastHelper.show(getString(R.string.w9))
                }
                val textLength =
                    TextEmojiUtils.getTextLengthWithEmoji(mBinding.etTitle.text)
                mBinding.tvTitleLength.text = (limit - textLength).toString()
            }
        })
    }

    /**
     * Builds the video dialog once. Choosing a file stores it, loads the player, closes every
     * keyboard and refreshes the publish state.
     */
    private fun showVideoDialog() {
        mBinding.keyboardView.closeKeyboard(true)
        if (videoDialog == null) {
            videoDialog = VideoDialog()
            videoDialog?.setVideoSelectListener(object :
                VideoDialog.VideoSelectListener {
                override fun onVideoSelected(filePath: String) {
                    viewModel.setVideoPath(filePath)
                    mBinding.videoPlayer.loadVideo(filePath)
                    videoDialog?.dismiss()
                    hideKeyboard()
                    mBinding.keyboardView.closeKeyboard(true)
                    refreshPublishState()
                }
            })

            videoDialog?.setDismissListener(object : AppBaseDialogFragment.OnDismissListener {
                override fun onDismiss() {
                    hideKeyboard()
                    mBinding.keyboardView.closeKeyboard(true)
                }
            })
        }

        videoDialog?.show(supportFragmentManager, "VideoDialog")
    }

    /**
     * Hides the system keyboard using the decor view's window token; does nothing when the decor
     * view does not exist yet.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = window?.peekDecorView()
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Builds the recording dialog once, but reconfigures it on every opening with the recording
     * currently shown.
     */
    private fun showRecordingDialog() {
        if (recordingDialog == null) {
            recordingDialog = RecordingDialog()
            recordingDialog?.setDeleteListener(object :
                RecordingDialog.DeleteListener {
                // Removes the audio from the view model only when a recording is on screen, then
                // hides and clears the play view.
                override fun onDelete() {
                    recordingDialog?.dismiss()
                    if (mBinding.recordingPlayView.visibility == View.VISIBLE) {
                        viewModel.removeAudio(
                            mBinding.recordingPlayView.recordingPath
                        )
                        mBinding.recordingPlayView.visibility = View.GONE
                        mBinding.recordingPlayView.setRecording(
                            "",
                            0
                        )
                    }
                }
            })
            recordingDialog?.setRecordListener(object :
                RecordingDialog.RecordListener {
                // Shows the play view and registers the new audio with its duration before
                // refreshing, so publishing becomes possible.
                override fun onFinish(filePath: String, duration: Int) {
                    mBinding.recordingPlayView.visibility = View.VISIBLE
                    viewModel.addAudio(filePath, duration)
                    mBinding.recordingPlayView.setRecording(
                        filePath,
                        duration
                    )
                    refreshPublishState()
                }

                override fun onCancel() {
                    mBinding.keyboardView.closeKeyboard(true)
                }
            })
        }

        // Called after show on each opening, passing the current recording path and duration so
        // the dialog starts from the shown recording.
        recordingDialog?.setShowDelete(true)
        recordingDialog?.show(supportFragmentManager, "recordingDialog")
        recordingDialog?.setAudioInfo(
            mBinding.recordingPlayView.recordingPath,
            mBinding.recordingPlayView.recordingDuration, true
        )
    }

    /**
     * Builds the vote dialog once. A submit stores both options, clears any vote id, shows the
     * vote view and closes every keyboard.
     */
    private fun showVoteDialog() {
        mBinding.keyboardView.closeKeyboard(true)
        if (voteDialog == null) {
            voteDialog = VoteDialog()
            voteDialog?.setVoteListener(object :
                VoteDialog.VoteSubmitListener {
                override fun onVoteSubmit(voteOne: String, voteTwo: String) {
                    viewModel.setVoteOne(voteOne)
                    viewModel.setVoteTwo(voteTwo)
                    viewModel.setVoteId(null)
                    mBinding.publishVoteView.setVoteText(
                        voteOne,
                        voteTwo
                    )
                    mBinding.publishVoteView.visibility = View.VISIBLE
                    voteDialog?.dismiss()
                    hideKeyboard()
                    mBinding.keyboardView.closeKeyboard(true)
                    refreshPublishState()
                }
            })
            voteDialog?.setDismissListener(object : AppBaseDialogFragment.OnDismissListener {
                override fun onDismiss() {
                    hideKeyboard()
                    mBinding.keyboardView.closeKeyboard(true)
                }
            })
        }

        voteDialog?.show(supportFragmentManager, "VoteDialog")
    }

    /**
     * Asks for RECORD_AUDIO. The given action runs from onRationaleRequired; on denial the base
     * handling runs first, then the custom panel closes.
     */
    private fun requestRecordPermission(onPermissionGranted: (() -> Unit)) {
        PermissionRequest.with(this).addPermissions("android.permission.RECORD_AUDIO").request(
            object : PermissionRequestHandler(this, getString(R.string.m7)) {
                override fun onRationaleRequired(permissions: List<String>, isAll: Boolean) {
                    onPermissionGranted()
                }

                override fun onDenied(permissions: List<String>, isNever: Boolean) {
                    super.onDenied(permissions, isNever)
                    mBinding.keyboardView.closeKeyboard(true)
                }
            })
    }

    /**
     * Recomputes whether publishing is allowed and which of emotion, photo strip and video views
     * are visible, and sets the emotion and photo tab states to match.
     */
    fun refreshPublishState() {
        // Starts a transition so the visibility changes below animate.
        ViewUtils.beginTransition(mBinding.root)
        val noImage = photoAdapter.getData().size < 1
        // Publishing is allowed when any one content source is present. Title text and the video
        // path are not part of this check.
        val canPublish =
            !(noImage && viewModel.getEmojiInfo() == null && (TextUtils.isEmpty(mBinding.etArticle.text.toString())) && viewModel.getShopInfo() == null && viewModel.getLevelShare() == null && (viewModel.getAudios().isNullOrEmpty()) && viewModel.getVoteOne() == null && viewModel.getVoteTwo() == null && viewModel.getFriend() == null && viewModel.getEmojiStoreInfo() == null && viewModel.getImageLinkInfo() == null)
        mBinding.btnPublish.isEnabled = canPublish
        // An emoji and photos exclude each other on screen: with an emoji, the photo strip hides
        // and the photo tab gets false; with photos, the emotion tab gets false.
        if (viewModel.getEmojiInfo() != null) {
            mBinding.ivEmotion.visibility = View.VISIBLE
            mBinding.btnDeleteEmotion.visibility = View.VISIBLE
            mBinding.rvPhotoSelect.visibility = View.GONE
            mBinding.publishKeyboardTab.setTabState(
                ArticleKeyboardTab.TabType.EMOTION,
                true
            )
            mBinding.publishKeyboardTab.setTabState(
                ArticleKeyboardTab.TabType.PHOTO,
                false
            )
        } else {
            if (photoAdapter.getData().size > 0) {
                mBinding.ivEmotion.visibility = View.GONE
                mBinding.btnDeleteEmotion.visibility = View.GONE
                mBinding.rvPhotoSelect.visibility = View.VISIBLE
                mBinding.publishKeyboardTab.setTabState(
                    ArticleKeyboardTab.TabType.EMOTION,
                    false
                )
            } else {
                mBinding.ivEmotion.visibility = View.GONE
                mBinding.btnDeleteEmotion.visibility = View.GONE
                mBinding.rvPhotoSelect.visibility = View.GONE
                mBinding.publishKeyboardTab.setTabState(
                    ArticleKeyboardTab.TabType.EMOTION,
                    true
                )
            }
            mBinding.publishKeyboardTab.setTabState(
                ArticleKeyboardTab.TabType.PHOTO,
                true
            )
        }

        // The delete button and the player both follow whether a video path is set.
        val videoPath = viewModel.getVideoPath()
        if (videoPath != null) {
            mBinding.btnDeleteVideo.visibility = View.VISIBLE
        } else {
            mBinding.btnDeleteVideo.visibility = View.GONE
        }
        if (videoPath != null) {
            mBinding.videoPlayer.visibility = View.VISIBLE
        } else {
            mBinding.videoPlayer.visibility = View.GONE
        }
    }

    /**
     * Shows the tutorial step for this screen and marks the step complete when its overlay is
     * dismissed; other steps are ignored.
     */
    override fun onNodeChanged(type: GuideStep.StepType?) {
        when (type ?: return) {
            GuideStep.StepType.PostIntro -> {
                // Shown 500 ms later to let the tab bar settle before it is highlighted.
                mBinding.publishKeyboardTab.postDelayed({
                    TutorialFactory.INSTANCE.buildPostIntro(mBinding.publishKeyboardTab).setOnDismiss {
                        UserGuideManager.completeNode(type)
                    }.build().show(this@ArticlePublishVMActivity)
                }, 500)
            }
            GuideStep.StepType.PostTry -> {
                // Fills the body with sample text when publishing is disabled; the body watcher
                // then refreshes the state, enabling the button.
                if (!mBinding.btnPublish.isEnabled) {
                    mBinding.etArticle.setText(getString(R.string.U5))
                }
                // The highlight spans 1.5 times the button width. E.g. a 100x80 button gives 150,
                // so left padding 24, right 26, and 35 at top and bottom.
                val recHeightScaleX = (mBinding.btnPublish.measuredWidth * 1.5).toInt()
                val recHeightScaleY = (mBinding.btnPublish.measuredWidth * 1.5).toInt()
                val rect = TutorialFactory.Padding(
                    (recHeightScaleX - mBinding.btnPublish.measuredWidth) / 2 - 1,
                    (recHeightScaleX - mBinding.btnPublish.measuredWidth) / 2 + 1,
                    (recHeightScaleY - mBinding.btnPublish.measuredHeight) / 2,
                    (recHeightScaleY - mBinding.btnPublish.measuredHeight) / 2
                )
                TutorialFactory.INSTANCE.createHighlight(
                    mBinding.btnPublish,
                    type,
                    true,
                    1002,
                    DensityUtils.dp2pxInt(5),
                    DensityUtils.dp2pxInt(10),
                    0.2f,
                    recHeightScaleX,
                    recHeightScaleY,
                    rect,
                    TutorialHighlightItem.HighlightShape.CIRCLE_LIGHT
                ).setTextGravity(0)
                    .setCancelable(true)
                    .setDismissible(true)
                    .setOnDismiss { UserGuideManager.completeNode(type) }
                    .build()
                    .show(this)
            }
            else -> {}
        }
    }

    /**
     * Switches to the photo publish screen at most once. Both keyboard helpers are released before
     * the flag is set, and the flag keeps onDestroy from releasing zsKeyboardProvider again.
     */
    private fun navigateToPhotoPublish() {
        if (navigatedAway) {
            return
        }
        keyboardProvider.release()
        zsKeyboardProvider.release()
        navigatedAway = true
        startActivity(Intent(this, PhotoPublishVMActivity::class.java))
        finish()
        // Called after finish to turn off the switch animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Prefers whichever field has focus; with neither focused, an empty title is chosen, otherwise
     * the body.
     */
    private fun getFocusedEditText(): EditText {
        return when {
            mBinding.etTitle.hasFocus() -> mBinding.etTitle
            mBinding.etArticle.hasFocus() -> mBinding.etArticle
            mBinding.etTitle.text.isEmpty() -> mBinding.etTitle
            else -> mBinding.etArticle
        }
    }

    /**
     * Drops the tab bar, hides both keyboards, then publishes, first confirming when the custom
     * keyboard still reports selected photos and no emoji is set; the cancel-side listener
     * publishes.
     */
    private fun submitArticle() {
        var lp = mBinding.publishKeyboardTab.layoutParams as ConstraintLayout.LayoutParams
        lp.bottomMargin = 0
        mBinding.publishKeyboardTab.layoutParams = lp
        mBinding.keyboardView.addAnimatedViews(mBinding.publishKeyboardTab)
        mBinding.keyboardView.hideKeyboard()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            getFocusedEditText().windowToken,
            0
        )
        if (zsKeyboardProvider.hasSelectedPhotos && viewModel.getEmojiInfo() == null) {
            CommonDialog.Builder(this@ArticlePublishVMActivity)
                .setStyle(
                    1
                )
                .setDimAmount(0.75f)
                .content(
                    2,
                    getString(R.string.H7),
                    ""
                )
                .configCancel {
                    it.setText(getString(R.string.W2))
                }
                .configConfirm {
                    it.setText(getString(R.string.l))
                }
                .setCancelListener {
                    it.dismiss()
                    publishArticle()
                }.build().show()
        } else {
            publishArticle()
        }
    }

    /**
     * With the Cheese flavor the user confirms first through a dialog whose cancel-side listener
     * publishes; other channels publish at once. Either way the adapter items, an empty PhotoText
     * list and the current body and title go to the view model.
     */
    private fun publishArticle() {
        if (ChannelUtil.isCheeseFlavor()) {
            val photos = photoAdapter.getData().mapNotNull { it as? PhotoImage }
            val localPhotos = photoAdapter.getData().mapNotNull { it as? Photo }
            // Only PhotoImage and Photo items count here. A selection of only other picker types,
            // such as ShareImageModel, still counts as "no photos" when the message is chosen.
            val justAddPhotos = photos.isEmpty() && localPhotos.isEmpty()
            val message = if (
                (!justAddPhotos && !UserInfoManager.instance.isFirstLaunchDone())
            ) {
                getString(R.string.u9)
            } else {
                getString(R.string.v9)
            }
            CommonDialog.Builder(this@ArticlePublishVMActivity)
                .setStyle(
                    1
                )
                .setDimAmount(0.75f)
                .content(
                    2,
                    message,
                    ""
                )
                .configCancel {
                    it.setText(getString(R.string.W2))
                }
                .configConfirm {
                    it.setText(getString(R.string.tc))
                }
                .setCancelListener {
                    it.dismiss()
                    viewModel.publish(
                        photoAdapter.getData(),
                        ArrayList<PhotoText>(),
                        mBinding.etArticle.text.toString(),
                        mBinding.etTitle.text.toString()
                    )
                }.build().show()

        } else {
            viewModel.publish(
                photoAdapter.getData(),
                ArrayList<PhotoText>(),
                mBinding.etArticle.text.toString(),
                mBinding.etTitle.text.toString()
            )
        }
    }

    /**
     * Routes results by request code: 100 for the select-photo fragment, 101 for camera capture,
     * 1111 for the picker and 1112 for processed photos.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Forwards picked photos to the PublishSelectPhotoFragment kept by KeepStateNavigator;
            // nothing happens when no such fragment is found.
            100 -> {
                val selectedPhotos =
                    data?.getParcelableArrayListExtra<Photo>("extraResultPhotos") ?: return
                val navController = Navigation.findNavController(this, R.id.viewFragmentContainer)
                val fragment = navController.navigatorProvider
                    .getNavigator(KeepStateNavigator::class.java)
                    .getFragments()
                    .firstOrNull { it is PublishSelectPhotoFragment } as? PublishSelectPhotoFragment
                fragment?.addLocalPhotos(selectedPhotos)
            }
            // Uses the path saved before capture, so this relies on the camera listener having
            // run.
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val photo =
                        Photo()
                    photo.path = pendingPhotoPath
                    addPhotos(listOf(photo))
                }
            }
            // Picked paths are not added yet; they go through PhotoHandleActivity with the same
            // remaining capacity and come back as request 1112.
            1111 -> {
                data?.let {
                    val photoList = data.getStringArrayListExtra("PHOTO_PATH_LIST")!!
                    if (photoList.size > 0) {
                        val intent =
                            Intent(this, PhotoHandleActivity::class.java)
                        intent.putStringArrayListExtra(
                            "PHOTO_PATH_LIST",
                            photoList
                        )
                        intent.putExtra("hasPublishActivity", true)
                        intent.putExtra("MAX_NUM", 6 - photoAdapter.getData().size)
                        startActivityForResult(
                            intent,
                            1112
                        )
                    }
                }
            }
            // Each processed path becomes a Photo; an empty list adds nothing.
            1112 -> {
                data?.let {
                    val photoList: MutableList<String> =
                        data.getStringArrayListExtra("photoPathList") ?: return
                    if (photoList.size > 0) {
                        addPhotos(photoList.map {
                            val photo = Photo()
                            photo.path = it
                            return@map photo
                        })
                    }
                }
            }
        }
    }

    /**
     * Leaves at once when there are no photos, no emoji and no video; text alone does not trigger
     * the prompt. Otherwise a non-cancelable dialog appears whose cancel-side button performs the
     * back navigation, while the confirm button has no action configured here.
     */
    override fun onBackPressed() {
        if (photoAdapter.getData().size < 1 && viewModel.getEmojiInfo() == null && viewModel.getVideoPath() == null) {
            super.onBackPressed()
        } else {
            CommonDialog.Builder(this)
                .setStyle(1)
                .setContentHandler(
                    0
                ) {
                    (it as DialogCommonContentTextBinding).tvText.text = getString(R.string.R8)
                }
                .setCancelable(false)
                .configCancel {
                    it.setOnClick { dialog ->
                        dialog.dismiss()
                        super.onBackPressed()
                    }
                }
                .configConfirm { }
                .build()
                .show()
        }
    }
}
