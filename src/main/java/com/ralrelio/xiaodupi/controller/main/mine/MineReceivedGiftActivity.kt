/*
 * Shows the gifts the signed-in user has received, as a paged RecyclerView topped by a gift header
 * and a title header. onCreate styles the status bar, attaches both view models, wires the views,
 * registers observers and then requests the first load. The observers push summary data into the
 * header and gift rows into the adapter, and they end the footer's loading state. Tapping the
 * header asks the second view model for full gift rows, and their arrival opens a list dialog. A
 * delayed runnable, shared by setupViews, onResume and onPause, opens the send dialog once for new
 * users.
 */
package com.ralrelio.xiaodupi.controller.main.mine

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.mine.view.ReceivedGiftListDialog
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatSentGiftDialog
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.MineGiftHeader
import unnamed.RefreshViewModel
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.LoadMoreFooterAdapter2
import unnamed.MineReceivedGiftBinding
import unnamed.HomepageGiftViewModel
import unnamed.PreferenceUtils
import unnamed.ProfileNavigator
import unnamed.ReceivedGiftAdapter
import com.gyf.immersionbar.ImmersionBar
import unnamed.UserGiftViewModel
import unnamed.UserInfoManager

/**
 * Shows the gifts the current user has received.
 */
@Route(path = "/chs/MineReceivedGiftActivity")
class MineReceivedGiftActivity : BaseBindingActivity() {

    /**
     * Built on first access with no locking, so it must first be touched on the main thread.
     */
    override val mBinding by lazy(LazyThreadSafetyMode.NONE) { MineReceivedGiftBinding.inflate(layoutInflater) }

    fun getBinding(): MineReceivedGiftBinding = mBinding

    override fun supportsSwipeBack(): Boolean = true

    private val userViewModel: UserGiftViewModel by viewModels()
    private val giftViewModel: HomepageGiftViewModel by viewModels()

    private val adapter: ReceivedGiftAdapter = ReceivedGiftAdapter()
    private val handler = Handler()
    /**
     * Set only on a new user's first visit to this screen. The runnable clears it when it runs, so
     * later resumes post nothing.
     */
    private var pendingGiftDialog: Runnable? = null
    private lateinit var headerView: MineGiftHeader
    private lateinit var titleHeaderView: View
    /**
     * Running total of the dy values from onScrolled, used as the distance from the list top. It
     * is not reset when a new list arrives.
     */
    private var scrollY = 0


    /**
     * Opens the send dialog in read-only mode with no target uid, unlike showSentGiftDialogFor.
     */
    private fun showSentGiftDialog() {
        ChatSentGiftDialog()
            .apply { setReadOnly(true) }
            .show(supportFragmentManager, "ChatSentGiftDialog")
    }

    private fun observeViewModels() {
        userViewModel.giftInfoLiveData.observe(this) { giftInfo ->
            headerView.bindData(giftInfo.giftInfoList, giftInfo.flowerInfo)
        }
        // An empty list puts the header into its empty state and hides the title header. The title
        // header starts INVISIBLE, so it keeps its space but shows nothing until the first list
        // arrives.
        userViewModel.giftListLiveData.observe(this) { list ->
            if (list.isEmpty()) {
                headerView.showEmpty()
            }
            titleHeaderView.setVisibility(if (list.isEmpty()) View.GONE else View.VISIBLE)
            adapter.setList(list)
            // Posting defers these calls until the view's queued work after setList has run. The
            // same pair runs when scrolling goes idle.
            mBinding.recyclerView.post {
                adapter.notifyGiftChanged()
                headerView.clearItems()
            }
        }
        // Only the two load-more outcomes touch the footer, and every other state is ignored.
        userViewModel.loadMoreStateLiveData.observe(this) { state ->
            when (state) {
                RefreshViewModel.RefreshState.LoadMoreComplete -> {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                RefreshViewModel.RefreshState.LoadMoreEnd -> {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                else -> {}
            }
        }

        // Each emission builds and shows a new dialog. Emissions come from loadFirstPage, which
        // the header click triggers.
        giftViewModel.initialGiftRows.observe(this) { allGiftList ->
            ReceivedGiftListDialog(
                this,
                giftViewModel,
                UserInfoManager.instance.getUserId(),
                allGiftList
            ).show()
        }
    }

    private fun setupViews() {
        mBinding.btnBack.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is dropped and the action below
            // does not run.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        mBinding.btnSendGift.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            showSentGiftDialog()
        }

        (mBinding.btnBack.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ImmersionBar.getStatusBarHeight(this)

        val recyclerView = mBinding.recyclerView
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        // This runs for every child view, header views included, so each one gets a 10 dp top gap.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = DensityUtils.dp2px(10f)
            }
        })

