/*
 * Shows the users who received a photo red packet, in a five-column grid, under the sender's
 * avatar, name and packet summary. onCreate reads the packet id from the intent, sizes the
 * status-bar spacer, builds the adapter in initViews and then requests the first page. Later pages
 * are requested from the adapter's load-more callback. Each response goes through the same pager:
 * bindPacketInfo refreshes the header area, then appendPage adds the rows. The pager, the adapter
 * and ownerUid are shared by these callbacks.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.PacketUser
import com.ralrelio.xiaodupi.model.photo.redEnvelope.PhotoRedPacketListModel
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.LoadMoreFooterAdapter
import unnamed.NameFormatter
import unnamed.SearchPager
import unnamed.ChsApi
import unnamed.PhotoRedEnvelopeUserListBinding
import unnamed.ProfileNavigator
import unnamed.PacketUserAdapter
import com.gyf.immersionbar.ImmersionBar
import unnamed.ioToMain
import unnamed.showLoading

/**
 * 红包用户列表界面
 */
class PhotoRedEnvelopeUserListActivity : BaseBindingActivity() {

    private val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) { PhotoRedEnvelopeUserListBinding.inflate(layoutInflater) }
    override val mBinding by bindingDelegate

    private var ownerUid: String? = null
    /**
     * Asks for 20 users per page; its state decides which page the next request fetches and
     * whether the current response is the first one.
     */
    private var pager = SearchPager("", 20)
    private lateinit var mAdapter: PacketUserAdapter
    private lateinit var packetId: String

    fun shouldFitStatusBar(): Boolean {
        return true
    }

    /**
     * 绑定红包信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindPacketInfo(model: PhotoRedPacketListModel) {
        val userInfo = model.userInfo
        val packetInfo = model.packetInfo
        val receiveInfo = model.receiveInfo

        // Stays null until the first response arrives, so an earlier avatar click passes null to
        // openProfile.
        ownerUid = model.userInfo.uid

        mBinding.avatarView.loadAvatars(userInfo.avatarBorder, userInfo.avatar, userInfo.vipLevel, "")

        mBinding.xtvUserName.text = NameFormatter.getDisplayName(userInfo.uid, userInfo.nickName) + getString(R.string.red_packet_user_suffix)

        mBinding.xtvEnvelopeInfo.text = String.format(
            getString(R.string.red_packet_dec),
            packetInfo.num,
            packetInfo.gold,
        )

        // A missing bestUid is passed on as an empty string.
        mAdapter.setCurrentUid(model.bestUid.orEmpty())

        // bindPacketInfo runs before appendPage, so isFirstPage is still true while the first
        // response is handled. The header view is therefore added once, and only when receiveInfo
        // is present.
        if (pager.isFirstPage() && receiveInfo != null) {
            val headerView = View.inflate(this, R.layout.pres_photo_red_envelope_user_item_header, null)
            mAdapter.addHeaderView(headerView)
            val tvCoin = headerView.findViewById<View>(R.id.tv_coin) as TextView
            tvCoin.text = receiveInfo.receiveGold
        }
    }

    private fun initViews() {
        mBinding.backButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            onBackClick()
        }
        mBinding.avatarView.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            openUserProfile()
        }

        mAdapter = PacketUserAdapter()
        mAdapter.getLoadMoreModule().setLoadMoreView(LoadMoreFooterAdapter())
        mAdapter.getLoadMoreModule().setOnLoadMoreListener {
            requestUserList()
        }
        mAdapter.setOnItemClickListener { adapter, view, pos ->
            if (ClickInvoker.tryBrvahItemClick(adapter, view, pos)) return@setOnItemClickListener
            // pos indexes the adapter's data list, and the cast assumes every row is a PacketUser.
            val model = mAdapter.getData()[pos] as PacketUser
            ProfileNavigator.openProfile(this, model.uid)
        }

        with(mBinding.rvUsers) {
            layoutManager = GridLayoutManager(this@PhotoRedEnvelopeUserListActivity, 5)
            this.adapter = mAdapter
        }
    }

    private fun openUserProfile() {
        ProfileNavigator.openProfile(this, ownerUid)
    }

    /**
     * 请求用户领取列表
     */
    private fun requestUserList() {
        // The packet id goes in as channel_id; onCreate sets packetId before the first call,
        // because reading a lateinit earlier would throw.
        val params = pager.getQueryParams().apply {
            put("channel_id", packetId)
        }
        ApiServiceProvider.getService(ChsApi::class.java).getRedPacketUserList(params)
            .ioToMain()
            .showLoading(this, true)
            .subscribe(
                object : BaseResponseObserver<PhotoRedPacketListModel>() {
                    override fun onSuccess(data: PhotoRedPacketListModel) {
                        // This runs for every page, not only the first, so the sender's name,
                        // avatar and packet text are rewritten on each load.
                        bindPacketInfo(data)
                        pager.appendPage(mAdapter, data.result, data.pages)
                    }
                },
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the PhotoRedEnvelopeId extra, the request is sent with an empty channel_id.
        packetId = intent.getStringExtra("PhotoRedEnvelopeId").orEmpty()
        (mBinding.spBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = ImmersionBar.getStatusBarHeight(this@PhotoRedEnvelopeUserListActivity)
        }
        // initViews must come first: requestUserList's callback uses the lateinit mAdapter.
        initViews()
        requestUserList()
    }
}
