/*
 * Runs a wardrobe screen where the user tries clothes and suits on a skeleton avatar and then
 * saves the outfit. Kind and wearable lists arrive from WardrobeViewModel live data. A tap goes
 * through dressClothes, which calls either dressCloth (asynchronous, via ClothUtil.tryOnCloth) or
 * applyClothes (synchronous take-off). Both update the shared selection sets and the
 * SkeletonHelper, and each user action is pushed onto an undo stack. pendingRemovals and
 * selectedOwnedCloths together mark unsaved changes, which gate back, swipe-back and the save
 * button. onCreate must run initViews before observeData, because the observers and the load-more
 * listener use the adapters created there.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest

import com.ralrelio.xiaodupi.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.badlogic.gdx.Files
import unnamed.FileHandle
import com.gyf.immersionbar.ImmersionBar
import com.ralrelio.component.base.model.event.LevelEvent
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.model.userPage.SuitModel
import com.ralrelio.component.base.model.userPage.WardrobeKindsModel
import com.ralrelio.component.base.model.userPage.Wearable
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService
import com.ralrelio.xiaodupi.controller.main.mine.vip.VipActivity
import com.ralrelio.xiaodupi.model.mine.CustomSuitModel
import com.ralrelio.xiaodupi.model.wardrobe.WardrobeTagsInfo
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import com.ralrelio.component.base.activity.BaseActivity
import unnamed.ClothAllLoadedEvent as ChangeClothEvent
import unnamed.GuideStep
import unnamed.GuideLine
import unnamed.ChangeClothNode
import unnamed.ClickInvoker
import unnamed.ClothManager
import unnamed.ClothServerUtils
import unnamed.DialogCommonContentTextBinding
import unnamed.DensityUtils
import unnamed.ChannelUtil
import unnamed.TutorialHighlightItem
import java.util.LinkedList
import unnamed.ClickFilter
import unnamed.LoadingDialog
import unnamed.LoadingDialogManager
import unnamed.LoadingView
import unnamed.Logger
import unnamed.ClothTagDialog
import unnamed.Transformer
import unnamed.RefreshViewModel
import unnamed.PreferenceUtils
import unnamed.RedDotManager
import unnamed.ClothChangedEvent as RefreshEvent
import unnamed.DeviceUtils
import unnamed.ClothAttachment
import unnamed.ClothUtil
import unnamed.SkeletonModel
import unnamed.SkeletonHelper
import unnamed.SuitPanelBinding
import unnamed.SwipeBackInterceptor
import unnamed.ToastHelper
import unnamed.TutorialFactory
import unnamed.UserGuideManager
import unnamed.UserInfoManager
import unnamed.ViewIds
import unnamed.WardrobeViewModel

/**
 * Registered with ARouter under this path. The class, binding, handleBack and initViews are open,
 * so a subclass can replace the layout or the back flow.
 */
@Route(path = "/chs/MineChest")
open class MineChestActivity : BaseActivity(), SwipeBackInterceptor, UserGuideManager.GuideListener {

    companion object {
    }

    /**
     * Swipe-back is switched on for the screen, but canSwipeBack below still decides each gesture.
     */
    override fun supportsSwipeBack(): Boolean = true

    /**
     * Inflated once, on first access. onCreate touches it before super.onCreate, so the content
     * view is set first. LazyThreadSafetyMode.NONE skips locking, so it must only be read from the
     * main thread.
     */
    open val binding: SuitPanelBinding by lazy(LazyThreadSafetyMode.NONE) {
        SuitPanelBinding.inflate(layoutInflater)
    }

    val viewModel: WardrobeViewModel by viewModels()
    /**
     * Holds the avatar. It is attached and loaded in initSkeleton and reset in onDestroy; every
     * dress and take-off ends with a call on it.
     */
    private val skeletonView = SkeletonHelper()

    private var typeAdapter: ClothTypePickerAdapter? = null
    private var clothAdapter: ClothListAdapter? = null

    private var selectedKindIndex = 0
    /**
     * Number of the custom suit slot in use. It is seeded from user page data in observeData (0
     * when that is missing), changed by the spinner, used by checkVipSuitValid to find the suit,
     * and sent with the save.
     */
    private var suitNumber = 0
    private var loadingDialog: LoadingDialog? = null
    private var tagsInfo: WardrobeTagsInfo? = null


    /**
     * Shown in initViews while ClothServerUtils reports unfinished, and dismissed when a
     * ClothAllLoadedEvent arrives.
     */
    private var waitDialog: LoadingView? = null
    /**
     * Makes the default kind selection in the custom-suits observer happen only on its first
     * emission.
     */
    private var kindsLoaded = false

    private var saveDialog: LoadingDialog? = null

    /**
     * Assigned at the start of initViews. Toggling the sort popup before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var sortClothPopup: SortClothPopup
    /**
     * Built on the first back press that has unsaved changes, then reused for later ones.
     */
    private var exitDialog: CommonDialog? = null    // 退出提示框

    private var wardrobeKinds: MutableList<WardrobeKindsModel> = mutableListOf()
    /**
     * Filled in observeData with every skeleton default kind that at least one currently worn
     * cloth does not exclude.
     */
    private val defaultSkelKinds = mutableSetOf<String>()
    /**
     * Filled in observeData with the ids from ClothManager.getClothes(). Membership here decides
     * whether a change is tracked in pendingRemovals or in selectedOwnedCloths.
     */
    private var ownedClothIds: MutableSet<String> = mutableSetOf()  // 用户已经拥有的服装
    /**
     * Clothes outside ownedClothIds that are put on now. A cloth enters when dressed and leaves
     * when taken off; a non-empty list counts as an unsaved change.
     */
    private val pendingRemovals = mutableListOf<ClothModel>()   // 正在试穿的未拥有服装
    /**
     * Clothes from ownedClothIds that were taken off or replaced. Re-dressing one removes it by
     * clothId, so putting the original back cancels the change.
     */
    private val selectedOwnedCloths = mutableSetOf<ClothModel>()
    /**
     * selectedClothIds and selectedClothes mirror the current outfit: ids for quick lookups,
     * models for saving. addSelectedCloth and removeCloth keep them matched by clothId.
     */
    private val selectedClothIds = mutableSetOf<String>()
    private val selectedClothes = mutableSetOf<ClothModel>()
    /**
     * Replaced on every custom-suits emission. Spinner positions index straight into this list.
     */
    private val customSuits = mutableListOf<CustomSuitModel>()  // 服装套装列表

