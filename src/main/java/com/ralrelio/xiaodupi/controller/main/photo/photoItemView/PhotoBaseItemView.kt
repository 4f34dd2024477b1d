/*
 * Builds one photo post in a feed or detail screen. Construction inflates a base layout, lets
 * subclasses add their own layouts into a content container, binds the views with ButterKnife, and
 * works out the content width and image height. bindData then copies a PhotoItemX into the avatar,
 * name, time, score, like, tip, egg, red-envelope and comment views. Taps either open dialogs,
 * send a tip request, run the egg animation, or are passed on to itemActionListener. photoItem is
 * the shared state behind all of this, and most handlers dereference it with !!, so an item must
 * be bound before the user can tap anything.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ralrelio.component.base.model.event.LevelEvent
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.widget.RoundedAvatarView
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoAgreeTipItemView
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoCommentView
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.photo.PhotoItem
import com.ralrelio.xiaodupi.model.photo.PhotoTipItem
import com.ralrelio.xiaodupi.model.photo.newPhoto.AgreeTipUser
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import com.ralrelio.xiaodupi.model.photo.newPhoto.ScoreInfo
import com.ralrelio.xiaodupi.view.widget.VipNameView
import unnamed.ApiServiceProvider
import unnamed.BuyChecker
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.ClickFilter
import unnamed.DateFormatter
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.FriendManager
import unnamed.HtmlTextHelper
import unnamed.ImageLoader
import unnamed.ParticleAnimator
import unnamed.PhotoAgreeListDialog
import unnamed.PhotoListAdapter
import unnamed.PhotoScoreDialog
import unnamed.RxRequestKt
import unnamed.ScoreIconAdapter
import unnamed.SoundPlayer
import unnamed.TipResult
import unnamed.ToastHelper
import unnamed.UserInfoManager
import de.greenrobot.event.EventBus

/**
 * Open base view for photo items. Subclasses can override getSubViewLayoutIdArray, initView,
 * bindData, onUnbind and resetLikeState. It implements PhotoScoreDialog.ScoreListener so that the
 * score dialog it opens reports back through onScoreResult.
 */
open class PhotoBaseItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnLongClickListener, PhotoScoreDialog.ScoreListener {


    /**
     * Set by bindData and read by every click handler and by the photoItemId and voiceUrl getters.
     * It stays null until the first bind.
     */
    @JvmField
    var photoItem: PhotoItemX? = null
    @JvmField
    var itemActionListener: ItemActionListener? = null
    @JvmField
    var actionListener: ActionListener? = null
    /**
     * Computed once in initView from the screen width and never recomputed on bind.
     */
    @JvmField
    protected var contentWidth = 0
    /**
     * Holds the adapter position passed to bindData; nothing else in this view updates it.
     */
    var position = 0
    /**
     * initView may first assign this from R.id.lg when sub-layouts exist; ButterKnife.bind then
     * reassigns it from R.id.llContent.
     */
    @BindView(R.id.llContent)
    lateinit var llContent: LinearLayout
    @JvmField
    @BindView(R.id.tvLikeNumber)
    var tvLikeNumber: TextView? = null
    @JvmField
    @BindView(R.id.tvCommonNumber)
    var tvCommonNumber: TextView? = null
    @JvmField
    @BindView(R.id.viewCommentClick)
    var viewCommentClick: View? = null
    @BindView(R.id.viewLikeClick)
    lateinit var viewLikeClick: View

