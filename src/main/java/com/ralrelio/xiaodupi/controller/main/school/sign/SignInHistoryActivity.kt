/*
 * Shows a paged list of sign-in history records for the route "/chs/SignInHistory". onCreate first
 * builds the views and adapter in initView, then requests the first page. Later pages are
 * requested by the adapter's load-more listener, and each one goes through loadSignInHistory.
 * pageState holds the paging position that feeds each request and takes each response's rows. When
 * the pages run out, load-more is ended and an optional header text row is added.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign

import com.ralrelio.xiaodupi.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.LoadMoreEmptyView
import unnamed.PageListBinding
import unnamed.ApiServiceProvider
import unnamed.SearchPager
import unnamed.SignInHistoryAdapter
import unnamed.SignInHistoryResponse
import com.gyf.immersionbar.ImmersionBar
import unnamed.BaseBindingActivity
import unnamed.RxRequestKt

@Route(path = "/chs/SignInHistory")
class SignInHistoryActivity : BaseBindingActivity() {

    /**
     * Built lazily without synchronization, so its first access should happen on one thread.
     */
    override val mBinding: PageListBinding by lazy(LazyThreadSafetyMode.NONE) {
        PageListBinding.inflate(layoutInflater)
    }
    private var headerView: View? = null
    private lateinit var mAdapter: SignInHistoryAdapter
    /**
     * Shared by every request and response: it supplies the query parameters and records which
     * pages have arrived.
     */
    private var pageState = SearchPager()

    override fun useLightStatusBar(): Boolean {
        return true
    }

    private fun loadSignInHistory() {
        val params = pageState.getQueryParams()
        RxRequestKt.request(ApiServiceProvider.getService(ChsApi::class.java).getHistoryCheckDateCalendar(params),
            object : BaseResponseObserver<SignInHistoryResponse>(){
                override fun onSuccess(data: SignInHistoryResponse) {
                    // Only the first page's response sets the title, so later pages do not
                    // overwrite it.
                    if(pageState.isFirstPage()){
                        mBinding.tvTitle.text = data.title
                    }
                    pageState.appendPage(mAdapter, data.list, data.pages)
                    if(pageState.isFinished()){
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                    // The header is added only after paging has finished, and only when the server
                    // sent non-empty header text.
                    if(pageState.isFinished() && !data.headerText.isNullOrEmpty()) {
                        headerView = LayoutInflater.from(this@SignInHistoryActivity).inflate(R.layout.view_sign_in_history_header, mBinding.rvSignHistory, false)
                        headerView?.findViewById<TextView>(R.id.tv_header)?.text = data.headerText
                        mAdapter.addHeaderView(headerView!!)
                    }
                }
            })
    }

    private fun initView() {
        // Push the top spacer below the status bar
        val spaceTop = mBinding.spaceTop
        // The spacer's top margin is set to the status bar height, so the content below it starts
        // under the status bar.
        val layoutParams = spaceTop.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        spaceTop.layoutParams = layoutParams
        applyStatusBarMarginToViews(mBinding.image)

        mBinding.button.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is dropped and the page stays
            // open.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            finishPage()
        }

        mAdapter = SignInHistoryAdapter()
        mAdapter.loadMoreModule.loadMoreView = LoadMoreEmptyView()
        // With auto load-more on, the listener below fires loadSignInHistory for each further
        // page.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadSignInHistory()
        }

        // The third argument turns on reverse layout, so the first adapter item is drawn at the
        // bottom and the list grows upward.
        mBinding.rvSignHistory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        mBinding.rvSignHistory.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        // initView has to run first, because the response callback uses the lateinit mAdapter.
        loadSignInHistory()
    }
}
