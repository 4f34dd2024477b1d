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
import unnamed.ApiClient
import unnamed.BaseBindingActivity
import unnamed.DisplayUtils
import unnamed.ClickInvoker
import unnamed.GuideHelper
import unnamed.GuideStep
import unnamed.GuideView
import unnamed.RedDotManager
import unnamed.ShopGoodsListFragment
import unnamed.ShopMallApi
import unnamed.ShopParams
import unnamed.PreferenceUtils
import unnamed.DateFormatter
import unnamed.UserInfoManager
import unnamed.subscribeResponse

/**
 * Extras are copied into the three route fields below by ARouter's inject call in onCreate, which
 * must run before loadIndex so setupTabs sees them.
 */
@Route(path = "/chs/ShopMallActivity")
class ShopMallActivity : BaseBindingActivity(), ShopGoodsListFragment.Listener, UserGuideManager.GuideListener {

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
        val tempValues = ShopParams.build()

        val call =
            ApiClient.getService(ShopMallApi::class.java).getMallIndex(tempValues)

        call.subscribeResponse(object : BaseResponseObserver<MallIndex>(lifecycle) {

            override fun onSuccess(data: MallIndex) {
                // 加载完毕
                setupTabs(data)
            }
        })
    }

    @JvmField
    @Autowired(name = "defaultType")
    var defaultType: String? = null
    @JvmField
    @Autowired(name = "topType")
    var topType: String? = null
    @JvmField
    @Autowired(name = "topTypeIds")
    var topTypeIds: java.util.ArrayList<Int>? = null

    /**
     * Unsynchronised lazy; the binding is only read on the main thread.
     */
    override val mBinding: ActivityShopMallBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShopMallBinding.inflate(layoutInflater)
    }

    private val goodsFragments = mutableListOf<ShopGoodsListFragment>()

    /**
     * Pages are added in a fixed order: 0 activity, 1 cloth, 2 expression. selectTab, the three
     * buttons, selectNextTab and the red-dot keys all rely on these indexes. The list is only
     * filled here, once the index has loaded.
     */
    private fun setupTabs(index: MallIndex) {
        goodsFragments.add(
            ShopGoodsListFragment
                .Builder()
                .also {
                    it.setActivity(this)
                    it.setType("activity")
                    it.setTabList(index.getSubTypeList("activity"))
                    topType?.let { topType ->
                        it.setTopType(topType)
                    }
                    topTypeIds?.let { topTypeIds ->
                        it.setTopIds(topTypeIds)
                    }
                }.build()
        )
        goodsFragments.add(
            ShopGoodsListFragment
                .Builder()
                .also {
                    it.setActivity(this)
                    it.setType("cloth")
                    it.setTabList(index.getSubTypeList("cloth"))
                    topType?.let { topType ->
                        it.setTopType(topType)
                    }
                    topTypeIds?.let { topTypeIds ->
                        it.setTopIds(topTypeIds)
                    }
                }.build()
        )
        goodsFragments.add(
            ShopGoodsListFragment
                .Builder()
                .also {
                    it.setActivity(this)
                    it.setType("expression")
                    it.setTabList(index.getSubTypeList("expression"))
                    topType?.let { topType ->
                        it.setTopType(topType)
                    }
                    topTypeIds?.let { topTypeIds ->
                        it.setTopIds(topTypeIds)
                    }
                }.build()
        )

        mBinding.vpGoodsPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = goodsFragments.size

            override fun createFragment(position: Int) = goodsFragments[position]
        }

        mBinding.ivSelected.visibility = View.VISIBLE

        // The route's defaultType takes precedence over the one from the server
        var selectTab = index.defaultType
        defaultType?.let { defaultType ->
            selectTab = defaultType
        }
        // A value matching none of the three types makes no selectTab call, so no button is marked
        // selected and the indicator keeps its layout position.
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
        adaptStatusBar(arrayListOf<View>(mBinding.back, mBinding.coinHeaderView))

        // Throws if user info has not been loaded yet. Gender 1 swaps in the male artwork; every
        // other value keeps the layout's default.
        if (UserInfoManager.getUserInfoLiveData().value!!.gender == 1) {
            mBinding.btnDress.setBackgroundResource(R.drawable.btn_shop_dress_male)
            mBinding.btnExpression.setBackgroundResource(R.drawable.btn_shop_expression_male)
        }

        // [start] tab viewPager
        mBinding.vpGoodsPage.isUserInputEnabled = false

        mBinding.back.setOnClickListener {
            // A true result means this click came too soon after the last one and is dropped.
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

        UserInfoManager.getUserPageLiveData().observe(this, Observer {
            mBinding.coinHeaderView.updateViews()
        })

        observeRedDots()
    }

    /**
     * Stops at index 2, the last page, so it never wraps back to the first tab.
     */
    private fun selectNextTab() {
        val index = mBinding.vpGoodsPage.currentItem
        if (index < 2) {
            selectTab(index + 1)
        }
    }

    private fun observeRedDots() {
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

    /**
     * Opening the activity or expression tab stores the time per user id and clears that tab's red
     * dot. The cloth tab does neither here; its count is cleared only through onNoRedDot.
     */
    private fun selectTab(index: Int) {
        mBinding.vpGoodsPage.setCurrentItem(index)

        val layoutParams = mBinding.ivSelected.layoutParams as ConstraintLayout.LayoutParams
        var constraintId = R.id.btnActivity
        // Server time divided by 1000; this value is what the per-user keys below store.
        val currentTime = DateFormatter.now() / 1000
        val userInfo = UserInfoManager.getUserId()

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

        // Pinning both sides to the chosen button centres the indicator under it; the layoutParams
        // must be assigned back to trigger a new layout.
        layoutParams.leftToLeft = constraintId
        layoutParams.rightToRight = constraintId
        mBinding.ivSelected.layoutParams = layoutParams
    }
    // [end]

    override fun onNodeChanged(event: GuideStep.StepType?) {
        if (event != null) {
            when (event) {
                GuideStep.StepType.ClothClick -> {
                    val pos = mBinding.vpGoodsPage.currentItem
                    // Assumes setupTabs has already filled goodsFragments; an event that arrives
                    // earlier has no fragment at this index.
                    val fragment = goodsFragments[pos]
                    fragment.mBinding.rvGoodList.apply {
                        // Waits one second for the list to show its items; with no first item the
                        // guide is skipped.
                        postDelayed({
                            this@ShopMallActivity.let { context ->
                                fragment.firstItemView?.let { itemView ->
                                    val maxWidth = (itemView.measuredWidth * 1.1).toInt()
                                    // The highlight box is 10% larger than the item. Example: a
                                    // 200×100 item gives a 220×110 box with insets 10 and 11
                                    // across, 5 and 6 down.
                                    val maxHeight = (itemView.measuredHeight * 1.1).toInt()
                                    val animationRect =
                                        GuideHelper.AnimationRect(
                                            (maxWidth - itemView.measuredWidth) / 2,
                                            (maxWidth - itemView.measuredWidth) / 2 + 1,
                                            (maxHeight - itemView.measuredHeight) / 2,
                                            (maxHeight - itemView.measuredHeight) / 2 + 1
                                        )
                                    GuideHelper.showClickGuide(
                                        itemView,
                                        event,
                                               initOffsetY = DisplayUtils.dpToPx(20),
                                               initOffsetX = DisplayUtils.dpToPx(20),
                                               initRotationFrom = 0.17F,
                                               containerWidth = maxWidth,
                                               containerHeight = maxHeight,
                                               containerRect = animationRect,
                                               shadowResId = GuideView.ShadowType.Rect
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
                        // Posted so the guide is built after the list has been laid out.
                        post {
                            GuideHelper.showSlideGuide(
                                this,
                                event,
                                showStoreMethod = {
                                    scrollBy(0, DisplayUtils.dpToPx(300))
                                },
                                initRotationFrom = 0.4F
                            ).doOnFinish {
                                // The step is finished before the list scrolls 300dp, the same
                                // distance the guide's preview scrolls.
                                UserGuideManager.completeNode(event)
                                scrollBy(0, DisplayUtils.dpToPx(300))
                            }.build().show(this@ShopMallActivity)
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

        ARouter.getInstance().inject(this)

        // Registered before the first event can be delivered and removed in onDestroy, so this
        // activity stays referenced only while it exists.
        UserGuideManager.addListener(this)

        initViews()

        loadIndex()
    }

    override fun onDestroy() {
        UserGuideManager.removeListener(this)
        super.onDestroy()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * Reports true only while the store guide is running.
     */
    override fun isStoreEnabled() = !UserGuideManager.isLineDone(GuideLine.LineTag.Store)

    companion object
}
