/*
 * Hosts the comment thread under one photo: it loads and filters the comment list, posts new text
 * or emoji comments, and runs per-comment actions from a long-press menu. The keyboard provider's
 * listeners call sendComment, which merges subclass parameters with the reply target kept in toUid
 * and inserts the server's new comment at the top of the list. The inner list page binds the rows,
 * records each row's position as its view tag, and routes menu choices to handleAction by
 * comparing them with the label strings from the companion. Row taps and the reply action set
 * toUid, and the next successful send clears it.
 */
package unnamed

import de.greenrobot.event.EventBus
import kotlin.LazyThreadSafetyMode
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.IModel
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.component.base.widget.LoadMoreView
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog.EmojiDetailDialog
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.AddEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.friend.utils.ChatEmojiUtils
import com.ralrelio.xiaodupi.model.base.Comment
import com.ralrelio.xiaodupi.model.base.VoteComment
import com.ralrelio.xiaodupi.model.event.FriendRefreshEvent
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import com.ralrelio.xiaodupi.view.widget.comment.CommentItemView
import com.ralrelio.xiaodupi.view.widget.comment.PhotoCommentItemView
import me.imid.swipebacklayout.lib.SwipeBackLayout
import org.json.JSONObject

/**
 * Subclasses supply the post URL, extra request fields, the delete path, the row view, and
 * callbacks for when a comment is added or removed.
 */
abstract class PhotoCommentActivity : BaseCommentActivity<Comment>() {
    /**
     * The binding is created without synchronization on first access, which onCreate triggers
     * through setContentView, so it is only touched on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhotoCommentBinding.inflate(layoutInflater)
    }

    var photoItem: PhotoItemX? = null
    /**
     * This is read from the "id" extra, falling back to an empty string, and processModel keeps
     * only comments whose parentId equals it.
     */
    var photoId: String = ""
        private set

    private var userInfo: UserInfo? = null
    private var inputMethodManager: InputMethodManager? = null
    var toastText: String? = null
        private set
    /**
     * An empty value means the next comment is not a reply. Any other value is sent as "to_uid"
     * and reset after a successful post.
     */
    private var toUid: String = ""

    lateinit var footerView: View
    var titleView: TextView? = null

    private lateinit var keyboardProvider: CommonKeyboardProvider
    /**
     * This handler delays the reply keyboard opening. onDestroy clears it so that no queued
     * showKeyboard runs after the activity is gone.
     */
    private val handler = Handler()
    override fun getMaxItemCount() = -1

    abstract fun getCommentUrl(): String
    abstract fun getExtraParams(): Map<String, String>
    abstract fun onCommentAdded(comment: Comment)

    abstract fun removeCommentById(id: String)

    abstract fun showKeyboard()
    /**
     * The provider tag is suffixed with the synced time so that each activity instance gets its
     * own provider name. This must run after the binding exists and before onDestroy, because
     * keyboardProvider is lateinit and onDestroy releases it.
     */
    fun initKeyboard() {
        val chatKey = TimeUtil.getSyncedTime().toString()

        keyboardProvider =
            CommonKeyboardProvider(supportFragmentManager, this, "photo_detail_$chatKey")
        binding.keyboardView.attachProvider(keyboardProvider)
        binding.keyboardView.autoHandleTouch = false

        // Only one of the two keyboard tabs is used. The other is hidden, and the chosen one is
        // both the keyboard's tab and a scrollable view.
        if (ChannelUtil.isCheeseFlavor() && UserInfoManager.instance.isFirstLaunchDone()) {
            binding.overseaPublishKeyboardTab.visibility = View.GONE
            binding.publishKeyboardTab.provider = keyboardProvider
            binding.keyboardView.setKeyboardTab(binding.publishKeyboardTab)
            binding.keyboardView.addScrollableViews(binding.publishKeyboardTab)
        } else {
            binding.publishKeyboardTab.visibility = View.GONE
            binding.overseaPublishKeyboardTab.bindProvider(keyboardProvider)
            binding.keyboardView.setKeyboardTab(binding.overseaPublishKeyboardTab)
            binding.keyboardView.addScrollableViews(binding.overseaPublishKeyboardTab)
        }

        // Text and emoji picks both go through sendComment, differing only in their "type" field
        // and payload keys.
        keyboardProvider.setTextListener { photoText ->
            sendComment(
                mapOf(
                    "comment" to photoText.text,
                    "text_id" to photoText.textId.toString(),
                    "type" to "text",
                )
            )
        }
        keyboardProvider.setEmojiListener { emoji ->
            sendComment(
                mapOf(
                    "emotion_store_id" to emoji.id,
                    "type" to "emotion",
                )
            )
        }
    }

