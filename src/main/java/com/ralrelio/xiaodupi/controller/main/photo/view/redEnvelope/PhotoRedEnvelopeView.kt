/*
 * Shows one photo red packet: a receive button whose state depends on expiry and on remaining
 * count and gold, up to maxItems rows of receivers, and a placeholder when nobody has received
 * yet. setData stores the packet and redraws everything, so it must run before any click, because
 * both click handlers dereference packet with !!. Tapping the root opens the receiver list for the
 * packet's id. Tapping the receive button checks limits and the friend-only rule, then sends a
 * request whose success callback updates the packet in place and calls setData again to redraw.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.ralrelio.component.base.activity.BaseActivity
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.OpenRedEnvelopeDialog
import com.ralrelio.xiaodupi.controller.main.photo.PhotoRedEnvelopeUserListActivity
import com.ralrelio.xiaodupi.model.photo.PacketUser
import com.ralrelio.xiaodupi.model.photo.newPhoto.RedPacket

import java.util.HashMap

import org.json.JSONObject

import unnamed.ClickInvoker
import unnamed.DeviceUtils
import unnamed.PreferenceUtils
import unnamed.ProfileNavigator
import unnamed.SuccessCallback
import unnamed.ToastHelper
import unnamed.UserInfoManager

class PhotoRedEnvelopeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var packet: RedPacket? = null
    /**
     * Picks the compact row type, and is read only inside setData.
     */
    private var small: Boolean = false

    @BindView(R.id.rl_root)
    lateinit var rlRoot: ConstraintLayout

    @BindView(R.id.iv_redPacket)
    lateinit var ivRedPacket: View

    @BindView(R.id.llc)
    @JvmField
    var llContent: LinearLayout? = null

    @BindView(R.id.btn_receive)
    @JvmField
    var receiveBtn: ScaleButton? = null

    @BindView(R.id.iv_expire)
    @JvmField
    var ivExpire: ImageView? = null

    @BindView(R.id.tv_noddata)
    @JvmField
    var tvNoddata: TextView? = null

    @BindView(R.id.iv_arrow)
    @JvmField
    var ivArrow: ImageView? = null

    /**
     * Caps how many receiver rows are drawn: 5 by default, raised to 10 on a tablet in initView.
     */
    private var maxItems = 5

    private val activity: BaseActivity

    init {
        // The cast throws if the view is created with a context that is not a BaseActivity;
        // activity is then used for inflating, toasts, requests and starting screens.
        activity = context as BaseActivity
        initView()
    }

    private fun initView() {
        val inflater = activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_photo_red_envelope, this, true)
        // Binding must follow inflate so the @BindView fields find the inflated children;
        // receiveBtn!! on the next line relies on it.
        ButterKnife.bind(this)
        receiveBtn!!.setGrayOnDisabled(false)
        if (DeviceUtils.isPad(activity))
            maxItems = 10
        rlRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return

                val intent = Intent(activity, PhotoRedEnvelopeUserListActivity::class.java)
                // Throws if the root is tapped before setData has stored a packet.
                val redPacket = packet!!
                intent.putExtra("PhotoRedEnvelopeId", redPacket.id)

                activity.startActivity(intent)
            }
        })
    }


    @OnClick(R.id.btn_receive)
    fun clickReceiveBtn() {
        // Both the count limit and the gold limit must still have room; if either is reached, the
        // same finished toast is shown. For example, num 10 with receiveNum 10 goes straight to
        // the toast at 153.
        if (packet!!.receiveNum < packet!!.num) {
            if (packet!!.receiveGold < packet!!.gold) {
                if (packet!!.isReceived) {
                    ToastHelper.show(activity, context.getString(R.string.red_packet_already_received))
                    return
                }

                //判断是否为好友可见
                if (packet!!.isFriendOnly) {
                    // For friend-only packets, a non-friend is blocked unless the packet's owner
                    // uid equals the current user's id, so owners can always claim their own
                    // packet.
                    if (!packet!!.isFriend) {
                        //非好友，判断是否为自己的红包，自己的红包可以领取
                        val uid = packet?.userInfo?.uid
                        val myUid = UserInfoManager.instance.getUserId()
                        if (uid != myUid) {
                            ToastHelper.show(activity, context.getString(R.string.red_packet_friend_only))
                            return
                        }
                    }
                }

                val params = HashMap<String, Any?>()
                params["channel_id"] = packet!!.id
                val successCallback = object : SuccessCallback {
                    override fun onSuccess(response: Any?) {
                        val `object` = response as JSONObject
                        //领取红包
                        val gold = `object`.optInt("gold")
                        val dialog = OpenRedEnvelopeDialog(activity, R.style.RedEnvelopeDialog)
                        dialog.show()
                        dialog.showResult(gold, context.getString(R.string.red_packet_open_tip))
                        val uid = `object`.optString("best_uid")
                        // The packet is updated locally so the setData call below shows the
                        // received drawable without fetching again.
                        packet!!.bestUid = uid
                        packet!!.isReceived = true
                        val userInfoManager = UserInfoManager.instance
                        val user = userInfoManager.getUserInfo()
                        if (user != null) {
                            val userId = user.uid
                            val imgRedEnvelopeUser = PacketUser(userId, gold, user)
                            // Inserting at index 0 puts the current user first, so the row stays
                            // within the maxItems cap. This only happens when user info is
                            // present, while the gold is added either way.
                            packet!!.receiveList.add(0, imgRedEnvelopeUser)
                            setData(packet!!)
                        }
                        userInfoManager.addGold(gold)
                    }
                }

                activity.requestSimple("chsPhoto/receivePhotoRedPacket", params, JSONObject::class.java, true, true, successCallback)
            } else {
                ToastHelper.show(activity, context.getString(R.string.red_packet_finished))
            }
        } else {
            ToastHelper.show(activity, context.getString(R.string.red_packet_finished))
        }
    }

    fun setData(packetInfo: RedPacket) {
        packet = packetInfo
        // The stored offset is in seconds and is scaled to milliseconds. For example, an offset of
        // 30 adds 30000 ms to the device clock before comparing with the expiry.
        val timeDifference = (PreferenceUtils.getValue(context, "PreferenceTimeDiff", 0L) as Number).toLong()
        val date = System.currentTimeMillis() + timeDifference * 1000

        val isReceived = packetInfo.isReceived
        val num = packetInfo.num
        val receivedNum = packetInfo.receiveNum
        val gold = packetInfo.gold
        val receivedGold = packetInfo.receiveGold

        // A packet counts as live up to and including its expiry instant. Once expired, the button
        // is hidden and keeps whatever drawable it had last.
        if (date <= packetInfo.getExpireDatetime().getTime()) {
            receiveBtn!!.visibility = View.VISIBLE
            ivExpire!!.visibility = View.INVISIBLE
            // Example: num 5, receiveNum 3, gold 100 and receiveGold 100 fails the gold check, so
            // the finished drawable is shown even though slots remain.
            if (receivedNum < num && receivedGold < gold) {
                if (isReceived) {
                    receiveBtn!!.setDrawable(R.drawable.btn_red_packet_received)
                } else {
                    receiveBtn?.setDrawable(R.drawable.btn_red_packet_receive)
                }
            } else {
                receiveBtn!!.setDrawable(R.drawable.btn_red_packet_finished)
            }
        } else {
            receiveBtn!!.visibility = View.INVISIBLE
            ivExpire!!.visibility = View.VISIBLE
        }

        // Clearing first stops repeated setData calls, such as the one after receiving, from
        // stacking duplicate rows.
        llContent!!.removeAllViews()
        // Example: 7 receivers on a phone gives min(5, 7), so 5 rows are drawn.
        val len = Math.min(maxItems, packetInfo.receiveList.size)
        for (i in 0 until len) {
            // The small row is a subtype of the regular one, so both share the calls below.
            val itemView: PhotoRedEnvelopeItemView = if (small) PhotoRedEnvelopeSmallItemView(activity) else PhotoRedEnvelopeItemView(activity)
            llContent?.addView(itemView)
            itemView.setBestUid(packetInfo.bestUid)
            itemView.setData(packetInfo.receiveList[i])
            itemView.setOnClickAvatarListener(object : PhotoRedEnvelopeItemView.OnClickAvatarListener {
                override fun onClickAvatar() {
                    ProfileNavigator.openProfile(context, packetInfo.receiveList[i].uid)
                }
            })
        }
        tvNoddata?.text = String.format(context.getString(R.string.users_red_packet), packetInfo.userInfo?.nickName)
        // An empty list shows the placeholder text and red packet image and hides the arrow. Any
        // receivers swap that around.
        if (packetInfo.receiveList.size > 0) {
            ivArrow!!.visibility = View.VISIBLE
            tvNoddata!!.visibility = View.INVISIBLE
            ivRedPacket.visibility = View.INVISIBLE
        } else {
            ivArrow!!.visibility = View.INVISIBLE
            tvNoddata!!.visibility = View.VISIBLE
            ivRedPacket.visibility = View.VISIBLE
        }
    }

    /**
     * Does not redraw, so call it before setData for the row type to take effect.
     */
    fun setSmall(small: Boolean) {
        this.small = small
    }


}
