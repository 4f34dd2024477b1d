/*
 * Binds one feed row's like count, comment count and tip state, and sends the like and tip
 * requests when those controls are tapped. Liking plays a sound and sends agreePhoto. On success,
 * LikeObserver flips the item's like flag, moves its count by one and broadcasts a LikeEvent; the
 * "payload_agree" payload later redraws the like views through bindLikeState. Tipping is refused
 * if the item is already tipped or isTipEnough is set. On success it updates the item, its nested
 * photo and the row directly, deducts the tip from the user's gold and posts events. formatCount
 * and formatCountShort turn counts into short labels.
 */
package unnamed

import de.greenrobot.event.EventBus
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.event.LevelEvent
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.event.PhotoSycEvent
import com.ralrelio.xiaodupi.model.photo.PhotoTipItem
import com.ralrelio.xiaodupi.model.photo.newPhoto.AgreeTipUser

class PhotoAgreeAdapter @JvmOverloads constructor(type: String = "photo") :
    BaseFeedAdapter<OperationModel>(type) {

    init {
        // Registering llTip makes its taps reach onChildClick; the like control gets its own
        // listener in convert instead.
        addChildClickViewIds(R.id.llTip)
    }

    fun isLoadingEnabled(): Boolean {
        return false
    }

    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.item_photo_agree

    /**
     * Taps that ClickFilter.isFastClick flags are dropped. The sound and the screen tracking run whether or
     * not the request succeeds.
     */
    fun onLikeClick(helper: BaseViewHolder, item: OperationModel) {
        if (ClickFilter.isFastClick()) return
        // Play sound.
        SoundPlayer.getInstance().play(SampleApplicationLike.getAppContext(), R.raw.sound_like)
        // A LinkedHashMap keeps the parameters in the order they are put.
        val param = LinkedHashMap<String, Any>()
        param["user_photo_id"] = item.photoId
        val observable = ApiServiceProvider.getService(ChsApi::class.java)
            .agreePhoto(param).ioToMain()
        // The request result is handled only by LikeObserver, so a failed request leaves the item
        // unchanged.
        observable.subscribe(LikeObserver(item))
        val shareService =
            ARouter.getInstance().build("/moduleShare/AnalyticService").navigation() as IModuleShareAnalyticService
        shareService.trackEvent("photo_like_click")

    }

    /**
     * Holds the item it was created for and changes that object in place, so the change is seen
     * wherever the same instance is held.
     */
    internal class LikeObserver(private val item: OperationModel) : BaseResponseObserver<Any>() {
        override fun onSuccess(data: Any) {
            // The count moves from the state before the tap: isAgree false with agreeNum 4 becomes
            // true with 5, and true with 5 becomes false with 4. No view is touched here.
            item.agreeNum = if (item.isAgree) item.agreeNum - 1 else item.agreeNum + 1
            item.isAgree = !item.isAgree
            LiveEventBus.get(LikeEvent::class.java).post(LikeEvent(item.photoId, item.agreeNum, item.isAgree))
        }
    }

    @SuppressLint("CheckResult")
    fun onTipClick(helper: BaseViewHolder, item: OperationModel) {
        if (ClickFilter.isFastClick()) return
        if (item.isTip) {
            ToastHelper.show(context.getString(R.string.cant_tip_again))
            return
        }
        if (item.isTipEnough) {
            ToastHelper.show(context.getString(R.string.tip_enough_tips))
            return
        }

        SoundPlayer.getInstance().play(SampleApplicationLike.getAppContext(), R.raw.sound_like)
        ApiServiceProvider.getService(ChsApi::class.java).tipPhoto(item.photoId)
            .ioToMain()
            .showLoading(context, true)
            .subscribe(object : BaseResponseObserver<TipResult>() {
                override fun onSuccess(data: TipResult) {

                    // Only the server's tipGold is used for every update below, not a fixed
                    // amount.
                    val tipGold = data.tipGold
                    item.isTip = true
                    item.tipGold += tipGold
                    val photo = item.photoItem
                    // The nested photo, its tipper lists and the PhotoSycEvent are updated only
                    // when photoItem is set; the row and gold updates after this block always run.
                    if (photo != null) {
                        photo.tipGold += tipGold
                        photo.tipNum += 1
                        val photoTipUsers = photo.tipUserList
                        // The new tipper goes to the front with the current time, so the newest
                        // tip is listed first.
                        photoTipUsers.add(
                            0,
                            AgreeTipUser(UserInfoManager.getUserInfo(), System.currentTimeMillis())
                        )
                        photo.isFinishTip = true
                        val userInfo = UserInfoManager.getUserInfo()
                        // tipUser gets an entry only when user info is available, while
                        // tipUserList above is always given one.
                        if (userInfo != null) {
                            val photoTipUser = PhotoTipItem(userInfo.uid, tipGold, userInfo.avatarUrl)
                            photo.tipUser.add(0, photoTipUser)
                        }
                        EventBus.getDefault().post(PhotoSycEvent(photo))
                    }
                    // The row is written here directly rather than by a rebind, and it shows the
                    // item's own total, not the photo's.
                    helper.setText(R.id.tvNumTip, item.tipGold.toString())
                    helper.getView<ImageView>(R.id.ivTip).setSelected(true)
                    // Gold is lowered locally by the tip amount; no balance check is made here.
                    UserInfoManager.addGold(-tipGold)
                    val tips = String.format(context.getString(R.string.tip_photo_toast), tipGold)
                    ToastHelper.show(tips)
                    EventBus.getDefault().post(LevelEvent("TipPhoto"))
                }
            })
    }

    /**
     * The base binding runs first, then each known payload string redraws just its part; payloads
     * that are not known strings are ignored.
     */
    override fun convert(helper: BaseViewHolder, item: OperationModel, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        for (o in payloads) {
            if (o == "payload_agree") {
                bindLikeState(helper, item)
            } else if (o == "payload_comment") {
                helper.setText(R.id.tvCountComment, formatCount(item.commentNum))
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: OperationModel) {

        helper.setText(R.id.tvCountComment, formatCount(item.commentNum))
            .setText(R.id.tvNumTip, if (item.tipGold == 0) "" else item.tipGold.toString())
            .getView<ImageView>(R.id.ivTip).isSelected = item.isTip || item.isMine || item.isTipEnough
        bindLikeState(helper, item)
        // Add action.
        helper.getView<ViewGroup>(R.id.llLike).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When ClickInvoker.onClick returns true, the tap is consumed and no like request
                // is sent.
                if (ClickInvoker.onClick(v)) {
                    return
                }
                onLikeClick(helper, item)
            }
        })
    }

    /**
     * Examples: 0 gives "", 999 gives "999", 1500 gives "1.5k" and 2500000 gives "2.5m".
     * String.format uses the default locale, so the decimal mark can differ by device.
     */
    fun formatCount(count: Int): String {
        var string = ""
        if (count == 0) {
            return string
        }
        if (count < 1000) {
            string = count.toString()
        } else if (count < 1000000L) {
            //1000 <= likeNum < 1_000_000
            string = String.format("%.1fk", (count.toFloat() / 1000))
        } else if (count >= 1000000) {
            //total >= 1_000_000
            string = String.format("%.1fm", (count.toFloat() / 1000000))
        }
        return string
    }

    fun formatCountShort(count: Int): String {
        // Integer division truncates: 12345 gives "12k", while 9999 stays "9999".
        if (count >= 10000) {
            return "${count / 1000}k"
        }
        return "$count"
    }

    fun bindLikeState(helper: BaseViewHolder, item: OperationModel) {
        val tvAgree = helper.getView<TextView>(R.id.tvCountLike)
        if (item.agreeNum > 0) {
            tvAgree.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when the count reaches zero.
            tvAgree.visibility = View.INVISIBLE
        }
        tvAgree.text = formatCountShort(item.agreeNum)
        tvAgree.setTextColor(context.resources.getColor(if (item.isAgree) R.color.colorTextPrimary else R.color.text_color_gray_15))

        val ivLike = helper.getView<ImageView>(R.id.ivLike)
        // bind image state
        if (ivLike.isSelected != item.isAgree) {
            ivLike.isSelected = item.isAgree
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: OperationModel, position: Int) {
        val id = view.id
        if (id == R.id.llLike) {
            onLikeClick(helper, data)
        } else if (id == R.id.llTip) {
            onTipClick(helper, data)
        } else {
            super.onChildClick(helper, view, data, position)
        }
    }

    companion object
}