    /**
     * This returns at once if the forbidden filter blocks "comment". The failure callback is
     * empty, so a failed post leaves the list and toUid unchanged.
     */
    fun sendComment(params: Map<String, String>) {
        if (ForbiddenFilter.INSTANCE.forbidden("comment", true)) return
        // The merge order is getExtraParams, then the caller's params, then "to_uid". Later
        // entries overwrite earlier ones with the same key, so a caller's "type" replaces an extra
        // "type".
        val postData = HashMap<String, String>(getExtraParams())
        params.forEach { (key, value) -> postData[key] = value }
        if (!TextUtils.isEmpty(toUid)) {
            postData["to_uid"] = toUid
        }
        val commentUrl = getCommentUrl()
        requestWithCallback(commentUrl, postData, JSONObject::class.java, true, true, { response ->
            val commentData = response as JSONObject
            // The new comment is built from the response's "comment_info" object.
            val newComment = Comment(this, commentData.optJSONObject("comment_info"))
            addCommentToTop(newComment)
            networkTableHelper.notifyAdapterChanged()
            val footerLoadMore = networkTableHelper.footerLoadMore
            // The first comment on an empty thread clears the NO_COMMENT footer state that
            // showEmpty set.
            if (footerLoadMore.loadingType == LoadMoreView.LoadingType.NO_COMMENT) {
                networkTableHelper.footerLoadMore.loadingType = LoadMoreView.LoadingType.NONE
            }
            networkTableHelper.listView.smoothScrollToPosition(3)
            onCommentAdded(newComment)
            binding.keyboardView.dismissKeyboardOrTab()
            // Clearing the reply target here means the next comment is a top-level comment unless
            // a reply target is chosen again.
            toUid = ""
        }, {
        })
    }

    /**
     * This is open so subclasses can change where a newly posted comment is placed. By default it
     * goes to index 0 of the page's dataList.
     */
    open fun addCommentToTop(comment: Comment) {
        networkTableHelper.dataList.add(0, comment)
    }

