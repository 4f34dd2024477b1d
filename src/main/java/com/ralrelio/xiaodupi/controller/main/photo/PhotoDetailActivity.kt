/*
 * Shows one photo post with its comment thread: on start it fetches the post detail, builds a
 * header item view from it, and adds that header above a paged comment list run by the inner
 * CommentTableHelper. Until the header is built, list reloads go to the base paging logic; after
 * that, each reload fetches the post detail again and refreshes the header's likes, comment count,
 * vote and tip data. Likes, votes, pinning, deletion, blocking and comment changes update the
 * shared photoItem and commentList, and several of these actions post events on EventBus or
 * LiveEventBus. When the screen finishes, a short summary of the comments that are not in review
 * is written into photoItem and returned in the result intent.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.base.XDPModelMethod
import com.ralrelio.component.base.model.event.LevelEvent
import com.ralrelio.component.base.network.BaseHTTPClient
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.component.base.widget.LoadMoreView
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog.EmojiDetailDialog
import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoBaseItemView
import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoCommonItemView
import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoTextItemView
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoTipView
import com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope.PhotoRedEnvelopeView
import com.ralrelio.xiaodupi.model.base.Comment
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.event.PhotoBlockUserEvent
import com.ralrelio.xiaodupi.model.event.PhotoDeleteEvent
import com.ralrelio.xiaodupi.model.event.PhotoSycEvent
import com.ralrelio.xiaodupi.model.event.PictureViewSycEvent
import com.ralrelio.xiaodupi.model.event.PictureViewerDeleteEvent
import com.ralrelio.xiaodupi.model.event.SetPhotoTopEvent
import com.ralrelio.xiaodupi.model.photo.PhotoItemType
import com.ralrelio.xiaodupi.model.photo.PhotoUserInfo
import com.ralrelio.xiaodupi.model.photo.newPhoto.AgreeTipUser
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoComment
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import com.ralrelio.xiaodupi.model.reward.Reward
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog
import com.ralrelio.xiaodupi.view.widget.comment.CommentItemView
import com.ralrelio.xiaodupi.view.widget.comment.PhotoCommentItemView
import org.json.JSONObject
import unnamed.ApiServiceProvider
import de.greenrobot.event.EventBus
import unnamed.PhotoCommentActivity
import unnamed.PhotoListAdapter
import unnamed.PhotoBrowserInfo
import unnamed.ClickInvoker
import unnamed.CommentListResponse
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.EmojiPurchaser
import unnamed.ErrorHandler
import unnamed.ChannelUtil
import unnamed.JsonUtils
import unnamed.BaseListPage
import unnamed.LikeEvent
import unnamed.ChsApi
import unnamed.ShareHelper
import unnamed.StringUtils
import unnamed.NameFormatter
import unnamed.TextLinkHelper
import unnamed.ShareListener
import unnamed.ShareServiceHolder
import unnamed.DisplayMode
import unnamed.ShareAction
import unnamed.SoundPlayer
import unnamed.SuccessCallback
import unnamed.NetworkRequester
import unnamed.ToastHelper
import unnamed.ProfileNavigator
import unnamed.UserInfoManager
import unnamed.UrlRouter
import unnamed.ModelData
import unnamed.ioToMain
import unnamed.showLoading
import unnamed.ViewUtils
import kotlin.math.min

@Route(path = "/chs/PhotoDetail")
class PhotoDetailActivity : PhotoCommentActivity(), PhotoBaseItemView.ItemActionListener, ShareListener,
    PhotoListAdapter.ItemListener, TextLinkHelper.HashtagListener,
    TextLinkHelper.MentionListener, View.OnTouchListener, PhotoListAdapter.FooterListener,
    PhotoBaseItemView.LongClickTipListener, PhotoTipView.OnTipClickListener, PhotoBaseItemView.ActionListener,
    PhotoBaseItemView.CommonItemClickListener {

    /**
     * Header built from photoItem. Other classes can read it, but only this class sets it. It
     * stays null until buildHeaderView runs, and onStart uses that null to decide whether to fetch
     * the post detail.
     */
    var headerItemView: PhotoBaseItemView? = null
        private set
    /**
     * Set in buildHeaderView to whether the post content carries a red packet, at the same moment
     * the envelope view is added.
     */
    private var hasRedEnvelope = false
    private var tipView: PhotoTipView? = null
    /**
     * Comment count label inside the header. onCommentAdded and removeCommentById update it, and a
     * click on it opens the comment tabs.
     */
    private var commentCountView: TextView? = null
    /**
     * Becomes true only at the very end of buildHeaderView. It switches CommentTableHelper.reload
     * from the base comment paging to fetching the post detail again.
     */
    private var isHeaderAdded: Boolean = false
    /**
     * Set when the user confirms REPORT in the share sheet, and returned to the caller as
     * "isReport".
     */
    private var reported = false
    private var pageState = 0
    /**
     * Fade-in animator for the sbCommon comment bar. It is created lazily and reused; while it
     * runs, clicks on the bar are ignored.
     */
    private var commonAnimator: ValueAnimator? = null

    private val hideCommentBarOnResume = 1
    private val secondState = 2
    /**
     * Longest comment preview kept in the summary built in beforeFinish. Longer text is cut to
     * this many characters and "..." is added.
     */
    private val maxContentLength = 25

    private var keyboardEnabled = true
    private var isFirstLoad = true

    /**
     * Only its size is read here: when both this list and commentList are empty, onListChanged
     * shows the no-comment footer.
     */
    private val pendingComments: ArrayList<Comment> = ArrayList()
    /**
     * Local copy of the loaded and newly posted comments, with the newest first. beforeFinish
     * reads it to build the summary, and removeCommentById removes entries from it.
     */
    private val commentList: ArrayList<Comment> = ArrayList()

    private var channelId: String = "0"

    /**
     * Raw screen coordinates of the last ACTION_DOWN seen by onTouch.
     */
    private val touchPoint = FloatArray(2)

    private val addCommentPath = "chsPhoto/addUserPhotoComment"

    /**
     * Runs before the activity closes. It syncs the current post to other screens and packs a
     * result with the post index, the updated post and the report flag.
     */
    override fun beforeFinish() {
        super.beforeFinish()
        // Both events carry the same photoItem, so lists and picture viewers elsewhere can refresh
        // their copy of this post.
        photoItem?.let {
            EventBus.getDefault().post(PhotoSycEvent(it))
            EventBus.getDefault().post(PictureViewSycEvent(it))
        }
        // The index the caller passed in is sent back unchanged; it is -1 if the caller passed
        // none.
        val position = intent.getIntExtra("ItemIndex", -1)
        // When no comments were loaded, photoItem.photoComments is left as it was and is not
        // cleared.
        if (commentList.size > 0) {
            val phoneCommentList = ArrayList<PhotoComment>()
            for (i in 0 until commentList.size) {
                val comment = commentList[i]
                // Comments still in review are left out of the summary.
                if (!comment.inReview) {
                    val fromUser =
                        UserInfo().apply {
                            uid = comment.user.uid
                            nickName = comment.user.nickName
                            avatar = comment.user.avatarUrl
                        }
                    // Reply target, with its display name taken from NameFormatter; it is null for
                    // top-level comments.
                    val toUser: PhotoUserInfo? = if (comment.toUserInfo != null) {
                        PhotoUserInfo(
                            comment.toUserInfo.uid,
                            NameFormatter.getDisplayName(
                                comment.toUserInfo.uid,
                                comment.toUserInfo.nickName
                            )
                        )
                    } else {
                        null
                    }
                    // Emoji comments show their name repeated, cut to the preview length below
                    var content: String = if (comment.type == "emotion" || comment.type == "gif") {
                        if (!TextUtils.isEmpty(comment.entity.name)) {
                            val buffer = StringBuilder()
                            // The range 0..29 appends the name 30 times. For example, "smile"
                            // becomes a 150-character string, which the length check below cuts to
                            // its first 25 characters plus "...".
                            for (j in 0..29) {
                                buffer.append(comment.entity.name)
                            }
                            buffer.toString()
                        } else {
                            getString(R.string.comment_emoji_placeholder)
                        }
                    } else {
                        comment.content
                    }
                    // Example: a 30-character comment becomes its first 25 characters plus "...",
                    // 28 characters in all. Text of 25 characters or fewer is kept as it is.
                    if (content.length > maxContentLength) {
                        content = content.substring(
                            0,
                            min(content.length, maxContentLength)
                        ) + "..."
                    }
                    // Every summary entry is typed "text", even for emoji comments, with the
                    // emotion info passed along next to it.
                    val phoneComment =
                        PhotoComment(
                            "text",
                            content,
                            comment.emotionInfo,
                            fromUser,
                            toUser
                        )
                    phoneCommentList.add(phoneComment)
                }
            }
            photoItem?.photoComments = phoneCommentList
        }
        val result = Intent()
        result.putExtra("ItemIndex", position)
        result.putExtra("PhotoItem", photoItem)
        result.putExtra("isReport", reported)
        setResult(Activity.RESULT_OK, result)
    }

    /**
     * Builds the share-sheet actions for the post and opens the share dialog. The user's choice
     * comes back through onShareConfirmed.
     */
    override fun onClickShare(itemView: PhotoBaseItemView) {
        // CHAT is always offered. The owner also gets DELETE and one of TOP/CANCLE_TOP, chosen by
        // the current isTop. Other users get REPORT and BLOCK instead.
        val arrayList = arrayListOf<ShareAction>().apply {
            add(ShareAction.CHAT)
            if (photoItem!!.isMine) {
                add(ShareAction.DELETE)
            } else {
                add(ShareAction.REPORT)
                add(ShareAction.BLOCK)
            }
            if (photoItem!!.isMine) {
                add(if (photoItem!!.isTop == 1) ShareAction.CANCLE_TOP else ShareAction.TOP)
            }
        }
        val title = photoItem?.content?.title
        // Copy text is the title and body on separate lines. For example, title "A" and text "B"
        // give "A\nB"; an empty or null title gives just the body.
        val text = (if (title.isNullOrEmpty()) "" else "${photoItem?.content?.title}\n") + (photoItem?.content?.text ?: "")
        // COPY_TEXT is offered only when there is text to copy.
        if (text.isNotEmpty()) {
            arrayList.add(ShareAction.COPY_TEXT)
        }
        ShareServiceHolder.getShareService().shareWithCallback(
            this,
            "",
            text,
            "",
            R.drawable.share_photo_icon,
            photoItem!!.shareUrl,
            photoItem,
            null,
            arrayList,
            false,
            "photo_share_click_detail",
            true,
            text,
            DisplayMode.DIALOG
        )
        ShareServiceHolder.getShareService().handleShareResult(this@PhotoDetailActivity)
    }

    /**
     * Handles the action confirmed in the share sheet. Each branch uses photoItem!!, so photoItem
     * must be loaded before the sheet can be shown.
     */
    override fun onShareConfirmed(shareType: ShareAction) {
        if (shareType == ShareAction.DELETE) {
            val params = mutableMapOf<String, Any>()
            params["photo_id"] = photoItem!!.id
            // On a successful delete, a toast is shown, other screens are told by post id and
            // share key, and this screen closes.
            ApiServiceProvider.getService(ChsApi::class.java).deletePhoto(params)
                .ioToMain()
                .showLoading(this@PhotoDetailActivity, true)
                .subscribe(
                    object : BaseResponseObserver<Any>() {
                        override fun onSuccess(data: Any) {
                            ToastHelper.show(this@PhotoDetailActivity, getString(R.string.delete_success))
                            EventBus.getDefault().post(PhotoDeleteEvent(photoItem!!.id))
                            EventBus.getDefault()
                                .post(PictureViewerDeleteEvent(photoItem!!.shareKey))
                            finish()
                        }
                    }
                )
        } else if (shareType == ShareAction.REPORT) {
            // Only the flag is set here; the caller receives it through the result intent in
            // beforeFinish.
            reported = true
        } else if (shareType == ShareAction.BLOCK) {
            val user = photoItem!!.user
            // Asks for confirmation first. On confirm, the blacklist request is sent and the
            // dialog is dismissed right away, without waiting for the reply; if the request
            // succeeds, a block event is posted and the screen closes.
            CommonDialog.Builder(this@PhotoDetailActivity)
                .setStyle(1)
                .setDimAmount(0.8f)
                .content(
                    1,
                    String.format(getString(R.string.photo_add_black_hint), user.nickName, user.nickName),
                    String.format(getString(R.string.black_tip_title), user.nickName)
                ).setConfirmListener { dialog ->
                    ApiServiceProvider.getService(ChsApi::class.java).addBlacklist(user.uid)
                        .ioToMain()
                        .showLoading(this@PhotoDetailActivity, true)
                        .subscribe(
                            object : BaseResponseObserver<JSONObject>() {
                                override fun onSuccess(data: JSONObject) {
                                    EventBus.getDefault().post(PhotoBlockUserEvent(user.uid))
                                    finish()
                                }
                            }
                        )
                    dialog.dismiss()
                }
                .build()
                .show()
        } else if (shareType == ShareAction.TOP || shareType == ShareAction.CANCLE_TOP) {
            // The confirmed action picks the endpoint: TOP pins the post and CANCLE_TOP unpins it.
            val url =
                if (shareType == ShareAction.TOP) "chsPhoto/stickPersonalPhoto" else "chsPhoto/cancelPersonalPhotoStick"
            val params = HashMap<String, Any>()
            params["type_id"] = photoItem!!.id
            params["type"] = "photo"
            requestSimple(url, params, JSONObject::class.java, true, true, object : SuccessCallback {
                override fun onSuccess(any: Any?) {
                    // On success, isTop is flipped from its current value rather than set from the
                    // chosen action. The toast text then follows the new value.
                    photoItem!!.isTop = if (photoItem!!.isTop == 1) 0 else 1
                    ToastHelper.show(
                        this@PhotoDetailActivity,
                        getString(if (photoItem!!.isTop == 1) R.string.set_top_success else R.string.set_un_top_success)
                    )
                    EventBus.getDefault().post(SetPhotoTopEvent())
                }
            })
        } else if (shareType == ShareAction.CHAT) {
            ShareHelper.sharePhoto(this@PhotoDetailActivity, photoItem!!)
        }
    }

    /**
     * Wires the toolbar, the comment bar and the keyboard tabs. It is called once from onCreate.
     */
    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is ignored; the other click
            // handlers here use the same guard.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            onBackPressed()
        }
        binding.btnMore.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // The more button does nothing until the header has been built.
            headerItemView?.let { view -> onClickShare(view) }
        }

        binding.sbCommon.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // Clicks are ignored while the bar is fading in, so the tabs cannot open in the middle
            // of the animation.
            if (commonAnimator?.isRunning == true) return@setOnClickListener
            binding.sbCommon.visibility = View.INVISIBLE
            binding.publishKeyboardTab.showTabs()
        }
        // When the keyboard tab reports it is no longer open, the comment bar fades back in.
        binding.publishKeyboardTab.setKeyBoardOpenListener {
            if (!it) {
                startCommonAnimation()
            }
        }
        // The oversea keyboard sends plain text comments through sendComment.
        binding.overseaPublishKeyboardTab.setSendListener {
            sendComment(mapOf("comment" to it, "type" to "text"))
        }
        if (!TextUtils.isEmpty(toastText)) {
            ToastHelper.showMessage(toastText)
        }
        // Without the cheese flavor, or before the first launch is done, the bar and the tab
        // keyboard are hidden, and showKeyboard uses the oversea keyboard instead.
        if (!ChannelUtil.isCheeseFlavor() || !UserInfoManager.isFirstLaunchDone()) {
            binding.sbCommon.visibility = View.GONE
            binding.publishKeyboardTab.visibility = View.GONE
        }
    }

    override fun onRefresh2() {
        showKeyboard()
    }

    /**
     * Opens the input that matches the check in initListeners. For the tab keyboard, any running
     * fade-in is cancelled first, so the bar stays hidden while the tabs are shown.
     */
    override fun showKeyboard() {
        if (ChannelUtil.isCheeseFlavor() && UserInfoManager.isFirstLaunchDone()) {
            if (commonAnimator?.isRunning == true) {
                commonAnimator?.cancel()
            }
            binding.sbCommon.visibility = View.INVISIBLE
            binding.publishKeyboardTab.showTabs()
        } else {
            binding.overseaPublishKeyboardTab.showInputKeyboard()
        }
    }

    /**
     * Fades sbCommon from alpha 0 to 1 over 300 ms. The animator is built once and started again
     * on later calls.
     */
    private fun startCommonAnimation() {
        if (commonAnimator == null) {
            commonAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    binding.sbCommon.alpha = it.animatedValue as Float
                    // The bar was left INVISIBLE when the tabs opened, so the first frame makes it
                    // visible again.
                    if (binding.sbCommon.visibility != View.VISIBLE) {
                        binding.sbCommon.visibility = View.VISIBLE
                    }
                }
            }
        }
        commonAnimator?.start()
    }

    /**
     * Stores the helper in the inherited networkTableHelper field as well as returning it. Other
     * code in this class uses that field directly.
     */
    override fun createTableHelper(): BaseListPage<Comment> {
        networkTableHelper = CommentTableHelper(this@PhotoDetailActivity, this)
        return networkTableHelper
    }

    override fun onClickEmoji(emojiInfo: EmojiInfo) {
        onEmojiSelected(emojiInfo)
    }

    /**
     * Shows the emoji detail dialog. Its button passes the emoji to EmojiPurchaser, which handles
     * what that emoji's status calls for.
     */
    override fun onEmojiSelected(emotionModel: EmojiInfo?) {
        val dialog = EmojiDetailDialog(this@PhotoDetailActivity)
        dialog.emojiInfo = emotionModel
        dialog.setClickListener {
            EmojiPurchaser.instance.handleEmojiStatus(this@PhotoDetailActivity, emotionModel, null, null)
        }
        dialog.show()
        // setupShopButton is called only after show().
        dialog.setupShopButton()
    }

    /**
     * Looks up the activity page for a tapped hashtag and opens it. Errors go to
     * TopicErrorCallback, which is given the tag name.
     */
    override fun onHashtag(name: String) {
        val url = "chsInfo/getActivityUrlByTopicName"
        val params = HashMap<String, Any>()
        params["content"] = name
        startRequest(url, params, JSONObject::class.java, true, true, object : SuccessCallback {
            override fun onSuccess(any: Any?) {
                val json = any as JSONObject
                // A response without a "url" key does nothing.
                if (json.has("url")) {
                    val activityUrl = json.optString("url")
                    UrlRouter.openUrl(this@PhotoDetailActivity, activityUrl)
                }
            }
        }, TopicErrorCallback(name), false)
    }

    /**
     * Builds the header from photoItem, attaches it to the list, loads the first comment page and
     * adds the tip view, the optional red envelope view and a divider. The order matters:
     * isHeaderAdded is still false when reload runs, so that call loads comments rather than the
     * post detail.
     */
    private fun buildHeaderView() {
        val itemView = PhotoItemType.getItemView(
            photoItem!!,
            null,
            this@PhotoDetailActivity
        )
        // When the factory returns a view that is not a PhotoBaseItemView, a plain
        // PhotoBaseItemView is used instead.
        headerItemView = itemView as? PhotoBaseItemView ?: PhotoBaseItemView(this@PhotoDetailActivity)
        headerItemView!!.isDetail = true
        headerItemView!!.itemSpace.visibility = View.INVISIBLE
        headerItemView!!.btnShare.visibility = View.GONE
        headerItemView!!.actionListener = this@PhotoDetailActivity
        headerItemView!!.setOnLongClickTipListener(this@PhotoDetailActivity)
        commentCountView = headerItemView!!.findViewById<View>(R.id.tv_comment_num) as TextView
        commentCountView?.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            binding.sbCommon.performClick()
        }
        // After a successful tip, the header pushes the new data to the tip view and the keyboard
        // tab, then plays the tip animation and sound.
        headerItemView!!.setTipCompleteListener {
            tipView?.setData(it)
            binding.publishKeyboardTab.setData(it)
            binding.publishKeyboardTab.playTipAnimation()
            SoundPlayer.getInstance().play(
                this@PhotoDetailActivity,
                R.raw.tip_success
            )
        }
        headerItemView!!.itemActionListener = this@PhotoDetailActivity
        headerItemView!!.commonItemClickListener = this@PhotoDetailActivity
        // The header is added to the list before bind and before its detail layout is set up.
        networkTableHelper.listView.addHeaderView(headerItemView)
        val header = headerItemView
        if (header is PhotoTextItemView) {
            header.setShowType("photoTypeDetail")
        }
        headerItemView!!.bind(photoItem!!, 0, this@PhotoDetailActivity, this@PhotoDetailActivity)
        headerItemView!!.updateDetailLayout()
        headerItemView!!.commentView.visibility = View.GONE
        headerItemView!!.ivRedEnvelope!!.visibility = View.INVISIBLE
        // Loads the first comment page through the base reload, because isHeaderAdded is still
        // false here.
        networkTableHelper.reload(true)
        // addTipView must run before addRedEnvelopeView, because the envelope is laid out below
        // the tip view's id, which addTipView assigns.
        addTipView()
        hasRedEnvelope = if (photoItem!!.content.redPacket != null) {
            addRedEnvelopeView()
            true
        } else {
            false
        }
        // Divider, 1 dp tall, at the bottom of the header, with 20 dp margins on the left and
        // right.
        val lineView = View(this@PhotoDetailActivity)
        val lineParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(1f)
        )
        lineParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        lineView.layoutParams = lineParams
        // ConstraintLayout.LayoutParams extends MarginLayoutParams, so this cast works on the
        // params set just above.
        val marginParams = lineView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.leftMargin = DensityUtils.dp2px(20f)
        marginParams.rightMargin = DensityUtils.dp2px(20f)
        lineView.layoutParams = marginParams
        lineView.setBackgroundColor(Color.parseColor("#F7F6FC"))
        headerItemView!!.rlRoot!!.addView(lineView)
        isHeaderAdded = true
    }

    /**
     * Replaces photoItem with a freshly parsed item. It first copies the client-side flags, user,
     * agree list, tip list and pin state from the old item, so these values survive the refetch.
     * When photoItem is still null, the new item is used as parsed.
     */
    private fun copyItemFlags(item: PhotoItemX) {
        photoItem?.let {
            item.isTextOpen = it.isTextOpen
            item.isTextMore = it.isTextMore
            item.isInvite = it.isInvite
            item.isFriend = it.isFriend
            item.isFriendItem = it.isFriendItem
            item.user = it.user
            item.agreeUserList = it.agreeUserList
            item.tipUserList = it.tipUserList
            item.isTop = it.isTop
        }
        photoItem = item
    }

    /**
     * The detail is fetched only while the header is null, so coming back to the screen does not
     * rebuild it; until a load succeeds, every onStart requests it again.
     */
    override fun onStart() {
        super.onStart()
        if (headerItemView == null) {
            loadPhotoDetail()
        }
    }

    /**
     * Fetches the post detail and, when it is valid, builds the header. The list stays invisible
     * until the response arrives.
     */
    private fun loadPhotoDetail() {
        val url = "chsPhoto/userPersonalCenterDetail"
        val params = HashMap<String, Any>()
        params["type"] = "photo"
        params["channel_id"] = photoId
        if (DeviceUtils.isLowEndDevice(this@PhotoDetailActivity)) {
            // On low-end devices the request asks for at most 10 entries.
            params["limit"] = 10
        }
        networkTableHelper.listView.visibility = View.INVISIBLE
        startRequest(url, params, null, true, true, object : SuccessCallback {
            override fun onSuccess(any: Any?) {
                val json = any as JSONObject
                val responseStr = json.toString()
                val actorResult =
                    JsonUtils.getInstance().fromJson(responseStr, PhotoItemX::class.java)
                networkTableHelper.listView.visibility = View.VISIBLE
                // photoItem is replaced before the success check, so it holds the new item even
                // when the screen then closes.
                this@PhotoDetailActivity.copyItemFlags(actorResult)
                // isSuccess other than 1 shows the server text and closes. A disabled post shows a
                // hint and closes. Only a valid post builds the header.
                if (actorResult.isSuccess != 1) {
                    ToastHelper.show(this@PhotoDetailActivity, actorResult.text)
                    finish()
                } else {
                    if (actorResult.disabled) {
                        ToastHelper.show(this@PhotoDetailActivity, getString(R.string.photo_disabled_hint))
                        finish()
                    } else {
                        this@PhotoDetailActivity.buildHeaderView()
                    }
                }
            }
        }, null, true)
    }

    /**
     * Comment paging for this post. It fetches from the comment time list endpoint, renders with
     * PhotoCommentItemView and, once the header exists, turns pull-to-refresh into a refetch of
     * the post detail.
     */
    inner class CommentTableHelper(activity: Activity, dataSource: NetworkRequester) :
        CommentListAdapter(activity, dataSource) {

        override fun buildParams(): MutableMap<String, Any> {
            val params = HashMap<String, Any>()
            params["user_photo_id"] = this@PhotoDetailActivity.photoId
            return params
        }

        /**
         * Footer shows NO_COMMENT when the adapter list is empty and NONE otherwise. The loaded
         * page is also appended to commentList.
         */
        override fun onListChanged(dataList: MutableList<Comment>) {
            super.onListChanged(dataList)
            networkTableHelper.setLoadingType(
                if (networkTableHelper.dataList.size == 0) {
                    LoadMoreView.LoadingType.NO_COMMENT
                } else LoadMoreView.LoadingType.NONE
            )
            // distinct() drops duplicates only within this batch, by equals; entries already in
            // commentList are not checked.
            commentList.addAll(dataList.distinct())
            if (pendingComments.size == 0 && commentList.size == 0) {
                networkTableHelper.setLoadingType(LoadMoreView.LoadingType.NO_COMMENT)
            }
        }

        override fun onRequestFinished() {
            super.onRequestFinished()
            footerLoadMore.setLoadingType(LoadMoreView.LoadingType.NONE)
        }

        /**
         * Before the header is added this is the base comment reload. After that, it only fetches
         * the post detail and updates the header, and comment pages are not reloaded here.
         */
        override fun reload(refresh: Boolean) {
            if (!isHeaderAdded) {
                super.reload(refresh)
            }
            if (isHeaderAdded) {
                val params = HashMap<String, Any>()
                params["type"] = "photo"
                params["channel_id"] = this@PhotoDetailActivity.photoId
                if (DeviceUtils.isLowEndDevice(this@PhotoDetailActivity)) {
                    params["limit"] = 10
                }
                this@PhotoDetailActivity.startRequest(
                    "chsPhoto/userPersonalCenterDetail",
                    params,
                    null,
                    true,
                    true,
                    object : SuccessCallback {
                        override fun onSuccess(any: Any?) {
                            val item = JsonUtils.getInstance()
                                .fromJson((any as JSONObject).toString(), PhotoItemX::class.java)
                            this@PhotoDetailActivity.copyItemFlags(item)
                            val header = headerItemView
                            if (header is PhotoCommonItemView) {
                                header.voteView.setData(item)
                            }
                            // Likes and the comment count in the header are updated only when the
                            // new counts are above zero.
                            if (item.agreeNum > 0) {
                                headerItemView!!.bindLikeInfo(item)
                            }
                            if (item.commentNum > 0) {
                                headerItemView!!.tvCommonNumber!!.text = item.commentNumStr
                            }
                            if (tipView != null) {
                                tipView!!.setData(item)
                            }
                            binding.publishKeyboardTab.setData(item)
                            // completeRefresh runs on success and on error, so the refresh
                            // indicator always stops.
                            this@CommentTableHelper.completeRefresh()
                        }
                    },
                    object : ErrorHandler {
                        override fun onError(error: BaseHTTPClient.ApiError?) {
                            this@CommentTableHelper.completeRefresh()
                        }
                    },
                    true
                )
            }
        }

        /**
         * The response for this helper is always a CommentListResponse, as createRequest sets
         * below.
         */
        override fun parseList(xdpModel: ModelData): MutableList<Comment> {
            return (xdpModel as CommentListResponse).dataList
        }

        override fun createItemView(): CommentItemView {
            return PhotoCommentItemView(this@PhotoDetailActivity).apply {
                setCallbacks(this@PhotoDetailActivity, null)
            }
        }

        override fun createLoadMoreView(context: Context): LoadMoreView {
            val view = LoadMoreView(this@PhotoDetailActivity)
            view.setLoadTextColor("#57577c")
            return view
        }

        override fun createRequest(params: MutableMap<Any?, Any?>): XDPModelMethod {
            return XDPModelMethod(
                "chsPhoto/userPhotoCommentTimeList",
                params,
                JSONObject::class.java,
                CommentListResponse::class.java
            )
        }

        override fun getDeletePath(): String {
            return "chsPhoto/deletePhotoComment"
        }
    }

    /**
     * Endpoint that the base class uses to post a new comment.
     */
    override fun getCommentUrl(): String {
        return addCommentPath
    }

    /**
     * Adds the post id to every comment the base class sends.
     */
    override fun getExtraParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["user_photo_id"] = photoItem!!.id
        return params
    }

    /**
     * Puts a new comment first in both the local commentList and the adapter list, then clears the
     * empty footer so the comment shows at once.
     */
    override fun addCommentToTop(comment: Comment) {
        commentList.add(0, comment)
        networkTableHelper.dataList.add(0, comment)
        networkTableHelper.notifyAdapterChanged()
        networkTableHelper.setLoadingType(LoadMoreView.LoadingType.NONE)
    }

    /**
     * Updates the count label, tags the comment with this post, and posts reward events when the
     * comment is on another user's post.
     */
    override fun onCommentAdded(comment: Comment) {
        photoItem!!.commentNum++
        commentCountView?.let {
            it.text = photoItem!!.commentNumStr
        }

        comment.commentType = Comment.CommentType.Photo
        comment.parentId = photoId
        if (photoItem!!.user.uid != UserInfoManager.getUserId()) {
            LevelEvent("PhotoComment").apply {
                id = photoItem!!.id
                EventBus.getDefault().post(this)
                Reward.saveOthersId(this@PhotoDetailActivity, "PhotoComment", photoItem!!.id)
            }
            // Comments on a novice user's post post a second event, PhotoCommentNew, with its own
            // saved id.
            if (photoItem!!.isNoviceUser) {
                LevelEvent("PhotoCommentNew").apply {
                    id = photoItem!!.id
                    EventBus.getDefault().post(this)
                    Reward.saveOthersId(this@PhotoDetailActivity, "PhotoCommentNew", photoItem!!.id)
                }
            }
        }
    }

    /**
     * Decrements the count and removes the first comment with a matching itemId from commentList
     * only. If no comment matches, the list is unchanged but the count still goes down.
     */
    override fun removeCommentById(itemId: String) {
        photoItem!!.commentNum--
        commentCountView?.let {
            it.text = photoItem!!.commentNumStr
        }

        var index = 0
        while (index < commentList.size) {
            val comment = commentList[index]
            if (TextUtils.equals(comment.itemId, itemId)) {
                commentList.removeAt(index)
                break
            }
            index++
        }
    }

    override fun onLongClickContent(itemView: PhotoCommonItemView) {
    }

    override fun onClickContent(itemView: PhotoCommonItemView) {
    }

    override fun onGoldAnimationEnd2(itemView: PhotoBaseItemView) {
    }

    override fun onAddFriend(itemView: PhotoBaseItemView) {
    }

    override fun onEggResult(itemView: PhotoBaseItemView) {
    }

    override fun onSelectChanged(itemView: PhotoBaseItemView, selected: Boolean) {
    }

    override fun onTextOpenChanged(itemView: PhotoBaseItemView, isOpen: Boolean) {

    }

    override fun onClickAvatar(itemView: PhotoBaseItemView) {
        ProfileNavigator.openProfile(this@PhotoDetailActivity, photoItem!!.user.uid)
    }

    /**
     * Updates likes at once, before the request. The count moves from the old isAgree, then the
     * new state is set: with 5 likes and isAgree false, it becomes 6 and isAgree becomes true.
     */
    override fun onAgree(itemView: PhotoBaseItemView, isAgree: Boolean) {
        SoundPlayer.getInstance().play(this@PhotoDetailActivity, R.raw.agree_click)
        photoItem!!.agreeNum =
            if (photoItem!!.isAgree) photoItem!!.agreeNum - 1 else photoItem!!.agreeNum + 1
        photoItem!!.isAgree = isAgree
        itemView.bindLikeInfo(photoItem!!)
        val params = HashMap<String, Any>()
        params["user_photo_id"] = photoItem!!.id
        requestWithCallback(
            "chsPhoto/agreeUserPhoto",
            params,
            null,
            false,
            false,
            object : SuccessCallback {
                override fun onSuccess(any: Any?) {
                    // After the request succeeds, the current user is added to the front of the
                    // agree list or removed from it, and other screens receive the new count
                    // through LiveEventBus.
                    if (photoItem?.isAgree == true) {
                        photoItem?.agreeUserList?.add(
                            0, AgreeTipUser(UserInfoManager.getUserInfo(), System.currentTimeMillis())
                        )
                    } else {
                        photoItem?.agreeUserList?.find {
                            it.userInfo?.uid == UserInfoManager.getUserId()
                        }?.let {
                            photoItem?.agreeUserList?.remove(it)
                        }
                    }
                    itemView.bindLikeInfo(photoItem!!)
                    LiveEventBus.get(LikeEvent::class.java)
                        .post(LikeEvent(photoItem!!.id, photoItem!!.agreeNum, photoItem!!.isAgree))
                }
            },
            object : ErrorHandler {
                override fun onError(error: BaseHTTPClient.ApiError?) {
                    // Undoes the local change. Continuing the example, isAgree is true, so 6 goes
                    // back to 5 and isAgree goes back to false.
                    photoItem!!.agreeNum = if (photoItem!!.isAgree) photoItem!!.agreeNum - 1 else photoItem!!.agreeNum + 1
                    photoItem!!.isAgree = !photoItem!!.isAgree
                    itemView.bindLikeInfo(photoItem!!)
                }
            }
        )
        (ARouter.getInstance()
            .build("/moduleShare/AnalyticService")
            .navigation() as IModuleShareAnalyticService)
            .trackEvent("photo_detail_like_click")
    }

    override fun onCommonItemAdded(itemView: PhotoCommonItemView) {
        voteOption(itemView, 1)
    }

    override fun onCommonItemRemoved(itemView: PhotoCommonItemView) {
        voteOption(itemView, 2)
    }

    /**
     * Opens the photo browser at the tapped position, with one entry per image in the post.
     */
    override fun onCommonItemClick(itemView: PhotoCommonItemView, position: Int, view: View) {
        val dataList = arrayListOf<PhotoBrowserInfo>()
        val rectList = ViewUtils.getChildRects(view)
        val content = photoItem!!.content
        for (i in 0 until content.image.size) {
            val imageModel = PhotoBrowserInfo()
            // Width and height are taken from the image URL's query parameters. They are set only
            // when both parse as numbers.
            val width =
                StringUtils.getQueryParam(content.image[i].image, "width")?.toFloatOrNull()
            val height =
                StringUtils.getQueryParam(content.image[i].image, "height")?.toFloatOrNull()
            if (width != null && height != null) {
                imageModel.width = width.toInt()
                imageModel.height = height.toInt()
            }
            imageModel.detailUrl = content.image[i].image
            imageModel.originUrl = content.image[i].image
            imageModel.url = content.image[i].smallImage
            imageModel.galleryId = content.image[i].galleryId
            val userInfo = content.image[i].userInfo
            if (userInfo != null) {
                imageModel.fromText =
                    String.format(getString(R.string.common_from_user_gallery), userInfo.nickName)
                // Images from the current user's own gallery cannot be reported.
                imageModel.canReport = !UserInfoManager.isCurrentUser(userInfo.uid)
                imageModel.userId = userInfo.uid
            }
            // Only images that have a matching child rect get a thumbnail rect for the open
            // animation.
            if (i < rectList.size) {
                imageModel.thumbRect = rectList[i]
            }
            dataList.add(imageModel)
        }
        PhotoBrowserDialog(this@PhotoDetailActivity, dataList, position).show()
    }

    /**
     * Sends a vote for the option itemPosition, which is 1-based: 1 maps to voteDetailList[0] and
     * 2 to voteDetailList[1]. Nothing happens when the post has no vote.
     */
    private fun voteOption(
        itemVoteView: PhotoCommonItemView?,
        itemPosition: Int
    ) {
        val params = HashMap<String, Any>()
        photoItem!!.content.vote?.run {
            val vote = this
            params["channel_id"] = vote.voteDetailList[itemPosition - 1].id
            requestSimple(
                "chsPhoto/voteUserPhoto",
                params,
                null,
                true,
                true,
                object : SuccessCallback {
                    override fun onSuccess(any: Any?) {
                        val json = any as JSONObject
                        // updateVotes receives the counts of the first two options as they are
                        // before the local increment further below.
                        itemVoteView!!.voteView.updateVotes(
                            itemPosition,
                            vote.voteDetailList[0].num,
                            vote.voteDetailList[1].num,
                            true
                        )
                        // The server returns the comment created by the vote, which is shown at
                        // the top of the list.
                        val supportComment = Comment(
                            this@PhotoDetailActivity,
                            json.optJSONObject("comment_info")
                        )
                        addCommentToTop(supportComment)
                        // Records the user's choice and adds one to the count of the matching
                        // option.
                        photoItem!!.content.vote?.let { currentVote ->
                            currentVote.mineDetailId = currentVote.voteDetailList[itemPosition - 1].id
                            currentVote.voteDetailList.forEach {
                                if (it.id == currentVote.mineDetailId) {
                                    it.num = it.num + 1
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    override fun onShareSelected(shareType: ShareAction) {
    }

    override fun onAction() {
    }

    override fun onMention(name: String) {
        val params = HashMap<String, Any>()
        params["nickname"] = name
        requestSimple(
            "chs/getUidByNickname",
            params,
            JSONObject::class.java,
            true,
            true,
            object : SuccessCallback {
                override fun onSuccess(any: Any?) {
                    val json = any as JSONObject
                    if (json.has("uid")) {
                        val uid = json.optString("uid")
                        ProfileNavigator.openProfile(this@PhotoDetailActivity, uid)
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageState = hideCommentBarOnResume
        initListeners()
    }

    /**
     * Stops the animations, releases the oversea keyboard's height provider and unbinds the header
     * before the base class tears down.
     */
    override fun onDestroy() {
        commonAnimator?.cancel()
        binding.publishKeyboardTab.cancelFadeAnimation()
        binding.overseaPublishKeyboardTab.releaseHeightProvider()
        headerItemView?.onUnbind()
        super.onDestroy()
    }

    /**
     * Records only where a press starts, and returns false so the touch still reaches the view's
     * other handlers.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchPoint[0] = event.rawX
            touchPoint[1] = event.rawY
        }
        return false
    }

    /**
     * Adds the tip panel below the photo content inside the header root. It also fills the
     * keyboard tab from photoItem and routes the tab's tip button to the header's tipPhoto.
     */
    private fun addTipView() {
        tipView = PhotoTipView(this@PhotoDetailActivity)
        val lp = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topToBottom = R.id.cl_photo_content
        tipView!!.layoutParams = lp
        // This id is the anchor that addRedEnvelopeView lays the envelope view below.
        tipView!!.id = R.id.photo_tip_view
        headerItemView!!.rlRoot!!.addView(tipView)
        tipView!!.setData(photoItem!!)
        binding.publishKeyboardTab.setData(photoItem!!)
        binding.publishKeyboardTab.setClickTipListener {
            headerItemView?.tipPhoto()
        }
        tipView!!.setOnClickTipListener(this@PhotoDetailActivity)
    }

    /**
     * Adds the red packet view below the tip view. It needs content.redPacket to be non-null,
     * which buildHeaderView checks first.
     */
    private fun addRedEnvelopeView() {
        val photoRedEnvelopeView = PhotoRedEnvelopeView(this@PhotoDetailActivity)
        val lp = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topToBottom = R.id.photo_tip_view
        photoRedEnvelopeView.layoutParams = lp
        headerItemView!!.rlRoot!!.addView(photoRedEnvelopeView)
        photoRedEnvelopeView.findViewById<ConstraintLayout>(R.id.rl_root).apply {
            // The inner root's params are cast to RelativeLayout.LayoutParams before the 19 dp
            // bottom margin is set.
            val rootParams = layoutParams as RelativeLayout.LayoutParams
            rootParams.bottomMargin = DensityUtils.dp2pxInt(19)
            layoutParams = rootParams
        }
        photoRedEnvelopeView.id = R.id.photo_red_envelope_view
        photoRedEnvelopeView.setData(photoItem!!.content.redPacket!!)
    }
}
