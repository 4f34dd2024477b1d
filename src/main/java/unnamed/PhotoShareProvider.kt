/*
 * Renders one kind of photo-list row and handles taps on three of its child views. convert fills
 * in the user name, avatar, relative time, signature and score badge from a PhotoItem. A tap on
 * the first registered id builds a menu of ShareAction entries from ownership and club flags and
 * opens it through the share service; the service later calls onShareConfirmed, which forwards the
 * choice to the PhotoListListener using the item fields stored when the menu opened. A tap on the
 * score badge opens a PhotoScoreDialog, and its result comes back through onScoreResult, which
 * rebinds the item and holder stored when the dialog was shown.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.widget.RoundedAvatarView
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.newPhoto.ScoreInfo
import com.ralrelio.xiaodupi.view.widget.VipNameView

class PhotoShareProvider @JvmOverloads constructor(type: String = "photo") :
    TypedItemProvider<PhotoItem>(type), ShareListener, PhotoScoreDialog.ScoreListener {
    /**
     * These fields hold the item from the most recent share dialog; onShareConfirmed reads them
     * later, so each new dialog overwrites the previous target.
     */
    private var photoId: String? = null
    private var photoKey: String? = null
    private var shareUserInfo: UserInfo? = null
    /**
     * scoreItem and scoreHolder are assigned together when PhotoScoreDialog opens, and
     * onScoreResult reads them.
     */
    private var scoreItem: PhotoItem? = null
    private var scoreHolder: BaseViewHolder? = null
    /**
     * Only the club branch of showShareDialog assigns this flag, so after a non-club menu it still
     * holds the value from the last club menu.
     */
    private var isMinePhoto: Boolean = false

    /**
     * Stays null until setPhotoListListener is called; until then every ?. call in
     * onShareConfirmed does nothing.
     */
    private var photoListListener: PhotoListListener? = null

    init {
        // Registering these ids makes the adapter route their clicks to onItemChildClick.
        addChildClickViewIds(R.id.Zo, R.id.Gm, R.id.Go)
    }

    override fun onShareConfirmed(platform: ShareAction?) {
        // A null photoKey means no share menu has been opened yet, so no action can be forwarded.
        photoKey ?: return
        when (platform) {
            ShareAction.TOP -> {
                photoListListener?.setTop(photoKey ?: "", true)
            }
            ShareAction.CANCLE_TOP -> {
                photoListListener?.setTop(photoKey ?: "", false)
            }
            ShareAction.REPORT -> {
                photoListListener?.report(photoKey ?: "")
            }
            ShareAction.DELETE -> {
                // Example: a club owner deleting another member's photo has isMinePhoto false and
                // a stored photoId, so the call goes to deletePhoto and not deleteMyPhoto.
                if (isMinePhoto) {
                    photoListListener?.deleteMyPhoto(photoKey ?: "")
                } else if (photoId != null) {
                    photoListListener?.deletePhoto(photoKey ?: "")
                }
            }
            ShareAction.BLOCK -> {
                // BLOCK is only offered for non-club photos the user does not own, and
                // showShareDialog sets shareUserInfo in the same step as photoKey.
                photoListListener?.blockUser(shareUserInfo!!.uid, shareUserInfo!!.nickName)
            }
            ShareAction.CLUB_TOP -> {
                photoListListener?.setClubTop(photoKey ?: "", true)
            }
            ShareAction.CLUB_CANCLE_TOP -> {
                photoListListener?.setClubTop(photoKey ?: "", false)
            }
            ShareAction.CHAT -> {
                photoListListener?.openChat(photoKey ?: "")
            }
            else -> {
            }
        }
    }

    /**
     * Nothing happens on selection; all work waits for onShareConfirmed.
     */
    override fun onShareSelected(platform: ShareAction?) {

    }

    /**
     * This row always reports view type 1, whatever type string the constructor received.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.Pa
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun convert(helper: BaseViewHolder, item: PhotoItem) {
        val userNameView = helper.getView<VipNameView>(R.id.vy)
        userNameView.bindUser(item.userInfo, item.gender == 1)
        var avatarView = helper.getView<RoundedAvatarView>(R.id.Gm)
        avatarView.setUserInfo(item.userInfo)
        // With a time, the formatted relative text is shown. Without one, the view is set to GONE
        // so a recycled row does not keep an earlier time.
        item.time?.let {
            helper.setText(
                R.id.ly,
                DateFormatter.formatRelativeTime(it, context.applicationContext)
            ).getView<View>(R.id.ly).visibility = View.VISIBLE
        } ?: run {
            helper.getView<View>(R.id.ly).visibility = View.GONE
        }
        helper.setText(R.id.IB, item.userInfo.sign)
            .setGone(R.id.Oe, item.subtitle == null)
        helper.setGone(R.id.Sa, !item.isShowAction)
        val scoreView = helper.getView<View>(R.id.Go)
        // Without scoreInfo the badge is hidden here; otherwise bindScoreView decides whether it
        // is visible.
        item.scoreInfo?.let {
            bindScoreView(helper, it)
        } ?: let {
            scoreView.visibility = View.GONE
        }
    }

    override fun onItemChildClick(helper: BaseViewHolder, v: View, data: PhotoItem, position: Int) {
        when (v.id) {
            R.id.Zo -> {
                showShareDialog(data)
            }
            R.id.Gm -> {
                val uid = data.userInfo.uid
                ProfileNavigator.openProfile(context, uid)
            }
            R.id.Go -> {
                // On the user's own photo, the tap only moves the guide forward: it marks two
                // score steps done, tries to show the slide step and opens no dialog.
                if (UserInfoManager.instance.isCurrentUser(data.userInfo.uid)) {
                    UserGuideManager.completeNode(GuideStep.StepType.ScoreIntro)
                    UserGuideManager.completeNode(GuideStep.StepType.ScoreChoose)
                    UserGuideManager.tryShowNode(GuideStep.StepType.SlidePhoto)
                    return
                }
                // For other users' photos this assumes scoreInfo is not null.
                val scoreModel = data.scoreInfo!!
                // An already-scored photo gets the same guide steps plus a toast instead of a
                // dialog.
                if (scoreModel.isAdd) {
                    UserGuideManager.completeNode(GuideStep.StepType.ScoreIntro)
                    UserGuideManager.completeNode(GuideStep.StepType.ScoreChoose)
                    UserGuideManager.tryShowNode(GuideStep.StepType.SlidePhoto)
                    //已评分
                    ToastHelper.showToast(context.getString(R.string.c3))
                } else {
                    // The dialog reports back to this provider. The item and holder are stored so
                    // onScoreResult can update the row that was tapped.
                    val dialog = PhotoScoreDialog()
                    dialog.photoKey = data.photoKey
                    scoreItem = data
                    dialog.scoreListener = this
                    // The cast requires the adapter's context to be a FragmentActivity; any other
                    // context throws ClassCastException.
                    dialog.show(
                        (context as FragmentActivity).supportFragmentManager,
                        "PhotoScoreDialog"
                    )
                    scoreHolder = helper
                }
            }
            else -> {
                super.onItemChildClick(helper, v, data, position)
            }
        }
    }

    fun setPhotoListListener(photoListListener: PhotoListListener) {
        this.photoListListener = photoListListener
    }

    /**
     * Example menus: own non-club photo with isTop == 1 gives [CHAT, DELETE, CANCLE_TOP]; another
     * user's non-club photo gives [CHAT, REPORT, BLOCK]; a club owner viewing a member's pinned
     * photo gives [CHAT, DELETE, CLUB_CANCLE_TOP, REPORT]. COPY_TEXT may be appended after that.
     */
    private fun showShareDialog(cb: PhotoItem) {
        photoId = cb.photoId
        photoKey = cb.photoKey
        shareUserInfo = cb.userInfo
        val platformList = ArrayList<ShareAction>()
        val clubData = cb.clubData
        platformList.add(ShareAction.CHAT)

        if (clubData != null && clubData.isClubPhoto) {
            if (cb.photoInfo.isMine || clubData.isOwner) {
                platformList.add(ShareAction.DELETE)
                isMinePhoto = cb.photoInfo.isMine
            }
            if (clubData.isOwner) {
                val platform =
                    if (clubData.isTop) ShareAction.CLUB_CANCLE_TOP else ShareAction.CLUB_TOP
                platformList.add(platform)
            }
            if (!cb.photoInfo.isMine) {
                platformList.add(ShareAction.REPORT)
            }
        } else {
            if (cb.photoInfo.isMine) {
                platformList.add(ShareAction.DELETE)
                platformList.add(if (cb.photoInfo.isTop == 1) ShareAction.CANCLE_TOP else ShareAction.TOP)
            } else {
                platformList.add(ShareAction.REPORT)
                platformList.add(ShareAction.BLOCK)
            }
        }

        // The title plus a newline, when the title is non-empty, is followed by the text. For
        // example, title "A" with null text gives "A\n", and null or empty title and text give "",
        // which leaves out COPY_TEXT.
        val copytext: String = cb.photoInfo.content.title.let {
            if (it?.isNotEmpty() == true) "$it\n" else ""
        } + (cb.photoInfo.content.text ?: "")

        if (copytext.isNotEmpty()) {
            platformList.add(ShareAction.COPY_TEXT)
        }
        ShareServiceHolder.getShareService()
            .shareWithCallback(
                context as Activity,
                "",
                copytext,
                "",
                R.drawable.D1,
                cb.shareUrl,
                cb.photoInfo,
                null,
                platformList,
                false,
                "photo_share_click",
                true,
                copytext,
                DisplayMode.DIALOG
            )
        // This provider is registered as the result handler so the chosen menu action reaches
        // onShareConfirmed.
        ShareServiceHolder.getShareService().handleShareResult(this)
    }


    /**
     * Used by convert and by onScoreResult. The badge is hidden first and shown only when
     * showScore is true, so each path starts from a known visibility.
     */
    fun bindScoreView(helper: BaseViewHolder, scoreModel: ScoreInfo) {
        val scoreView = helper.getView<View>(R.id.Go)
        scoreView.visibility = View.GONE

        if (scoreModel.showScore) {
            scoreView.visibility = View.VISIBLE
            val bgView = helper.getView<ImageView>(R.id.Wb)
            val scoreTv = helper.getView<TextView>(R.id.fu)
            // Message type: shows the message over a fixed background. A scored item is styled
            // from addScore with the flag true; an unscored item gets fixed label text and color.
            if (scoreModel.showType == ScoreInfo.SHOW_TYPE_MESSAGE) {
                val message = helper.getView<TextView>(R.id.hu)
                message.text = scoreModel.message
                bgView.setImageResource(R.drawable.T8)
                if (scoreModel.isAdd) {
                    //已评分
                    val model = ScoreStyleManager.shared
                        .getShowScoreModel(scoreModel.addScore.toFloat(), true)
                    scoreTv.text = context.getString(R.string.T9)
                    // The style color is applied only when present, but the style background is
                    // loaded either way.
                    if (!TextUtils.isEmpty(model.color)) scoreTv.setTextColor(Color.parseColor(model.color))
                    ImageLoader.with(context).load(model.bg).into(bgView)
                } else {
                    //未评分
                    scoreTv.text = context.getString(R.string.R9)
                    scoreTv.setTextColor(Color.parseColor("#BCB7CF"))
                }
            } else {
                // Score type: styled from the score itself with the flag false. The raw score
                // string becomes the label, and the message is cleared so a recycled row shows no
                // stale message.
                val model = ScoreStyleManager.shared
                    .getShowScoreModel(scoreModel.score.toFloat(), false)
                val color = model.color
                val message = helper.getView<TextView>(R.id.hu)
                scoreTv.text = scoreModel.score
                message.text = ""
                // Without a style color the rest of the styling is skipped, and the view stays
                // visible.
                if (TextUtils.isEmpty(color))
                    return

                scoreTv.setTextColor(Color.parseColor(model.color))
                ImageLoader.with(context).load(model.bg).into(bgView)
            }
        } else {
            scoreView.visibility = View.GONE
        }
    }

    /**
     * Storing the result on the item lets later convert calls show it. Rebinding the stored holder
     * updates the visible row right away without a full adapter refresh.
     */
    override fun onScoreResult(scoreInfo: ScoreInfo) {
        scoreItem?.let {
            it.scoreInfo = scoreInfo
        }
        scoreHolder?.let {
            bindScoreView(it, scoreInfo)
        }
    }
}