    @JvmField
    @BindView(R.id.ivTip)
    var ivTip: ImageView? = null
    /**
     * Derived from contentWidth in initView; subclasses read it to size content.
     */
    @JvmField
    protected var imageHeight = 0
    @BindView(R.id.vAgreeClick)
    lateinit var vAgreeClick: View
    @JvmField
    protected var defaultText = ""
    @JvmField
    @BindView(R.id.tvTime)
    var tvTime: TextView? = null
    /**
     * Read by updateDetailLayout and bindLikeInfo. It is never set here, so callers must set it
     * before those run.
     */
    var isDetail = false
    @JvmField
    @BindView(R.id.ivLike)
    var ivLike: ImageView? = null
    @JvmField
    @BindView(R.id.tvUserName)
    var tvUserName: VipNameView? = null
    @JvmField
    @BindView(R.id.roundedAvatarView)
    var roundedAvatarView: RoundedAvatarView? = null
    @BindView(R.id.rxScoreImageList)
    lateinit var rxScoreImageList: RecyclerView
    @BindView(R.id.clScore)
    lateinit var clScore: View
    @BindView(R.id.tvScore)
    lateinit var tvScore: TextView
    @BindView(R.id.tvScoreTip)
    lateinit var tvScoreTip: TextView
    @JvmField
    @BindView(R.id.ivAddFriend)
    var ivAddFriend: ImageView? = null
    @JvmField
    @BindView(R.id.ivRedEnvelope)
    var ivRedEnvelope: ImageView? = null
    @BindView(R.id.itemSpace)
    lateinit var itemSpace: View
    @BindView(R.id.rlLikeLayout)
    lateinit var rlLikeLayout: RelativeLayout
    @BindView(R.id.ivEgg)
    lateinit var ivEgg: ImageView
    @BindView(R.id.commentView)
    lateinit var commentView: PhotoCommentView
    @JvmField
    @BindView(R.id.photoIntroduceView)
    var photoIntroduceView: TextView? = null
    @JvmField
    @BindView(R.id.rlRoot)
    var rlRoot: ConstraintLayout? = null
    @JvmField
    @BindView(R.id.tvGetGoldRight)
    var tvGetGoldRight: TextView? = null
    @BindView(R.id.spaceDetailLeft)
    lateinit var spaceDetailLeft: Space
    @BindView(R.id.btnShare)
    lateinit var btnShare: ScaleButton
    @BindView(R.id.btnImage)
    lateinit var btnImage: ImageView
    @JvmField
    @BindView(R.id.vTipClick)
    var tipBtn: View? = null
    @BindView(R.id.scoreClick)
    lateinit var scoreClick: View
    @BindView(R.id.photoAgreeTipItemView)
    lateinit var photoAgreeTipItemView: PhotoAgreeTipItemView

    @JvmField
    var commonItemClickListener: CommonItemClickListener? = null

    /**
     * Stored only. Registering a non-null listener makes this view rlRoot's long-click handler.
     */
    private var longClickTipListener: LongClickTipListener? = null

    /**
     * Called with the tipped item after a successful tip request. It holds at most one callback.
     */
    private var completeCallback: ((PhotoItemX) -> Unit)? = null

    /**
     * Throws if no item is bound yet.
     */
    val photoItemId: String
        get() = photoItem!!.id

    /**
     * Returns an empty string when the item's content has no emotion.
     */
    val voiceUrl: String
        get() = if (photoItem!!.content.emotion != null) {
            photoItem!!.content.emotion!!.voiceUrl
        } else {
            ""
        }

    /**
     * A null listener does not detach an earlier registration from rlRoot, because the handler is
     * only attached when the listener is non-null.
     */
    fun setOnLongClickTipListener(listener: LongClickTipListener?) {
        this.longClickTipListener = listener
        if (listener != null) {
            rlRoot!!.setOnLongClickListener(this)
        }
    }

    /**
     * Runs during the superclass constructor, so a subclass override of initView executes before
     * the subclass's own property initializers have run.
     */
    init {
        initView()
    }

