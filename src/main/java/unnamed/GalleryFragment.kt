/*
 * Shows a grid of images for one tag, with pull-to-refresh, load-more and an empty state, all fed
 * by a shared view model. On view creation it wires the widgets and adapter, subscribes to the
 * view model's list and status LiveData for this tag, then requests data. The view model keeps its
 * maps keyed by SearchTag, so the same searchTag object serves both lookups and requests. Image
 * changes go from the repository callback into nextImageEvent, then back to the repository and an
 * adapter redraw.
 */
package unnamed

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlin.LazyThreadSafetyMode
import kotlin.Unit
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView
import com.ralrelio.xiaodupi.model.SearchTag

class GalleryFragment constructor(private val mBuilder: Builder) : BaseBindingFragment() {
    /**
     * Created once on first use, so every createBinding() call returns the same views.
     */
    private val binding: FragmentGalleryBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentGalleryBinding.inflate(layoutInflater)
    }

    private val galleryRepository = GalleryRepository()

    /**
     * The Builder's tag and viewModel must be set before build(), since the !! here and below
     * throws during construction otherwise.
     */
    private val searchTag = SearchTag(mBuilder.tag!!, mBuilder.isSearch)

    private val viewModel = mBuilder.viewModel!!

    private lateinit var adapter: GridSectionAdapter

    override fun createBinding(): FragmentGalleryBinding = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: observers use the lateinit adapter, so it must exist before
        // observeLiveData, and subscriptions come before requestData so the first results are
        // seen.
        initAdapter()
        observeLiveData()
        requestData()
    }

    private fun initAdapter() {
        if (mBuilder.refreshEnabled) {
            createBinding().refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    viewModel.refreshImages(searchTag)
                }
            })
        } else {
            createBinding().refreshLayout.setEnableRefresh(false)
        }

        GridSectionAdapter.Builder().apply {
            spanCount = mBuilder.page
            edgeMargin = mBuilder.spanCount
            bottomSpacing = mBuilder.emptyTip
            topSpacing = mBuilder.limit
            recyclerView = createBinding().recyclerView
        }.build().apply {
            adapter = this
        }

        // The repository reports image changes through the shared event instead of touching the
        // adapter itself, and the observer below applies them.
        galleryRepository.setImageCallback {
            viewModel.nextImageEvent.value = it
        }
        // Tied to the fragment as lifecycle owner, unlike the view-scoped observers in
        // observeLiveData.
        viewModel.nextImageEvent.observeEvent(this) {
            galleryRepository.onImageChanged(it)
            adapter.notifyDataSetChanged()
        }
        adapter.addItemProvider(galleryRepository)
        createBinding().emptyView.apply {
            setEmptyTextAndColor(getString(R.string.not_favored))
        }
        adapter.loadMoreModule.apply {
            loadMoreView = LoadMoreEmptyView()
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    viewModel.loadMore(searchTag)
                }
            })
            // Load-more can fire even when the first page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = true
        }

        createBinding().btnEmpty.setOnClickListener {
            // When ClickInvoker.onClick returns true the click is dropped.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            ARouter.getInstance().build("/chs/PictureWarehouse")
                .withString("user_id", UserInfoManager.instance.getUserId())
                .withParcelable("user", UserInfoManager.instance.getUserInfoLiveData().value)
                .navigation(context)
        }
    }

    private fun observeLiveData() {
        if (searchTag.isSearch) {
            // Search tags get their map entries prepared here, because the lookups below assert
            // those entries exist.
            viewModel.prepareTag(searchTag)
        }
        viewModel.photoListMap[searchTag]!!.observe(viewLifecycleOwner) {
            // The emitted list is copied before it goes to the adapter.
            val data = ArrayList(it)
            adapter.replaceData(data)
            if (data.size == 0) {
                // An empty list for the view model's own tag shows the navigation button, while
                // any other tag shows the empty text instead.
                if (searchTag.tag == viewModel.selfTag) {
                    createBinding().btnEmpty.visibility = View.VISIBLE
                    createBinding().emptyView.visibility = View.INVISIBLE
                } else {
                    createBinding().emptyView.visibility = View.VISIBLE
                    createBinding().emptyView.setEmptyTextAndColor(getString(R.string.not_favored))
                    createBinding().btnEmpty.visibility = View.INVISIBLE
                }
                ((adapter.loadMoreModule.loadMoreView) as DPLoadMoreView).setLoadEndEnabled(
                    false
                )
            } else {
                createBinding().emptyView.visibility = View.INVISIBLE
                createBinding().btnEmpty.visibility = View.INVISIBLE
            }
        }
        viewModel.statusLiveDataMap[searchTag]!!.observe(viewLifecycleOwner) {
            // A null state is ignored, and only the three listed states change the UI.
            when (it ?: return@observe) {
                RefreshViewModel.RefreshState.RefreshComplete -> createBinding().refreshLayout.finishRefresh()
                RefreshViewModel.RefreshState.LoadMoreComplete -> adapter.loadMoreModule.loadMoreComplete()
                RefreshViewModel.RefreshState.LoadMoreEnd -> adapter.loadMoreModule.loadMoreEnd()
                else -> Unit
            }
        }
        galleryRepository.changeEvent.observe(viewLifecycleOwner) {
            // Redraws every item with a payload, so item providers can do a partial update instead
            // of a full rebind.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, "UPDATE_ITEM_CHANGED")
        }
    }

    private fun requestData() {
        // Search tags always reload, while other tags fetch only when nothing is cached yet.
        if (searchTag.isSearch) {
            viewModel.reloadImages(searchTag)
        } else {
            viewModel.loadImagesIfEmpty(searchTag)
        }
    }

    class Builder {
        var tag: String? = null
        var viewModel: GalleryShareViewModel? = null
        var page = 1

        var spanCount = 0
        var limit = 0
        var emptyTip = 0
        var isSearch = false
        var refreshEnabled = false
        fun build() = GalleryFragment(this)
    }
}