    //undo stack
    private val undoStack = LinkedList<ChangeClothNode>()

    /**
     * Written as true into the saved state bundle in onSaveInstanceState.
     */
    private val saveInstanceKey = "isSaveInstance"
    private val changeClothKey = "changeCloth"

    /**
     * 选择除开VIP以外的套装
     */
    fun selectNormalSuit() {
        // Takes the first enabled suit of kind "normal" and selects its spinner position. If no
        // suit matches, nothing changes.
        customSuits.firstOrNull {
            (!it.isDisabled) && TextUtils.equals(it.kind, "normal")
        }?.let { suit ->
            val idx = customSuits.indexOf(suit)
            binding.suitSpinner.selectSuit(idx)
        }
    }

    /**
     * The id set removes duplicates by itself. selectedClothes is scanned by clothId, so a second
     * model instance with an id already present is not added.
     */
    private fun addSelectedCloth(clothModel: ClothModel) {
        selectedClothIds.add(clothModel.clothId)
        var contains = false
        for (element in selectedClothes) {
            if (element.clothId == clothModel.clothId) {
                contains = true
                break
            }
        }
        if (!contains) {
            selectedClothes.add(clothModel)
        }
    }

    /**
     * Exactly one of the two buttons is visible at a time: reset after a tag filter is applied,
     * filter after a reset.
     */
    private fun updateResetButtons(hasFilter: Boolean) {
        binding.btnReset.visibility = if (hasFilter) View.VISIBLE else View.INVISIBLE
        binding.btnFilter.visibility = if (hasFilter) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 检测套装有效性
     */
    @SuppressLint("SetTextI18n")
    private fun checkVipSuitValid(thisSuit: CustomSuitModel? = null): Boolean {
        // With no argument, the suit is looked up by suitNumber. A null suit, or any kind other
        // than "vip", passes.
        val suit = thisSuit ?: customSuits.firstOrNull {
            it.number == suitNumber
        }

        if (suit?.kind == "vip") {
            val userManager = UserInfoManager.instance
            // For a non-VIP user on a vip suit, this shows a dialog that cannot be cancelled and
            // whose confirm opens VipActivity. It returns false so submitSave stops before saving.
            if (!userManager.isVip()) {  //如果不是VIP  弹窗提示，确认后跳转至购买页
                // Missing user page data counts as never having had VIP, so the "required" text is
                // chosen over the "expired" one.
                val hadVip = userManager.getUserPageLiveData().value?.hadVip ?: false

                CommonDialog.Builder(this)
                    .setStyle(1)
                    .setContentHandler(0) { dialogBinding ->
                        val txtTitle = (dialogBinding as DialogCommonContentTextBinding).tvText
                        txtTitle.text =
                            getString(if (hadVip) R.string.vip_expired_tip else R.string.vip_required_tip)
                    }
                    .setCancelable(false)
                    .configConfirm { button ->
                        button.setText(getString(R.string.confirm))
                        button.setOnClick { dialog ->
                            VipActivity.start(this)
                            dialog.dismiss()
                        }
                    }
                    .build()
                    .show()
                return false
            }
        }
        return true
    }

    /**
     * 确认脱下全部服饰的dialog
     */
    private fun showConfirmSaveDialog() {
        // With nothing worn, the confirm dialog is not shown at all.
        if (selectedClothes.isEmpty()) {
            return
        }

        CommonDialog.Builder(this)
            .setStyle(1)
            .setContentHandler(0) { dialogBinding ->
                val txtTitle = (dialogBinding as DialogCommonContentTextBinding).tvText
                txtTitle.text = getString(R.string.clear_clothes_tip)
            }
            .setCancelable(false)
            .configConfirm { button ->
                button.setText(getString(R.string.confirm))
                button.setOnClick { dialog ->
                    val selectedClothes =
                        mutableSetOf<ClothModel>().apply { addAll(this@MineChestActivity.selectedClothes) }

                    // Everything is taken off, then recorded as stripped with nothing dressed, so
                    // an undo dresses the whole outfit again.
                    applyClothes(selectedClothes.toList())
                    pushUndoRecord(null, selectedClothes)
                    dialog.dismiss()
                }
            }
            .build()
            .show()
    }

    /**
     * With no unsaved changes the screen just finishes. Otherwise the save guide step or the exit
     * dialog takes over.
     */
    open fun handleBack() {
        // 如果当前无修改项
        if (pendingRemovals.isEmpty() && selectedOwnedCloths.isEmpty()) {
            finish()
        } else {
            // When the save guide step is shown instead, the back press is used up and no dialog
            // appears.
            if (UserGuideManager.tryShowNode(GuideStep.StepType.ClothSave)) return
            if (exitDialog == null) {
                exitDialog = CommonDialog.Builder(context)
                    .setStyle(1)
                    .setContentHandler(0) { dialogBinding ->
                        val txtTitle = (dialogBinding as DialogCommonContentTextBinding).tvText
                        txtTitle.text = getString(R.string.exit_unsaved_tip)
                        txtTitle.gravity = Gravity.CENTER_HORIZONTAL
                    }
                    .setCancelable(false)
                    .configConfirm {
                        it.setText(getString(R.string.save_and_exit))
                        it.setOnClick {
                            // Save-and-exit goes through submitSave, which finishes the screen
                            // only when the VIP check passes and the save succeeds.
                            submitSave()
                        }
                    }
                    .configCancel {
                        it.setText(getString(R.string.exit_without_save))
                        // Exit-without-save finishes without saving and tracks the "cancel_click"
                        // type through the analytics service that ARouter resolves.
                        it.setOnClick { dialog ->
                            dialog.dismiss()
                            finish()
                            val params = linkedMapOf<String, String>()
                            params["type"] = "cancel_click"
                            (ARouter.getInstance().build("/moduleShare/AnalyticService").navigation() as IModuleShareAnalyticService)
                                .trackEventWithParams(
                                    "mine_back_click_alert",
                                    params
                                )
                        }
                    }
                    .build()
            }
            // Every time the exit dialog is shown, the alert event is tracked once more.
            exitDialog?.show()
            (ARouter.getInstance().build("/moduleShare/AnalyticService").navigation() as IModuleShareAnalyticService)
                .trackEvent("mine_back_click_alert")
        }
    }

    /**
     * With unsaved changes, the gesture is turned into the back flow and the drag is aborted, so
     * the page settles back while the exit dialog shows.
     */
    override fun canSwipeBack(): Boolean {
        if (pendingRemovals.isEmpty() && selectedOwnedCloths.isEmpty()) {
            return true
        }
        handleBack()
        swipeBackLayout.dragHelper.abort()
        return false
    }


    /**
     * A cloth becomes a one-item list and a suit uses its clothList. An empty suit only shows a
     * toast, and any other wear type is ignored.
     */
    private fun onClothItemClick(position: Int) {
        val wearable = clothAdapter?.getItemOrNull(position) ?: return

        val list = when {
            wearable.wearType() == "cloth" -> {
                listOf(wearable as ClothModel)
            }

            wearable.wearType() == "suit" -> {
                val suitModel = wearable as SuitModel
                if (suitModel.clothList.isNullOrEmpty()) {
                    ToastHelper.show(getString(R.string.suit_empty_tip))
                    return
                }
                suitModel.clothList
            }

            else -> return
        }

        //点击服装请求穿戴
        dressClothes(list, position, wearable)
    }

    /**
     * Only "time" gets the time label; every other field shows the other label. The view model
     * reloads by the chosen field.
     */
    private fun applySort(field: String) {
        val isTimeField = field == "time"
        binding.tvSort.text = getString(
            if (isTimeField) {
                R.string.sort_by_time
            } else {
                R.string.sort_by_other
            }
        )
        viewModel.onSortTypeSelected(field)
    }

    /**
     * 脱下服饰
     */
    private fun applyClothes(clothes0: List<ClothModel>?) {
        // Null or empty input does nothing. For each cloth, an owned one is recorded as taken off,
        // and an unowned one leaves pendingRemovals (first match by id). Its slots are collected
        // for the skeleton: its in-use slots, the slots ClothManager reports as excluded by it,
        // and the slots of skeleton default kinds it excluded.
        if (clothes0.isNullOrEmpty()) return
        val excludeIds = mutableSetOf<String>()
        clothes0.forEach { cloth ->
            if (ownedClothIds.contains(cloth.clothId)) {
                selectedOwnedCloths.add(cloth)
            }

            if (!ownedClothIds.contains(cloth.clothId)) {
                val remIdx = pendingRemovals.indexOfFirst { it.clothId == cloth.clothId }
                if (remIdx >= 0) pendingRemovals.removeAt(remIdx)
            }

            // The user page data is read again for every excluded kind. When it is missing, no
            // default-kind slots are added.
            for (kind in cloth.excludeSlotKind) {
                val skelDefaultKind = UserInfoManager.instance.getUserPageLiveData().value?.skelDefaultKind
                if (skelDefaultKind?.contains(kind) == true) {
                    excludeIds.addAll(ClothManager.instance.getKindSlots(kind))
                }
            }

            val preClothIds = ClothManager.instance.getExcludedSlots(cloth)
            removeCloth(cloth)
            excludeIds.addAll(cloth.inUseSlots())
            excludeIds.addAll(preClothIds)
        }
        // List states are refreshed first. Then the skeleton drops all collected slot ids in a
        // single call. For example, taking off owned cloth X with in-use slots a and b puts X into
        // selectedOwnedCloths and removes a, b and its excluded slots from the avatar.
        refreshDressedState()
        skeletonView.removeClothes(excludeIds.toList())
    }

    /**
     * 穿戴服饰
     * @param clothes0: 穿戴的服饰
     * @param callback: 参数为本次被替换下来的服装
     */
    fun dressCloth(
        clothes0: List<ClothModel>?,
        selectSuit: Wearable? = null,
        callback: ((Set<ClothModel>) -> Unit)? = null
    ) {
        // Empty input does nothing. The full-screen loading dialog is created once and shown while
        // the coroutine runs.
        if (clothes0.isNullOrEmpty()) return

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createFullScreen(this, "", "", true, true, true)
        }
        loadingDialog?.show()

        // The work runs in lifecycleScope, so it ends with the activity. Selection sets change
        // only after the coroutine runs, not when dressCloth returns.
        lifecycleScope.launch {
            val toddClothes = mutableSetOf<ClothModel>()

            val modifiedIds = mutableSetOf<String>()
            val excludeIds = mutableSetOf<String>()
            val stripedClothes = mutableListOf<ClothAttachment>()
            var closed = false
            // tryOnCloth compares the new clothes with the current outfit. It reports attachments
            // to wear, clothes to take off (thisTodd), slot ids to reset, slots to exclude, and a
            // close flag.
            ClothUtil.tryOnCloth(
                clothes0, selectedClothes.toList()
            ) { strip, thisTodd, modified, exclude, hasClose ->
                toddClothes.addAll(thisTodd)

                closed = hasClose
                stripedClothes.addAll(strip)
                modifiedIds.addAll(modified)
                excludeIds.addAll(exclude)
            }

            // When the close flag is set, the loader is dismissed and no selection, skeleton or
            // undo change happens; the callback is not called.
            if (closed) {
                loadingDialog?.dismiss()
                return@launch
            }

            val selectSuits = mutableListOf<ClothModel>()
            // When a suit is the source, every selected cloth except the expression and body kinds
            // is taken off first. These are also counted as replaced, so the undo record can
            // restore them.
            if (selectSuit != null && selectSuit.wearType() == "suit") {
                val suitItems =
                    selectedClothes.filter { !(it.kind == "expression" || it.kind == "body") }
                applyClothes(suitItems)
                selectSuits.addAll(suitItems)
                selectSuit.updateDressed(true)
            }

            if (!closed) {
                // Reset slots are removed before the new attachments are worn with their
                // exclusions.
                skeletonView.removeClothes(modifiedIds.toList())
                skeletonView.wearClothes(stripedClothes, excludeIds.toList())
            }
            toddClothes.addAll(selectSuits)

            // Replaced clothes leave the selection. Unowned ones also leave pendingRemovals, and
            // owned ones join selectedOwnedCloths.
            toddClothes.forEach { t ->
                removeCloth(t)
                if (!ownedClothIds.contains(t.clothId)) {
                    val remIdx = pendingRemovals.indexOfFirst { it.clothId == t.clothId }
                    if (remIdx >= 0) pendingRemovals.removeAt(remIdx)
                } else {
                    selectedOwnedCloths.add(t)
                }
            }

            // Each new cloth is marked dressed and selected, and unowned ones join
            // pendingRemovals. For example, if owned shirt S is swapped for N and tryOnCloth
            // reports N as replaced when S is tapped again, both tracking lists end empty, so
            // nothing counts as unsaved.
            clothes0.forEach {
                it.updateDressed(true)
                addSelectedCloth(it)

                if (!ownedClothIds.contains(it.clothId)) {
                    pendingRemovals.add(it)
                }

                if (ClothUtil.containsCloth(selectedOwnedCloths, it)) {
                    val removeItem =
                        selectedOwnedCloths.firstOrNull { select -> select.clothId == it.clothId }
                    selectedOwnedCloths.remove(removeItem)
                    Logger.d(
                        "test_cloth",
                        "dressCloth====>remove stripedClothes:" + it.clothId + "----" + it.hashCode() + "\n" + selectedOwnedCloths.map { cloth -> cloth.clothId })
                }
            }

            //刷新服装穿戴状态
            refreshDressedState()

            loadingDialog?.dismiss()
            // The callback runs after the loader closes. It receives the replaced set, suit
            // take-offs included; dressClothes uses it as the stripped half of the undo node.
            callback?.invoke(toddClothes)
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeData() {
        suitNumber = UserInfoManager.instance.getUserPageLiveData().value?.suitNUmber ?: 0
        // The selection is rebuilt from ClothManager.getClothes(). ownedClothIds is only added to
        // here, never cleared.
        selectedClothes.clear()
        selectedClothIds.clear()
        for (model in ClothManager.instance.getClothes()) {
            selectedClothIds.add(model.clothId)
            selectedClothes.add(model)
            ownedClothIds.add(model.clothId)
            UserInfoManager.instance.getUserPageLiveData().value?.skelDefaultKind?.forEach { kind ->
                if (!model.excludeSlotKind.contains(kind)) {
                    defaultSkelKinds.add(kind)
                }
            }
        }

        // Load-more results are passed to the adapter's load-more module. LoadMoreEnd and
        // RefreshCompleteAndNoMore both end loading with true; other states are ignored.
        viewModel.getLoadMoreStateLiveData().observeEvent(this, Observer { status ->
            when (status) {
                RefreshViewModel.RefreshState.LoadMoreComplete -> clothAdapter?.loadMoreModule?.loadMoreComplete()
                RefreshViewModel.RefreshState.LoadMoreEnd,
                RefreshViewModel.RefreshState.RefreshCompleteAndNoMore -> clothAdapter?.loadMoreModule?.loadMoreEnd(true)
                else -> {
                }
            }
        })

        viewModel.getWearListLiveData().observe(this, Observer { result ->
            Logger.log("selectedClotheIds: $selectedClothIds")
            // A cloth's dressed flag comes from selectedClothIds. A suit counts as dressed only
            // when its list is non-empty and every cloth id in it is selected, so an empty suit is
            // never dressed.
            for (wearable in result.wearList) {
                if (wearable.wearType() == "cloth") {
                    val model = wearable as ClothModel
                    model.updateIsNew(ClothManager.instance.hasCloth(model))
                    wearable.updateDressed(selectedClothIds.contains(model.clothId))
                }
                if (wearable.wearType() == "suit") {
                    val model = wearable as SuitModel
                    // 套装内服装全部已穿戴时视为已穿戴
                    val hasClothes = !model.clothList.isNullOrEmpty()
                    val dressed = hasClothes && model.clothList.all { selectedClothIds.contains(it.clothId) }
                    wearable.updateIsNew(ClothManager.instance.hasSuit(model))
                    wearable.updateDressed(dressed)
                }
            }
            // A refresh replaces the list and may show the Cloth guide step; a later page is
            // appended.
            if (result.isRefresh) {
                clothAdapter?.setList(result.wearList)
                UserGuideManager.tryShowNode(GuideStep.StepType.Cloth)
            } else {
                clothAdapter?.addData(result.wearList)
            }
        })

        // The list is refilled and the spinner reset. The current suit is selected only when found
        // (indexOf gives -1 otherwise), and the VIP check runs on every emission, so its dialog
        // can appear again.
        viewModel.getCustomSuitsLiveData().observe(this, Observer { data ->
            customSuits.clear()
            customSuits.addAll(data.customSuits)
            binding.suitSpinner.setSuits(customSuits, suitNumber)
            val currentSuit = customSuits.firstOrNull { it.number == suitNumber }
            val index = customSuits.indexOf(currentSuit)
            if (index >= 0) {
                binding.suitSpinner.selectSuit(index)
            }
            checkVipSuitValid()
            tagsInfo = data.tagsInfo
            // Runs on the first emission only. A defaultKind that is missing from the list yields
            // a null kind and position -1, so the code falls back to the first kind at position 0.
            // typeAdapter!! relies on initViews having run.
            if (!kindsLoaded) {
                var position = 0
                var kind: WardrobeKindsModel? = null
                if (!TextUtils.isEmpty(data.defaultKind)) {
                    kind = wardrobeKinds.firstOrNull { it.kind == data.defaultKind }
                    position = wardrobeKinds.indexOf(kind)
                }
                if (kind == null && wardrobeKinds.size > 0) {
                    kind = wardrobeKinds.first()
                    position = 0
                }
                if (kind != null) {
                    viewModel.onKindSelected(kind)
                    typeAdapter!!.selectPosition(position)
                }
                kindsLoaded = true
            }
        })

        // The cloth count is written into the formatted own-cloth-number string.
        viewModel.getClothCountEvent().observeEvent(this, Observer { count ->
            binding.tvTotalCount.text = String.format(getString(R.string.own_cloth_number), count)
        })

        clothAdapter?.loadMoreModule?.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        // ClothManager reports new-flag changes by id, and an empty id skips that type. The
        // matching loaded cloth or suit gets the flag, then every kind's has-new flag is
        // recomputed from ClothManager.
        ClothManager.instance.setListener { clothId: String, clothNew: Boolean, suitId: String, suitNew: Boolean ->
            clothAdapter?.data?.forEach { wearable ->
                if (wearable.wearType() == "cloth" && clothId.isNotEmpty()) {
                    val model = wearable as ClothModel
                    if (model.clothId == clothId) {
                        model.updateIsNew(clothNew)
                    }
                }
                if (wearable.wearType() == "suit" && suitId.isNotEmpty()) {
                    val model = wearable as SuitModel
                    if (model.suitId == suitId) {
                        model.updateIsNew(suitNew)
                    }
                }
            }
            typeAdapter?.data?.forEach {
                it.updateHasNew(ClothManager.instance.hasKind(it.kind))
            }
        }
        // Called last, after every observer above is registered, so the suit info it loads reaches
        // them.
        viewModel.loadSuitInfo()
    }

    /**
     * Gender 1 picks the boy skeleton path; any other value, or no user info, picks the girl path.
     * The atlas, png and binary skel files are read as internal files.
     */
    fun initSkeleton() {
        skeletonView.attach(this, binding.skeletonContainer)
        val userInfo = UserInfoManager.instance.getUserInfo()

        val type = if (userInfo?.gender == 1)
            "boy/nan"
        else
            "girl/nv" // 1：男孩，其他情况默认女孩

        skeletonView.load(
            SkeletonModel(
                "小妹妹",
                FileHandle("skeleton/chs/$type.atlas", Files.FileType.Internal),
                FileHandle("skeleton/chs/$type.png", Files.FileType.Internal),
                FileHandle("skeleton/chs/$type.skel", Files.FileType.Internal),
                SkeletonModel.Mode.BINARY
            )
        )

        val excludeIds = mutableSetOf<String>()
        ClothManager.instance.getClothes().forEach { item ->
            UserInfoManager.instance.getUserPageLiveData().value?.skelDefaultKind?.forEach { skelKind ->
                if (item.excludeSlotKind.contains(skelKind)) {
                    excludeIds.addAll(ClothManager.instance.getKindSlots(skelKind))
                }
            }
        }

        // Loading runs asynchronously in lifecycleScope. The avatar changes only when the callback
        // reports something: reset slots are removed first, then the stripped clothes are worn
        // with their excluded attachments.
        ClothUtil.loadSkeletonClothes(
            lifecycleScope,
            ClothManager.instance.getClothes()
        ) { strippedClothes, resetIds, excludeAttachIds, hasClose ->
            if (strippedClothes.isNotEmpty() || resetIds.isNotEmpty() || excludeAttachIds.isNotEmpty() || hasClose) {
                skeletonView.removeClothes(resetIds.toList())
                skeletonView.wearClothes(strippedClothes, excludeAttachIds.toList())
            }
        }
    }

    /**
     * These accessors return the live adapters, skeleton and mutable collections rather than
     * copies, so whatever a caller changes goes straight into this screen's state.
     */
    fun getClothAdapter(): ClothListAdapter? {
        return clothAdapter
    }

    fun getSkeletonView(): SkeletonHelper {
        return skeletonView
    }

    fun getSelectedClothIds(): MutableSet<String> {
        return selectedClothIds
    }

    fun getSelectedClothes(): MutableSet<ClothModel> {
        return selectedClothes
    }

    fun getPendingRemovals(): MutableList<ClothModel> {
        return pendingRemovals
    }

    fun getTypeAdapter(): ClothTypePickerAdapter? {
        return typeAdapter
    }

    open fun initViews() {
        // The popup starts on the "time" field. The arrow is flipped back on dismiss, matching the
        // flip in toggleSortPopup.
        sortClothPopup = SortClothPopup(this, "time").apply {
            setOnSelectListener {
                applySort(it)
            }
        }
        sortClothPopup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                binding.viewArrow.scaleY = 1f
            }
        })