    /**
     * On success it swaps the icon, disables the button so the request cannot be sent again, marks
     * the item invited, and notifies the listener. On failure it only shows the error message.
     */
    @OnClick(R.id.ivAddFriend)
    fun clickAddFriend() {
        if (photoItem == null) return
        FriendManager.getInstance().addFriend(photoItem!!.user.uid) { _, error ->
            if (error == null) {
                ivAddFriend!!.setImageResource(R.drawable.K6)
                ivAddFriend!!.isEnabled = false
                photoItem!!.isInvite = true
                if (itemActionListener != null) {
                    itemActionListener!!.onAddFriend(this)
                }
            } else {
                ToastHelper.showError(context, error.message)
            }
        }
    }

    /**
     * Opens the list of users who agreed with this photo. The cast requires the view's context to
     * be a FragmentActivity.
     */
    @OnClick(R.id.vAgreeClick)
    fun clickAgreeList() {
        val item = photoItem!!
        PhotoAgreeListDialog(
            0,
            item.id,
            item.agreeNum,
            item.getPhotoTypeString(context)
        ).show(
            (context as FragmentActivity).supportFragmentManager,
            "PhotoTipAgreeDialog"
        )
    }

    fun hideEgg() {
        ivEgg.visibility = GONE
    }

    /**
     * Chooses target margins by eggType so the egg slides toward the centre of rlRoot from the
     * corner bindData anchored it to. Example for EGG_TYPE_1 (bottom-left): rlRoot width 1000 and
     * egg width 200 give left margin 1000/2 - 200/2 = 400, and the bottom margin is found the same
     * way from the heights. Any other eggType does nothing.
     */
    @OnClick(R.id.ivEgg)
    fun clickEgg() {
        val jumpParams = ivEgg.layoutParams as ViewGroup.MarginLayoutParams
        val item = photoItem!!
        if (item.eggType == PhotoItem.EGG_TYPE_1) {
            animateEggMargins(
                jumpParams,
                rlRoot!!.width / 2 - ivEgg.width / 2,
                jumpParams.topMargin,
                jumpParams.rightMargin,
                rlRoot!!.height / 2 - ivEgg.height / 2
            )
        }
        if (item.eggType == PhotoItem.EGG_TYPE_2) {
            animateEggMargins(
                jumpParams,
                jumpParams.leftMargin,
                rlRoot!!.height / 2 - ivEgg.height / 2,
                rlRoot!!.width / 2 - ivEgg.width / 2,
                jumpParams.bottomMargin
            )
        }
        if (item.eggType == PhotoItem.EGG_TYPE_3) {
            animateEggMargins(
                jumpParams,
                jumpParams.leftMargin,
                jumpParams.topMargin,
                rlRoot!!.width / 2 - ivEgg.width / 2,
                rlRoot!!.height / 2 - ivEgg.height / 2
            )
        }
    }

    /**
     * Tweens all four margins from their current values to the targets over 500 ms. Each frame
     * writes the margins back and reassigns layoutParams so the egg is laid out again. The start
     * values are captured so the end handler can restore them.
     */
    fun animateEggMargins(
        params: ViewGroup.MarginLayoutParams,
        leftMargin: Int,
        topMargin: Int,
        rightMargin: Int,
        bottomMargin: Int
    ) {
        val startLeft = params.leftMargin
        val startTop = params.topMargin
        val startRight = params.rightMargin
        val startBottom = params.bottomMargin
        val jumpAnimator = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofInt("margin_left", startLeft, leftMargin),
            PropertyValuesHolder.ofInt("margin_top", startTop, topMargin),
            PropertyValuesHolder.ofInt("margin_right", startRight, rightMargin),
            PropertyValuesHolder.ofInt("margin_bottom", startBottom, bottomMargin)
        )
        // The string keys read here must match the PropertyValuesHolder names above, or
        // getAnimatedValue returns null and the cast fails.
        jumpAnimator.addUpdateListener { animation ->
            val left = animation.getAnimatedValue("margin_left") as Int
            val top = animation.getAnimatedValue("margin_top") as Int
            val right = animation.getAnimatedValue("margin_right") as Int
            val bottom = animation.getAnimatedValue("margin_bottom") as Int
            params.setMargins(left, top, right, bottom)
            ivEgg.layoutParams = params
        }
        jumpAnimator.duration = 500
        jumpAnimator.start()

