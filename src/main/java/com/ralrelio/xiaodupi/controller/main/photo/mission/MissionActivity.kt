/*
 * Shows the daily mission screen: a list of missions under a header, and a gift counter with a
 * progress bar that can be redeemed once it is full. onResume loads the mission page from the
 * server whenever refreshNeeded is set. The flag starts true, is set again by a
 * NotificationAlertEvent from EventBus, and is cleared only after a load succeeds. Claiming a
 * mission or redeeming gifts sends a request, then changes the cached dailyPage counts locally and
 * calls renderProgress. This keeps the counter, bar width, spinning full icon and header finish
 * count in step without reloading.
 */
package com.ralrelio.xiaodupi.controller.main.photo.mission

import com.ralrelio.xiaodupi.R

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.controller.main.photo.mission.view.MissionHeader
import com.ralrelio.xiaodupi.model.AwardList
import com.ralrelio.xiaodupi.model.event.NotificationAlertEvent
import com.ralrelio.xiaodupi.model.mission.DailyMission
import com.ralrelio.xiaodupi.model.mission.DailyMissionPage

import unnamed.ActivityMissionBinding
import unnamed.AwardDialog
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.DailyMissionAdapter
import unnamed.DensityUtils
import de.greenrobot.event.EventBus
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.JsonUtils
import unnamed.LevelUpAwardDialog
import unnamed.ListUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.RedDotManager
import unnamed.ApiServiceProvider
import unnamed.UrlRouter
import unnamed.ViewBindingActivity
import unnamed.RxRequestKt

