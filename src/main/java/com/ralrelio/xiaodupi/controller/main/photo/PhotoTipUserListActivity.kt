/*
 * Shows the users who tipped a photo, in a four-column grid spaced by GridSpacingDecoration.
 * ARouter injects photo_id into photoId. initViews then sizes the status-bar spacer, wires the
 * clicks and builds the adapter, and requestUserList loads the first page. Later pages come from
 * the adapter's load-more callback. Only the first response fills the tip summary, which is the
 * tipped user's avatar and name, the gold total and the tipper count. Every response appends its
 * rows through the shared pager.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.PhotoTipItem
import com.ralrelio.xiaodupi.model.photo.PhotoTipUserListModel
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.LoadMoreFooterAdapter2
import unnamed.SearchPager
import unnamed.ChsApi
import unnamed.PhotoTipUserListAdapter
import unnamed.PhotoTipUserListBinding
import unnamed.ProfileNavigator
import com.gyf.immersionbar.ImmersionBar
import unnamed.request

/**
 * 打赏用户列表页
 */
@Route(path = "/chs/PhotoTipUserList")
class PhotoTipUserListActivity : BaseBindingActivity() {
    /** 照片id */
    @Autowired(name = "photo_id")
    @JvmField
    var photoId = ""

    /**
     * Only bindTipInfo assigns this, after the first page loads. An avatar click before that
     * response does nothing.
     */
    private lateinit var uid: String
    private val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) { PhotoTipUserListBinding.inflate(layoutInflater) }
    override val mBinding by bindingDelegate

    /**
     * Uses SearchPager's default page size, unlike the red packet list, which asks for 20.
     */
    private var pager = SearchPager()
    private lateinit var mAdapter: PhotoTipUserListAdapter

    fun shouldFitStatusBar(): Boolean {
        return true
    }

    /**
     * 绑定打赏信息
     */
    private fun bindTipInfo(data: PhotoTipUserListModel) {
        uid = data.userInfo.uid

        mBinding.avatarView.setUserInfo(data.userInfo)

        // The nickname is wrapped in literal double quotes, and a suffix string follows it.
        mBinding.xtvUserName.text = "\"" + data.userInfo.nickName + "\"" + getString(R.string.photo_tip_user_suffix)

        mBinding.xtvCheeseNum.text = data.tipGold

        // tipNum is turned into text and followed by a suffix string.
        mBinding.tvUserNum.text = data.tipNum.toString() + getString(R.string.photo_tip_num_suffix)
    }

    private fun initViews() {
        // Assigning the changed params back to the view makes it lay out again with the status-bar
        // height.
        mBinding.spBar.layoutParams = (mBinding.spBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = ImmersionBar.getStatusBarHeight(this@PhotoTipUserListActivity)
        }
        mBinding.backButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            onBackClick()
        }
        mBinding.avatarView.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            openUserProfile()
        }

        mAdapter = PhotoTipUserListAdapter()
        mAdapter.getLoadMoreModule().setLoadMoreView(LoadMoreFooterAdapter2())
        mAdapter.getLoadMoreModule().setOnLoadMoreListener {
            requestUserList()
        }
        mAdapter.setOnItemClickListener { adapter, view, pos ->
            if (ClickInvoker.tryBrvahItemClick(adapter, view, pos)) return@setOnItemClickListener
            // pos indexes the adapter's data list, and the cast assumes every row is a
            // PhotoTipItem.
            val model = mAdapter.getData()[pos] as PhotoTipItem
            ProfileNavigator.openProfile(this, model.uid)
        }

        with(mBinding.rvUsers) {
            layoutManager = GridLayoutManager(this@PhotoTipUserListActivity, 4)
            this.adapter = mAdapter
        }
        // The decoration skips the right gap on every fourth position, which matches the 4 spans
        // set above.
        mBinding.rvUsers.addItemDecoration(GridSpacingDecoration())
    }

    private fun openUserProfile() {
        if (!::uid.isInitialized) return
        ProfileNavigator.openProfile(this, uid)
    }

    /**
     * 请求打赏用户列表
     */
    private fun requestUserList() {
        val params = pager.getQueryParams().apply {
            // The photo id goes in as channel_id; if injection found no photo_id, the field's
            // default empty string is sent.
            put("channel_id", photoId)
        }
        ApiServiceProvider.getService(ChsApi::class.java).getTipUserList(params)
            .request(
                object : BaseResponseObserver<PhotoTipUserListModel>() {
                    override fun onSuccess(data: PhotoTipUserListModel) {
                        // This check runs before appendPage moves the pager on, so the summary and
                        // uid are bound only from the first response.
                        if (pager.isFirstPage()) {
                            bindTipInfo(data)
                        }
                        pager.appendPage(mAdapter, data.result, data.pages)
                    }
                },
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before requestUserList, so that photoId holds the routed value when
        // the first query is built.
        ARouter.getInstance().inject(this)
        initViews()
        requestUserList()
    }

    companion object
}
