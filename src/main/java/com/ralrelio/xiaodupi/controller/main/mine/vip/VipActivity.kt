/*
 * Runs the VIP purchase screen. onCreate binds views and starts loadVipInfo; its response is
 * parsed into model, which fills the gift panels and the plan list, then preselects one plan
 * through selectMemberShop. Buying opens either the plan's crowdfunding URL or a PayService sheet.
 * Created order ids go into pendingOrders, and a result arriving from the pay callback or from a
 * PaymentOrderEvent is applied once by onJsonResult. Monthly and seasonal gift claims post to
 * separate endpoints and update vipGiftInfo and vipSeasonGift locally. model, selectedShop and the
 * two gift fields stay null until the first load succeeds, yet most click handlers dereference
 * them with !!.
 */
package com.ralrelio.xiaodupi.controller.main.mine.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.R as BaseR
import com.ralrelio.component.base.model.event.PaymentOrderEvent
import com.ralrelio.component.base.model.userPage.VipInfo
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.component.base.widget.RoundedAvatarView
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.component.base.widget.textView.MagicTextView
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.AwardList
import com.ralrelio.xiaodupi.model.vip.GetMemberPageInfoModel
import com.ralrelio.xiaodupi.view.widget.VipNameView
import org.json.JSONObject
import unnamed.ApiServiceProvider
import unnamed.AwardDialog
import unnamed.ClothManager
import com.ralrelio.component.base.activity.BaseActivity
import unnamed.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.BuyVipSuccessDialog
import unnamed.ChsApi
import unnamed.ClickInvoker
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import unnamed.DateFormatter
import unnamed.DeviceUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.airbnb.lottie.LottieComposition
import de.greenrobot.event.EventBus
import unnamed.HtmlTextHelper
import unnamed.ImageLoadListener
import unnamed.ImageLoader
import unnamed.Item
import unnamed.ItemListener
import unnamed.JsonUtils
import unnamed.UrlRouter
import unnamed.MemberInterestAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.PayResultListener
import unnamed.PayService
import unnamed.PreferenceUtils
import unnamed.RxRequestKt
import unnamed.ResponseListener
import unnamed.RedDotManager
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastHelper
import unnamed.UserInfoManager
import unnamed.VipChangedEvent
import me.jessyan.autosize.internal.CustomAdapt

@Route(path = "/chs/Vip")
class VipActivity : BaseActivity(), OnItemClickListener, ResponseListener, ItemListener, PayResultListener, CustomAdapt {
    @BindView(7709)
    lateinit var btnBack: ScaleButton

    @BindView(5956)
    lateinit var btnReceived: ScaleButton

    @BindView(7404)
    lateinit var receivedBtn: ScaleButton

    @BindView(7405)
    lateinit var btnReceiveSeason: ScaleButton

    /**
     * Null until loadVipInfo succeeds, and still null if parsing yields nothing. onJsonResult
     * rewrites its member dates and VIP flags after a purchase.
     */
    var model: GetMemberPageInfoModel? = null
    /**
     * Reset to false when the pay sheet opens and set to true once onJsonResult accepts a pending
     * order.
     */
    var paying = false

    @BindView(8246)
    lateinit var tvDiscountTitle: TextView

    @BindView(8627)
    lateinit var vip1Btn: ScaleButton

    @BindView(6011)
    lateinit var btnDiscount: ScaleButton

    @BindView(6199)
    lateinit var clDiscount: View

    @BindView(8383)
    lateinit var tvTips: TextView

    @BindView(6879)
    lateinit var laBuy: LottieAnimationView

    @BindView(6764)
    lateinit var ivGiftTop: ImageView

    @BindView(7597)
    lateinit var roundedAvatarView: RoundedAvatarView

    @BindView(8395)
    lateinit var tvVipTime: TextView

    @BindView(8400)
    lateinit var tvYearVipTime: TextView

    @BindView(7262)
    lateinit var nickNameView: VipNameView

    @BindView(6762)
    lateinit var ivGift: ImageView

    @BindView(8097)
    lateinit var tvMonthGift: MagicTextView

    @BindView(8622)
    lateinit var seasonGiftBg: View

    @BindView(6827)
    lateinit var ivSeasonTop: ImageView

    @BindView(8145)
    lateinit var tvSeasonGiftName: MagicTextView

    @BindView(6646)
    lateinit var seasonIcon: ImageView

    @BindView(6826)
    lateinit var ivSeasonGift: ImageView

    @BindView(6621)
    lateinit var ivMonthGift: ImageView

    @BindView(6162)
    lateinit var clQuickReceived: View

    @BindView(8621)
    lateinit var giftBg: View

    @BindView(8391)
    lateinit var tvGiftTitle: TextView

    @BindView(8392)
    lateinit var tvGiftLeftTime: TextView

    @BindView(8393)
    lateinit var tvSeasonGift: TextView