@Route(path = "/chs/MissionActivity")
class MissionActivity : ViewBindingActivity() {
    /**
     * Built lazily without synchronization, and createBinding hands back this same instance, so
     * the layout is inflated only once.
     */
    private val mBinding: ActivityMissionBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityMissionBinding.inflate(layoutInflater) }
    private val adapter: DailyMissionAdapter = DailyMissionAdapter()
    private var missionHeader: MissionHeader? = null
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Stays null until the first successful load; claim and redeem then change its gift count in
     * place rather than fetching again.
     */
    private var dailyPage: DailyMissionPage? = null
    /**
     * Starts true so the first onResume loads, and stays true after a failed load so the next
     * resume tries again.
     */
    private var refreshNeeded = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets onEventMainThread receive notification events on the main thread.
        EventBus.getDefault().register(this@MissionActivity)
        // Shifts the back button and title down by the status bar height.
        applyStatusBarMargin(ArrayList(ListUtils.toList(arrayOf<View>(mBinding.ivBack, mBinding.tvTitle))))
        mBinding.ivBack.setOnClickListener { view ->
            if (!ClickInvoker.onClick(view)) {
                exitWithAnimation()
            }
        }
        mBinding.clCash.setOnClickListener { view ->
            if (!ClickInvoker.onClick(view)) {
                // Before the first load succeeds dailyPage is null, so tapping the counter does
                // nothing.
                dailyPage?.let { page ->
                    // Redeem only once enough gifts have been collected
                    if (page.missionGiftNum.compareTo(page.missionGiftCost) >= 0) {
                        redeemGift()
                    }
                }
            }
        }
        mBinding.rvMissionList.adapter = adapter
        mBinding.rvMissionList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@MissionActivity, RecyclerView.VERTICAL, false)
        mBinding.rvMissionList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the last row gets 80 dp of extra space below it.
                if (parent.getChildAdapterPosition(view) == adapter.itemCount + -1) {
                    outRect.bottom = DensityUtils.dpToPx(80)
                }
            }
        })
        missionHeader = MissionHeader(this@MissionActivity)
        // Added once here; renderProgress later sets its title to the finished/total count.
        adapter.addHeaderView(missionHeader!!)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // When this returns true the click is treated as handled and nothing below runs.
                if (ClickInvoker.tryBrvahChildClick(adapter, view, position)) {
                    return
                }
                val model: DailyMission = adapter.getItem(position) as DailyMission
                val id = view.id
                // D1 claims the mission's award; a1 opens the mission's jumpUrl, and only if that
                // URL is not empty.
                if (id == R.id.D1) {
                    claimMission(model)
                } else if (id == R.id.a1) {
                    if (!android.text.TextUtils.isEmpty(model.jumpUrl)) {
                        UrlRouter.openUrl(this@MissionActivity, model.jumpUrl)
                    }
                }
            }
        })
    }

    override fun createBinding(): ActivityMissionBinding {
        return mBinding
    }

    override fun onDestroy() {
        // Cancelling stops the endlessly repeating rotation when the activity goes away.
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroy()
    }

    fun onEventMainThread(event: NotificationAlertEvent) {
        // Only sets the flag; the reload itself happens at the next onResume.
        refreshNeeded = true
    }

    override fun onResume() {
        super.onResume()
        if (refreshNeeded) {
            loadMissions()
        }
    }

    private fun loadMissions() {
        RxRequestKt.request(ApiServiceProvider.getService(ChsApi::class.java).getDailyMissionPage(emptyMap()), this@MissionActivity, object : BaseResponseObserver<DailyMissionPage>() {
            override fun onSuccess(data: DailyMissionPage) {
                refreshNeeded = false
                // An empty list leaves the rows already shown in place, while the gift counter and
                // header still use the new page.
                if (!data.missionList.isEmpty()) {
                    adapter.setList(data.missionList)
                }
                dailyPage = data
                renderProgress(data.missionGiftNum, data.missionGiftCost)
            }
        })
    }

    private fun claimMission(mission: DailyMission) {
        RxRequestKt.request(ApiServiceProvider.getService(ChsApi::class.java).receiveMissionAward(mission.id), this@MissionActivity, object : BaseResponseObserver<org.json.JSONObject>() {
            override fun onSuccess(data: org.json.JSONObject) {
                // Status 2 marks the mission as claimed locally, and the header's finish count
                // counts any status other than 0.
                mission.status = 2
                updateMissionItem(mission)
                val awardList: AwardList = JsonUtils.getInstance().fromJson(data.toString(), AwardList::class.java)
                // If the award list is empty, the item has still been updated, but no dialog
                // appears and the gift count stays the same.
                if (!awardList.awardList.isEmpty()) {
                    for (award in awardList.awardList) {
                        award.handleAward()
                        award.useAward()
                    }
                    val dialog = LevelUpAwardDialog()
                    dialog.setAwardList(awardList.awardList)
                    dialog.show(supportFragmentManager, "MissionAwardDialog")
                    val giftNum = awardList.getMissionGiftNum()
                    // Adds the gifts just earned, e.g. 2/3 plus 1 gives 3/3, which switches the
                    // counter to its full state.
                    dailyPage?.let { p ->
                        p.missionGiftNum += giftNum
                    }
                    renderProgress(dailyPage!!.missionGiftNum, dailyPage!!.missionGiftCost)
                    val redDotNum = adapter.completedCount()
                    // The "mission_award" red dot count is set to whatever
                    // adapter.completedCount() returns after the update.
                    RedDotManager.setCount("mission_award", redDotNum)
                }
            }
        })
    }

    private fun redeemGift() {
        RxRequestKt.request(ApiServiceProvider.getService(ChsApi::class.java).receiveMissionGift(emptyMap()), this@MissionActivity, object : BaseResponseObserver<org.json.JSONObject>() {
            override fun onSuccess(data: org.json.JSONObject) {
                val awardList: AwardList = JsonUtils.getInstance().fromJson(data.toString(), AwardList::class.java)
                if (!awardList.awardList.isEmpty()) {
                    val dialog = AwardDialog(this@MissionActivity)
                    dialog.setAwards(awardList.awardList)
                    dialog.show(supportFragmentManager, "AwardDialog")
                    // Takes off one cost's worth and keeps any surplus, e.g. 5/3 becomes 2/3.
                    dailyPage?.let { p ->
                        p.missionGiftNum -= p.missionGiftCost
                    }
                    renderProgress(dailyPage!!.missionGiftNum, dailyPage!!.missionGiftCost)
                }
            }
        })
    }

    private fun updateMissionItem(mission: DailyMission) {
        adapter.updateMission(mission)
    }

    /**
     * Called after every load, claim and redeem, so every part of the gift display depends on the
     * two numbers passed in.
     */
    private fun renderProgress(giftNum: Int, giftCost: Int) {
        mBinding.tvCashNum.text = "$giftNum/$giftCost"
        mBinding.ivCashBg.setBackgroundResource(if (giftNum >= giftCost) R.drawable.bg_mission_cash_full else R.drawable.bg_mission_cash)

        mBinding.ivProgress.visibility = if (giftNum > 0) android.view.View.VISIBLE else android.view.View.INVISIBLE

        // The ratio is capped at 1, e.g. 2 of 4 with a 200 px bar gives 100 px, and 5 of 3 gives
        // the full 200 px.
        val progress = Math.min(1.0f, giftNum.toFloat() / giftCost.toFloat())
        // The width comes from the bar's layout params, not from its measured size.
        val baseWidth = mBinding.ivProgressBar.layoutParams.width
        val progressLayoutParams = mBinding.ivProgress.layoutParams
        progressLayoutParams.width = (baseWidth * progress).toInt()
        mBinding.ivProgress.layoutParams = progressLayoutParams

        mBinding.ivFull.visibility = if (giftNum >= giftCost) android.view.View.VISIBLE else android.view.View.GONE

        if (giftNum >= giftCost) {
            // The animator is created once and reused; it starts when the counter is full and is
            // paused when it drops below the cost.
            if (progressAnimator == null) {
                progressAnimator = ObjectAnimator.ofFloat(mBinding.ivFull, "rotation", 0f, 360f)
                progressAnimator!!.duration = 2500
                progressAnimator!!.repeatCount = ObjectAnimator.INFINITE
                progressAnimator!!.interpolator = android.view.animation.LinearInterpolator()
            }
            progressAnimator!!.start()
        } else {
            progressAnimator?.pause()
        }

        missionHeader?.let { header ->
            val allCount = adapter.data.size
            // Any status other than 0 counts as finished, e.g. statuses 0,1,2,2,0 give "3/5".
            val finishCount = adapter.data.count { m -> m.status != 0 }
            val titleString = getString(R.string.mission_finish_count, "${finishCount}/${allCount}")
            header.setTitle(titleString)
        }
    }
}
