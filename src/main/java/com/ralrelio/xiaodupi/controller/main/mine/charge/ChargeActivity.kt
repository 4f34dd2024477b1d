/*
 * Shows the diamond top-up list and drives a purchase from item click to updated balance.
 * loadChargeList fills the adapter and keeps the payment channels. A click stores the chosen item
 * and row, then opens PayService with this activity as its listener. onOrderCreated records each
 * order id in pendingOrders. A PaymentOrderEvent for a pending id reloads the list and checks the
 * order, and the check result reaches onJsonResult. onJsonResult clears that id, refreshes the
 * row, shows any awards and stores the new diamond count.
 */
package com.ralrelio.xiaodupi.controller.main.mine.charge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.R
import com.ralrelio.component.base.model.event.PaymentOrderEvent
import com.ralrelio.component.base.model.userPage.UserPageModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.model.AwardList
import com.ralrelio.xiaodupi.model.charge.ChargeListModel
import com.ralrelio.xiaodupi.model.charge.ChargeModel
import org.json.JSONObject
import unnamed.ActivityChargeBinding
import unnamed.ApiServiceProvider
import unnamed.AwardDialog
import unnamed.BaseBindingActivity
import unnamed.ChargeListAdapter
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.JsonUtils
import unnamed.PayResultListener
import unnamed.PayService
import unnamed.RxRequestKt
import unnamed.ResponseListener
import unnamed.UserInfoManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import de.greenrobot.event.EventBus

/**
 * 充值中心Activity
 */