    @BindView(8394)
    lateinit var tvSeasonGiftLeftTime: TextView

    @BindView(8354)
    lateinit var tvSeasonIntro: TextView

    @BindView(7249)
    lateinit var networkErrorView: ConstraintLayout

    @BindView(7726)
    lateinit var scrollView: NestedScrollView

    @BindView(7673)
    lateinit var rvVipInterestList: RecyclerView

    @BindView(7674)
    lateinit var rvVipTypeList: RecyclerView

    @BindView(8269)
    lateinit var interestTitle: TextView

    /**
     * Created in bindMemberShops. selectMemberShop and onJsonResult use it, so they depend on that
     * call having run.
     */
    private lateinit var vipItemAdapter: VipItemListAdapter
    /**
     * The plan that buyVip and startPay act on. It is set by bindMemberShops and selectMemberShop,
     * and onUpdate can replace its crowdfunding URL.
     */
    private var selectedShop: GetMemberPageInfoModel.MemberShop? = null

    /**
     * Created in applyVipInfo before bindMemberShops runs, so selectMemberShop can reach it during
     * the initial selection.
     */
    private lateinit var interestAdapter: MemberInterestAdapter

    /**
     * Keys are order ids from onOrderCreated; the value is only a marker. A result is processed
     * only while its id is present, and onJsonResult removes the id first. A second result for the
     * same order is therefore dropped.
     */
    private val pendingOrders = HashMap<String, String>()
    /**
     * Copied from the parsed page model on each successful load.
     */
    private var latestMemberDate = ""

    /**
     * Shows the purchasable plans in the horizontal list. A row counts as selected when its item
     * id equals selectedId under TextUtils.equals, which is null-safe and treats two nulls as
     * equal.
     */
    inner class VipItemListAdapter : BaseQuickAdapter<GetMemberPageInfoModel.MemberShop, VipItemListAdapter.VipItemItemViewHolder>(
        R.layout.ja
    ), LoadMoreModule {
        /**
         * A string payload equal to this asks onBindViewHolder to refresh only the row's selected
         * state instead of rebinding it fully.
         */
        private val selectedPayload = "payLoadsUpdateSelectedStatus"
        var selectedId: String? = null
        /**
         * Does a full row bind: selection state, name, price, the discount line and the
         * decoration. The discount line joins two resource strings with purchasePrice and is
         * hidden when purchasePrice is null or empty.
         */
        override fun convert(helper: VipItemItemViewHolder, item: GetMemberPageInfoModel.MemberShop) {
            helper.clRoot!!.setSelected(TextUtils.equals(item.id, selectedId))
            helper.tvMonth!!.setText(item.shortName)
            helper.tvMonth!!.setTextColor(
                if (TextUtils.equals(
                        item.id,
                        selectedId
                    )
                ) Color.parseColor("#926529") else Color.parseColor("#926529")
            )
            helper.tvPrice!!.setText(item.displaySellPrice)
            helper.ivSelected!!.setVisibility(
                if (TextUtils.equals(
                        item.id,
                        selectedId
                    )
                ) View.VISIBLE else View.GONE
            )
            if (TextUtils.isEmpty(item.purchasePrice)) {
                helper.tvDiscount!!.setVisibility(View.GONE)
            } else {
                helper.tvDiscount!!.setText(
                    getString(R.string.q2) + getString(R.string.J1) + item.purchasePrice
                )
                helper.tvDiscount!!.setVisibility(View.VISIBLE)
            }
            // Only the last row shows the decoration. With 3 plans, position 2 equals
            // getItemCount() - 1, so it is VISIBLE and positions 0 and 1 are GONE.
            helper.ivDecoration!!.setVisibility(if (helper.getAdapterPosition() != getItemCount() - 1) View.GONE else View.VISIBLE)
        }

        override fun onBindViewHolder(holder: VipItemItemViewHolder, i: Int, payloads: MutableList<Any>) {
            // Any non-empty payload list means a partial update and returns without calling super.
            // Payloads other than selectedPayload therefore leave the row untouched, and a missing
            // item stops the loop.
            if (payloads.size > 0) {
                for (payload in payloads) {
                    if (payload is String) {
                        if (TextUtils.equals(payload, selectedPayload)) {
                            val member = getItemOrNull(i) ?: break
                            holder.clRoot!!.setSelected(
                                TextUtils.equals(
                                    member.id,
                                    selectedId
                                )
                            )
                        }
                    }
                }
                return
            }
            super.onBindViewHolder(holder, i, payloads)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, i: Int): VipItemItemViewHolder {
            // Inflated with attachToRoot false because RecyclerView adds the row to the parent
            // itself.
            val view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.ja, parent,
                false
            )
            return VipItemItemViewHolder(view)
        }