        // The listener is added after start(), but the end callback still fires because the 500 ms
        // run finishes on later frames. Only the start callback, which is empty, could be missed.
        jumpAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Plays the sound and reports onEggResult right away. The reset below then waits for
            // ParticleAnimator.duration before hiding the egg and reporting onGoldAnimationEnd2.
            override fun onAnimationEnd(animation: Animator) {
                val soundPlayer = SoundPlayer.getInstance()
                soundPlayer.play(context, R.raw.c)
                if (itemActionListener != null) {
                    itemActionListener!!.onEggResult(this@PhotoBaseItemView)
                }
                // Restore the egg to its original state once the particle effect is over
                ivEgg.postDelayed({
                    ivEgg.scaleX = 1.0f
                    ivEgg.scaleY = 1.0f
                    ivEgg.alpha = 1.0f
                    ivEgg.visibility = GONE
                    // Puts back the margins captured before the tween, so the same params start
                    // from the anchored corner again.
                    params.setMargins(startLeft, startTop, startRight, startBottom)
                    ivEgg.layoutParams = params
                    if (itemActionListener != null) {
                        itemActionListener!!.onGoldAnimationEnd2(this@PhotoBaseItemView)
                    }
                }, ParticleAnimator.duration)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    @OnClick(R.id.roundedAvatarView)
    fun clickHead() {
        if (itemActionListener != null) {
            itemActionListener!!.onClickAvatar(this)
        }
    }

    interface ActionListener {
        fun onAction()

        fun onTextOpenChanged(view: PhotoBaseItemView, isOpen: Boolean)

        fun onEmojiSelected(emojiInfo: EmojiInfo?)

        fun onCommonItemAdded(view: PhotoCommonItemView)

        fun onCommonItemRemoved(view: PhotoCommonItemView)
    }

    /**
     * Posts owned by the current user cannot be scored. If a score was already added, only a toast
     * is shown. Otherwise the dialog opens, and its result comes back through onScoreResult.
     */
    @OnClick(R.id.scoreClick)
    fun clickScore() {
        val item = photoItem!!
        if (item.isMine) return
        if (photoItem!!.scoreInfo.isAdd) {
            ToastHelper.showToast(context.getString(R.string.c3))
            return
        }
        val photoScoreDialog = PhotoScoreDialog()
        photoScoreDialog.photoId = photoItem!!.id
        photoScoreDialog.setScoreListener(this)
        val activity = context as FragmentActivity
        photoScoreDialog.show(activity.supportFragmentManager, "PhotoScoreDialog")
    }

    /**
     * Stores the returned ScoreInfo on the bound item, so a later bindScore from bindData shows it
     * again.
     */
    override fun onScoreResult(scoreInfo: ScoreInfo) {
        val item = photoItem!!
        item.scoreInfo = scoreInfo
        bindScore(scoreInfo)
    }


    /**
     * Inflates the base layout attached to this view, then inflates each subclass layout id into
     * container R.id.lg in list order. ButterKnife.bind runs after all inflation so views from the
     * sub-layouts are bound too.
     */
    open fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.h5, this, true)
        val subViewIdArray = getSubViewLayoutIdArray()
        if (subViewIdArray.size > 0) {
            llContent = findViewById<View>(R.id.lg) as LinearLayout
            for (i in subViewIdArray) {
                inflater.inflate(i, llContent, true)
            }
        }
        ButterKnife.bind(this)
        // Screen widths below 700 use the full width minus 105 dp. Wider tablets use 94.2% of the
        // width minus 140 dp, and wider non-tablets use the full width minus 100 dp. Example: a
        // 1080-wide non-tablet where dpToPx(100f) returns 300 gives 1080 - 300 = 780.
        contentWidth = (
                if (DeviceUtils.getScreenWidth(context) < 700) {
                    DeviceUtils.getScreenWidth(context)
                } else {
                    if (DeviceUtils.isTablet(context)) {
                        ((DeviceUtils.getScreenWidth(context) * (if (DeviceUtils.isTablet(context)) 0.942F else 1F))).toInt()
                    } else {
                        DeviceUtils.getScreenWidth(context)
                    }
                } - DensityUtils.dpToPx(
                    context,
                    if (DeviceUtils.getScreenWidth(context) < 700) 105f
                    else if (DeviceUtils.isTablet(context)) 140f
                    else 100f
                )
                )
        // Keeps an 852:564 proportion to contentWidth, truncated. Example: 780 / 852 * 564 =
        // 516.3, which becomes 516.
        imageHeight = (contentWidth / 852f * 564).toInt()