@Route(path = "/chs/Charge")
class ChargeActivity : BaseBindingActivity(), ResponseListener, PayResultListener {
    /**
     * 数据绑定
     */
    override val mBinding: ActivityChargeBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access with no locking; initViews, called from onCreate, is the first
        // use.
        ActivityChargeBinding.inflate(layoutInflater)
    }
    //充值中心列表adapter
    lateinit var mAdapter: ChargeListAdapter
    //订单列表
    private val pendingOrders = HashMap<String, String>()
    //支付列表
    var paymentList = ArrayList<String>()
    // 上一次创建的订单号
    private var lastOrderId: String = ""
    /**
     * Item from the last click; its infoText is cleared when that order's result arrives.
     */
    private var chargeModel: ChargeModel? = null
    private var selectedPosition: Int? = null

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Sends an empty parameter map and replaces the whole adapter list on success, so mAdapter
     * must already be set by initViews; it runs again after each payment event.
     */
    fun loadChargeList() {
        val requestMap = LinkedHashMap<String, Any>()
        RxRequestKt.request(
            ApiServiceProvider.getService(ChsApi::class.java)
                .getDiamondPageInfo(
                    requestMap
                ), object : BaseResponseObserver<ChargeListModel>() {
                override fun onSuccess(goodsListModel: ChargeListModel) {
                    mAdapter.setNewInstance(goodsListModel.shopList)
                    mAdapter.notifyDataSetChanged()
                    if (goodsListModel.paymentList != null) {
                        paymentList = goodsListModel.paymentList
                    }
                }
            })
    }

    /**
     * 初始化控件及数据设置
     */
    fun initViews() {
        mBinding.ivBack.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // When ClickInvoker.onClick returns true the click is dropped and the page
                    // stays open.
                    if (ClickInvoker.onClick(v)) {
                        return
                    }
                    finishPage()
                }
            })

        val clickViews = mutableListOf<View>(mBinding.ivBack, mBinding.layoutHeader, mBinding.rvChargeList)
        fitStatusBarViews(clickViews)
        // The observer ignores the emitted model and rereads the count from UserInfoManager on
        // every change.
        UserInfoManager.getUserPageLiveData()
            .observe(this,
                Observer<UserPageModel> {
                    mBinding.tvDiamond.text =
                        UserInfoManager.getDiamond().toString()
                })
        mAdapter = ChargeListAdapter()
        mBinding.rvChargeList.adapter = mAdapter
        // The second argument is the span count, and VERTICAL equals 1, so the list is one column.
        mBinding.rvChargeList.layoutManager =
            GridLayoutManager(this, GridLayoutManager.VERTICAL)
        mBinding.rvChargeList.addItemDecoration(ChargeItemDecoration())
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
                    return
                }
                // The selection is stored before the pay sheet opens so onJsonResult can find the
                // row later; another click before the result overwrites it.
                chargeModel = mAdapter.getItem(position)
                selectedPosition = position
                (ARouter.getInstance().build("/moduleShare/PayService").navigation() as PayService).setPayInfo(
                    chargeModel?.generateDPPayModel()
                )
                    .setPayListJson(
                        JsonUtils.getInstance().toJson(paymentList)
                    )
                    .setPayCallback(this@ChargeActivity)
                    .setPayResultListener(this@ChargeActivity)
                    .show(this@ChargeActivity)
            }
        })
    }

    /**
     * 获取到字符串结果
     *
     * @param tag   tag
     * @param result 结果
     */
    override fun onStringResult(tag: String?, result: String?) {}

    /**
     * 获取到Json的结果
     *
     * @param tag     tag
     * @param result 结果
     */
    override fun onJsonResult(tag: String?, result: JSONObject?) {
        // Ids that are not pending are ignored, and removing the id makes a repeated result for
        // the same order do nothing.
        if (!pendingOrders.containsKey(tag)) {
            return
        }
        pendingOrders.remove(tag)
        chargeModel?.infoText = ""
        // selectedPosition is set in the item click before PayService starts, and this activity is
        // only the order listener from there, so it is non-null once an order id is pending. The
        // row index is offset by mAdapter.getHeaderLayoutCount().
        mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + selectedPosition!!)
        // The raw JSON is parsed again as AwardList, and a non-empty list opens the award dialog.
        val awardList = JsonUtils.getInstance()
            .fromJson(result.toString(), AwardList::class.java)
        if (awardList != null && !awardList.awardList.isEmpty()) {
            val dialog = AwardDialog(this)
            dialog.setAwards(awardList.awardList)
            dialog.show(supportFragmentManager, "CommonAwardDialog")
        }
        // optInt gives 0 for a missing key, so an absent or zero count leaves the stored balance
        // alone; {"user_diamond_num":120} leads to setDiamond(120), and a null result skips both
        // branches.
        if (result?.optInt("user_diamond_num") == 0) {
            return
        }
        var diamond = result?.optInt("user_diamond_num")
        if (diamond != null) {
            UserInfoManager.setDiamond(diamond)
        }
    }

    /**
     * 支付订单创建后的回调
     *
     * @param orderId 订单id
     */
    override fun onOrderCreated(orderId: String) {
        // Only the key matters, and a repeated id just overwrites its entry.
        pendingOrders[orderId] = "1"
        lastOrderId = orderId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.a)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
        // Registration lets EventBus deliver PaymentOrderEvent to onEventMainThread; it is undone
        // in onDestroy.
        EventBus.getDefault().register(this)
        // initViews must run before loadChargeList because the load callback uses the lateinit
        // mAdapter.
        initViews()
        loadChargeList()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * @param paymentOrderEvent 支付订单事件
     */
    public fun onEventMainThread(paymentOrderEvent: PaymentOrderEvent?) {
        if (!pendingOrders.containsKey(paymentOrderEvent?.orderId)) {
            return
        }

        // The reload starts at the same time as the order check and does not wait for its result.
        loadChargeList()
        RxRequestKt.request(
            ApiServiceProvider.getService(ChsApi::class.java)
                .checkOrder(
                    paymentOrderEvent!!.orderId
                ), object : BaseResponseObserver<JSONObject>() {
                override fun onSuccess(response: JSONObject) {
                    // The order id serves as the tag that onJsonResult matches against
                    // pendingOrders.
                    onJsonResult(paymentOrderEvent.orderId, response)
                }
            })
    }
}
