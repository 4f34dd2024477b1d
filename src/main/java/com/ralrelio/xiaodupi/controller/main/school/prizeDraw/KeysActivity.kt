/*
 * Shows the user's draw ticket types in a four-column grid, loaded page by page from
 * getCurrencyLuckyDrawList with a server cursor kept in searchId. Tapping a cell opens
 * DrawTicketDialog for that Keys item. The activity listens to both dialogs: onBuyKeys opens
 * BuyDrawTicketDialog for the chosen Keys, and onTicketBought raises the local count of the
 * matching type and broadcasts an UpdateDrawTicketEvent on the default EventBus.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.model.event.UpdateDrawTicketEvent
import com.ralrelio.xiaodupi.model.prizeDraw.ChargeInfo
import com.ralrelio.xiaodupi.model.prizeDraw.Keys
import com.ralrelio.xiaodupi.model.prizeDraw.KeysModel
import unnamed.ActivityKeysBinding
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.BuyDrawTicketDialog
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.DrawTicketDialog
import de.greenrobot.event.EventBus
import unnamed.KeysAdapter
import unnamed.UserInfoManager
import unnamed.RxRequestKt

@Route(path = "/chs/Keys")
class KeysActivity : BaseBindingActivity(), DrawTicketDialog.Listener, BuyDrawTicketDialog.BuyListener {
    override val mBinding: ActivityKeysBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityKeysBinding.inflate(layoutInflater)
    }

    /**
     * Paging cursor sent as searchId, where "0" asks for the first page; after each response it
     * holds the server's next cursor, or "0" again when pages is missing, in which case the next
     * load replaces the list.
     */
    private var searchId = "0"
    private val adapter = KeysAdapter()

    override fun supportsSwipeBack(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        loadData()
    }

    private fun loadData() {
        val userId = UserInfoManager.instance.getUserId()
        // Captured before the request because onSuccess overwrites searchId; a first page replaces
        // the adapter data, later pages are appended.
        val isFirstPage = searchId == "0"
        RxRequestKt.showLoading(RxRequestKt.ioToMain(ApiServiceProvider.getService(ChsApi::class.java).getCurrencyLuckyDrawList(userId, searchId)), this, true, true)
            .subscribe(object : BaseResponseObserver<KeysModel>() {
                override fun onSuccess(data: KeysModel) {
                    searchId = data.pages?.searchId ?: "0"
                    if (isFirstPage) {
                        adapter.setNewData(data.result ?: emptyList())
                    } else {
                        adapter.addData(data.result ?: emptyList())
                    }
                    // A finished page set ends paging for the adapter; otherwise the current
                    // load-more round is marked complete so the next scroll to the end can call
                    // loadData again.
                    if (data.pages?.isFinish() == true) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }

                }
            })
    }

    private fun initViews() {
        mBinding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            finish()
        }

        mBinding.rvKeys.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvKeys.adapter = adapter

        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return@setOnItemClickListener
            val item = adapter.getItem(position) as Keys
            val dialog = DrawTicketDialog()
            dialog.setKeys(item)
            dialog.show(supportFragmentManager, "DrawTicketDialog")
            dialog.setListener(this)
        }
    }

    override fun onBuyKeys(keys: Keys) {
        val chargeInfo: ChargeInfo = keys.getChargeInfo("activity", 1)
        val dialog = BuyDrawTicketDialog()
        dialog.setChargeInfo(chargeInfo)
        dialog.setListener(this)
        dialog.show(supportFragmentManager, "TicketChargeDialog")
    }

    override fun onTicketBought(type: String, ticketCount: Int) {
        // Only the first cell whose type matches is updated and announced; if no cell matches,
        // nothing changes and no event is posted. Example: a cell with num 2 and a ticketCount of
        // 3 shows 5 afterwards.
        for (i in 0 until adapter.data.size) {
            val item = adapter.getItem(i)
            if (item.type == type) {
                item.num += ticketCount
                adapter.notifyItemChanged(i)
                EventBus.getDefault().post(UpdateDrawTicketEvent(type, ticketCount))
                break
            }
        }
    }

    override fun requestChargeInfo(type: String, block: (chargeInfo: ChargeInfo) -> Unit) {
    }
}
