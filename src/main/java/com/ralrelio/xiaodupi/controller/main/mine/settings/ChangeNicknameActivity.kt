/*
 * Drives the nickname-change screen from a single data object, the view model's changeNicknameInit
 * value. onCreate sets up the network helper, the click handlers and the observers, then calls
 * load. Each emitted value goes to renderInitData, which caches it in initData and sets
 * visibility, text and price styling for each button state. The click handlers read that cached
 * copy and act only after the first render. The screen is rendered again when a child screen
 * returns new data or when a payment callback adds cards and re-posts the view model value.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.mine.vip.VipActivity
import com.ralrelio.xiaodupi.model.setting.ChangeNicknameInitData
import org.json.JSONObject
import unnamed.BaseBindingActivity
import unnamed.ChangeNicknameBinding
import unnamed.NicknameViewModel
import unnamed.ClickInvoker
import unnamed.AppStartup
import unnamed.TextItemAdapter
import unnamed.PayService
import unnamed.ForbiddenFilter
import unnamed.ResponseListener
import unnamed.ToastHelper
import unnamed.UserInfoManager

@Route(path = "/chs/ChangeNicknameActivity")
class ChangeNicknameActivity : BaseBindingActivity(), ResponseListener {

    /**
     * Created on first access with no locking. Every access shown here runs from lifecycle
     * callbacks, click listeners or LiveData observers, which are all on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ChangeNicknameBinding.inflate(layoutInflater)
    }

    /**
     * Gives the base class the same instance as binding, so both work on one inflated view
     * hierarchy.
     */
    override val mBinding get() = provideBinding()


    fun provideBinding(): ChangeNicknameBinding = binding

    override fun supportsSwipeBack() = false

    // ViewModel 存放在应用级的 ViewModelStore 中
    private val viewModel by ViewModelLazy(
        NicknameViewModel::class,
        { AppStartup.viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    )

    /**
     * Stays null until renderInitData runs the first time. Until then the random and card buttons
     * return without doing anything.
     */
    private var initData: ChangeNicknameInitData? = null

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // The observer is tied to this activity's lifecycle. A null user info sets the nickname
        // text to null.
        UserInfoManager.instance.getUserInfoLiveData().observe(this) {
            binding.tvNickname.text = it?.nickName
        }

        // Every emission is rendered, including the value that onJsonResult re-posts after
        // changing it in place.
        viewModel.changeNicknameInit.observe(this) {
            renderInitData(it)
        }
    }

    /**
     * Attached to rvTopTips in bindClickListeners and filled with tipTopList on each render.
     */
    private val adapter = TextItemAdapter()

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is dropped. Every listener in this
            // method starts with this check.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }

            finishPage()
        }

        binding.btnHistory.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }

            // The history, random and DIY screens all use REQUEST_HISTORY, so onActivityResult
            // handles their results the same way.
            ARouter.getInstance().build("/chs/ChangeNicknameHistory")
                .navigation(this, REQUEST_HISTORY)
        }

        binding.btnRandomNickname.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }

            val initData = initData ?: return@setOnClickListener

            if (initData.canChange.canRandom) {
                ARouter.getInstance()
                    .build("/chs/ChangeNicknameRandomActivity")
                    .navigation(this, REQUEST_HISTORY)
            } else {
                ToastHelper.showToast(initData.canChange.randomMessage)
            }
        }

        binding.btnChangeNicknameCard.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }

            val initData = initData ?: return@setOnClickListener

            // Runs before the choice between DIY and purchase, so a true result blocks both paths.
            if (ForbiddenFilter.INSTANCE.forbidden("diy_nickname", true)) {
                return@setOnClickListener
            }

            val goodsInfo = initData.goodsInfo
            // The button does one of three things. If canDiy is true it opens the DIY screen. If
            // canDiy is false and goodsInfo exists it opens payment. If neither, it shows
            // diyMessage; for example, canDiy=false with goodsInfo=null only shows a toast.
            if (initData.canChange.canDiy) {
                ARouter.getInstance()
                    .build("/chs/ChangeNicknameDiyActivity")
                    .navigation(this, REQUEST_HISTORY)
            } else {
                if (goodsInfo != null) {
                    // The pay service is looked up by route and cast. setPayCallback(this) sends
                    // purchase results back to onJsonResult and onStringResult.
                    val payService = ARouter.getInstance()
                        .build("/moduleShare/PayService").navigation() as PayService
                    payService.setPayInfo(goodsInfo.generateDPPayModel()).setPayCallback(this).show(this)
                } else {
                    ToastHelper.showToast(initData.canChange.diyMessage)
                }
            }
        }

        binding.rvTopTips.let { rvTopTips ->
            rvTopTips.layoutManager = LinearLayoutManager(this)
            rvTopTips.adapter = this.adapter
        }

        binding.btnVip.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }

            VipActivity.start(this)
        }
    }

    /**
     * Stores the data first, so click handlers read the same object that is drawn on screen.
     */
    private fun renderInitData(initData: ChangeNicknameInitData) {
        this.initData = initData

        if (initData.canChange.canRandom) {
            binding.btnRandomNickname.visibility = View.VISIBLE
        } else {
            binding.btnRandomNickname.visibility = View.INVISIBLE
        }

        // tvDisableTips is shown exactly when btnRandomNickname is hidden, and the reverse.
        if (!initData.canChange.canRandom) {
            binding.tvDisableTips.visibility = View.VISIBLE
        } else {
            binding.tvDisableTips.visibility = View.INVISIBLE
        }

        binding.tvDisableTips.text = initData.canChange.randomMessage

        binding.tvBottomTips.text = initData.tipInfo.tipBottom

        adapter.setNewData(initData.tipInfo.tipTopList)

        // The count is shown only when it is positive. For example, userCardNum=3 shows the
        // R.string.b2 text followed by "3". A value of 0 uses GONE, so the view takes no space.
        if (initData.tipInfo.userCardNum > 0) {
            binding.tvChangeNicknameCount.visibility = View.VISIBLE
            binding.tvChangeNicknameCount.text = getString(R.string.b2) +
                    initData.tipInfo.userCardNum.toString()
        } else {
            binding.tvChangeNicknameCount.visibility = View.GONE
        }

        val userInfo = UserInfoManager.instance.getUserInfo()
        // A null user info is treated the same as a user who is not VIP.
        binding.tvJumpToVip.text = getString(
            if (userInfo != null && userInfo.isVip) {
                R.string.d0
            } else {
                R.string.c0
            }
        )

        // Only "normal" and "fail" reach the line that hides tvChecking at the end. "check"
        // returns with tvChecking visible. Any other status returns after the shared fields have
        // been updated but before any button state is set.
        when (initData.tipInfo.btnStatus) {
            "normal" -> {
                binding.btnChangeNicknameCard.setBackgroundResource(R.drawable.c0)
                binding.tvPrice.visibility = View.INVISIBLE
                binding.tvOriginPrice.visibility = View.INVISIBLE
                binding.tvSale.visibility = View.INVISIBLE
                binding.ivSale.visibility = View.INVISIBLE

                val goodsInfo = initData.goodsInfo

                // When canDiy is false and goodsInfo is null, the button text is left as the
                // previous render set it.
                if (initData.canChange.canDiy) {
                    binding.btnChangeNicknameCard.text = getString(R.string.e0)
                } else if (goodsInfo != null) {
                    // If originPrice equals price, the price goes into the button text itself.
                    // Otherwise the button text is not changed and the prices appear in tvPrice
                    // and tvOriginPrice.
                    if (goodsInfo.originPrice == goodsInfo.price) {
                        binding.btnChangeNicknameCard.text = "\u00a5${goodsInfo.buttonPrice}"
                    } else {
                        // Color and strikethrough both cover the whole string, from 0 to its
                        // length.
                        val priceText = goodsInfo.buttonOriginPrice
                        val priceSpannable = SpannableString(priceText)
                        priceSpannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFE48F")),
                            0,
                            priceSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        priceSpannable.setSpan(
                            StrikethroughSpan(), 0,
                            priceSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        binding.tvOriginPrice.text = priceSpannable
                        binding.tvPrice.text = goodsInfo.buttonPrice

                        // The discount text and its image are shown or hidden together, and only
                        // when discountText is not empty.
                        if (TextUtils.isEmpty(goodsInfo.discountText)) {
                            binding.tvSale.visibility = View.INVISIBLE
                            binding.ivSale.visibility = View.INVISIBLE
                        } else {
                            binding.tvSale.text = goodsInfo.discountText
                            binding.tvSale.visibility = View.VISIBLE
                            binding.ivSale.visibility = View.VISIBLE
                        }

                        binding.tvPrice.visibility = View.VISIBLE
                        binding.tvOriginPrice.visibility = View.VISIBLE
                    }
                }

                binding.btnChangeNicknameCard.visibility = View.VISIBLE
                binding.viewUsing.visibility = View.INVISIBLE
            }
            "fail" -> {
                binding.tvBottomTips.setTextColor(Color.parseColor("#EE5454"))
                binding.btnChangeNicknameCard.setBackgroundResource(R.drawable.d0)
                binding.btnChangeNicknameCard.text = getString(R.string.b0)
                binding.btnChangeNicknameCard.visibility = View.VISIBLE
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvOriginPrice.visibility = View.VISIBLE
                binding.viewUsing.visibility = View.VISIBLE
            }
            "check" -> {
                binding.btnChangeNicknameCard.visibility = View.INVISIBLE
                binding.tvPrice.visibility = View.INVISIBLE
                binding.tvOriginPrice.visibility = View.INVISIBLE
                // Returning early here keeps tvChecking visible. The button is hidden, so in this
                // state it cannot be clicked.
                binding.tvChecking.visibility = View.VISIBLE
                binding.viewUsing.visibility = View.VISIBLE
                return
            }
            else -> return
        }

        binding.tvChecking.visibility = View.INVISIBLE
    }

    //已处理过的订单号，避免重复增加改名卡
    private var sentOrderIds = hashMapOf<String, Int>()

    override fun onStringResult(requestKey: String?, value: String?) {

    }


    /**
     * Adds cards granted by a paid order and unlocks the DIY path. changeNicknameInit must already
     * hold a value, since the `!!` reads throw otherwise. With a non-null object, optInt yields 0
     * for a missing "send_card_num", so cardNum is only null when jsonObject is null.
     */
    override fun onJsonResult(requestKey: String?, jsonObject: JSONObject?) {
        // A non-null cardNum implies jsonObject is non-null. A repeated order_id returns before
        // anything changes. For example, order "A" with 2 cards raises userCardNum from 1 to 3,
        // and a second callback for "A" is ignored.
        val orderId = jsonObject?.optString("order_id")
        val cardNum = jsonObject?.optInt("send_card_num")
        if (cardNum != null) {
            orderId?.let {
                if (sentOrderIds.containsKey(it)) {
                    return
                }
                // Only the key matters; the stored value 1 is never read.
                sentOrderIds[it] = 1
            }
            // Changes the current value in place and then posts that same instance. The observer
            // then renders the new card count and the DIY path.
            viewModel.changeNicknameInit.value!!.tipInfo.userCardNum += cardNum
            viewModel.changeNicknameInit.value!!.canChange.canDiy = true
            viewModel.changeNicknameInit.postValue(viewModel.changeNicknameInit.value)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for REQUEST_HISTORY is used, and a missing extra does nothing. The
        // returned data is rendered directly without going to the view model, so a later
        // onJsonResult still changes the view model's own value.
        if (requestCode == REQUEST_HISTORY && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<ChangeNicknameInitData>("extraInitData")
                ?.let { renderInitData(it) }
        }
    }

    /**
     * The network helper is initialized before load. Listeners and observers are registered before
     * data arrives, and the null check on initData covers the gap until it does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initNetworkHelper(this)
        bindClickListeners()
        observeViewModel()
        viewModel.load()
    }

    companion object {
        /**
         * The shared request code for every child screen started from this activity.
         */
        const val REQUEST_HISTORY = 100
    }
}
