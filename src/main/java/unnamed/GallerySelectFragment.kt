/*
 * Shows a paged grid of gallery images for one search tag, with an optional camera tile, and
 * routes taps to preview, camera, local picker or photo detail screens. It is configured through
 * its nested Builder, whose build() calls initArguments; that must happen before onViewCreated,
 * which builds the adapter in initView, then subscribes to the view model's per-tag list and
 * status LiveData in observeData, then triggers loading. The list, refresh status and selection
 * state all live in the shared GalleryShareViewModel, keyed by the current SearchTag. searchByTag
 * switches tags by dropping the old observers and tag, then observing and loading again.
 */
package unnamed

import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView
import de.greenrobot.event.EventBus
import kotlin.LazyThreadSafetyMode
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.event.AppBecomeActivityEvent
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.SearchTag
import com.ralrelio.xiaodupi.model.picker.Photo
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerDetailActivity
import com.ralrelio.zztcp.ZLog

class GallerySelectFragment : BaseBindingFragment() {

    private lateinit var viewModel: GalleryShareViewModel

    private lateinit var adapter: GridSectionAdapter

    private lateinit var searchTag: SearchTag

    private var canLoadMore = true

    private lateinit var builder: Builder

    private var sourceTag = "default"

    private val binding by lazy(LazyThreadSafetyMode.NONE) { EmptyRefreshBinding.inflate(layoutInflater) }

    override fun createBinding(): EmptyRefreshBinding = binding