    /**
     * This class binds the list to binding.commentList, keeps only this photo's comments, and
     * handles row clicks, long-press menus and the actions they trigger.
     */
    abstract inner class CommentListAdapter(activity: Activity, requester: NetworkRequester) :
        BaseListPage<Comment>(
            activity,
            requester
        ), CommentItemView.CommentClickListener {

        override fun bindViews(rootView: ViewGroup) {
            // The also block runs while the argument is evaluated, so refreshLayout is assigned
            // before super.bindViews sees it.
            super.bindViews(
                rootView.also {
                    refreshLayout = binding.commentList
                }
            )

            refreshLayout.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
                }

                override fun onScroll(absListView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                }
            })
            // The footer's content view must have RelativeLayout params for this cast to succeed.
            // Margins of 15 dp, 15 dp and 50 dp are converted to pixels for the current screen
            // density.
            footerView = footerLoadMore.findViewById(R.id.content_view)
            val layoutParams = footerView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin =
                DensityUtils.dpToPx(this@PhotoCommentActivity, 15.0f)
            layoutParams.rightMargin =
                DensityUtils.dpToPx(this@PhotoCommentActivity, 15.0f)
            layoutParams.bottomMargin =
                DensityUtils.dpToPx(this@PhotoCommentActivity, 50.0f)
            footerView.layoutParams = layoutParams
            listView.setOnItemClickListener(this)
        }

        /**
         * This marks the footer as NO_COMMENT, which sendComment reverts when the first comment
         * arrives.
         */
        override fun showEmpty() {
            super.showEmpty()
            footerLoadMore.loadingType = LoadMoreView.LoadingType.NO_COMMENT
        }

        /**
         * Comments whose parentId differs from photoId are dropped, not added to the list.
         */
        public override fun processModel(comment: Comment) {
            if (comment.parentId == photoId) {
                dataList.add(comment)
            }
        }

        override fun createAdapter(): ListDataAdapter {
            return CommentRowAdapter()
        }

        abstract fun createItemView(): CommentItemView
        abstract fun getDeletePath(): String
        /**
         * The row's tag holds the position set in getView. Only emoji comments react. When the
         * purchase flow succeeds, the emoji is marked as bought on that comment's emotionInfo.
         */
        override fun onContentClick(itemView: CommentItemView) {
            val position = itemView.tag as Int
            val comment = this.dataList[position]!!
            if (comment.emotionInfo != null) {
                val emojiDetailDialog = EmojiDetailDialog(this@PhotoCommentActivity)
                emojiDetailDialog.setClickListener {
                    EmojiPurchaser.instance.handleEmojiStatus(
                        this@PhotoCommentActivity, comment.emotionInfo, { comment.emotionInfo.setBuy(true) }
                    ) { }
                }
                emojiDetailDialog.setEmojiInfo(comment.emotionInfo)
                emojiDetailDialog.show()
                emojiDetailDialog.setupShopButton()
            }
        }

        /**
         * A comment without a user is assumed to be a VoteComment and uses its uid. Any other type
         * without a user would fail the cast.
         */
        override fun onAvatarClick(itemView: CommentItemView) {
            val position = itemView.tag as Int
            val comment = this.dataList[position]!!
            ProfileNavigator.openProfile(
                this@PhotoCommentActivity,
                if (comment.user == null) (comment as VoteComment).uid else comment.user.uid)
        }

        /**
         * The action is matched by string equality against the companion's labels, so the menu and
         * this dispatch must use the same getters.
         */
        fun handleAction(action: String, comment: Comment, position: Int) {
            if (action == getAddStickerLabel()) {
                if (comment.emotionInfo != null) {
                    EmojiManager.getInstance()
                        .addEmotion(comment.emotionInfo) { _, error ->
                            ToastHelper.showMessage(if (error != null) error.message else "添加到表情")
                            if (error == null) {
                                ApiHolder.instance.refresh()
                                LiveEventBus.get(
                                    AddEmotionEvent::class.java
                                ).post(AddEmotionEvent(comment.emotionInfo))
                            }
                        }
                }
            } else if (action == getBuyStickerLabel()) {
                if (comment.emotionInfo != null) {
                    // The icon URI is built by joining host, path and file name before the price
                    // confirmation is shown.
                    val entity = comment.entity
                    entity.setIconUri(entity.getHost() + entity.getPath() + entity.getFileName())
                    CommonDialog.Builder(this@PhotoCommentActivity)
                        .setStyle(1)
                        .content(
                            2, String.format(
                                getString(R.string.consume_confirm_dialog),
                                comment.emotionInfo.price
                            ), null
                        ).setConfirmListener(
                        { dialog ->
                            val postParams = HashMap<String, String>()
                            postParams["emotion_id"] =
                                comment.emotionInfo.id
                            this@PhotoCommentActivity.requestCustom(
                                "chsEmotion/buyEmotionItem",
                                postParams,
                                JSONObject::class.java,
                                true,
                                true
                            ) { response ->
                                comment.entity.id =
                                    IModel.optLargeLong(response as JSONObject, "emotion_id")
                                ToastHelper.show(
                                    this@PhotoCommentActivity,
                                    getString(R.string.buy_success)
                                )
                                LiveEventBus.get(
                                    AddEmotionEvent::class.java,
                                ).post(AddEmotionEvent(comment.emotionInfo))
                                UserInfoManager.instance.addGold(-Integer.valueOf(comment.emotionInfo.price))
                                ApiHolder.instance.refresh()
                            }
                            // The dialog closes as soon as the request is sent, without waiting
                            // for the response.
                            dialog.dismiss()
                        })
                        .build().show()
                }
            } else if (action == getCopyLabel()) {
                val clipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("text", comment.content)
                clipboardManager.setPrimaryClip(clipData)
                ToastHelper.show(
                    this@PhotoCommentActivity,
                    getString(R.string.copy_success)
                )
            } else if (action == getDeleteLabel()) {
                val postParams = HashMap<String, String>()
                postParams["channel_id"] = comment.itemId
                postParams["photo_id"] = comment.parentId
                // The removal uses the position captured when the menu was opened, then tells the
                // subclass the comment's itemId through removeCommentById.
                this@PhotoCommentActivity.requestCustom(getDeletePath(), postParams, null, false, false) {
                    dataList.removeAt(position)
                    notifyAdapterChanged()
                    removeCommentById(comment.itemId)
                }
            } else if (action == getReportLabel()) {
                ReportHelper.INSTANCE.showReportDialog(
                    this@PhotoCommentActivity,
                    comment,
                    null
                )
            } else if (action == getAddBlacklistLabel()) {
                // This requires the "photo_item" extra, because the non-null assertion throws when
                // photoItem is null. On success the photo is marked as no longer from a friend and
                // a FriendRefreshEvent is posted.
                val photoItem = this@PhotoCommentActivity.photoItem!!
                ShareDialogs.showTwoButtonDialog(
                    this@PhotoCommentActivity,
                    getString(if (photoItem.isFriend) R.string.blacklist_friend_confirm else R.string.blacklist_confirm),
                    getString(R.string.add_blacklist),
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    object : ShareDialogs.ConfirmCallback {
                        override fun onConfirm() {
                            this@PhotoCommentActivity.requestCustom(
                                "chsFriend/addBlacklist",
                                hashMapOf("to_uid" to comment.user.uid),
                                null, true, true
                            ) {
                                this@PhotoCommentActivity.photoItem!!.isFriend = false
                                EventBus.getDefault().post(FriendRefreshEvent())
                                Toast.makeText(this@PhotoCommentActivity, getString(R.string.blacklist_success), Toast.LENGTH_SHORT).show()
                            }
                        }
                    },
                    null
                )
            } else if (action == getReplyLabel()) {
                // The keyboard opens after a 100 ms delay only if it is hidden. toUid is set at
                // once either way, so the next send becomes a reply to this comment's author.
                if (!binding.keyboardView.isKeyboardVisible()) {
                    handler.postDelayed({ showKeyboard() }, 100)
                }
                toUid = comment.user.uid
            }
        }

        inner class CommentRowAdapter : ListDataAdapter() {
            /**
             * 0 for the first row, 1 for the last row, 2 for the rows in between.
             */
            override fun getItemViewType(position: Int): Int {
                // For three rows the types are 0, 2, 1. A single row gets 0, because position 0 is
                // checked first, so type 1 never appears for a one-item list.
                var type = 1
                if (position == 0) {
                    type = 0
                } else if (position != dataList.size - 1) {
                    type = 2
                }
                return type
            }

            /**
             * Indicates the number of different types of views.
             */
            override fun getViewTypeCount(): Int {
                return 3
            }

            override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
                val viewType = getItemViewType(position)
                val itemView: CommentItemView
                if (view == null) {
                    itemView = createItemView()
                    itemView.listener =
                        this@CommentListAdapter
                } else {
                    itemView = view as CommentItemView
                }
                // For a one-row list the divider is always invisible. In longer lists the first
                // row shows it and the last row hides it only when there are five rows or fewer.
                // Other rows keep the visibility the recycled view already had.
                if (itemView is PhotoCommentItemView) {
                    val imageView = itemView.divider
                    if (dataList.size > 1) {
                        if (viewType == 0) {
                            imageView.visibility = View.VISIBLE
                        } else if (viewType == 1 && dataList.size <= 5) {
                            imageView.visibility = View.INVISIBLE
                        }
                    } else {
                        imageView.visibility = View.INVISIBLE
                    }
                }
                // Ordinary comments get click and long-press handlers. VoteComment rows return
                // false from every long-press, so they do not consume it and no menu opens.
                if (dataList[position] !is VoteComment) {
                    val comment = this@CommentListAdapter.dataList[position]!!
                    itemView.setComment(comment)
                    itemView.setTag(position)
                    val finalItemView = itemView
                    // A tap is ignored when ClickInvoker.onClick reports true, or when the content
                    // view has text and a Boolean true tag. Otherwise it opens the keyboard if
                    // needed and targets the reply at this comment's author.
                    val clickListener = View.OnClickListener { v ->
                        if (ClickInvoker.onClick(v)) {
                            return@OnClickListener
                        }
                        if (!TextUtils.isEmpty(finalItemView.contentView.text.toString()) && finalItemView.contentView.tag is Boolean && finalItemView.contentView.tag as Boolean) {
                            return@OnClickListener
                        }
                        if (!binding.keyboardView.isKeyboardVisible()) {
                            showKeyboard()
                        }
                        toUid = comment.user.uid
                    }
                    itemView.setOnClickListener(clickListener)
                    itemView.contentView.setOnClickListener(clickListener)
                    // All three long-press targets open the same menu for this comment and
                    // position.
                    itemView.setOnLongClickListener { showCommentMenu(comment, position) }
                    itemView.contentView
                        .setOnLongClickListener { showCommentMenu(comment, position) }
                    itemView.extraView
                        .setOnLongClickListener { showCommentMenu(comment, position) }
                } else {
                    itemView.setComment(this@CommentListAdapter.dataList[position] as VoteComment)
                    itemView.setTag(position)
                    itemView.setOnLongClickListener { false }
                    itemView.extraView.setOnLongClickListener { false }
                    itemView.contentView.setOnLongClickListener { false }
                }
                return itemView
            }

            /**
             * The sticker entry depends on ownership: it is the add label if the emoji is bought
             * or the viewer's own, and the buy label otherwise. Copy, report and reply appear only
             * for comments by other users, and delete appears only when isDelete is set. The
             * method returns true so the long press is consumed.
             */
            fun showCommentMenu(comment: Comment, position: Int): Boolean {
                val labels: MutableList<String> = ArrayList()
                if (comment.entity != null && comment.emotionInfo != null) {
                    labels.add(
                        if (comment.emotionInfo.isBuy || comment.emotionInfo.isSelf) getAddStickerLabel() else getBuyStickerLabel()
                    )
                }
                if (!TextUtils.isEmpty(comment.content) && comment.user.uid != UserInfoManager.instance.getUserInfo()?.uid) {
                    labels.add(getCopyLabel())
                }
                if (comment.isDelete) {
                    labels.add(getDeleteLabel())
                }
                if (comment.user.uid != UserInfoManager.instance.getUserInfo()?.uid) {
                    labels.add(getReportLabel())
                    labels.add(getReplyLabel())
                }
                val labelArray = arrayOfNulls<String>(labels.size)
                for (i in 0 until labels.size) {
                    labelArray[i] = labels[i]
                }
                CommonDialog.Builder(this@PhotoCommentActivity)
                    .setStyle(3)
                    .setItems(labels) { action -> this@CommentListAdapter.handleAction(action, comment, position) }
                    .build()
                    .show()
                labels.clear()
                return true
            }
        }
    }

    public override fun onScrollStateChange(position: Int, offset: Float) {
        super.onScrollStateChange(position, offset)
        // Starting a swipe-back drag hides the soft keyboard.
        if (position == SwipeBackLayout.STATE_DRAGGING) {
            KeyboardUtils.hideKeyboard(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 300) {
            // Both the intent and its "AtFriendNickName" extra must be non-null, because the
            // assertions throw otherwise.
            val name = "@" + data!!.getStringExtra("AtFriendNickName")!! + StringUtils.spaceChar
            val sb = SpannableString(name)
            sb.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff961b")),
                0,
                name.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The binding must be set as the content view before initKeyboard, which reads its keyboard
     * and tab views. The intent extras are read first so that photoId is set before comments are
     * filtered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        applyStatusBarMarginToViews(binding.titleBar)

        photoItem = intent.getParcelableExtra("photo_item")

        photoId = intent.getStringExtra("id") ?: ""

        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        toastText = (intent.getStringExtra("toast") ?: "")

        userInfo = UserInfoManager.instance.getUserInfo()

        initKeyboard()
    }

    /**
     * Pending delayed callbacks are dropped before the keyboard provider is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        ChatEmojiUtils.cancelAnimator()
        keyboardProvider.release()
    }

    /**
     * Each label is read from the application context on every call, so the labels the menu shows
     * and the ones handleAction compares come from the same string resources.
     */
    companion object ActionLabels {
        fun getReportLabel(): String {
            return SampleApplicationLike.getAppContext().getString(R.string.common_report)
        }

        fun getAddStickerLabel(): String {
            return SampleApplicationLike.getAppContext().getString(R.string.add_sticker)
        }

        fun getCopyLabel(): String {
            return SampleApplicationLike.getAppContext().getString(R.string.common_copy)
        }

        fun getDeleteLabel(): String {
            return SampleApplicationLike.getAppContext().getString(R.string.common_delete)
        }

        fun getAddBlacklistLabel(): String {
            return SampleApplicationLike.getAppContext().getString(R.string.add_blacklist)
        }

        fun getReplyLabel(): String {
            return SampleApplicationLike.getAppContext().getString(R.string.reply_comment)
        }

        fun getBuyStickerLabel(): String {
            return SampleApplicationLike.getAppContext().getString(R.string.buy_sticker)
        }
    }
}