        val userInfo = UserInfoManager.instance.getUserInfoLiveData().value
        // Missing user data, or any gender except 0, gets the wardrobe background.
        if (userInfo == null || userInfo.gender != 0) {
            binding.ivBg.setBackgroundResource(R.drawable.wardrobe_bg)
        }

        // undo按钮
        binding.btnUndo.apply {
            // Undo stays disabled until the first pushUndoRecord.
            isEnabled = false
        }

        //关闭界面
        binding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener

            onBackPressed()
        }

        // The top spacer gets the status bar height as its margin, so content starts below the bar
        // that ImmersionBar styles in onCreate.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        (binding.topSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusBarHeight
        }.let {
            binding.topSpace.layoutParams = it
        }

        (binding.skeletonContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The skeleton container is made 120dp wider than the screen.
            width = DeviceUtils.getScreenWidth() + DensityUtils.dpToPx(120f)
        }.let {
            binding.skeletonContainer.layoutParams = it
        }

        binding.layoutSort.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            toggleSortPopup()
        }

        // New flags on the shared ClothUtil.wardrobeKinds are refreshed before they are copied
        // into the list the kind adapter shows.
        ClothUtil.wardrobeKinds.forEach {
            it.updateHasNew(ClothManager.instance.hasKind(it.kind))
        }

        wardrobeKinds.addAll(ClothUtil.wardrobeKinds)
        typeAdapter = ClothTypePickerAdapter(wardrobeKinds)
        binding.clothTypePicker.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.clothTypePicker.adapter = typeAdapter
        typeAdapter?.run {
            // Tapping a kind records it as checked in ClothManager, clears its new flag, redraws
            // that row and asks the view model to load that kind.
            setOnItemClickListener { adapter, view, position ->
                if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return@setOnItemClickListener
                val item = wardrobeKinds[position]
                selectedKindIndex = position
                ClothManager.instance.addCheckedKind(item.kind)
                item.updateHasNew(false)
                typeAdapter?.notifyItemChanged(position)
                viewModel.onKindSelected(item)
            }
        }

        // Item names are shown only when ChannelUtil reports the cheese flavor.
        clothAdapter = ClothListAdapter(mutableListOf()).apply {
            setShowName(ChannelUtil.isCheeseFlavor())
        }
        // A blank 50dp footer is added after the last wearable.
        val emptyFooterView = View(this).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(50))
        }
        clothAdapter?.addFooterView(emptyFooterView)
        binding.rvCloth.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCloth.adapter = clothAdapter
        // Clicks are dropped when ClickInvoker handles them or ClickFilter reports a fast click,
        // so a double tap cannot start two dress runs.
        clothAdapter?.setOnItemClickListener { adapter, view, position ->
            if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return@setOnItemClickListener
            if (ClickFilter.isFastClick()) {
                return@setOnItemClickListener
            }

            onClothItemClick(position)
        }
        // Long press opens the cloth popup and returns true to consume the event.
        clothAdapter?.setOnItemLongClickListener { _, _, position ->
            val wearable = clothAdapter?.data?.get(position)
            showClothPopup(wearable)
            true
        }

        binding.saveBtn.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (ClickFilter.isFastClick()) {
                return@setOnClickListener
            }
            // The save guide node is completed before saving, so the guide no longer intercepts
            // back presses.
            UserGuideManager.completeNode(GuideStep.StepType.ClothSave)
            onSaveClick()
        }

        // Reselecting the same suit number does nothing. Otherwise suitNumber switches first. An
        // empty suit takes everything off, and a filled one is dressed as a suit. The VIP check
        // afterwards only warns; submitSave checks again before saving.
        binding.suitSpinner.setOnSuitSelectedListener { position ->
            if (suitNumber == customSuits[position].number) return@setOnSuitSelectedListener
            suitNumber = customSuits[position].number
            val suitModel = customSuits[position].toSuitModel()
            customSuits.forEach {
                val suit = it.toSuitModel()
                suit.updateDressed(false)
            }

            if (suitModel.clothList.isNullOrEmpty()) {    // 该套装服装列表为空
                applyClothes(selectedClothes.toList())
            } else {
                dressClothes(suitModel.clothList, null, suitModel)
            }

            checkVipSuitValid(customSuits[position])
        }

        // 脱下全部按钮
        binding.btnClear.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener

            showConfirmSaveDialog()
        }

        // 撤销按钮
        binding.btnUndo.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            undo()
        }

        // 搜索按钮
        binding.btnFilter.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            openSearchDialog()
        }

        // 取消筛选
        binding.btnReset.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            resetFilter()
        }

        // The wait dialog is decided here, before onCreate calls ClothServerUtils.reset().
        if (!ClothServerUtils.INSTANCE.isFinished()) {
            waitDialog = LoadingDialogManager.instance.show(this)
        }

        // Outside the cheese flavor the filter button is hidden but keeps its space.
        binding.btnFilter.visibility = if (!ChannelUtil.isCheeseFlavor()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 点击服装或套装后的穿戴处理
     * @param clothes0: 穿戴的服饰
     */
    private fun dressClothes(clothes0: List<ClothModel>, position: Int?, selectSuit: Wearable?) {
        // Only the first cloth's isOldWardrobe flag is checked. When it is 1, the whole tap is
        // refused with a toast.
        if (clothes0.isNotEmpty()) {
            // 老版衣橱的皮肤不能穿戴
            val clothOld = clothes0.first().isOldWardrobe
            if (clothOld == 1) {
                ToastHelper.show(getString(R.string.old_wardrobe_cloth_tip))
                return
            }
        }

        // The working list is the tapped clothes plus any bound clothes the view model finds by
        // id.
        val clothes = mutableListOf<ClothModel>().apply { addAll(clothes0) }
        clothes0.forEach { model ->
            var bindBody: ClothModel? = null
            ClothManager.instance.removeCloth(model)
            model.bindClothIds?.let { ids ->
                val bindClothes = viewModel.getClothesByIds(ids)
                if (bindClothes.size > 0) clothes.addAll(bindClothes)

                // When any bound id equals the literal "100000", the last selected cloth of kind
                // "body" is taken off at once, with no undo node of its own.
                for (id in ids) {
                    if (id == "100000") {
                        for (selected in selectedClothes) {
                            if (selected.kind == "body") {
                                bindBody = selected
                            }
                        }
                    }
                }

                bindBody?.let { applyClothes(mutableListOf(it)) }
            }
        }

        mutableListOf<ClothModel>().addAll(clothes0)

        // Tapping a suit that is already dressed takes its clothes off and records them as
        // stripped only. Otherwise dressCloth runs, and its callback records the dressed list with
        // the replaced set.
        if (selectSuit != null && selectSuit.isDressed()) {
            applyClothes(clothes)
            pushUndoRecord(null, clothes.toSet())
        } else {
            dressCloth(clothes, selectSuit) { touchTodd ->
                pushUndoRecord(clothes.toSet(), touchTodd)
            }
        }

        for (item in clothes0) {
            ClothManager.instance.removeCloth(item)
        }

        if (selectSuit is SuitModel) ClothManager.instance.removeSuit(selectSuit)

        Logger.log("onClickCloth：$selectSuit")
    }

    /**
     * Picked tag keys reload the list under a loading dialog. Once the reload calls back, the
     * dialog closes and the reset button replaces the filter button.
     */
    private fun openSearchDialog() {
        ClothTagDialog(tagsInfo).setListener(Transformer { tags ->
            val dialog = LoadingDialogManager.instance.show(this@MineChestActivity)
            viewModel.reloadWithTags(tags.keys.toMutableList()) {
                dialog.dismiss()
                updateResetButtons(true)
            }
            Unit
        }).show(supportFragmentManager, "searchClothDialog")
    }

    /**
     * Clears the tag filter through the view model and swaps the buttons back.
     */
    private fun resetFilter() {
        viewModel.resetAndReload()
        updateResetButtons(false)
    }

    /**
     * With nothing changed, the screen finishes with RESULT_OK and makes no save call.
     */
    private fun onSaveClick() {
        // 如果当前无修改项
        if (pendingRemovals.isEmpty() && selectedOwnedCloths.isEmpty()) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            submitSave()
        }
    }

    /**
     * Fast clicks are ignored. A scaleY of -1 flips the arrow while the popup is open, and 1
     * restores it.
     */
    private fun toggleSortPopup() {
        if (ClickFilter.isFastClick()) return

        if (sortClothPopup.isShowing) {
            binding.viewArrow.scaleY = 1f
            sortClothPopup.dismiss()
        } else {
            binding.viewArrow.scaleY = -1f
            sortClothPopup.showPopupWindow(binding.layoutSort)
        }
    }

    /**
     * 服装操作面板
     * @param wearable: 长按的服装
     */
    private fun showClothPopup(wearable: Wearable?) {
        wearable ?: return

        val popup = ClothPopup(this, wearable, tagsInfo)
        popup.showPopupWindow()
    }

    /**
     * Every push re-enables undo, including after undo disabled it on an empty stack.
     */
    private fun pushUndoRecord(dressed: Set<ClothModel>?, stripped: Set<ClothModel>?) {
        val top = ChangeClothNode(dressed, stripped)
        undoStack.push(top)
        binding.btnUndo.isEnabled = true
    }

    /**
     * 根据已选中服装，更新所有服装的穿戴状态
     */
    private fun refreshDressedState() {

        clothAdapter?.data?.forEach {
            if (it.wearType() == "suit") {
                val suit = it as SuitModel
                val currentSuit =
                    selectedClothes.filter { it.kind != "expression" && it.kind != "body" }
                val suitClothes =
                    suit.clothList
                        .filter { it.kind != "expression" && it.kind != "body" }
                if (suitClothes.size == currentSuit.size && suit.clothList
                        .all { selectedClothIds.contains(it.clothId) }
                ) {
                    it.updateDressed(true)
                } else {
                    it.updateDressed(false)
                }
            } else {
                val cloth = it as ClothModel
                cloth.updateDressed(selectedClothIds.contains(cloth.clothId))
            }
        }
    }

    /**
     * Every selected model with this clothId is removed through the iterator, not only the
     * instance passed in.
     */
    private fun removeCloth(it: ClothModel) {
        selectedClothIds.remove(it.clothId)
        val iter = selectedClothes.iterator()
        while (iter.hasNext()) {
            if (iter.next().clothId == it.clothId) {
                iter.remove()
            }
        }
    }

    /**
     * 执行保存服装的动作
     */
    private fun submitSave() {
        // A failed VIP check shows its dialog and stops the save here.
        if (!checkVipSuitValid()) {
            return
        }

        // Created once. It can be dismissed with back but not by touching outside.
        if (saveDialog == null) {
            saveDialog = LoadingDialog.create(context, "", "", true, true).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(true)
            }
        }

        val userInfo = UserInfoManager.instance.getUserPageLiveData().value
        // Missing user page data sends an empty skeleton id.
        val skeletonId = userInfo?.skeletonInfo?.skeletonId ?: ""
        val successFunc = {
            saveDialog?.dismiss()
            ToastHelper.show(getString(R.string.save_success))

            EventBus.getDefault().post(LevelEvent("Wardrobe"))
            setResult(Activity.RESULT_OK)
            finish()
        }

        saveDialog!!.show()
        // Sends the suit number, the skeleton id, the full current outfit and the owned clothes
        // taken off. On success the screen shows a toast, posts LevelEvent("Wardrobe"), sets
        // RESULT_OK and finishes.
        ClothManager.instance.saveDressedClothes(
            this,
            suitNumber, skeletonId,
            selectedClothes.toList(),
            selectedOwnedCloths.toList(), true
        ) { error: Throwable? ->
            if (error == null) {
                successFunc()
            } else {
                // The observer has already shown the error's toast.
                saveDialog?.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After request 1001, a user whose isVip() is false is moved to the first normal suit;
        // null user info changes nothing.
        if (requestCode == 1001) {
            val userInfo = UserInfoManager.instance.getUserInfo()
            //如果不是VIP 选择普通套装
            if (userInfo?.isVip() == false) {
                selectNormalSuit()
            }
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        ImmersionBar.with(this)
            .statusBarColor(R.color.status_bar)//状态栏颜色
            .statusBarDarkFont(true)//深色状态栏图标样式
            .keyboardEnable(true)//键盘弹出布局样式
            .init()

        // Order matters: observeData needs the adapters from initViews, and the wait dialog in
        // initViews reads ClothServerUtils before reset() below.
        viewModel.initRepository(this)
        initViews()
        observeData()

        initSkeleton()
        // Clears the wardrobe red dot, both the global count and the per-user stored value.
        RedDotManager.instance.setCount("wardrobe", 0)
        PreferenceUtils.putValue("WardrobeRedDot" + UserInfoManager.instance.getUserId(), 0)
        ClothServerUtils.INSTANCE.reset()
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        UserGuideManager.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The skeleton and the cloth listener are released when the wardrobe closes.
        skeletonView.reset()
        ClothManager.instance.clearListener()
        UserGuideManager.removeListener(this)

        // Unregistering is guarded to match, so a subscriber that was never registered causes no
        // error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Called by EventBus on the main thread once all clothes are loaded; it closes the wait dialog
     * from initViews.
     */
    fun onEventMainThread(event: ChangeClothEvent) {
        waitDialog?.dismiss()
    }

    // Clothes or suits stored from the full lists or the change list: the kind shown is read again.
    fun onEventMainThread(event: RefreshEvent) {
        viewModel.reloadCurrentKind()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(saveInstanceKey, true)
    }

    /**
     * 撤销
     */
    private fun undo() {
        // element() throws on an empty stack. The catch disables the button, so it greys out only
        // on a press after the last node is gone.
        try {
            val change = undoStack.element()

            // For example, a shirt swap stores dressed {N} and stripped {S}. Undo wears S again
            // asynchronously and takes N off at once, and the null callback means no new node is
            // pushed.
            val dressed = change.dressClothes
            val stripped = change.stripClothes

            // 重新穿上被替换下来的服装
            dressCloth(stripped?.toList() ?: emptyList())

            // 脱下本次穿上的服装
            applyClothes(dressed?.toList() ?: emptyList())

            undoStack.pop()
        } catch (ex: NoSuchElementException) {
            binding.btnUndo.isEnabled = false
        }
    }

    /**
     * The guide counts as showing until the Homepage line is done.
     */
    fun isGuideShowing() = !UserGuideManager.isLineDone(GuideLine.LineTag.Homepage)

    override fun onNodeChanged(step: GuideStep.StepType?) {
        step ?: return
        when (step) {
            // The save button is highlighted with a rectangle 1.2 times its width and 1.3 times
            // its height, centred on it. For example, a 100×40 button gives 120×52 with offsets 10
            // and 6, so the padding is 10, 10, 5, 7.
            GuideStep.StepType.ClothSave -> {
                binding.saveBtn.let { view ->
                    val width = (view.measuredWidth * 1.2).toInt()
                    val height = (view.measuredHeight * 1.3).toInt()

                    val offsetX = (width - view.measuredWidth) / 2
                    val offsetY = (height - view.measuredHeight) / 2

                    val highlight = TutorialFactory.Padding(
                        offsetX,
                        offsetX,
                        offsetY - 1,
                        offsetY + 1,
                    )
                    TutorialFactory.INSTANCE.createHighlight(
                        view,
                        step,
                        true,
                        1002,
                        DensityUtils.dpToPxInt(5),
                        DensityUtils.dpToPxInt(10),
                        0.5F,
                        width,
                        height,
                        highlight,
                        TutorialHighlightItem.HighlightShape.Rect
                    )
                        .build()
                        .show(this@MineChestActivity)
                }
            }

            GuideStep.StepType.Cloth -> {
                // Posted so the first row is laid out first. If the row or its image view is
                // missing, the step is completed at once, with no highlight.
                binding.rvCloth.post {
                    val viewHolder = binding.rvCloth.findViewHolderForAdapterPosition(0)
                    val itemView = viewHolder?.itemView
                    val view = itemView?.findViewById<ImageView>(R.id.a6)
                    if (itemView == null || view == null) {
                        UserGuideManager.completeNode(step)
                        return@post
                    }
                    val width = view.measuredHeight * 1
                    val height = view.measuredHeight * 1

                    val offsetX = (width - view.measuredWidth) / 2
                    val offsetY = (height - view.measuredHeight) / 2

                    val highlight = TutorialFactory.Padding(
                        offsetX - 1, offsetX + 1,
                        offsetY - 1, offsetY + 1,
                    )

                    // A circle sized from the image height is shown. Tapping it completes the step
                    // and clicks the first row's view.
                    TutorialFactory.INSTANCE.createHighlight(
                        view,
                        step,
                        true,
                        1002,
                        DensityUtils.dpToPxInt(5),
                        DensityUtils.dpToPxInt(10),
                        0.5F,
                        width,
                        height,
                        highlight,
                        TutorialHighlightItem.HighlightShape.Circle
                    )
                        .setClickAction {
                            UserGuideManager.completeNode(step)
                            itemView.performClick()
                        }
                        .build()
                        .show(this@MineChestActivity)
                }
            }

            else -> {
            }
        }
    }
}
