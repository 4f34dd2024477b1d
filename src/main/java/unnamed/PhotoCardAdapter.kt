/*
 * Binds photo feed cards and handles the taps on them. convert fills in the name, avatar, time,
 * sign, red packet tip, club icon and score badge, and taps on share, avatar and score reach
 * onChildClick. A share tap builds an action list in showShareMenu and keeps the photo's id, key
 * and owner in fields. onShareConfirmed later reads those fields to pass the chosen action to the
 * PhotoListListener. A score tap opens a PhotoScoreDialog and keeps the tapped item and view
 * holder, so onScoreResult can store the new score and redraw the badge through updateScoreView.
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
import com.ralrelio.xiaodupi.model.photo.newPhoto.ScoreInfo
import com.ralrelio.xiaodupi.view.widget.VipNameView

/**
 * Each card uses the item_photo layout with view type 1 and is not full span; the share actions
 * handled here reach only the listener set through setPhotoListListener.
 */
class PhotoCardAdapter(type: String = "photo") : BaseFeedAdapter<PhotoUserInfoModel>(type), ShareListener,
    PhotoScoreDialog.ScoreListener {
    /**
     * Owner of the photo whose share menu was opened last; onShareConfirmed reads its uid and nick
     * name for BLOCK.
     */
    var shareUserInfo: UserInfo? = null
    /**
     * photoKey and photoId are set by showShareMenu and read by onShareConfirmed; opening another
     * menu replaces them, so a confirmation applies to the photo opened last.
     */
    private var photoKey: String? = null
    private var photoId: String? = null
    /**
     * selectedItem and selectedHelper are set only when the score dialog opens, and onScoreResult
     * writes the result back through them.
     */
    var selectedItem: PhotoUserInfoModel? = null
    var selectedHelper: BaseViewHolder? = null
    override val layoutId: Int
        get() = R.layout.item_photo

    override fun isFullSpan(): Boolean {
        return false
    }

    override val itemViewType: Int
        get() = 1

    init {
        // Registers these ids so that taps on them are delivered to onChildClick.
        addChildClickViewIds(R.id.share, R.id.avatar, R.id.score)
    }

    override fun convert(baseViewHolder: BaseViewHolder, photoUserInfoModel: PhotoUserInfoModel) {
        baseViewHolder.getView<VipNameView>(R.id.name)
            .bindUser(photoUserInfoModel.userInfo, photoUserInfoModel.star == 1)
        baseViewHolder.getView<RoundedAvatarView>(R.id.avatar).setUserInfo(photoUserInfoModel.userInfo)
        // A null time hides the time view, which matters because a reused holder may still show it
        // as visible from an earlier item.
        photoUserInfoModel.time?.let {
            baseViewHolder.setText(
                R.id.time,
                DateFormatter.formatRelativeTime(it, context.applicationContext)
            )
            baseViewHolder.getView<View>(R.id.time).visibility = View.VISIBLE
        } ?: run {
            baseViewHolder.getView<View>(R.id.time).visibility = View.GONE
        }
        baseViewHolder.setText(R.id.desc, photoUserInfoModel.userInfo.sign)
            .setGone(R.id.redpacket_tip, photoUserInfoModel.redPacket == null)

        baseViewHolder.setGone(R.id.club_level_icon, !photoUserInfoModel.hasClubLevel())
        val scoreView = baseViewHolder.getView<View>(R.id.score)
        val scoreModel = photoUserInfoModel.scoreModel
        // Without a score model the badge is hidden, so a score tap can only come from an item
        // whose scoreModel is non-null, which the !! below relies on.
        if (scoreModel != null) {
            updateScoreView(baseViewHolder, scoreModel)

        } else {
            scoreView.visibility = View.GONE
        }
    }

    override fun onChildClick(
        baseViewHolder: BaseViewHolder,
        view: View,
        photoUserInfoModel: PhotoUserInfoModel,
        i: Int
    ) {
        when (view.id) {
            R.id.share -> showShareMenu(photoUserInfoModel)
            R.id.avatar -> ProfileNavigator.openProfile(context, photoUserInfoModel.userInfo.uid)
            // Own photos are not scored; the tap only marks the score guide steps as done and
            // tries to show the slide step.
            R.id.score -> if (UserInfoManager.isCurrentUser(photoUserInfoModel.userInfo.uid)) {
                UserGuideManager.completeNode(GuideStep.StepType.ScoreIntro)
                UserGuideManager.completeNode(GuideStep.StepType.ScoreChoose)
                UserGuideManager.tryShowNode(GuideStep.StepType.SlidePhoto)
            } else if (photoUserInfoModel.scoreModel!!.isAdd) {
                UserGuideManager.completeNode(GuideStep.StepType.ScoreIntro)
                UserGuideManager.completeNode(GuideStep.StepType.ScoreChoose)
                UserGuideManager.tryShowNode(GuideStep.StepType.SlidePhoto)
                ToastHelper.showToast(context.getString(R.string.you_have_scored))
            } else {
                val dialog = PhotoScoreDialog()
                dialog.photoId = photoUserInfoModel.photoId
                // Item and holder are kept so that onScoreResult, reached through
                // setScoreListener, knows which model and view to update; context must be a
                // FragmentActivity for the cast.
                selectedItem = photoUserInfoModel
                dialog.setScoreListener(this)
                dialog.show((context as FragmentActivity).supportFragmentManager, "PhotoScoreDialog")
                selectedHelper = baseViewHolder
            }
            else -> super.onChildClick(baseViewHolder, view, photoUserInfoModel, i)
        }
    }

    private var photoListListener: PhotoListListener? = null
    /**
     * True only when a club owner opens the menu on another member's club photo; it routes DELETE
     * to deleteClubPhoto.
     */
    private var isOtherUsersPhoto = false

    fun setPhotoListListener(photoListListener: PhotoListListener) {
        this.photoListListener = photoListListener
    }

    fun showShareMenu(photoUserInfoModel: PhotoUserInfoModel) {
        photoKey = photoUserInfoModel.shareKey
        photoId = photoUserInfoModel.photoId
        shareUserInfo = photoUserInfoModel.userInfo
        isOtherUsersPhoto = false
        // CHAT is always offered. For example, a club owner opening another member's club photo
        // gets CHAT, DELETE and CLUB_TOP or CLUB_CANCLE_TOP, and isOtherUsersPhoto becomes true.
        val actions = mutableListOf<ShareAction>()
        actions.add(ShareAction.CHAT)
        if (photoUserInfoModel.clubData != null && photoUserInfoModel.clubData!!.isClubPhoto) {
            if (photoUserInfoModel.photoItem!!.isMine || photoUserInfoModel.clubData != null && photoUserInfoModel.clubData!!.isOwner) {
                actions.add(ShareAction.DELETE)
                isOtherUsersPhoto = !photoUserInfoModel.photoItem!!.isMine
            }
            if (photoUserInfoModel.clubData!!.isOwner) {
                actions.add(if (photoUserInfoModel.clubData!!.isTop) ShareAction.CLUB_CANCLE_TOP else ShareAction.CLUB_TOP)
            }
        } else {
            // Outside clubs, the photo's owner gets DELETE plus CANCLE_TOP when isTop is 1 or TOP
            // for any other value; everyone else gets REPORT and BLOCK.
            if (photoUserInfoModel.photoItem!!.isMine) {
                actions.add(ShareAction.DELETE)
                actions.add(if (photoUserInfoModel.photoItem!!.isTop == 1) ShareAction.CANCLE_TOP else ShareAction.TOP)
            } else {
                actions.add(ShareAction.REPORT)
                actions.add(ShareAction.BLOCK)
            }
        }
        // Title and text are joined by a newline. For example, title "Hi" with no text gives
        // "Hi\n", which is non-empty and adds COPY_TEXT.
        var shareContent = ""
        if (!photoUserInfoModel.photoItem!!.content.title.isNullOrEmpty()) {
            shareContent = photoUserInfoModel.photoItem!!.content.title.toString() + "\n"
        }
        shareContent += photoUserInfoModel.photoItem!!.content.text ?: ""
        if (shareContent.isNotEmpty()) {
            actions.add(ShareAction.COPY_TEXT)
        }
        // context must be an Activity here or the cast throws.
        ShareServiceHolder.getShareService().shareWithCallback(
            context as Activity,
            "",
            shareContent,
            "",
            R.drawable.dialog_share_photo_sticker,
            photoUserInfoModel.shareKey,
            photoUserInfoModel.photoItem,
            null,
            actions,
            false,
            "photo_share_click",
            true,
            shareContent,
            DisplayMode.DIALOG
        )
        // Hands this adapter, a ShareListener, to the share service; onShareConfirmed relies on
        // the fields set at the top of this method.
        ShareServiceHolder.getShareService().handleShareResult(this)
    }

    override fun onShareConfirmed(action: ShareAction?) {
        // With no menu opened there is nothing to act on; a null action is ignored as well.
        if (photoId == null) {
            return
        }
        action?.let {
            when (it) {
                ShareAction.BLOCK -> photoListListener?.showBlockDialog(
                    shareUserInfo!!.uid,
                    shareUserInfo!!.nickName
                )

                // An owner deleting a member's club photo goes to deleteClubPhoto; otherwise
                // deletePhoto runs only when the photo had a share key.
                ShareAction.DELETE -> if (isOtherUsersPhoto) {
                    photoListListener?.deleteClubPhoto(photoId ?: "")
                } else {
                    photoKey?.let {
                        photoListListener?.deletePhoto(
                            photoId ?: ""
                        )
                    }
                }

                ShareAction.TOP -> photoListListener?.toggleTop(photoId ?: "", true)

                ShareAction.CANCLE_TOP -> photoListListener?.toggleTop(photoId ?: "", false)

                ShareAction.CHAT -> photoListListener?.sharePhoto(photoId ?: "")

                // REPORT only asks the listener to remove the photo by id; the else branch ignores
                // actions such as COPY_TEXT that are not handled here.
                ShareAction.REPORT -> photoListListener?.removePhoto(photoId ?: "")

                ShareAction.CLUB_TOP -> photoListListener?.toggleClubTop(photoId ?: "", true)

                ShareAction.CLUB_CANCLE_TOP -> photoListListener?.toggleClubTop(photoId ?: "", false)

                else -> {}
            }
        }
    }

    fun updateScoreView(baseViewHolder: BaseViewHolder, scoreModel: ScoreInfo) {
        val scoreView = baseViewHolder.getView<View>(R.id.score)
        // The badge is hidden first and shown again only when showScore is true.
        scoreView.visibility = View.GONE
        if (scoreModel.showScore) {
            scoreView.visibility = View.VISIBLE
            val imgBg = baseViewHolder.getView<ImageView>(R.id.bg)
            val scoreTxt = baseViewHolder.getView<TextView>(R.id.score_text)
            // Message mode shows the message on the default background; the label depends on
            // whether the viewer has already scored.
            if (scoreModel.showType == ScoreInfo.SHOW_TYPE_MESSAGE) {
                val scoreMessageTxt = baseViewHolder.getView<TextView>(R.id.score_message)
                scoreMessageTxt.text = scoreModel.message
                imgBg.setImageResource(R.drawable.bg_show_score)
                if (scoreModel.isAdd) {
                    // The look for the added score comes from InitDataManager with true as the
                    // second argument, while the plain branch passes false; an empty color keeps
                    // the label's current color.
                    val myScore = InitDataManager.instance.getShowScoreModel(scoreModel.addScore.toFloat(), true)
                    scoreTxt.text = context.getString(R.string.score)
                    if (!TextUtils.isEmpty(myScore.color)) scoreTxt.setTextColor(Color.parseColor(myScore.color))
                    ImageLoader.with(context)
                        .load(myScore.bg).into(imgBg)
                } else {
                    // Not yet scored: the prompt label uses a fixed gray, and the background stays
                    // bg_show_score.
                    scoreTxt.text = context.getString(R.string.add_score)
                    scoreTxt.setTextColor(Color.parseColor("#BCB7CF"))
                }

            } else {
                // Plain mode shows the score itself and clears any message that a reused holder
                // may still show.
                val myScore = InitDataManager.instance.getShowScoreModel(scoreModel.score.toFloat(), false)
                scoreTxt.text = scoreModel.score
                val scoreMessageTxt = baseViewHolder.getView<TextView>(R.id.score_message)
                scoreMessageTxt.text = ""
                // Color.parseColor throws on an empty string. Returning here leaves the score's
                // color and background as they were.
                if (TextUtils.isEmpty(myScore.color)) return
                scoreTxt.setTextColor(Color.parseColor(myScore.color))
                ImageLoader.with(context).load(myScore.bg).into(imgBg)
            }

        } else {
            scoreView.visibility = View.GONE
        }
    }

    override fun onShareSelected(action: ShareAction?) {
    }

    override fun onScoreResult(scoreInfo: ScoreInfo) {
        if (selectedItem != null) {
            // Stored on the model so that a later convert of this item draws the new score.
            selectedItem?.scoreModel = (scoreInfo)
        }
        if (selectedHelper != null) {
            // Redraws the badge right away on the holder kept when the dialog opened.
            updateScoreView(selectedHelper!!, scoreInfo)
        }
    }
}
