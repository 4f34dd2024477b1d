/*
 * Shows the current month's sign-in calendar with a monthly suit reward strip, and lets the user
 * sign today, back-fill missed days or claim cloth rewards. onCreate sets up the views, pre-fills
 * the calendar with every day of the month, then loads server state. bindSignInfo copies the
 * server counts into suitDays, signDays and continueDays and feeds the calendar and SignInAdapter.
 * Each successful sign, fix or claim request then bumps or replaces those counters, redraws the
 * texts, shows any awards, recomputes the sign button through canSignNow and stores a red-dot
 * count.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.AwardModel
import unnamed.AwardDialog
import unnamed.ClothAward
import unnamed.ClothManager
import unnamed.UserInfoManager
import unnamed.BaseBindingActivity
import unnamed.CalendarSignInBinding
import unnamed.CheckDateItem
import unnamed.ApiServiceProvider
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.DateFormatter
import unnamed.DeviceUtils
import unnamed.DensityUtils
import unnamed.FixCheckInfo
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.ShareDialogs
import unnamed.ParamUtils
import unnamed.RxRequestKt
import unnamed.RedDotManager
import unnamed.SignInAdapter
import unnamed.SignInfo
import unnamed.SignResponse
import com.gyf.immersionbar.ImmersionBar
import unnamed.MonthSuitInfo
import unnamed.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.Calendar

@Route(path = "/chs/SignIn")
class SignInActivity : BaseBindingActivity() {
    /**
     * Progress toward the monthly suit, compared with each ClothAward target. The server value
     * replaces it in bindSignInfo and updateSuitInfo, and each successful sign or fix adds one
     * locally.
     */
    private var suitDays: Int = 0
    /**
     * Price of a back-fill. It is shown in the fix dialog, deducted from the user's currency once
     * a fix succeeds, and then replaced by the response's value.
     */
    private var fixCheckInfo: FixCheckInfo? = null
    /**
     * Total signed days and current streak, shown in tvHistory and tvContinue.
     */
    private var signDays: Int = 0
    private var continueDays: Int = 0

    override fun isImmersive(): Boolean = true

    /**
     * Builds one item per day of this month so the calendar has cells before the server answers.
     * For example, a 30-day month gives 30 items. The single Calendar is moved to day i before
     * formatting, so each date string matches its day.
     */
    private fun fillCalendar() {
        val calendar = Calendar.getInstance()
        val maximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val list = buildList {
            for (i in 1..maximum) {
                calendar[Calendar.DAY_OF_MONTH] = i
                val d =
                    DateFormatter.format(calendar.time, true, false)
                add(CheckDateItem(i, d))
            }
        }
        binding.calendarSignInView.setSignInfo(list)
    }

    /**
     * Only onSuccess is handled here, so until a successful response arrives the calendar keeps
     * the placeholder items from fillCalendar.
     */
    private fun loadSignInfo() {
        val rs = ApiServiceProvider.getService(ChsApi::class.java)
            .getCheckDateCalendar(ParamUtils.defaultParams())
        RxRequestKt.request(rs, this, object : BaseResponseObserver<SignInfo>() {
            override fun onSuccess(data: SignInfo) {
                bindSignInfo(data)
            }
        })
    }

    /**
     * The counters are set before refreshSignTexts because it reads them. adapter.suitDays is set
     * before setNewInstance so the new items are judged against the new count. Visibility is
     * decided last because canSignNow reads the calendar and adapter data set just above.
     */
    private fun bindSignInfo(signInfo: SignInfo) {
        fixCheckInfo = signInfo.fixCheckInfo
        suitDays = signInfo.suitInfo.checkDateNum
        signDays = signInfo.signDays
        continueDays = signInfo.continueDays
        refreshSignTexts()
        binding.calendarSignInView.setSignInfo(signInfo.signItems)
        adapter.suitDays = suitDays
        adapter.setNewInstance(signInfo.suitInfo.clothAwards)
        ImageLoader.with(this).load(signInfo.suitInfo.suitImage).into(binding.imageView9)
        binding.sbSign.visibility = if (canSignNow()) View.VISIBLE else View.INVISIBLE
    }

    private fun refreshSignTexts() {
        // This must run before isSuitComplete so the completeness check sees the current count.
        adapter.updateSuitDays(suitDays)
        binding.tvSuitDay.text = if (adapter.isSuitComplete()) {
            getString(R.string.suit_sign_in_complete)
        } else {
            String.format(getString(R.string.suit_sign_in_calendar), suitDays)
        }
        binding.tvHistory.text = String.format(getString(R.string.sign_in_days), signDays)
        binding.tvContinue.text = String.format(getString(R.string.continuation_sign_in_days), continueDays)
    }

    /**
     * Only two statuses react: "doing" starts today's sign request and "fix" opens the back-fill
     * dialog. Every other status is ignored.
     */
    private fun dispatchDayClick(item: CheckDateItem) {
        when (item.status) {
            "doing" -> {
                requestDoingSign(item)
            }
            "fix" -> {
                showFixDialog(item)
            }
            else -> Unit
        }
    }

    /**
     * The button shows while today is unsigned. Once today is signed, it shows only while a
     * cloth whose target the suit days reach is not yet received.
     */
    private fun canSignNow(): Boolean {
        if (binding.calendarSignInView.isAllDone()) {
            // For example, with suitDays 10, an unreceived cloth with target 7 keeps the button
            // visible, while one with target 15 does not.
            return adapter.getData().any { !it.received && adapter.suitDays >= it.target }
        }
        return true
    }

    /**
     * Writes 1 to the "check_date" red dot while the button would show and 0 otherwise. Callers
     * invoke it after all state updates so the count matches the screen.
     */
    private fun saveCheckDate() {
        val checkDate = if (canSignNow()) 1 else 0
        RedDotManager.setCount("check_date", checkDate)
    }

    private fun showAwardList(list: List<AwardModel>) {
        // On an empty list neither ClothManager nor the dialog is involved.
        if (list.isEmpty()) {
            return
        }
        ClothManager.onAwardsReceived(list)
        val synthesisDialog = AwardDialog(this)
        synthesisDialog.setAwards(list, true)
        synthesisDialog.show(supportFragmentManager, "CommonAward")
    }

    /**
     * 补签
     */
    private fun showFixDialog(item: CheckDateItem) {
        // Any type other than "diamond" is labeled with the cheese-sticks string.
        val name = if (fixCheckInfo?.type == "diamond") {
            getString(R.string.common_diamond)
        } else {
            getString(R.string.common_cheese_sticks)
        }
        val content = String.format(
            getString(R.string.complement_signed_dialog),
            "${fixCheckInfo?.amount} $name"
        )
        // Confirming starts fixSignIn, and cancelling does nothing.
        ShareDialogs.showConfirmDialog(this, content, { fixSignIn(item) }, { })
    }

    /**
     * 补签请求
     */
    private fun fixSignIn(item: CheckDateItem) {
        // The server identifies the back-filled day only by the item's formatted date string.
        val paras = mutableMapOf<String, Any>().apply {
            put("date", item.date)
        }
        val rs = ApiServiceProvider.getService(ChsApi::class.java)
            .fixCheckDate(paras)
        RxRequestKt.request(rs, this, object : BaseResponseObserver<SignResponse>() {
            override fun onSuccess(signResponse: SignResponse) {
                continueDays = signResponse.continueDays
                suitDays++
                signDays++
                refreshSignTexts()

                // The price shown in the dialog is charged locally before fixCheckInfo is replaced
                // with the price for the next fix.
                fixCheckInfo?.let {
                    UserInfoManager.addCurrency(-it.amount, it.type)
                }
                fixCheckInfo = signResponse.fixCheckInfo
                showAwardList(signResponse.awards)
                binding.calendarSignInView.updateStatus("DONE", item.day)
                binding.sbSign.visibility =
                    if (canSignNow()) View.VISIBLE else View.INVISIBLE
                saveCheckDate()
            }
        })
    }


    /**
     * 签到 req
     */
    private fun requestDoingSign(item: CheckDateItem) {
        // checkDate sends no date. The clicked item is used only to mark its day DONE afterwards.
        val rs = ApiServiceProvider.getService(ChsApi::class.java)
            .checkDate(ParamUtils.defaultParams())
        RxRequestKt.request(rs, this, object : BaseResponseObserver<SignResponse>() {
            override fun onSuccess(signResponse: SignResponse) {
                continueDays = signResponse.continueDays
                suitDays++
                signDays++
                refreshSignTexts()
                showAwardList(signResponse.awards)
                binding.calendarSignInView.updateStatus("DONE", item.day)
                binding.sbSign.visibility =
                    if (canSignNow()) View.VISIBLE else View.INVISIBLE
                saveCheckDate()
            }
        })
    }


    /**
     * Indexed by adapter position in the check-change listener, so positions must stay within
     * 0..5.
     */
    private val ivList: List<ImageView> by lazy {
        listOf(
            binding.imageView1,
            binding.imageView2,
            binding.imageView3,
            binding.imageView4,
            binding.imageView5,
            binding.imageView6
        )
    }

    /**
     * Inflated lazily without locking, so it is only safe to touch from one thread.
     */
    private val binding: CalendarSignInBinding by lazy(LazyThreadSafetyMode.NONE) {
        CalendarSignInBinding.inflate(layoutInflater)
    }

    /**
     * Gives the base class the same binding instance this activity uses.
     */
    override val mBinding get() = getBindingView()


    fun getBindingView(): CalendarSignInBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews must come first: it creates the lateinit adapter that bindSignInfo uses when
        // the response arrives.
        initViews()
        loadSignInfo()
    }

    private fun initViews() {
        //设置规适配　view 高度
        run {
            // Both spacers get a top margin equal to the status bar height, because the activity
            // is immersive and draws under it.
            val layoutParams = binding.spaceTop.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
            binding.spaceTop.layoutParams = layoutParams
        }
        val layoutParams = binding.spScrollTop.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        binding.spScrollTop.layoutParams = layoutParams

        Logger.log(if (ImmersionBar.hasNotchScreen(this)) "dddddddd has notch" else "dddddddd has no notch")
        setTitleBar(binding.titleBar)
        binding.leftButton.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is dropped. The same guard
            // protects the history and sign buttons.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            finishPage()
        }

        binding.historyButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            openSignHistory()
        }

        // Splits the screen width minus 58dp across 7 columns with integer division. For example,
        // 1080px minus 174px leaves 906, giving cells of 129px.
        binding.calendarSignInView.setItemWidth((DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(58)) / 7)
        binding.calendarSignInView.setClickDayListener {
            dispatchDayClick(it)
        }
        binding.sbSign.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            requestSignDone()
        }


        // Calendar.MONTH is zero-based, so adding 1 gives 1..12 for getMonthName.
        val month = Calendar.getInstance()[Calendar.MONTH] + 1

        binding.tvTitle.text = String.format(getString(R.string.sign_in_calendar), DateFormatter.getMonthName(month))

        adapter = SignInAdapter()
        adapter.setOnCheckChangedListener { checked, pos ->
            ivList[pos].visibility = if (checked) View.VISIBLE else View.INVISIBLE
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                quickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                pos: Int
            ) {
                if (ClickInvoker.tryBrvahItemClick(quickAdapter, view, pos)) {
                    return
                }
                // The adapter's items are cast to ClothAward before being handled by receiveAward.
                val item = adapter.getData()[pos] as ClothAward
                receiveAward(item)
            }
        })
        // Lays out the awards as a grid of 3 rows that scrolls horizontally.
        binding.rvSignAward.layoutManager = GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false)
        binding.rvSignAward.adapter = adapter
        fillCalendar()
    }

    private fun openSignHistory() {
        val result = ARouter.getInstance().build("/chs/SignInHistory")
        result.navigation(this)
    }

    /**
     * One request that signs today if needed and claims pending awards.
     */
    private fun requestSignDone() {
        val rs = ApiServiceProvider.getService(ChsApi::class.java)
            .fastReceiveCheckDateAward(ParamUtils.defaultParams())
        RxRequestKt.request(rs, this, object : BaseResponseObserver<SignResponse>() {
            override fun onSuccess(signResponse: SignResponse) {
                // The counters change and today is marked only when the calendar is not all done
                // yet. A press made just to claim rewards therefore does not count twice.
                if (!(binding.calendarSignInView.isAllDone())) {
                    continueDays = signResponse.continueDays
                    suitDays++
                    signDays++
                    binding.calendarSignInView.markDoingDone()
                    refreshSignTexts()
                }
                adapter.refreshItems()
                // When the response carries suitInfo, it overwrites the locally incremented
                // suitDays with the server's count.
                updateSuitInfo(signResponse.suitInfo)
                showAwardList(signResponse.awards)
                binding.sbSign.visibility =
                    if (canSignNow()) View.VISIBLE else View.INVISIBLE

                saveCheckDate()
            }
        })
    }

    private lateinit var adapter: SignInAdapter

    /**
     * 更新图标
     */
    private fun updateSuitInfo(suitInfo: MonthSuitInfo?) {
        // With no suitInfo, the counters, texts and adapter are left as they are.
        if (suitInfo == null) {
            return
        }
        this.suitDays = suitInfo.checkDateNum
        // Writes tvSuitDay directly instead of going through refreshSignTexts, so tvHistory and
        // tvContinue keep their values.
        binding.tvSuitDay.text = String.format(getString(R.string.suit_sign_in_calendar), suitDays)
        adapter.suitDays = suitDays
        adapter.setNewInstance(suitInfo.clothAwards)
        ImageLoader.with(this).load(suitInfo.suitImage).into(binding.imageView9)
    }

    /**
     * 领取奖励
     */
    private fun receiveAward(item: ClothAward) {
        // canReceive is checked before received. For example, with target 20 and suitDays 14, the
        // toast reports 6 days left.
        if (!item.canReceive) {
            val content = String.format(getString(R.string.sign_receive_cloth_toast), item.target - suitDays)
            ToastHelper.show(content)
        } else if (item.received) {
            ToastHelper.show(getString(R.string.sign_cloth_received_toast))
        } else {
            requestClothSign(item)
        }
    }

    private fun requestClothSign(item: ClothAward) {
        val paras = mutableMapOf<String, Any>().apply {
            // The cloth is identified to the server by its id under "month_cloth_id".
            put("month_cloth_id", item.id)
        }
        val rs = ApiServiceProvider.getService(ChsApi::class.java).receiveMonthCloth(paras)
        RxRequestKt.request(rs, this, object : BaseResponseObserver<SignResponse>() {
            override fun onSuccess(signResponse: SignResponse) {
                updateSuitInfo(signResponse.suitInfo)
                showAwardList(signResponse.awards)
                // Marks the clicked item received before canSignNow runs, so the button check
                // counts this claim.
                adapter.markAwardReceived(item)
                binding.sbSign.visibility = if (canSignNow()) View.VISIBLE else View.INVISIBLE
                saveCheckDate()
            }
        })
    }
}