        // Each click listener first asks ClickInvoker.onClick and skips its action when that
        // returns true.
        btnShare.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (itemActionListener != null) {
                itemActionListener!!.onClickShare(this)
            }
        }


        viewLikeClick.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            toggleLike()
        }


        // tipBtn is nullable, so the listener is attached only if the layout has it. tipPhoto adds
        // its own ClickFilter check as well.
        tipBtn?.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            tipPhoto()
        }

        // The comment area only asks the listener to refresh; no state changes here.
        viewCommentClick?.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            notifyItemRefresh()
        }
    }

    fun clearState() {}
    private fun notifyItemRefresh() {
        if (itemActionListener != null) {
            itemActionListener!!.onRefresh2()
        }
    }

    /**
     * Flips the like icon and the count colour at once, then reports the new state. agreeNum and
     * the count text are not changed here.
     */
    fun toggleLike() {
        ivLike!!.isSelected = !ivLike!!.isSelected
        tvLikeNumber!!.setTextColor(
            resources.getColor(if (ivLike!!.isSelected) R.color.p else R.color.r)
        )
        if (itemActionListener != null) {
            itemActionListener!!.onAgree(this, ivLike!!.isSelected)
        }
    }

    /**
     * The base class adds no sub-layouts, so initView leaves the container empty. Overrides run
     * during construction, so they cannot rely on subclass fields.
     */
    open fun getSubViewLayoutIdArray(): List<Int> {
        val ids: MutableList<Int> = ArrayList()
        return ids
    }

    /**
     * Returns early on a fast click, when the item is already tipped, when it has enough tips, or
     * when BuyChecker rejects the gold cost. Only then is the request sent, on an io thread with
     * results delivered on main and a loading indicator shown. Only the success path is handled
     * here.
     */
    @SuppressLint("CheckResult")
    fun tipPhoto() {
        if (ClickFilter.isFastClick()) return
        val item = photoItem!!
        if (item.isFinishTip) {
            ToastHelper.showToast(context.getString(R.string.g6))
            return
        }
        if (photoItem!!.isTipEnough) {
            ToastHelper.showToast(context.getString(R.string.wc))
            return
        }
        val tipGold = photoItem!!.tipGold
        if (!BuyChecker.BuyCheckType.check("gold", tipGold, true, context)) {
            return
        }
        // Keeps the item bound at tap time so the response updates that item.
        val tippedItem = item
        val call = RxRequestKt.ioToMain(
            ApiServiceProvider.getService(ChsApi::class.java).tipPhoto(photoItemId)
        )
        RxRequestKt.showLoading(call, context, true, true)
            .subscribe(object : BaseResponseObserver<TipResult>() {
                // The updates below go to the item that was bound when the tap happened, even if
                // the view has since been bound to another item.
                override fun onSuccess(data: TipResult) {
                    // Adds the returned gold to the item's total, counts one more tip, records the
                    // current user with a timestamp, and marks the tip finished. Example: an item
                    // tipGold of 30 and a response of 10 gives 40, which bindTipInfo then shows.
                    val gold = data.tipGold
                    val item: PhotoItemX? = tippedItem
                    if (item != null) {
                        item.tipGold += gold
                        item.tipNum++
                        item.tipUserList.add(
                            AgreeTipUser(
                                UserInfoManager.getUserInfo(),
                                System.currentTimeMillis()
                            )
                        )
                        item.isFinishTip = true
                    }
                    val userInfo = UserInfoManager.getUserInfo()
                    if (userInfo != null) {
                        val tipItem = PhotoTipItem(userInfo.uid, gold, userInfo.avatarUrl)
                        // Prepending the current user's uid makes bindTipInfo treat the item as
                        // tipped by this user.
                        tippedItem.tipUser.add(0, tipItem)
                    }
                    // Reference check: the view is redrawn only if it still shows the tipped item.
                    if (photoItem === tippedItem) {
                        bindTipInfo(tippedItem)
                    }
                    // Subtracts the spent gold from the locally held balance.
                    UserInfoManager.addGold(-gold)
                    ToastHelper.showToast(
                        String.format(this@PhotoBaseItemView.context.getString(R.string.xc), gold)
                    )
                    EventBus.getDefault().post(LevelEvent("TipPhoto"))
                    if (completeCallback != null) {
                        completeCallback!!(tippedItem)
                    }
                }
            })
    }

    /**
     * Shows the gold total only when it is above 0. ivTip is selected when the current user's uid
     * is in tipUser, the post is the user's own, or the item has enough tips. Example: tipGold 0
     * hides tvGetGoldRight and leaves its old text.
     */
    fun bindTipInfo(item: PhotoItemX) {
        val tipGold = item.tipGold
        if (tipGold > 0) {
            tvGetGoldRight!!.visibility = VISIBLE
            tvGetGoldRight!!.text = item.tipGold.toString()
        } else {
            tvGetGoldRight!!.visibility = GONE
        }

        val tipped = item.tipUser.firstOrNull {
            it.uid == UserInfoManager.getUserId()
        } != null
        if (tipped || item.isMine) {
            ivTip!!.isSelected = true
        } else if (item.isTipEnough) {
            ivTip!!.isSelected = true
        } else {
            ivTip!!.isSelected = false
        }
    }

    @SuppressLint("CheckResult")
    fun setTipCompleteListener(complete: (PhotoItemX) -> Unit) {
        completeCallback = complete
    }

    open fun onUnbind() {}
    /**
     * Runs at the start of bindData so a reused view does not keep the previous item's like state;
     * bindLikeInfo then applies the new item's state.
     */
    open fun resetLikeState() {
        ivLike!!.isSelected = false
        tvLikeNumber!!.setTextColor(resources.getColor(R.color.r))
    }

    /**
     * Entry point for the list adapter; it passes an empty stateJson.
     */
    fun bind(
        item: PhotoItemX,
        position: Int,
        itemListener: PhotoListAdapter.ItemListener?,
        holderListener: PhotoListAdapter.FooterListener?
    ) {
        bindData(item, position, itemListener, holderListener, "")
    }

    @SuppressLint("SetTextI18n")
    open fun bindData(
        item: PhotoItemX,
        position: Int,
        itemListener: PhotoListAdapter.ItemListener?,
        holderListener: PhotoListAdapter.FooterListener?,
        stateJson: String?
    ) {
        // position and photoItem must be set first, because bindTime and bindScore read photoItem
        // with !!.
        this.position = position
        photoItem = item
        resetLikeState()
        roundedAvatarView!!.setUserInfo(item.user)
        tvUserName!!.setUserName(item.user)
        bindTime()
        bindScore(item.scoreInfo)

        run {
            // Without a custom button, btnImage is collapsed to 0×0 so a reused view does not keep
            // the size from an earlier item.
            if (item.content.customBtn == null) {
                val params = btnImage.layoutParams as ConstraintLayout.LayoutParams
                params.height = 0
                params.width = 0
                btnImage.layoutParams = params
            }
        }
        item.content.customBtn?.apply {
            val params = btnImage.layoutParams as ConstraintLayout.LayoutParams
            params.height = DensityUtils.convert(this.height)
            // The width is a percentage of the converted 375. Example: widthRatio 50 gives half of
            // DensityUtils.convert(375).
            params.width = (DensityUtils.convert(375) * this.widthRatio / 100.0).toInt()
            btnImage.layoutParams = params
        }
        tvCommonNumber!!.text = item.commentNumStr
        bindLikeInfo(item)
        bindTipInfo(item)
        // The egg is hidden first and shown only for egg items with a non-empty eggType. Its side
        // is the screen width in dp times 0.16 on tablets or 0.2 otherwise; 400 gives 80 on a
        // phone.
        ivEgg.visibility = GONE
        if (item.isEgg && item.eggType != "") {
            val sss = DeviceUtils.getScreenWidthDp()
            val ssss = if (DeviceUtils.isTablet(context)) 0.16 else 0.2
            val width = (sss * ssss).toInt()
            if (item.eggType == PhotoItem.EGG_TYPE_1) {
                // Each egg type gets fresh LayoutParams anchored to one corner of the parent: type
                // 1 bottom-left, type 2 top-right, type 3 bottom-right. This replaces any margins
                // left behind by an earlier animation.
                val params =
                    ConstraintLayout.LayoutParams(width, width)
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                params.setMargins(DensityUtils.dpToPx(context, 10f), 0, 0, DensityUtils.dpToPx(context, 10f))
                ivEgg.layoutParams = params
            }
            if (item.eggType == PhotoItem.EGG_TYPE_2) {
                val params =
                    ConstraintLayout.LayoutParams(width, width)
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.setMargins(0, DensityUtils.dpToPx(context, 30f), 0, 0)
                ivEgg.layoutParams = params
            }
            if (item.eggType == PhotoItem.EGG_TYPE_3) {
                val params =
                    ConstraintLayout.LayoutParams(width, width)
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.setMargins(
                    0,
                    0,
                    DensityUtils.dpToPx(context, 40f),
                    DensityUtils.dpToPx(context, 5f)
                )
                ivEgg.layoutParams = params
            }
            ivEgg.visibility = VISIBLE
            ImageLoader.with(context).load(item.eggImage).placeholder(R.drawable.M6).into(ivEgg)
        }
        // Shown only when the content carries a red packet.
        ivRedEnvelope!!.visibility = if (item.content.redPacket != null) VISIBLE else GONE
        // Shown only when the item has comments.
        if (item.photoComments.size > 0) {
            commentView.visibility = VISIBLE
            commentView.setData(item.photoComments)
        } else {
            commentView.visibility = GONE
        }
    }

    /**
     * Requires a bound photoItem; the relative time is formatted when this runs, not refreshed
     * later.
     */
    fun bindTime() {
        tvTime!!.text = DateFormatter.formatRelativeTime(
            photoItem!!.getTime(),
            context.applicationContext
        )
    }


    /**
     * Returning true consumes the long press on rlRoot.
     */
    override fun onLongClick(v: View): Boolean {
        return true
    }

    /**
     * Hides the score block when there is no ScoreInfo or showScore is false. Message type shows
     * grey 13sp text. Icon type shows the score in 14sp amber, with a new ScoreIconAdapter on a
     * horizontal list. Other showType values leave tvScore as the last bind set it.
     */
    fun bindScore(scoreInfo: ScoreInfo?) {
        if (scoreInfo == null || !scoreInfo.showScore) {
            clScore.visibility = GONE
        } else {
            clScore.visibility = VISIBLE
            var c: CharSequence? = ""
            if (scoreInfo.showType == ScoreInfo.SHOW_TYPE_MESSAGE) {
                tvScore.text = scoreInfo.message
                tvScore.setTextColor(Color.parseColor("#BCB7CF"))
                tvScore.textSize = 13f
            } else if (scoreInfo.showType == ScoreInfo.SHOW_TYPE_ICON) {
                tvScore.text = scoreInfo.score
                tvScore.textSize = 14f
                tvScore.setTextColor(Color.parseColor("#FFB000"))
                val scoreIconAdapter = ScoreIconAdapter()
                val rvScoreImageList = findViewById<RecyclerView>(R.id.nn)
                rvScoreImageList.adapter = scoreIconAdapter
                rvScoreImageList.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                scoreIconAdapter.setList(scoreInfo.scoreIconList)
                scoreIconAdapter.notifyDataSetChanged()
            }
            // On the user's own posts the tip line shows addMessage as plain text. On other posts
            // it shows a prompt until the user has scored, then the HTML-rendered addMessage.
            if (photoItem!!.isMine) {
                c = scoreInfo.addMessage
            } else {
                if (!scoreInfo.isAdd) {
                    tvScoreTip.text = context.getString(R.string.P0)
                    // The early return skips the final assignment of c below.
                    return
                }
                c = HtmlTextHelper.setHtmlText(
                    context, tvScoreTip, scoreInfo.addMessage
                )
            }
            tvScoreTip.text = c
        }
    }

    /**
     * Lays the bound item out for the detail screen (isDetail): the left detail space shows there.
     */
    fun updateDetailLayout() {
        spaceDetailLeft.visibility = if (isDetail) VISIBLE else GONE
    }

    /**
     * Counts of 10000 or more are shown in truncated thousands (12345 becomes "12k"). Counts of 0
     * or less make the text INVISIBLE, which keeps its space and old text. Because resetLikeState
     * cleared the selection, the highlight colour is applied only when the item is agreed.
     */
    fun bindLikeInfo(item: PhotoItemX) {
        tvLikeNumber!!.visibility = VISIBLE
        if (item.agreeNum >= 10000) {
            tvLikeNumber!!.text = "${item.agreeNum / 1000}k"
        } else {
            if (item.agreeNum <= 0) {
                tvLikeNumber!!.visibility = INVISIBLE
            } else {
                tvLikeNumber!!.text = item.agreeNum.toString()
            }
        }
        if (ivLike!!.isSelected != item.isAgree) {
            ivLike!!.isSelected = item.isAgree
            tvLikeNumber!!.setTextColor(resources.getColor(R.color.p))
        }
        // The agree-user strip shows only when there is at least one agreeing user.
        if (item.agreeUserList.size > 0) {
            photoAgreeTipItemView.setIsDetail(true)
            photoAgreeTipItemView.bindPhotoItem(item, isDetail, null)
            photoAgreeTipItemView.visibility = VISIBLE
        } else {
            photoAgreeTipItemView.visibility = GONE
        }
    }

    /**
     * Host callbacks. This view itself calls the friend, egg, refresh, avatar, agree and share
     * ones; the content and emoji ones take a PhotoCommonItemView or an EmojiInfo.
     */
    interface ItemActionListener {
        fun onGoldAnimationEnd2(view: PhotoBaseItemView)

        fun onAddFriend(view: PhotoBaseItemView)

        fun onEggResult(view: PhotoBaseItemView)

        fun onRefresh2()

        fun onSelectChanged(view: PhotoBaseItemView, selected: Boolean)

        fun onClickAvatar(view: PhotoBaseItemView)

        fun onClickContent(view: PhotoCommonItemView)

        fun onLongClickContent(view: PhotoCommonItemView)

        fun onAgree(view: PhotoBaseItemView, isAgree: Boolean)

        fun onClickEmoji(emojiInfo: EmojiInfo)

        fun onClickShare(view: PhotoBaseItemView)
    }

    interface LongClickTipListener

    interface CommonItemClickListener {
        fun onCommonItemClick(view: PhotoCommonItemView, position: Int, target: View)
    }

    companion object {}
}