    /**
     * Matches each GalleryImage against imageId converted with toLong(), which throws on a
     * non-numeric string. For each match it clears canTag and redraws the row; the header count is
     * added because getItemPosition does not include header rows.
     */
    fun disableTagForImage(imageId: String) {
        adapter.getData().forEach {
            if (it is GalleryImage && it.imageId == imageId.toLong()) {
                it.canTag = false
                val index = adapter.getItemPosition(it)
                adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount())
            }
        }
    }

    /**
     * Observers for the old tag, and the tag-independent selection observers, are removed first;
     * observeData adds all four back, so skipping this would leave duplicate callbacks.
     */
    fun searchByTag(searchTag: String) {
        viewModel.photoListMap[this.searchTag]?.removeObservers(viewLifecycleOwner)
        viewModel.statusLiveDataMap[this.searchTag]?.removeObservers(viewLifecycleOwner)
        viewModel.photoSelection.getChangeLiveData().removeObservers(viewLifecycleOwner)
        viewModel.photoSelection.getUpdateSubject().removeObservers(viewLifecycleOwner)
        viewModel.removeTag(this.searchTag)
        this.searchTag = SearchTag(searchTag, true)
        observeData()
        loadData()
    }

    fun clearAdapterList() {
        adapter.setNewInstance(ArrayList())
    }

    /**
     * Unregistering here rather than in onDestroyView keeps the subscription alive while the view
     * is recreated.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onEventMainThread(event: AppBecomeActivityEvent) {
        viewModel.loadLocalIfNeededOnce(searchTag)
    }

    /**
     * initView must come before observeData, because the observers write into the adapter that
     * initView creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
        loadData()

        // The check keeps a recreated view from registering the same fragment a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A search tag is always reloaded from scratch, while a plain tag loads only when its list is
     * still empty, so returning to it keeps the earlier data.
     */
    private fun loadData() {
        if (searchTag.isSearch) {
            viewModel.reloadImages(searchTag)
        } else {
            viewModel.loadImagesIfEmpty(searchTag)
        }
    }

    private fun observeData() {
        if (searchTag.isSearch) {
            viewModel.prepareTag(searchTag)
        }

        // Create the LiveData for this tag if it is missing
        if (!viewModel.photoListMap.containsKey(searchTag) || viewModel.photoListMap[searchTag] == null) {
            ZLog.logE("GallerySelectFragment", "mViewModel.dataListLiveDataMap key ${searchTag.tag} is empty")
            viewModel.photoListMap[searchTag] = MutableLiveData<MutableList<PickModel>>(ArrayList())
        }
        // Copies the emitted list so the camera tile is added only to the adapter's copy, never to
        // the view model's list.
        viewModel.photoListMap[searchTag]!!.observe(viewLifecycleOwner) { it ->
            val mutableList = ArrayList(it)
            if (builder.showCamera) {
                mutableList.add(0, CameraItem())
            }
            adapter.setNewInstance(mutableList)
            // The camera tile alone does not count as content: a list of size 1 with showCamera
            // set is treated as empty.
            val isEmpty = mutableList.size == 0 || (mutableList.size == 1 && builder.showCamera)
            if (isEmpty) {
                // The empty button is offered only for the selfTag list without a camera tile;
                // every other empty case shows the text view, and both hide the load-end footer.
                if (searchTag.tag == viewModel.selfTag && !builder.showCamera) {
                    binding.btnEmpty.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.INVISIBLE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyView.setEmptyTextAndColor(getString(R.string.not_favored))
                    binding.btnEmpty.visibility = View.INVISIBLE
                }
                (adapter.getLoadMoreModule().getLoadMoreView() as DPLoadMoreView).setLoadEndEnabled(false)
            } else {
                binding.emptyView.visibility = View.INVISIBLE
                binding.btnEmpty.visibility = View.INVISIBLE
            }
        }

        // Create the status LiveData for this tag if it is missing
        if (!viewModel.statusLiveDataMap.containsKey(searchTag) || viewModel.statusLiveDataMap[searchTag] == null) {
            ZLog.logE("GallerySelectFragment", "mViewModel.statusLiveDataMap key ${searchTag.tag} is empty")
            viewModel.statusLiveDataMap[searchTag] = MutableLiveData<RefreshViewModel.RefreshState>()
        }
        // canLoadMore becomes true on RefreshComplete and false on LoadMoreComplete. On
        // LoadMoreEnd the end footer shows only when it is false. For example, refresh then
        // LoadMoreEnd hides the footer, while refresh, LoadMoreComplete, then LoadMoreEnd shows
        // it.
        viewModel.statusLiveDataMap[searchTag]!!.observe(viewLifecycleOwner, androidx.lifecycle.Observer { status ->
            if (status != null) {
                when (status) {
                    RefreshViewModel.RefreshState.RefreshComplete -> {
                        binding.refreshLayout.finishRefresh()
                        canLoadMore = true
                    }
                    RefreshViewModel.RefreshState.LoadMoreComplete -> {
                        adapter.getLoadMoreModule().loadMoreComplete()
                        canLoadMore = false
                    }
                    RefreshViewModel.RefreshState.LoadMoreEnd -> {
                        adapter.getLoadMoreModule().loadMoreEnd()
                        val loadMoreView = adapter.getLoadMoreModule().getLoadMoreView() as DPLoadMoreView
                        loadMoreView.setLoadEndEnabled(!canLoadMore)
                    }
                    else -> {
                    }
                }
            }
        })

        viewModel.photoSelection.getChangeLiveData().observe(viewLifecycleOwner) {
            // Redraws every row with a payload string rather than a full rebind, so a selection
            // change refreshes all visible items.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "UPDATE_ITEM_CHANGED")
        }

        // Bound to the view's lifecycle, like the observers above.
        viewModel.photoSelection.getUpdateSubject().observeEvent(viewLifecycleOwner) {
            val itemIndex = adapter.getData().indexOf(it.model)
            val childIndex = binding.recyclerView.indexOfChild(it.view)
            // indexOfChild returns -1 when the view is not a current child of the RecyclerView.
            // The row is redrawn only when the model is still in the data but its view is not
            // attached.
            if (itemIndex != -1 && childIndex == -1) {
                adapter.notifyItemChanged(itemIndex)
            }
        }
    }

    private fun initView() {
        if (builder.refreshEnabled) {
            binding.refreshLayout.setOnRefreshListener {
                viewModel.refreshImages(searchTag)
            }
        } else {
            binding.refreshLayout.setEnableRefresh(false)
        }

        // Span count, margins and spacing come from the Builder's type, maxCount, columns and
        // index fields as passed here.
        adapter = GridSectionAdapter.Builder().run {
            setSpanCount(builder.type)
            setEdgeMargin(builder.maxCount)
            setBottomSpacing(builder.columns)
            setTopSpacing(builder.index)
            setRecyclerView(binding.recyclerView)
            build()
        }

        adapter.addItemProvider(viewModel.photoSelection)
        adapter.addItemProvider(EmptyItemProvider(null))
        adapter.getLoadMoreModule().setLoadMoreView(DPLoadMoreView())
        adapter.getLoadMoreModule().setOnLoadMoreListener {
            viewModel.loadMore(searchTag)
        }
        adapter.getLoadMoreModule().setAutoLoadMore(true)

        // When tryBrvahItemClick returns true the click is dropped; auditing images only show a
        // toast.
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            if (ClickInvoker.tryBrvahItemClick(quickAdapter, view, position)) return@setOnItemClickListener

            val item = adapter.getItem(position)

            if (item is GalleryImage && item.isAuditing()) {
                ToastHelper.showToast(getString(R.string.image_under_review))
                return@setOnItemClickListener
            }

            // pickMode 1 previews only GalleryImage items. pickMode 2 previews them too, but
            // handles camera tiles and Photo items itself and returns. Any other mode ignores
            // clicks. The cast at the end is therefore reached only for GalleryImage.
            val data = when (builder.pickMode) {
                1 -> {
                    if (item !is GalleryImage) {
                        return@setOnItemClickListener
                    }
                    viewModel.previewImageEvent
                }
                2 -> {
                    when (item) {
                        is GalleryImage -> {
                            viewModel.previewImageEvent
                        }
                        is CameraItem -> {
                            if (!viewModel.photoSelection.canSelectMore()) {
                                ToastHelper.showToast(context?.getString(R.string.photo_limit_reached))
                                return@setOnItemClickListener
                            }
                            // The local album opens the camera directly
                            if (searchTag.tag == "\u672c\u5730") {
                                launchCamera()
                            } else {
                                // When greenDiscount() returns true the local picker is not
                                // opened; otherwise the picker is capped at the remaining
                                // selection count.
                                if (ForbiddenFilter.INSTANCE.greenDiscount()) return@setOnItemClickListener
                                val maxSelection = viewModel.photoSelection.getRemainingCount()

                                ARouter.getInstance().build("/chs/PhotoPickLocalActivity")
                                        .withInt("extraMaxCount", maxSelection)
                                        .navigation(activity, 100)
                            }
                            return@setOnItemClickListener
                        }
                        is Photo -> {
                            launchDetailActivity(item)
                            return@setOnItemClickListener
                        }
                        else -> {
                            return@setOnItemClickListener
                        }
                    }
                }
                else -> return@setOnItemClickListener
            }

            data.value = item as GalleryImage
        }

        binding.btnEmpty.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            ARouter.getInstance().build("/chs/PictureWarehouse")
                .withString("user_id", UserInfoManager.getUserId())
                .withParcelable("user", UserInfoManager.getUserInfoLiveData().value as Parcelable?)
                .navigation(context)
        }
    }

    /**
     * skipLifecycleEvents is set before the camera starts and reset only when no camera activity
     * exists. The output path is posted after startActivityForResult succeeds, so the result
     * handler can find the file.
     */
    private fun launchCamera() {
        val pair = FileProviderHelper.createOutputUri(requireContext())
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pair.uri)
        try {
            SampleApplicationLike.skipLifecycleEvents = true
            activity?.startActivityForResult(intent, 101)
            viewModel.cameraPhotoLiveData.postValue(pair.path)
        } catch (activityNotFound: ActivityNotFoundException) {
            SampleApplicationLike.skipLifecycleEvents = false
            ToastHelper.showToastWithContext(requireContext(), resources.getString(R.string.camera_unavailable))
        }
    }

    /**
     * The index sent to the detail screen leaves out camera tiles. For example, with a camera tile
     * at position 0 and the photo at adapter position 3, index is 3 - 1 = 2.
     */
    private fun launchDetailActivity(item: PickModel) {
        val cameraList = adapter.getData().filterIsInstance<CameraItem>()
        val cameraCount = cameraList.size
        val index = adapter.getData().indexOf(item) - cameraCount
        with(Intent(context, PhotoPickerDetailActivity::class.java)) {
            putExtra("selPhotos", viewModel.photoSelection.getSelectedPhotos())
            putExtra("index", index)
            putExtra("maxNum", viewModel.photoSelection.getMaxCount())
            putExtra("albumIndex", 0)
            putExtra("inJointMode", false)
            putExtra("isAddEmticons", false)
            putExtra("isSelectOriginPic", true)
            putExtra("canSelectOriginPic", false)
            putExtra("ReturnGif", false)
            activity?.startActivityForResult(this, 181)
        }
    }

    fun initArguments(builder: Builder, tag: String) {
        this.builder = builder
        // tag and viewModel must be set on the Builder; !! throws on null. This must run
        // before onViewCreated, because the lateinit fields are read there.
        searchTag = SearchTag(builder.tag!!, builder.multiSelect)
        viewModel = this.builder.viewModel!!
        sourceTag = tag
    }

    /**
     * viewModel and tag have no defaults and must be assigned before build(), since initArguments
     * dereferences both. pickMode defaults to 2 and index to 1.
     */
    class Builder {
        var viewModel: GalleryShareViewModel? = null
        var tag: String? = null
        var type: Int = 0
        var maxCount: Int = 0
        var columns: Int = 0
        var showCamera: Boolean = false
        var multiSelect: Boolean = false
        var refreshEnabled: Boolean = false
        var index: Int = 1
        var pickMode: Int = 2
        var defaultTag = "default"
        fun build(): GallerySelectFragment {
            // The Builder's own defaultTag becomes the fragment's sourceTag.
            return GallerySelectFragment().also { it.initArguments(this, defaultTag) }
        }
    }
}
