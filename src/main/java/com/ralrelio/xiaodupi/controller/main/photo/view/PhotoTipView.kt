/*
 * A RelativeLayout that shows avatars of users who tipped a photo, together with the tip count,
 * and opens a tip list dialog when tapped. In init, initView inflates the layout, binds the fields
 * with ButterKnife, caps the avatar count by device type and wires the clicks. setData stores the
 * PhotoItemX and rebuilds the avatar row. Taps on the root or the count call showAgreeDialog,
 * which needs setData to have run first.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import butterknife.BindView
import butterknife.ButterKnife
import com.ralrelio.component.base.widget.RoundedAvatarView
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.PhotoTipItem
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.PhotoAgreeListDialog

/**
 * PhotoTipView
 *
 * 打赏View，展示打赏用户头像和打赏数量
 */

class PhotoTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until setData runs; showAgreeDialog dereferences it with !!.
     */
    private var photoItem: PhotoItemX? = null
    /**
     * Set once in initView: 6 on phones, 10 on tablets.
     */
    private var maxAvatarCount = 0

    /**
     * Assigned by ButterKnife.bind in initView; reading it before then throws.
     */
    @BindView(R.id.tv_tip_num)
    lateinit var tvTipNum: TextView

    @JvmField
    @BindView(R.id.ll_content)
    var llContent: LinearLayout? = null

    @JvmField
    @BindView(R.id.iv_arrow)
    var ivArrow: ImageView? = null

    @JvmField
    @BindView(R.id.tv_get_gold_right)
    var tvGetGoldRight: TextView? = null

    @BindView(R.id.rl_root)
    lateinit var rlRoot: ConstraintLayout
    private var clickTipListener: OnTipClickListener? = null

    init {
        initView()
    }

    private fun setTipUserData(photoItem: PhotoItemX) {
        // Clearing first keeps repeated setData calls from stacking avatars.
        llContent!!.removeAllViews()
        var tipUserSize: Int = photoItem.tipUser.size
        // For example, 8 tip users on a phone show 6 avatars, while a tablet shows all 8.
        if (tipUserSize > maxAvatarCount) {
            tipUserSize = maxAvatarCount
        }
        for (i in 0 until tipUserSize) {
            val tipUser: PhotoTipItem = photoItem.tipUser.get(i)
            // 创建 RoundedAvatarView 实例
            val roundedAvatarView = RoundedAvatarView(context);
            roundedAvatarView.setHeadBgWidth(DensityUtils.dp(41));
            roundedAvatarView.loadAvatars(tipUser.avatarBorder, tipUser.avatar, false, "");
            llContent!!.addView(roundedAvatarView)
        }
        // The total tip count comes from tipNum, not from the number of avatars drawn, followed by
        // a string resource suffix.
        tvTipNum.setText("${photoItem.tipNum}${context.getString(R.string.X8)}")
    }

    fun initView() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.j6, this, true)
        // Must follow the inflate so the annotated ids resolve.
        ButterKnife.bind(this)
        var maxAvatarCount = 6
        if (DeviceUtils.isTablet(context)) {
            maxAvatarCount = 10
        }
        this.maxAvatarCount = maxAvatarCount
        rlRoot.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            showAgreeDialog()
        }
        tvTipNum.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            showAgreeDialog()
        }
    }

    fun showAgreeDialog() {
        // Built from the bound photo's id, tip count and type string; throws if setData has not
        // run.
        val dialog = PhotoAgreeListDialog(
            1, photoItem!!.id, photoItem!!.tipNum,
            photoItem!!.getPhotoTypeString(context)
        )

        // The cast requires the view's context to be a FragmentActivity.
        dialog.show((context as FragmentActivity).supportFragmentManager, "PhotoTipAgreeDialog")
    }

    fun setData(photoItem: PhotoItemX) {
        this.photoItem = photoItem
        setTipUserData(photoItem)
    }

    fun setOnClickTipListener(listener: OnTipClickListener?) {
        clickTipListener = listener
    }

    interface OnTipClickListener
}
