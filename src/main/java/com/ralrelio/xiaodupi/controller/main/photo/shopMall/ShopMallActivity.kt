/*
 * Shows a shop screen with three pages, activity, cloth and expression, held in a ViewPager2 whose
 * page changes only through button taps or selectNextTab. onCreate injects the route extras,
 * registers with UserGuideManager and wires up the buttons and red-dot observers, then requests
 * the mall index. When that request succeeds, setupTabs builds one goods-list fragment per type
 * and opens the starting tab. selectTab keeps the page, the button selection, the indicator
 * position and the red-dot counts in step, with 0, 1 and 2 meaning activity, cloth and expression
 * throughout. Guide steps are drawn over the goods list of the current page.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shopMall

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.shopMall.MallIndex
import unnamed.UserGuideManager
import unnamed.GuideLine
import unnamed.ActivityShopMallBinding
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.DensityUtils
import unnamed.ClickInvoker
import unnamed.TutorialFactory
import unnamed.GuideStep
import unnamed.TutorialHighlightItem
import unnamed.RedDotManager
import unnamed.ShopGoodsListFragment
import unnamed.ChsApi
import unnamed.ShopTimeCache
import unnamed.PreferenceUtils
import unnamed.DateFormatter
import unnamed.UserInfoManager
import unnamed.request

@Route(path = "/chs/ShopMallActivity")
class ShopMallActivity : BaseBindingActivity(), ShopGoodsListFragment.ShopFragmentListener, UserGuideManager.GuideListener {

    /**
     * Only "cloth" clears its counter here. "activity" and "expression" are cleared when selectTab
     * opens their page, and any other type does nothing.
     */
    override fun onNoRedDot(type: String) {
        when (type) {
            "activity" -> {
            }
            "cloth" -> {
                RedDotManager.setCount("shop_cloth", 0)
            }
            "expression" -> {
            }
        }

    }

    private fun loadIndex() {
        // The cached mall times are sent with the request, and the observer receives this
        // lifecycle. Only a successful response reaches setupTabs.
        val tempValues = ShopTimeCache.getMallTimes()

        val call =
            ApiServiceProvider.getService(ChsApi::class.java).getMallIndex(tempValues)

        call.request(object : BaseResponseObserver<MallIndex>(lifecycle) {

            override fun onSuccess(data: MallIndex) {
                // 加载完毕
                setupTabs(data)
            }
        })
    }

    /**
     * The generated ARouter injector fills these fields from intent extras in onCreate; each is
     * null when the launcher left its extra out. When set, defaultType overrides the server's
     * default tab.
     */
    @JvmField
    @Autowired(name = "defaultType")
    var defaultType: String? = null
    @JvmField
    @Autowired(name = "topType")
    var topType: String? = null
    /**
     * When topType and topTypeIds are non-null they go to all three fragments; null leaves each
     * builder's own value.
     */
    @JvmField
    @Autowired(name = "topTypeIds")
    var topTypeIds: java.util.ArrayList<Int>? = null

    override val mBinding: ActivityShopMallBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShopMallBinding.inflate(layoutInflater)
    }

    /**
     * A fragment's position in this list is its pager position: 0 activity, 1 cloth, 2 expression,
     * as in selectTab. onNodeChanged indexes this list by the current page, so it needs setupTabs
     * to have run.
     */
    private val goodsFragments = mutableListOf<ShopGoodsListFragment>()

    private fun setupTabs(index: MallIndex) {
        goodsFragments.add(
            ShopGoodsListFragment
                .Builder()
                .also {
                    it.activity = this
                    it.type = "activity"
                    it.tabList = index.getSubTypeList("activity")
                    topType?.let { topType ->
                        it.topType = topType
                    }
                    topTypeIds?.let { topTypeIds ->
                        it.topIds = topTypeIds
                    }
                }.build()
        )
        goodsFragments.add(
            ShopGoodsListFragment
                .Builder()
                .also {
                    it.activity = this
                    it.type = "cloth"
                    it.tabList = index.getSubTypeList("cloth")
                    topType?.let { topType ->
                        it.topType = topType
                    }
                    topTypeIds?.let { topTypeIds ->
                        it.topIds = topTypeIds
                    }
                }.build()
        )
        goodsFragments.add(
            ShopGoodsListFragment
                .Builder()
                .also {
                    it.activity = this
                    it.type = "expression"
                    it.tabList = index.getSubTypeList("expression")
                    topType?.let { topType ->
                        it.topType = topType
                    }
                    topTypeIds?.let { topTypeIds ->
                        it.topIds = topTypeIds
                    }
                }.build()
        )

        // The adapter returns the prebuilt fragments rather than creating new ones, so
        // goodsFragments remains the way to reach each page.
        mBinding.vpGoodsPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = goodsFragments.size

            override fun createFragment(position: Int) = goodsFragments[position]
        }

        // The selection indicator appears only once the tabs exist.
        mBinding.ivSelected.visibility = View.VISIBLE

        // The route's defaultType takes precedence over the one from the server
        var selectTab = index.defaultType
        // Example: a server defaultType of "cloth" with a route defaultType of "expression" opens
        // page 2. A value matching no case leaves the pager on page 0 with no button selected.
        defaultType?.let { defaultType ->
            selectTab = defaultType
        }
        when (selectTab) {
            "activity" -> {
                selectTab(0)
            }
            "cloth" -> {
                selectTab(1)
            }
            "expression" -> {
                selectTab(2)
            }
        }
    }

    private fun initViews() {
        applyStatusBarMargin(arrayListOf<View>(mBinding.back, mBinding.coinHeaderView))

        // User info must already be loaded, because a null value throws at the !!. Gender 1 swaps
        // in the *_male backgrounds.
        if (UserInfoManager.getUserInfoLiveData().value!!.gender == 1) {
            mBinding.btnDress.setBackgroundResource(R.drawable.btn_shop_dress_male)
            mBinding.btnExpression.setBackgroundResource(R.drawable.btn_shop_expression_male)
        }

        // [start] tab viewPager
        mBinding.vpGoodsPage.isUserInputEnabled = false

        mBinding.back.setOnClickListener {
            // When ClickInvoker.onClick returns true, the tap is dropped.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            onBackClick()
        }

        mBinding.btnActivity.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            selectTab(0)
        }

        mBinding.btnDress.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            selectTab(1)
        }

        mBinding.btnExpression.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            selectTab(2)
        }

        // The coin header refreshes its balances each time the user page data changes.
        UserInfoManager.getUserPageLiveData().observe(this, Observer {
            mBinding.coinHeaderView.updateBalances()
        })

        observeRedDots()
    }

    fun selectNextTab() {
        val index = mBinding.vpGoodsPage.currentItem
        // Stops at the last page: 0 goes to 1, 1 goes to 2, and 2 stays.
        if (index < 2) {
            selectTab(index + 1)
        }
    }

    private fun observeRedDots() {
        // INVISIBLE rather than GONE keeps the dot's space when its count drops to zero.
        RedDotManager.observe("shop_activity", this, Observer { notReadCount ->
            mBinding.activityRedDot.visibility = if (notReadCount > 0) View.VISIBLE else View.INVISIBLE
        })

        RedDotManager.observe("shop_cloth", this, Observer { notReadCount ->
            mBinding.clothRedDot.visibility = if (notReadCount > 0) View.VISIBLE else View.INVISIBLE
        })

        RedDotManager.observe("shop_expression", this, Observer { notReadCount ->
            mBinding.expressionRedDot.visibility = if (notReadCount > 0) View.VISIBLE else View.INVISIBLE
        })
    }

    private fun selectTab(index: Int) {
        mBinding.vpGoodsPage.setCurrentItem(index)

        val layoutParams = mBinding.ivSelected.layoutParams as ConstraintLayout.LayoutParams
        var constraintId = R.id.btnActivity
        val currentTime = DateFormatter.now() / 1000
        // The time is stored under "ShopActivity" or "ShopExpression" plus the user id, so each
        // user keeps a separate record.
        val userInfo = UserInfoManager.getUserId()

        // Tabs 0 and 2 store the time and clear their red dot. Tab 1 does neither, because its dot
        // is cleared through onNoRedDot. An index outside 0..2 leaves the buttons unchanged and
        // points the indicator at btnActivity.
        when (index) {
            0 -> {
                constraintId = R.id.btnActivity
                PreferenceUtils.putValue(
                    this,
                    "ShopActivity" + userInfo,
                    currentTime
                )
                RedDotManager.setCount("shop_activity", 0)

                mBinding.btnActivity.isSelected = true
                mBinding.btnDress.isSelected = false
                mBinding.btnExpression.isSelected = false
            }
            1 -> {
                constraintId = R.id.btnDress

                mBinding.btnActivity.isSelected = false
                mBinding.btnDress.isSelected = true
                mBinding.btnExpression.isSelected = false
            }
            2 -> {
                constraintId = R.id.btnExpression
                PreferenceUtils.putValue(
                    this,
                    "ShopExpression" + userInfo,
                    currentTime
                )
                RedDotManager.setCount("shop_expression", 0)

                mBinding.btnActivity.isSelected = false
                mBinding.btnDress.isSelected = false
                mBinding.btnExpression.isSelected = true
            }
        }

        // Constraining both sides to the chosen button centres the indicator under it, and
        // reassigning layoutParams applies the change.
        layoutParams.leftToLeft = constraintId
        layoutParams.rightToRight = constraintId
        mBinding.ivSelected.layoutParams = layoutParams
    }
    // [end]

    override fun onNodeChanged(event: GuideStep.StepType?) {
        if (event != null) {
            when (event) {
                GuideStep.StepType.ClothClick -> {
                    // Uses the page on screen when the event arrives. After 1000 ms the highlight
                    // targets that fragment's first item, and nothing is shown if there is no
                    // first item.
                    val pos = mBinding.vpGoodsPage.currentItem
                    val fragment = goodsFragments[pos]
                    fragment.mBinding.rvGoodList.apply {
                        postDelayed({
                            this@ShopMallActivity.let { context ->
                                fragment.getFirstItemView()?.let { itemView ->
                                    val maxWidth = (itemView.measuredWidth * 1.1).toInt()
                                    val maxHeight = (itemView.measuredHeight * 1.1).toInt()
                                    val animationRect =
                                        TutorialFactory.Padding(
                                            (maxWidth - itemView.measuredWidth) / 2,
                                            (maxHeight - itemView.measuredHeight) / 2,
                                            (maxWidth - itemView.measuredWidth) / 2 + 1,
                                            (maxHeight - itemView.measuredHeight) / 2 + 1
                                        )
                                    TutorialFactory.INSTANCE.createHighlight(
                                        itemView,
                                        event,
                                        true, 1002,
                                        DensityUtils.dpToPx(20),
                                        DensityUtils.dpToPx(20),
                                        0.17F,
                                        maxWidth,
                                        maxHeight,
                                        animationRect,
                                        TutorialHighlightItem.HighlightShape.Rect
                                    ).build().show(context)
                                }
                            }
                        }, 1000)
                    }
                }
                GuideStep.StepType.SlideStore -> {
                    val pos = mBinding.vpGoodsPage.currentItem
                    val fragment = goodsFragments[pos]
                    fragment.mBinding.rvGoodList.apply {
                        // Posting runs the gesture overlay after the list's pending layout pass.
                        post {
                            TutorialFactory.INSTANCE.createGestureHighlight(
                                this,
                                event,
                                {
                                    // The swipe finishes the step first, then the list scrolls
                                    // 300dp.
                                    scrollBy(0, DensityUtils.dpToPx(300))
                                },
                                null, true,
                                0.4F, 1001
                            ).build().show(this@ShopMallActivity)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before loadIndex, so setupTabs sees the route's defaultType, topType and
        // topTypeIds.
        ARouter.getInstance().inject(this)

        // The listener is added here and removed in onDestroy, so guide events stop reaching this
        // activity once it is destroyed.
        UserGuideManager.addListener(this)

        initViews()

        loadIndex()
    }

    override fun onDestroy() {
        UserGuideManager.removeListener(this)
        super.onDestroy()
    }

    override fun supportsSwipeBack(): Boolean {
        return true
    }

    /**
     * True while the Store guide line is not yet done.
     */
    fun isStoreEnabled() = !UserGuideManager.isLineDone(GuideLine.LineTag.Store)

    companion object
}
