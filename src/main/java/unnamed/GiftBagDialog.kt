/*
 * Lists gift bags fetched from the server. Each row either routes to its jumpUri or expands to
 * detail pages that are loaded on first expansion, and a claim-all button collects every award at
 * once. onViewCreated wires the views, loads the list and registers for guide changes.
 * ExpandRunnable runs 500 ms after rows arrive, and its PackageExpand step highlights the first
 * row; dismissing that step expands the row through onItemClicked. A detail load then triggers
 * PackageClaim, which highlights the gift pager. Red flags on rows are cleared as awards are
 * claimed, and the remaining count goes to RedDotManager.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import kotlin.Unit
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.giftBag.GetUserBenefitAward
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftBagModel
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftShowList
import com.ralrelio.xiaodupi.model.sign.GiftShowDetailResult

class GiftBagDialog : BaseDialogFragment(), UserGuideManager.GuideListener {

    /**
     * Inflated on the first getBinding call without synchronisation, which relies on main-thread
     * access.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        ListPanelBinding.inflate(layoutInflater)
    }
    override fun getBinding(): ListPanelBinding = bindingLazy.value

    /**
     * Filled by loadGiftList and given to the adapter both at construction and through setList.
     */
    private val giftBagList = mutableListOf<GiftBagModel>()
    private val adapter = GiftBagAdapter(giftBagList)

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // When ClickInvoker.onClick returns true the tap is consumed; otherwise tapping the
        // content area, like the close button, dismisses the dialog.
        binding.contentLayout.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            claimAllAwards()
        }

        // Ignored when ClickInvoker handles the child click or ClickFilter reports a fast repeat.
        // Views Rd and Ea go to onItemClicked, and Je only logs.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickInvoker.tryBrvahChildClick(adapter, view, position)) return@setOnItemChildClickListener
            if (ClickFilter.isFastClick()) return@setOnItemChildClickListener

            when (view.id) {
                R.id.Rd, R.id.Ea -> {
                    onItemClicked(position)
                }

                R.id.Je -> {
                    Logger.log("setOnItemChildClickListener")
                }
            }
        }
    }

    /**
     * A row with a jumpUri is routed and loses its red flag. An expanded row collapses. A
     * collapsed row expands at once if it has children; otherwise its detail is fetched first and
     * attached as a child. Entries that are not GiftBagModel are ignored.
     */
    private fun onItemClicked(position: Int) {
        val data = adapter.data[position]
        if (data !is GiftBagModel) {
            return
        }

        if (!data.jumpUri.isNullOrEmpty()) {
            UrlRouter.route(data.jumpUri, context)
            data.isRed = false
            // Adapter positions count header views, so data index 2 with one header redraws
            // adapter position 3.
            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            return
        }

        if (data.isExpanded) {
            adapter.collapse(position, true)
        } else {
            val goodsNodes = data.childNode
            if (!goodsNodes.isNullOrEmpty()) {
                // Scroll one row higher when an earlier item is expanded
                val expandedItem = adapter.getDataList().take(position).firstOrNull { it.isExpanded }
                // For example, tapping position 3 while position 1 is expanded scrolls toward
                // index 2. Position 0 has no earlier rows, so its target stays 0.
                val targetIndex = if (expandedItem == null) position else position - 1
                adapter.expandOrCollapse(position, true, true, false)
                if (targetIndex >= 0) {
                    RecyclerScrollHelper.INSTANCE.scrollTowardEnd(binding.recyclerView, targetIndex, 50)
                }
            } else {
                loadGiftDetail(data, position) { item ->
                    data.addChildren(item)
                    val expandedItem = adapter.getDataList().take(position).firstOrNull { it.isExpanded }
                    val targetIndex = if (expandedItem == null) position else position - 1
                    adapter.expandOrCollapse(position, true, true, false)
                    if (targetIndex >= 0) {
                        RecyclerScrollHelper.INSTANCE.scrollTowardEnd(binding.recyclerView, targetIndex, 50)
                    }
                    // Reached only after a detail fetch, so the PackageClaim step follows an
                    // expansion that loaded new detail.
                    UserGuideManager.tryShowNode(GuideStep.StepType.PackageClaim)
                }
            }
        }
    }

    /**
     * Claims every benefit award in one request with a loading indicator. On success the awards
     * are shown in an AwardDialog on the parent fragment manager and passed to ClothManager, and
     * red dots are reset locally without refetching the list.
     */
    private fun claimAllAwards() {
        val api = ApiServiceProvider.getService(ChsApi::class.java)

        RxRequestKt.showLoading(RxRequestKt.ioToMain(api.getUserAllBenefitAward(emptyMap())), requireContext(), true, true)
            .subscribe(object : BaseResponseObserver<GetUserBenefitAward>() {
                override fun onSuccess(data: GetUserBenefitAward) {
                    AwardDialog(requireContext()).apply {
                        setAwards(data.awardList, false)
                        ClothManager.onAwardsReceived(data.awardList)
                        show(this@GiftBagDialog.parentFragmentManager, "CommonAward")
                    }
                    refreshRedDots()
                }
            })
    }

    /**
     * Mirrors the claim locally. Each red row of type "benefit" loses its flag, and its
     * "available" details become "finished". The list is redrawn, the rows still red are counted
     * into "daily_gift_bag", and the claim-all button is hidden. For example, three red rows with
     * two of type "benefit" leave a count of 1.
     */
    private fun refreshRedDots() {
        adapter.data.forEach {
            if (it !is GiftBagModel) return@forEach
            if (it.isRed && it.type == "benefit") {
                it.isRed = false
                it.childNode?.forEach { node ->
                    if (node is GiftShowDetailResult) {
                        node.pageList.forEach { page ->
                            page.detailListInfo.forEach { detail ->
                                if (detail.state == "available") {
                                    detail.state = "finished"
                                }
                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
        val redCount = adapter.getDataList().filter { it.isRed }.size
        RedDotManager.instance.setCount("daily_gift_bag", redCount)
        binding.actionButton.visibility = View.INVISIBLE
    }

    fun initData() {
        loadGiftList()
    }

    private fun loadGiftList() {
        val api = ApiServiceProvider.getService(ChsApi::class.java)
        val params = mutableMapOf<String, Int>()

        RxRequestKt.showLoading(RxRequestKt.ioToMain(api.getGiftShowList(params)), requireContext(), true, true)
            .subscribe(object : BaseResponseObserver<GiftShowList>() {
                override fun onSuccess(data: GiftShowList) {
                    // The guide step is scheduled 500 ms after the rows are set, and only when the
                    // result has rows.
                    giftBagList.clear()
                    if (data.result.isNotEmpty()) {
                        giftBagList.addAll(data.result)
                        adapter.setList(giftBagList as MutableList<BaseNode>)
                        binding.recyclerView.postDelayed(ExpandRunnable, 500)
                    }
                    // The claim-all button follows showReceiveAll, and a null value counts as
                    // hidden.
                    binding.actionButton.visibility =
                        if (data.showReceiveAll == true) View.VISIBLE else View.INVISIBLE
                }
            })
    }

    /**
     * Fetches the detail for data.typeId. GiftDetailCallback attaches award observers and then
     * hands the result to callback.
     */
    private fun loadGiftDetail(
        data: GiftBagModel,
        position: Int,
        callback: (GiftShowDetailResult) -> Unit,
    ) {
        val api = ApiServiceProvider.getService(ChsApi::class.java)

        RxRequestKt.showLoading(RxRequestKt.ioToMain(api.getBenefit(data.typeId)), requireContext(), true, true)
            .subscribe(GiftDetailCallback(data, position, callback))
    }

    /**
     * Always false, so a tap outside never cancels the dialog.
     */
    fun shouldCancelOnTouch(): Boolean {
        return false
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return shouldCancelOnTouch()
    }

    /**
     * Only PackageExpand and PackageClaim are handled; any other step, or null, does nothing.
     */
    override fun onNodeChanged(type: GuideStep.StepType?) {
        when (type) {
            GuideStep.StepType.PackageExpand -> {
                // Skipped when the first row has no view holder yet, for example while the list is
                // empty.
                val target = binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
                    ?: return
                target.post {
                    // The highlight is 40 dp wider than the row. At 3x density that is 120 px, so
                    // x1 is 60 and x2 is 61.
                    val width = DensityUtils.dpToPx(40)
                    val w = target.measuredWidth + width
                    val h = target.measuredHeight
                    val x1 = width / 2
                    val x2 = x1 + 1
                    val rect = TutorialFactory.Padding(x1, x2, 0, 0)

                    TutorialFactory.INSTANCE.createHighlight(
                        target,
                        type,
                        false,
                        0,
                        DensityUtils.dpToPx(50),
                        DensityUtils.dpToPx(20),
                        0f,
                        w,
                        h,
                        rect,
                        TutorialHighlightItem.HighlightShape.Rect,
                    ).setOnDismiss {
                        // Asks the guide again and expands the first row, whose detail load then
                        // leads to PackageClaim.
                        UserGuideManager.tryShowNode(GuideStep.StepType.PackageExpand)
                        onItemClicked(0)
                    }.build().show(requireContext(), binding.contentLayout)
                }
            }

            GuideStep.StepType.PackageClaim -> {
                // The 500 ms wait lets the expanded pager lay out before findGiftPagerView looks
                // it up; a null result skips the step.
                binding.recyclerView.postDelayed({
                    val target = adapter.findGiftPagerView() ?: return@postDelayed
                    val targetView = target
                    targetView.post {
                        // A square 1.2 times the view height. For example, height 100 and width 80
                        // give w = h = 120, x1 = 19, x2 = 21, top = 10 and bottom = 11.
                        val w = (targetView.measuredHeight * 1.2f).toInt()
                        val h = (targetView.measuredHeight * 1.2f).toInt()
                        val x1 = (w - targetView.measuredWidth) / 2 - 1
                        val x2 = (w - targetView.measuredWidth) / 2 + 1
                        val top = (h - targetView.measuredHeight) / 2
                        val bottom = top + 1
                        val rect = TutorialFactory.Padding(x1, x2, top, bottom)
                        TutorialFactory.INSTANCE.createHighlight(
                            targetView,
                            type,
                            false,
                            0,
                            DensityUtils.dpToPx(15),
                            DensityUtils.dpToPx(15),
                            0f,
                            w,
                            h,
                            rect,
                            TutorialHighlightItem.HighlightShape.Rect,
                        ).build().show(requireContext(), binding.contentLayout)
                    }
                }, 500)
            }

            else -> {
            }
        }
    }

    private inner class GiftDetailCallback(
        private val data: GiftBagModel,
        private val position: Int,
        private val callback: (GiftShowDetailResult) -> Unit,
    ) : BaseResponseObserver<GiftShowDetailResult>() {
        override fun onSuccess(data: GiftShowDetailResult) {
            // Counts details that are "available" at load time. Each liveState emission shows the
            // awards and decrements the count, and at zero or below the row's red flag is cleared.
            // For example, two available details clear the flag on the second emission.
            var count = 0
            data.pageList.forEach { page ->
                page.detailListInfo.forEach { detail ->
                    if (detail.state == "available") {
                        count++
                    }
                    // Bound to the dialog's lifecycle and attached to every detail, not just the
                    // available ones.
                    detail.liveState.observe(this@GiftBagDialog, Observer<String> {
                        AwardDialog(requireContext()).apply {
                            isCancelable = true
                            setAwards(detail.awardList, false)
                            ClothManager.onAwardsReceived(detail.awardList)
                        }.show(this@GiftBagDialog.childFragmentManager, "CommonAwardDialog")

                        count--
                        if (count <= 0) {
                            this@GiftDetailCallback.data.isRed = false
                            // Looked up by identity because the row's index may have shifted; a
                            // row that is no longer present is not redrawn.
                            val index = adapter.data.indexOfFirst { it === this@GiftDetailCallback.data }
                            if (index >= 0) {
                                adapter.notifyItemChanged(index + adapter.headerLayoutCount)
                            }
                        }
                    })
                }
            }
            // Called after all observers are attached, so the child is added and expanded with its
            // listeners already in place.
            callback(data)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog becomes cancelable only once the Package guide line is done; this is set
        // before the base dialog is created.
        isCancelable = UserGuideManager.isLineDone(GuideLine.LineTag.Package)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroy() {
        // Pairs with addListener in onViewCreated, so onNodeChanged is not called on a destroyed
        // dialog.
        UserGuideManager.removeListener(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        UserGuideManager.addListener(this)
    }
}
