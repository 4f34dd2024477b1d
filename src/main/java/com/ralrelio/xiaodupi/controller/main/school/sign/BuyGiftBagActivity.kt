/*
 * Shows one gift bag, identified by the routed type and type_id extras, and acts on its button.
 * onCreate injects those extras, wires the buttons and fetches the gift detail; the result is kept
 * in detailResult and rendered by showGiftDetail, which also starts an expiry countdown. A press
 * on dpbBuy branches on buttonType: "buy" opens the routed PayService with this activity as
 * callback, "receive" claims the gift and shows the awards, and "toast" shows the server message.
 * A payment result in onJsonResult marks the bag bought, shows any awards and updates the diamond
 * count.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.AwardList
import com.ralrelio.xiaodupi.model.sign.GiftShowDetailResult
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.AndroidSchedulers
import unnamed.AwardDialog
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.BaseObserver
import unnamed.DateFormatter
import unnamed.DialogChargeBinding
import unnamed.ClothManager
import unnamed.HtmlTextHelper
import unnamed.PayService
import unnamed.ImageLoader
import unnamed.JsonUtils
import io.reactivex.Observable
import unnamed.PayParams
import unnamed.ResponseListener
import unnamed.ToastHelper
import unnamed.UserInfoManager
import unnamed.RxRequestKt

@Route(path = "/chs/CommonGiftBag")
class BuyGiftBagActivity : BaseBindingActivity(), ResponseListener {
    override val mBinding: DialogChargeBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogChargeBinding.inflate(layoutInflater)
    }

    @JvmField
    @Autowired(name = "type_id")
    var typeId: String = ""

    @JvmField
    @Autowired(name = "type")
    var type: String = ""

    /**
     * Last loaded detail; it stays null until getCommonGift succeeds, so presses before then are
     * ignored by handleButtonAction.
     */
    private var detailResult: GiftShowDetailResult? = null
    override fun supportsSwipeBack(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadGiftDetail, which reads type and typeId.
        ARouter.getInstance().inject(this)
        initListeners()
        loadGiftDetail()
    }

    private fun showGiftDetail(result: GiftShowDetailResult) {
        ImageLoader.with(this).load(result.image)
            .placeholder(R.drawable.gift_image_placeholder)
            .into(mBinding.imgIcon)

        if (!TextUtils.isEmpty(result.background)) {
            ImageLoader.with(this).load(result.background)
                .placeholder(R.drawable.gift_background_placeholder)
                .into(mBinding.btnPlus)
        }
        mBinding.tvTitle.text = result.title ?: "礼包"
        updateCountDown(result.endDatetime)
        // The label is set before the buttonType branch so that showBoughtState can clear it
        // afterwards.
        mBinding.btnText.text = HtmlTextHelper.setHtmlText(this, mBinding.btnText, result.buttonInfo.btnText)
        when (result.buttonType) {
            "buy" -> {
                // A canBuy of false or null both count as already bought; true leaves the button
                // as it was.
                if (result.buttonInfo.canBuy != true) {
                    // 已购买
                    showBoughtState()
                }
            }
            "gray" -> {
                mBinding.dpbBuy.isEnabled = false
            }
            else -> {
                mBinding.dpbBuy.isEnabled = true
            }
        }
    }

    /**
     * Replaces the button text with a fixed label at 20 density-independent pixels (the true
     * flag), disables the button and clears btnText.
     */
    private fun showBoughtState() {
        val spanColor = ForegroundColorSpan(Color.parseColor("#CCFFFFFF"))
        val span = AbsoluteSizeSpan(20, true)
        val text = SpannableString("已购买")
        text.setSpan(spanColor, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.dpbBuy.setText(text)
        mBinding.dpbBuy.isEnabled = false
        mBinding.btnText.text = ""
    }

    private fun loadGiftDetail() {
        RxRequestKt.request(ApiServiceProvider.getService(ChsApi::class.java).getCommonGift(type, typeId),
            this,
            object : BaseResponseObserver<GiftShowDetailResult>() {
                override fun onSuccess(data: GiftShowDetailResult) {
                    detailResult = data
                    showGiftDetail(data)
                }
            }
        )
    }

    private fun initListeners() {
        mBinding.btnAction.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            finish()
        }

        mBinding.dpbBuy.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            handleButtonAction()
        }

        // Copies each scale value the button reports onto btnText on both axes, so the label
        // scales together with the button.
        mBinding.dpbBuy.setOnScaleInterceptor { scale ->
            mBinding.btnText.scaleX = scale
            mBinding.btnText.scaleY = scale
            false
        }
    }

    private fun handleButtonAction() {
        val result = detailResult ?: return
        when (result.buttonType) {
            "buy" -> {
                val payService = ARouter.getInstance().build("/moduleShare/PayService").navigation() as PayService
                val params = PayParams().apply {
                    type = result.buttonInfo.goodsType
                    price = BigDecimal(result.buttonInfo.price).toFloat()
                    itemTypeId = result.buttonInfo.goodsId
                    count = 1
                    name = result.title
                }

                // The server's payment list is passed as JSON only when present; without it the
                // PayService gets no list from here.
                result.paymentList?.let {
                    payService.setPayListJson(JsonUtils.getInstance().toJson(it))
                }
                // Registers the activity, a ResponseListener, as the pay callback.
                payService.setPayInfo(params).setPayCallback(this).show(this)
            }
            "receive" -> {
                RxRequestKt.request(ApiServiceProvider.getService(ChsApi::class.java).receiveCommonGift(type, typeId),
                    this,
                    object : BaseResponseObserver<AwardList>() {
                        override fun onSuccess(data: AwardList) {
                            val dialog = AwardDialog(this@BuyGiftBagActivity)
                            dialog.setAwards(data.awardList, false)
                            ClothManager.onAwardsReceived(data.awardList)
                            dialog.show(supportFragmentManager, "CommonAward")

                            // 按钮置灰
                            val spanColor = ForegroundColorSpan(Color.parseColor("#CCFFFFFF"))
                            val span = AbsoluteSizeSpan(20, true)
                            val text = SpannableString(getString(R.string.gift_received))
                            text.setSpan(spanColor, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            mBinding.dpbBuy.setText(text)
                            mBinding.dpbBuy.isEnabled = false
                            mBinding.btnText.text = ""
                        }
                    }
                )
            }
            "toast" -> {
                if (!detailResult!!.buttonInfo.toast.isNullOrEmpty()) {
                    ToastHelper.show(detailResult!!.buttonInfo.toast)
                }
            }
        }
    }

    private fun updateCountDown(expireTime: String?) {
        if (expireTime.isNullOrEmpty()) return
        val serverTime = DateFormatter.now()
        val expireDate = DateFormatter.parseDateTime(expireTime)
        // Remaining time is measured against DateFormatter.now(), not the device clock.
        val timeLeft = expireDate - serverTime
        // An expiry already reached hides the countdown but keeps its space, since isInvisible
        // does not collapse the view.
        if (timeLeft <= 0) {
            mBinding.tvCountDown.isInvisible = true
            return
        }
        mBinding.tvCountDown.isVisible = true
        // Both flags are true only when less than DateFormatter.dayThreshold remains, and both are
        // passed through to formatCountdown.
        startCountDown(timeLeft, timeLeft < DateFormatter.dayThreshold, timeLeft < DateFormatter.dayThreshold)
    }

    private fun startCountDown(targetTime: Long, keepSecondOnDay: Boolean, keepMinuteInDay: Boolean) {
        // Emits 0, 1, 2 and so on once a second on the main thread, starting immediately;
        // takeWhile stops at the first tick whose seconds reach targetTime. Example: a targetTime
        // of 3500 ms shows 3500, 2500, 1500 and 500 ms, then tick 4 (4000 ms) ends the stream and
        // onComplete hides the text.
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .takeWhile { it * 1000 < targetTime }
            .subscribe(object : BaseObserver<Long>(lifecycle) {
                override fun onNext(t: Long) {
                    val elapsedTime = targetTime - t * 1000
                    mBinding.tvCountDown.text = getString(R.string.count_down_prefix) + DateFormatter.formatCountdown(elapsedTime, keepSecondOnDay, keepMinuteInDay)
                }

                override fun onComplete() {
                    super.onComplete()
                    mBinding.tvCountDown.isInvisible = true
                }
            })
    }

    override fun onStringResult(tag: String?, jsonStr: String?) {

    }

    override fun onJsonResult(tag: String?, json: JSONObject?) {
        showBoughtState()
        // Awards are shown only if the result holds an award_list array; the whole object is then
        // parsed as an AwardList.
        json?.optJSONArray("award_list")?.let {
            val item = JsonUtils.getInstance().fromJson(json.toString(), AwardList::class.java)
            ClothManager.onAwardsReceived(item.awardList)
            val dialog = AwardDialog(this@BuyGiftBagActivity)
            dialog.setAwards(item.awardList, false)
            dialog.show(supportFragmentManager, "CommonAwardDialog")
        }

        // optInt gives 0 for a missing key, so a result without user_diamond_num leaves the
        // diamond count alone. With a null json the comparison is true, but hasUserDiamond is
        // null, so let skips the update.
        if (json?.optInt("user_diamond_num") != 0) {
            val hasUserDiamond = json?.optInt("user_diamond_num")
            hasUserDiamond?.let {
                UserInfoManager.instance.setDiamond(it)
            }
        }
    }

    companion object
}