        /**
         * Binds its own annotated fields in init through ButterKnife.bind. The row view must be
         * non-null, since the !! throws before the base constructor runs.
         */
        inner class VipItemItemViewHolder(id: View?) : BaseViewHolder(id!!) {
            @BindView(6206)
            var clRoot: ConstraintLayout? = null

            @BindView(6726)
            var ivDecoration: ImageView? = null

            @BindView(8327)
            var tvPrice: TextView? = null

            @BindView(8244)
            var tvDiscount: TextView? = null

            @BindView(8296)
            var tvMonth: TextView? = null

            @BindView(6829)
            var ivSelected: ImageView? = null

            init {
                ButterKnife.bind(this, id)
            }
        }
    }

    override fun onItemClick(db: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // When ClickInvoker reports the click as handled, the selection is left unchanged.
        if (ClickInvoker.tryBrvahItemClick(db, view, i)) {
            return
        }
        if (db !is VipItemListAdapter) return
        val member = db.getItemOrNull(i)
        if (member != null) {
            // The index argument is passed as 0 because selectMemberShop never reads it.
            selectMemberShop(0, member)
        }
    }

    override fun onUpdate(event: Item) {
        // Copies the event's crowdfunding URL only when its gift id matches the selected plan's id
        // as a string. Throws if no plan has been selected yet.
        if (TextUtils.equals(selectedShop!!.id.toString(), event.giftId)) {
            selectedShop!!.crowdFundingUrl = event.crowdFundingUrl
        }
    }

    /**
     * Fills avatar and name from cached user info before the network load finishes. Both receive
     * buttons stay disabled until refreshGiftViews finds a claimable gift.
     */
    fun initUserViews() {
        val manager = UserInfoManager
        roundedAvatarView.setUserInfo(manager.getUserInfo())
        nickNameView.setUserName(manager.getUserInfo())
        vip1Btn.setGrayOnDisabled(false)
        receivedBtn.setGrayOnDisabled(false)
        btnReceiveSeason.setGrayOnDisabled(false)
        receivedBtn.setEnabled(false)
        btnReceiveSeason.setEnabled(false)
        // Copies each press scale of the buy button onto laBuy so the animation shrinks and grows
        // with it.
        vip1Btn.setOnScaleInterceptor(object : ScaleButton.ScaleInterceptor {
            override fun shouldIntercept(scale: Float): Boolean {
                laBuy.setScaleX(scale)
                laBuy.setScaleY(scale)
                return false
            }
        })
        // Starts the Lottie animation as soon as its composition has loaded rather than at setup.
        laBuy.addLottieOnCompositionLoadedListener(object : LottieOnCompositionLoadedListener {
            override fun onCompositionLoaded(event: LottieComposition?) {
                laBuy.playAnimation()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun bindMemberShops(memberShops: List<GetMemberPageInfoModel.MemberShop>) {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvVipTypeList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                // On tablets the first item gets outer margin Y on the left, the last gets U on
                // the left and Y on the right, and the rest get U on the left. With one plan only
                // the first-item branch applies, so no right margin is added.
                if (DeviceUtils.isTablet(this@VipActivity)) {
                    if (pos == 0) {
                        outRect.left = view.getResources().getDimensionPixelSize(R.dimen.Y)
                    } else if (pos == vipItemAdapter.getItemCount() - 1) {
                        outRect.left = view.getResources().getDimensionPixelSize(R.dimen.U)
                        outRect.right = view.getResources().getDimensionPixelSize(R.dimen.Y)
                    } else {
                        outRect.left = view.getResources().getDimensionPixelSize(R.dimen.U)
                    }
                } else {
                    // On phones every item gets X on both sides. The first item's left and the
                    // last item's right are then overwritten with V.
                    outRect.left =
                        view.getResources().getDimensionPixelSize(R.dimen.X)
                    outRect.right = view.getResources()
                        .getDimensionPixelSize(R.dimen.X)
                    if (pos == 0) {
                        outRect.left = view.getResources().getDimensionPixelSize(R.dimen.V)
                    } else if (pos == vipItemAdapter.getItemCount() - 1) {
                        outRect.right = view.getResources().getDimensionPixelSize(R.dimen.V)
                    }
                }
            }
        })
        rvVipTypeList.setLayoutManager(layoutManager)
        vipItemAdapter = VipItemListAdapter()
        vipItemAdapter.setOnItemClickListener(this)
        // Turns off paging because all plans come from a single page response.
        vipItemAdapter.getLoadMoreModule().setEnableLoadMore(false)
        rvVipTypeList.setAdapter(vipItemAdapter)
        vip1Btn.setVisibility(View.VISIBLE)
        if (memberShops.isNotEmpty()) {
            var selectedIndex = 0
            var i = 0
            val n = memberShops.size
            while (i < n) {
                if (memberShops[i].isSelected) {
                    selectedIndex = i
                    break
                }
                i++
            }
            selectedShop = memberShops[selectedIndex]
            vipItemAdapter.selectedId = selectedShop!!.id
            vip1Btn.setText(selectedShop!!.buttonText)
            interestTitle.setText(selectedShop!!.interestsTitle)
            // Runs before setList below, so the selection and interest grid are ready before the
            // adapter receives its rows.
            selectMemberShop(selectedIndex, selectedShop!!)
        }

        for (memberShop in memberShops) {
            if (memberShop.isSelected) {
                selectedShop = memberShop
                vipItemAdapter.selectedId = selectedShop!!.id
            }
        }
        // The adapter receives a copy of the list, so later changes to memberShops do not reach
        // the adapter's own list.
        vipItemAdapter.setList(memberShops.toMutableList())
    }

    var vipGiftInfo: GetMemberPageInfoModel.VipGiftInfo? = null
    var vipSeasonGift: GetMemberPageInfoModel.VipSeasonGift? = null
    /**
     * Fetches the page with an empty parameter map. vipGiftInfo and vipSeasonGift are filled only
     * by the applyVipInfo call in its success path.
     */
    fun loadVipInfo() {
        val vipService = ApiServiceProvider.getService(ChsApi::class.java)
        val params: Map<String, String> = HashMap()
        val call = vipService.getMemberPageInfo(params)
        RxRequestKt.showLoading(RxRequestKt.ioToMain(call), this, true, true).subscribe(object : BaseResponseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                applyVipInfo(data)
                //set click vip
                val userId = UserInfoManager.getUserId()
                // Stores the visit time as now() divided by 1000; a now() of 12345678 is stored as
                // 12345. The same success path clears the vip_gift red-dot count.
                val currentSeconds = DateFormatter.now() / 1000
                PreferenceUtils.putValue("ClickVip$userId", currentSeconds)
                RedDotManager.setCount("vip_gift", 0)
            }

            override fun onRequestError(e: Throwable) {
                super.onRequestError(e)
                // The isInitialized checks keep a late error from touching lateinit views that
                // were never bound. On error the content is hidden and the network error view is
                // shown.
                if (this@VipActivity::scrollView.isInitialized) {
                    scrollView.setVisibility(View.INVISIBLE)
                }
                if (this@VipActivity::networkErrorView.isInitialized) {
                    networkErrorView.setVisibility(View.VISIBLE)
                }
            }
        })
    }

    override fun isBaseOnWidth(): Boolean = true

    /**
     * Tells AndroidAutoSize to scale the layout by width against a 450dp design width on large
     * screens and 375dp otherwise.
     */
    override fun getSizeInDp(): Float {
        return if (DeviceUtils.isLargeScreen()) 450f else 375f
    }

    /**
     * Parses the response into model and wires the interest grid. It then copies the gift infos
     * and refreshes the gift panels before binding the plans, because refreshGiftViews reads
     * vipGiftInfo and vipSeasonGift. A null parse shows a toast and returns, leaving the previous
     * screen state.
     */
    private fun applyVipInfo(json: JSONObject) {
        val parsedModel = JsonUtils.getInstance().fromJson(
            json.toString(),
            GetMemberPageInfoModel::class.java
        )
        model = parsedModel
        if (model == null) {
            ToastHelper.show(getString(R.string.kd))
            return
        }
        latestMemberDate = model!!.latestMemberDate

        rvVipInterestList.setLayoutManager(GridLayoutManager(this, 5))
        rvVipInterestList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The grid has 5 columns, so only positions 5 and up (second row onwards) get a
                // top gap. Position 4 gets none and position 5 gets o0.
                if (parent.getChildAdapterPosition(view) >= 5) {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.o0)
                }
            }
        })
        interestAdapter = MemberInterestAdapter()
        rvVipInterestList.setAdapter(interestAdapter)
        val shopList = model?.memberShopList
        // Seeds the grid with the first plan's interests. bindMemberShops then replaces them with
        // the selected plan's interests.
        if (!shopList.isNullOrEmpty()) {
            val shop = shopList[0]
            interestAdapter.setList(shop.interestList)
            interestAdapter.notifyDataSetChanged()
        }
        vipGiftInfo = model!!.giftInfo

        vipSeasonGift = model!!.seasonGiftInfo

        refreshGiftViews()
        val memberShopList = model!!.memberShopList
        bindMemberShops(memberShopList)
    }

    /**
     * Opens the plan's crowdfunding URL when one is set and starts payment otherwise. Also reached
     * from btnDiscount's click listener.
     */
    @OnClick(8627)
    fun buyVip() {
        if (TextUtils.isEmpty(selectedShop!!.crowdFundingUrl)) {
            startPay()
        } else {
            UrlRouter.openUrl(this, selectedShop!!.crowdFundingUrl)
        }
    }

    /**
     * Prefers the monthly gift. Claiming it with true chains the seasonal gift once the award
     * dialog finishes; the seasonal gift is claimed directly only when the monthly one is not
     * claimable.
     */
    fun receiveAvailableGift() {
        if (vipGiftInfo != null && vipGiftInfo!!.isReceived == false && vipGiftInfo!!.leftTime > 0) {
            receiveMonthGift(true)
        } else if (vipSeasonGift != null && vipSeasonGift!!.isReceived == false && vipSeasonGift!!.leftTime > 0) {
            receiveSeasonGift()
        }
    }

    @OnClick(7709)
    fun clickBack() {
        onBackPressed()
    }

    /**
     * Checks in order: not VIP, already received, no claims left, then a missing gift id. Only a
     * VIP with an unreceived gift, leftTime above 0 and a non-empty id reaches
     * receiveMonthGift(false).
     */
    @OnClick(7404)
    fun clickReceiveBtn() {
        if (model!!.isVip()) {
            if (vipGiftInfo!!.isReceived) {
                ToastHelper.show(getString(R.string.Vc))
                return
            }
            if (vipGiftInfo!!.leftTime <= 0) {
                // For leftTime of 0 or below, the dialog's cancel listener starts payment and
                // dismisses itself.
                CommonDialog.Builder(this).setStyle(1).content(
                    2, getString(R.string.Xc), null
                ).configConfirm { dialog -> dialog.setText(getString(R.string.Ca)) }
                    .setCancelListener { dialog: Dialog ->
                        startPay()
                        dialog.dismiss()
                    }.configConfirm { dialog -> dialog.setText(getString(R.string.s1)) }.build().show()
                return
            }

            if (!TextUtils.isEmpty(vipGiftInfo!!.giftId)) {
                receiveMonthGift(false)
            } else {
                ToastHelper.show(getString(R.string.O7))
            }
        } else {
            ToastHelper.show(getString(R.string.Yc))
        }
    }

    @OnClick(7405)
    fun clickReceiveSeasonBtn() {
        // Same sequence of checks as clickReceiveBtn, applied to the seasonal gift.
        if (model!!.isVip()) {
            if (vipSeasonGift!!.isReceived) {
                ToastHelper.show(getString(R.string.Vc))
                return
            }
            if (vipSeasonGift!!.leftTime <= 0) {
                CommonDialog.Builder(this).setStyle(1).content(
                    2, getString(R.string.Xc), null
                ).configConfirm { dialog -> dialog.setText(getString(R.string.Ca)) }
                    .setCancelListener { dialog: Dialog ->
                        startPay()
                        dialog.dismiss()
                    }.configConfirm { dialog -> dialog.setText(getString(R.string.s1)) }.build().show()
                return
            }

            if (!TextUtils.isEmpty(vipSeasonGift!!.giftId)) {
                receiveSeasonGift()
            } else {
                ToastHelper.show(getString(R.string.O7))
            }
        } else {
            ToastHelper.show(getString(R.string.Yc))
        }
    }

    private fun startPay() {
        // Teenager mode routes to a blocking dialog instead of opening payment.
        if (UserInfoManager.isTeenagerMode()) {
            ARouter.getInstance()
                .build("/chs/TeenagerForbiddenDialog").navigation()
        } else {
            paying = false
            // Resolves the pay service through ARouter and passes it the selected plan's pay model
            // and the page's payment list as JSON. This activity is registered as the pay, order
            // and result listener, which is how onOrderCreated and onJsonResult are reached.
            val navResult = ARouter.getInstance().build("/moduleShare/PayService").navigation()
            (navResult as PayService).setPayInfo(selectedShop!!.generateDPPayModel())
                .setPayListJson(JsonUtils.getInstance().toJson(model!!.paymentList)).setPayCallback(this).setOrderCallback(this)
                .setPayResultListener(this).show(this)
        }
    }

    /**
     * Claims the monthly gift by its id. Success marks it received and decrements leftTime locally
     * (2 becomes 1) instead of reloading the page, then refreshes the panels and shows the awards.
     * Failures go only through BaseResponseObserver's own handling.
     */
    fun receiveMonthGift(alsoSeason: Boolean) {
        val vipService = ApiServiceProvider.getService(ChsApi::class.java)
        val call = vipService.getMemberGift(vipGiftInfo!!.giftId)
        RxRequestKt.showLoading(RxRequestKt.ioToMain(call), this, true, true).subscribe(object : BaseResponseObserver<AwardList>() {
            override fun onSuccess(data: AwardList) {
                vipGiftInfo!!.isReceived = true
                vipGiftInfo!!.leftTime--
                refreshGiftViews()
                data.handleAward()
                ClothManager.onAwardsReceived(data.awardList)
                val awardDialog = AwardDialog()
                awardDialog.setAwards(data.awardList)
                // Chains the seasonal claim on dialog finish only when asked and when the seasonal
                // gift is still unreceived with claims left.
                if (alsoSeason) {
                    if (vipSeasonGift != null) {
                        if (vipSeasonGift!!.isReceived == false && vipSeasonGift!!.leftTime > 0) {
                            awardDialog.listener = object : AwardDialog.OnAwardFinishListener {
                                override fun onAwardFinished() {
                                    receiveSeasonGift()
                                }
                            }
                        }
                    }
                }
                awardDialog.show(getSupportFragmentManager(), "awardDialog")
            }
        })
    }

    /**
     * Claims the seasonal gift and updates vipSeasonGift the same way as the monthly claim,
     * without chaining anything.
     */
    fun receiveSeasonGift() {
        val vipService = ApiServiceProvider.getService(ChsApi::class.java)
        val call = vipService.getSeasonMemberGift(vipSeasonGift!!.giftId)
        RxRequestKt.showLoading(RxRequestKt.ioToMain(call), this, true, true).subscribe(object : BaseResponseObserver<AwardList>() {
            override fun onSuccess(data: AwardList) {
                vipSeasonGift!!.isReceived = true
                vipSeasonGift!!.leftTime--
                refreshGiftViews()
                data.handleAward()
                ClothManager.onAwardsReceived(data.awardList)
                val awardDialog = AwardDialog()
                awardDialog.setAwards(data.awardList)
                awardDialog.show(getSupportFragmentManager(), "awardDialog")
            }
        })
    }

    /**
     * String results are ignored; purchase outcomes are handled only through onJsonResult.
     */
    override fun onStringResult(requestId: String?, result: String) {}

    @SuppressLint("SetTextI18n")
    fun selectMemberShop(index: Int, shop: GetMemberPageInfoModel.MemberShop) {
        interestAdapter.setInterests(selectedShop!!.interestList)
        selectedShop = shop
        vipItemAdapter.selectedId = selectedShop!!.id
        vipItemAdapter.notifyDataSetChanged()
        vip1Btn.setVisibility(View.VISIBLE)
        vip1Btn.setText(selectedShop!!.buttonText)
        interestTitle.setText(selectedShop!!.interestsTitle)
        interestAdapter.setList(selectedShop!!.interestList)
        interestAdapter.notifyDataSetChanged()
        if (selectedShop!!.discountInfo != null) {
            val discount = selectedShop!!.discountInfo
            vip1Btn.setVisibility(View.INVISIBLE)
            clDiscount.setVisibility(View.VISIBLE)

            val titlePrefix = getString(R.string.Wc)
            // The colored span starts at the prefix length so only the time-left part is tinted.
            // For a 5-character prefix and a 12-character title, characters 5 to 12 are colored.
            val title =
                titlePrefix + DateFormatter.formatLeftTime(discount!!.expireTime)
            val spannable = SpannableStringBuilder(title)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FE6B1B")),
                titlePrefix.length, title.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvDiscountTitle.setText(spannable)

            tvTips.setText(HtmlTextHelper.setHtmlText(this, tvTips, discount!!.payMessage))
            val buttonImage = discount.buttonImage
            // The loaded image replaces btnDiscount's background only on success, and placeholder
            // is passed before the load starts.
            if (buttonImage != null) {
                ImageLoader.with(this).load(buttonImage)
                    .listener(object : ImageLoadListener {
                        override fun onLoadStart() {}
                        override fun onLoadSuccess(
                            resource: Drawable?,
                            path: String?
                        ) {
                            if (resource != null) {
                                btnDiscount.setBackground(resource)
                            }
                        }
                    }).placeholder(R.drawable.I0)
                    .start()
            }
        } else {
            clDiscount.setVisibility(View.GONE)
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshGiftViews() {
        val userInfoManager = UserInfoManager
        userInfoManager.setVipInfo(
            VipInfo(
                model!!.memberDatetime,
                model!!.yearMemberDatetime
            )
        )
        nickNameView.setUserName(userInfoManager.getUserInfo())
        roundedAvatarView.setUserInfo(userInfoManager.getUserInfo())
        var hasGift = false
        if (vipGiftInfo != null) {
            ImageLoader.with(this).load(vipGiftInfo!!.image).into(
                ivGift
            )
            tvGiftTitle.setText(vipGiftInfo!!.name + " " + vipGiftInfo!!.beginDate + "-" + vipGiftInfo!!.endDate)
            tvGiftLeftTime.setText(getString(R.string.J6) + vipGiftInfo!!.leftTime)
            // With no claims left the button becomes INVISIBLE, keeping its space, rather than
            // GONE.
            receivedBtn.setVisibility(if (vipGiftInfo!!.leftTime > 0) View.VISIBLE else View.INVISIBLE)
            if (vipGiftInfo!!.leftTime > 0 && !vipGiftInfo!!.isReceived) {
                hasGift = true
                receivedBtn.setEnabled(true)
                receivedBtn.setText(getString(R.string.N0))
                ivMonthGift.setVisibility(View.VISIBLE)
                tvMonthGift.setVisibility(View.VISIBLE)
            } else {
                receivedBtn.setEnabled(false)
                receivedBtn.setText(getString(R.string.m5))
                ivMonthGift.setVisibility(View.GONE)
                tvMonthGift.setVisibility(View.GONE)
            }
            tvMonthGift.setText(vipGiftInfo!!.name)
        } else {
            tvGiftTitle.setVisibility(View.GONE)
            tvMonthGift.setVisibility(View.GONE)
            ivMonthGift.setVisibility(View.GONE)
            tvGiftLeftTime.setVisibility(View.GONE)
            ivGift.setVisibility(View.GONE)
            receivedBtn.setVisibility(View.GONE)
            ivGiftTop.setVisibility(View.GONE)
            giftBg.setVisibility(View.GONE)
        }
        if (vipSeasonGift != null) {
            ImageLoader.with(this@VipActivity).load(vipSeasonGift!!.image).into(
                ivSeasonGift
            )
            tvSeasonGift.setText(vipSeasonGift!!.name + " " + vipSeasonGift!!.beginDate + "-" + vipSeasonGift!!.endDate)
            tvSeasonGiftLeftTime.setText(getString(R.string.J6) + vipSeasonGift!!.leftTime)
            tvSeasonIntro.setText(model!!.seasonGiftInfo.intro)
            btnReceiveSeason.setVisibility(if (vipSeasonGift!!.leftTime > 0) View.VISIBLE else View.INVISIBLE)
            if (!(vipSeasonGift!!.isReceived) && vipSeasonGift!!.leftTime > 0) {
                hasGift = true
                btnReceiveSeason.setEnabled(true)
                tvSeasonGiftName.setVisibility(View.VISIBLE)
                seasonIcon.setVisibility(View.VISIBLE)
                btnReceiveSeason.setText(getString(R.string.N0))
            } else {
                btnReceiveSeason.setEnabled(false)
                btnReceiveSeason.setText(getString(R.string.m5))
                tvSeasonGiftName.setVisibility(View.GONE)
                seasonIcon.setVisibility(View.GONE)
            }
            tvSeasonGiftName.setText(vipSeasonGift!!.name)
        } else {
            ivSeasonTop.setVisibility(View.GONE)
            seasonGiftBg.setVisibility(View.GONE)
            tvSeasonGift.setVisibility(View.GONE)
            tvSeasonGiftLeftTime.setVisibility(View.GONE)
            tvSeasonIntro.setVisibility(View.GONE)
            btnReceiveSeason.setVisibility(View.GONE)
            tvSeasonGiftName.setVisibility(View.GONE)
            seasonIcon.setVisibility(View.GONE)
        }

        // Shown when at least one gift is claimable, so the quick-receive click always has
        // something to claim.
        clQuickReceived.setVisibility(if (hasGift) View.VISIBLE else View.GONE)

        val month =
            DateFormatter.formatDate(model!!.memberDatetime)
        val yearMonth =
            DateFormatter.formatDate(model!!.yearMemberDatetime)
        if (model?.isVip() == true) {
            tvYearVipTime.setVisibility(if (model?.isYearVip() == true) View.VISIBLE else View.GONE)
            tvYearVipTime.setText(String.format(getString(R.string.vd), yearMonth))
            tvVipTime.setText(String.format(getString(R.string.Uc), month))
            // The monthly line hides when both dates format to the same string. For example, a
            // monthly and a yearly expiry that are equal show only the year line, and only if
            // isYearVip.
            tvVipTime.setVisibility(if ((month == yearMonth)) View.GONE else View.VISIBLE)
        } else {
            tvYearVipTime.setVisibility(View.GONE)
            tvVipTime.setText(getString(R.string.f6))
        }
    }

    /**
     * Applies a purchase result once per pending order id. It bumps the discount use count,
     * updates the member expiry dates and VIP flags, overwrites both gift counters from the
     * server, and applies the awards in the same JSON. It then redraws, posts VipChangedEvent and
     * shows the success dialog. Only NumberFormatException is caught here.
     */
    override fun onJsonResult(requestId: String?, json: JSONObject) {
        if (!pendingOrders.containsKey(requestId)) {
            return
        }
        pendingOrders.remove(requestId)
        paying = true
        try {
            val member = json.optJSONObject("member")
            if (selectedShop != null && selectedShop!!.discountInfo != null) {
                selectedShop!!.discountInfo!!.useNum = selectedShop!!.discountInfo!!.useNum + 1
                // A discount ends when its uses reach countNum. With countNum 3 and useNum 2, the
                // increment gives 3, discountInfo is cleared, and selectMemberShop hides the
                // discount panel.
                if (selectedShop!!.discountInfo!!.useNum >= selectedShop!!.discountInfo!!.countNum) {
                    selectedShop!!.discountInfo = null
                }
                if (!TextUtils.isEmpty(json.optString("pay_message"))) {
                    // The safe call skips pay_message once the discount was just cleared above.
                    selectedShop!!.discountInfo?.payMessage = json.optString("pay_message")
                }
                selectMemberShop(vipItemAdapter.getItemPosition(selectedShop), selectedShop!!)
            }

            // optString returns an empty string for missing keys, so absent dates keep their
            // previous values.
            if (model != null && member != null) {
                if (!TextUtils.isEmpty(member.optString("expire_datetime"))) {
                    model!!.memberDatetime = member.optString("expire_datetime")
                }
                if (!TextUtils.isEmpty(member.optString("year_expire_datetime"))) {
                    model!!.yearMemberDatetime = member.optString("year_expire_datetime")
                }
                // isVip follows a non-empty monthly date, and isYearVip needs both dates to be
                // non-empty.
                model!!.isVip = model!!.memberDatetime.length > 0
                model!!.isYearVip = model!!.memberDatetime.length > 0 && model!!.yearMemberDatetime.length > 0
            }
            // Default success text, replaced by show_message when the response has a non-empty
            // one.
            var message = "已成功购买小芝士VIP～"
            if (!TextUtils.isEmpty(json.optString("show_message"))) {
                message = json.optString("show_message")
            }
            if (vipGiftInfo != null && member != null) {
                // Missing keys fall back to 0 claims and not received, per optInt and optBoolean
                // defaults.
                vipGiftInfo!!.leftTime = member.optInt("gift_receive_num")
                vipGiftInfo!!.isReceived = member.optBoolean("is_month_received")
            }
            if (vipSeasonGift != null && member != null) {
                vipSeasonGift!!.leftTime = member.optInt("season_receive_num")
                vipSeasonGift!!.isReceived = member.optBoolean("is_season_received")
            }
            val awardList = JsonUtils.getInstance().fromJson(
                json.toString(),
                AwardList::class.java
            )
            if (awardList != null && awardList.awardList != null) {
                for (award in awardList.awardList!!) {
                    award.useAward()
                }
            }
            refreshGiftViews()
            LiveEventBus.get(VipChangedEvent::class.java).post(VipChangedEvent(UserInfoManager.getVipInfo()))
            val buyVipDialog = BuyVipSuccessDialog()
            buyVipDialog.setMessage(message)
            buyVipDialog.show(getSupportFragmentManager(), "BuyVipSuccessDialog")
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun onOrderCreated(orderId: String) {
        // Registers the order so that its result from either path is accepted once.
        pendingOrders.put(orderId, "1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before ButterKnife.bind so the ids resolve. The EventBus
        // registration is paired with unregister in onDestroy.
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).statusBarColor(BaseR.color.a)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
        val topViews: MutableList<View> = ArrayList()
        topViews.add(btnBack)

        // push the top views below the status bar
        for (`val` in topViews) {
            if (`val`.layoutParams is ConstraintLayout.LayoutParams) {
                val params =
                    `val`.layoutParams as ConstraintLayout.LayoutParams
                // Adds the status bar height to each listed view's top margin, for example 10px
                // plus 24px gives 34px. Only ConstraintLayout params are adjusted.
                params.topMargin =
                    params.topMargin + ImmersionBar.getStatusBarHeight(this)
                `val`.setLayoutParams(params)
            }
        }
        btnReceived.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When ClickInvoker reports the click as handled, no claim is attempted.
                if (ClickInvoker.onClick(v)) {
                    return
                }
                receiveAvailableGift()
            }
        })
        btnDiscount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) {
                    return
                }
                buyVip()
            }
        })
        // The user views are set up before the load starts, so the receive buttons are disabled
        // before any gift data arrives.
        initUserViews()
        loadVipInfo()
    }

    fun getLayoutId(): Int {
        return R.layout.e1
    }

    override fun supportsSwipeBack(): Boolean
        = true

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread by greenrobot EventBus's onEventMainThread naming. A null event
     * or an unknown order id returns early, because no null key is ever stored. Otherwise it asks
     * the server for the order's status and passes the reply to onJsonResult, which rechecks
     * pendingOrders.
     */
    fun onEventMainThread(event: PaymentOrderEvent?) {
        if (!pendingOrders.containsKey(event?.orderId)) {
            return
        }
        val services = ApiServiceProvider.getService(
            ChsApi::class.java
        )
        val call = services.checkOrder(event!!.orderId)
        RxRequestKt.request(
            call,
            object : BaseResponseObserver<JSONObject>() {
                override fun onSuccess(data: JSONObject) {
                    onJsonResult(event.orderId, data)
                }
            }
        )
    }

    companion object {
        fun start(context: Context) {
            // -1 means no result is expected.
            startForResult(context, -1)
        }

        fun startForResult(context: Context, code: Int) {
            // A result code is used only when it differs from -1 and the context is an Activity.
            // For example, code 5 from a non-Activity context falls back to plain navigation.
            if (code != -1 && context is Activity) {
                val navigation = ARouter.getInstance().build("/chs/Vip")
                navigation.navigation(context, code)
            } else {
                val navigation = ARouter.getInstance().build("/chs/Vip")
                navigation.navigation(context)
            }
        }
    }
}
