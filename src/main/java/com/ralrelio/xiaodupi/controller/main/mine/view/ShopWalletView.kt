/*
 * A ConstraintLayout that inflates view_shop_wallet into itself, binds its children with
 * ButterKnife and shows diamond and gold balances from UserInfoManager. Only the cheese flavor
 * shows the top-up icon, refreshes balances on attach and opens the charge page from the diamond
 * area.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.R

import unnamed.ChannelUtil
import unnamed.ClickInvoker
import unnamed.NumberUtils
import unnamed.UserInfoManager

class ShopWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    @BindView(R.id.cl_diamond_top)
    lateinit var clDiamond: View

    @BindView(R.id.tv_diamond)
    lateinit var tvDiamond: TextView

    @BindView(R.id.tv_dpsugar)
    lateinit var tvGold: TextView

    @BindView(R.id.iv_top_up)
    lateinit var ivPlus: ImageView

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_shop_wallet, this, true)
        // Binding must follow inflation, since the lateinit fields are filled from the inflated
        // children; reading ivPlus earlier would throw.
        ButterKnife.bind(this)
        // INVISIBLE keeps the icon's space in the layout in other flavors.
        ivPlus.visibility = if (ChannelUtil.isCheeseFlavor()) View.VISIBLE else View.INVISIBLE
    }

    fun updateBalances() {
        val userManager = UserInfoManager.instance
        tvDiamond.text = NumberUtils.format(userManager.getDiamond())
        tvGold.text = NumberUtils.format(userManager.getGold())
    }

    /**
     * This runs on each attach. Outside the cheese flavor, balances stay empty until a caller
     * invokes updateBalances, and the diamond area gets no listener.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ChannelUtil.isCheeseFlavor()) {
            updateBalances()
            clDiamond.setOnClickListener {
                if (!ClickInvoker.onClick(it)) {
                    ARouter.getInstance().build("/chs/Charge").navigation(context)
                }
            }
        }
    }
}