        recyclerView.adapter = adapter
        val mLoadMoreModule = adapter.loadMoreModule
        val loadMoreFooterAdapter = LoadMoreFooterAdapter2()
        loadMoreFooterAdapter.setLoadingTextColor(Color.parseColor("#8B4F3B"))
        loadMoreFooterAdapter.setErrorTextColor(Color.parseColor("#8B4F3B"))
        loadMoreFooterAdapter.setProgressColor(Color.parseColor("#8B4F3B"))
        mLoadMoreModule.setLoadMoreView(loadMoreFooterAdapter)
        // Scrolling near the end asks the view model for the next page, and loadMoreStateLiveData
        // later reports the result back to this module.
        mLoadMoreModule.setOnLoadMoreListener {
            userViewModel.loadMore()
        }


        mLoadMoreModule.setEnableLoadMore(true)

        headerView = MineGiftHeader(this)
        titleHeaderView =
            LayoutInflater.from(recyclerView.context).inflate(R.layout.H8, null, false)
                .apply { visibility = View.INVISIBLE }
        // Headers sit above the gift rows in the order added: the gift header first, then the
        // title header.
        adapter.addHeaderView(headerView)
        adapter.addHeaderView(titleHeaderView)

        adapter.setOnItemChildClickListener { adapter1, view, position ->
            if (ClickInvoker.tryBrvahChildClick(adapter1, view, position)) {
                return@setOnItemChildClickListener
            }
            val receivedGift = adapter.getItem(position)
            // Only the child view with id J1 reacts, and it opens the send dialog aimed at that
            // row's user.
            if (view.id == R.id.J1) {
                val uid = receivedGift.userInfo.uid
                showSentGiftDialogFor(uid)
            }
        }
        adapter.setOnItemClickListener { adapter1, view, position ->
            if (ClickInvoker.tryBrvahItemClick(adapter1, view, position)) {
                return@setOnItemClickListener
            }
            val receivedGift = adapter.getItem(position)
            ProfileNavigator.openProfile(this, receivedGift.userInfo.uid)
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.notifyGiftChanged()
                    headerView.clearItems()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
                // The bound is 370 dp in pixels. At a density of 3 that is 1110 px, so scrollY 500
                // moves the background up 500 px, while scrollY 1500 stops it at 1110 px.
                val topBound = DensityUtils.dp2px(370f)
                // The background follows the scroll only up to the bound; scrollY itself is not clamped
                val offset = if (scrollY <= topBound) scrollY else topBound
                mBinding.clBg.translationY = -offset.toFloat()
            }
        })
        headerView.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            giftViewModel.loadFirstPage(UserInfoManager.instance.getUserId())
        }


        // Both keys end with the user id, so each account keeps its own flags. A missing key reads
        // as false.
        val isNewUser =
            PreferenceUtils.getValue(this, "isNewUser" + UserInfoManager.instance.getUserId(), false)
        val hasEnterMineGift =
            PreferenceUtils.getValue(this, "hasEnterMineGift" + UserInfoManager.instance.getUserId(), false)

        // On a new user's first visit the send dialog opens 500 ms after the screen resumes. The flag is written only
        // when that delayed runnable runs. Every other visit writes the flag at once.
        if (isNewUser && !hasEnterMineGift) {
            pendingGiftDialog = Runnable {
                pendingGiftDialog = null
                PreferenceUtils.putValue("hasEnterMineGift" + UserInfoManager.instance.getUserId(), true)
                showSentGiftDialog()
            }
        } else {
            PreferenceUtils.putValue("hasEnterMineGift" + UserInfoManager.instance.getUserId(), true)
        }
    }

    /**
     * Unlike the read-only variant, this dialog targets a given uid and shows a toast after
     * sending.
     */
    private fun showSentGiftDialogFor(uid: String?) {
        ChatSentGiftDialog()
            .apply {
                setUid(uid)
                setShowSentToast(true)
            }
            .show(supportFragmentManager, "ChatSentGiftDialog")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.A)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        // setupViews assigns the lateinit header views that the observers read, so it runs before
        // observeViewModels. loadGifts comes last, so its results reach views that are already
        // wired.
        userViewModel.attach(this)
        giftViewModel.init(this)
        setupViews()

        observeViewModels()
        userViewModel.loadGifts()

    }

    override fun onResume() {
        super.onResume()
        // Each resume re-posts the runnable with a 500 ms delay. Leaving within that window
        // cancels it in onPause, so the flag stays unset and the dialog is tried again on the next
        // resume.
        pendingGiftDialog?.let { handler.postDelayed(it, 500) }
    }

    override fun onPause() {
        pendingGiftDialog?.let { handler.removeCallbacks(it) }
        super.onPause()
    }

}
