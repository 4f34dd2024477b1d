/*
 * Shows a user's image gallery as a three-column grid under a header, with pull-to-refresh and
 * paged load-more. onCreate resolves which user to show and must call initViews before
 * loadPictures, because the response handler writes into the adapter and header built there. Each
 * page is appended to pickAdapter.items, the one list that GridSectionAdapter is also given
 * through setData, and the pages cursor decides whether the next request is a first page or a
 * follow-up. Only the owner sees the add and edit controls; edit mode lets them select images and
 * delete them on the server. resetAndReload clears the list and cursor and runs all reloads from
 * refresh, PictureRefreshEvent and activity results.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryInitIndexModel
import unnamed.ViewBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ChsApi
import unnamed.ApiHolder
import unnamed.ClickInvoker
import unnamed.ApiServiceProvider
import unnamed.DialogCommonContentTextBinding
import unnamed.DensityUtils
import unnamed.GridSectionAdapter
import unnamed.GalleryImageDialog
import unnamed.GalleryPickAdapter
import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView
import unnamed.JsonUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import unnamed.ForbiddenFilter
import unnamed.PictureRefreshEvent
import unnamed.PictureWarehouseBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.RxRequestKt
import com.gyf.immersionbar.ImmersionBar
import unnamed.SuccessCallback
import unnamed.ToastHelper
import unnamed.UserInfoManager

@Route(path = "/chs/PictureWarehouse")
class PictureWarehouseActivity : ViewBindingActivity(), OnItemClickListener, GalleryPickAdapter.SelectionListener {

    companion object

    /**
     * Inflated on first access through createBinding; NONE mode skips locking, so it assumes
     * single-thread access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PictureWarehouseBinding.inflate(layoutInflater)
    }
    /**
     * Renders the header plus pickAdapter's items; built in initViews, so any use before that
     * throws.
     */
    private lateinit var adapter: GridSectionAdapter
    /**
     * Attached to each tapped image before its detail dialog opens; comes from the intent or falls
     * back to the logged-in user.
     */
    private lateinit var userInfo: UserInfo
    private lateinit var headerView: PictureWarehouseHeaderView
    /**
     * Data index (header excluded) of the image last opened in the detail dialog, read back in
     * onActivityResult.
     */
    private var currentPosition = 0
    /**
     * Owns the image list and selection state; the grid adapter is handed this same items list, so
     * both must be changed together.
     */
    private var pickAdapter = GalleryPickAdapter()
    /**
     * Cursor from the last response; an empty or null searchId makes the next request a first-page
     * request.
     */
    private var pages = Pages()
    /**
     * Tag list from the latest response, forwarded to the local photo picker.
     */
    var classifyTags = arrayListOf<String>()
    private var userId = ""
    /**
     * While true, onSuccess refreshes the usage count and suppresses the end-of-list footer.
     */
    private var isFirstLoad = true  // 标记是否是首次加载

    override fun createBinding() = binding

    /**
     * 选择状态变化
     */
    override fun onSelectionChanged() {
        // Called by pickAdapter on every selection change: zero selected disables delete with the
        // bare label, otherwise the count is appended, e.g. three selected gives the label
        // followed by "(3)".
        val selectedCount = pickAdapter.getSelectedCount()
        if (selectedCount == 0) {
            binding.btnDelete.isEnabled = false
            binding.btnDelete.textView.text = getString(R.string.L1)
        } else {
            binding.btnDelete.isEnabled = true
            binding.btnDelete.textView.text = getString(R.string.L1) + "($selectedCount)"
        }
    }

    /**
     * 更新编辑模式
     */
    private fun updateEditMode(isEditMode: Boolean) {
        // Entering edit mode hides edit and add, shows the delete bar and keeps delete disabled
        // until something is selected; leaving clears both selection stores and resets the label.
        pickAdapter.editMode = isEditMode
        if (isEditMode) {
            headerView.editButton.visibility = View.GONE
            binding.clDelete.visibility = View.VISIBLE
            binding.addBtn.visibility = View.GONE
            binding.btnDelete.isEnabled = false
        } else {
            pickAdapter.clearSelection()
            headerView.editButton.visibility = View.VISIBLE
            binding.clDelete.visibility = View.GONE
            binding.addBtn.visibility = View.VISIBLE
            pickAdapter.clearSelectedList()
            binding.btnDelete.textView.text = getString(R.string.L1)
        }
        // Rebinds every cell so each one renders under the new editMode.
        adapter.notifyDataSetChanged()
    }

    /**
     * 删除图片
     */
    private fun deletePictures() {
        val params = HashMap<String, Any>()
        val imageIds = pickAdapter.getSelectedImageIds()
        // An empty selection returns before any request is made.
        if (imageIds.isNullOrEmpty()) return
        // Ids go to the server as one JSON string under image_id_list, not as a list.
        val imageIdStr = JsonUtils.getInstance().toJson(imageIds)
        params["image_id_list"] = imageIdStr
        // NoOpCallback adds no failure handling of its own, so on a failed delete the list and
        // edit mode stay as they were.
        delegate.requestWithCallback("chsGallery/delUserImageList", params, null, false, true, object : SuccessCallback {
            override fun onSuccess(data: Any?) {
                // Removes the selected items locally, then gives the grid the list again and
                // redraws it.
                pickAdapter.removeSelectedItems()
                adapter.setData(pickAdapter.items)
                adapter.notifyDataSetChanged()
                updateEditMode(false)
                // Drops cached gallery responses so later requests are not served the old list.
                ApiHolder.apiClient.removeCache("chsGallery/getImageList")
                ApiHolder.apiClient.removeCache("chsGallery/initIndex")
                ToastHelper.show(getString(R.string.a4))
            }
        }, NoOpCallback)
    }

    /**
     * 图片点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // ClickInvoker may consume the tap by returning true, in which case nothing else runs.
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return
        val item = this.adapter.getItem(position) as GalleryImage
        // Images under review only show a toast; in edit mode a tap opens nothing here.
        if (item.isAuditing()) {
            ToastHelper.show(getString(R.string.b9))
            return
        }
        if (pickAdapter.editMode) return
        currentPosition = position
        // The item carries the viewed user's profile so the detail dialog has it.
        item.userInfo = userInfo
        val dialog = GalleryImageDialog()
        dialog.galleryImage = item
        dialog.show(supportFragmentManager, "PictureDetailDialog")
    }

    /**
     * 加载图片列表
     */
    private fun loadPictures() {
        val params = HashMap<String, Any>()
        params["uid"] = userId
        // search_id is sent only once an earlier response has set a cursor.
        if (pages.searchId != null) {
            params["search_id"] = pages.searchId!!
        }

        // The request runs on IO and returns to the main thread; the last showLoading flag is true
        // only for a first-page request (empty searchId).
        RxRequestKt.showLoading(RxRequestKt.ioToMain(ApiServiceProvider.getService(ChsApi::class.java).getUserGalleryInfo(params)), this, true, TextUtils.isEmpty(pages.searchId)).subscribe(object : BaseResponseObserver<GalleryInitIndexModel>() {
            override fun onRequestError(e: Throwable) {
                super.onRequestError(e)
                binding.refreshLayout.finishRefresh()
                // The footer is marked failed only when a cursor existed, i.e. the failed request
                // was a load-more.
                if (!TextUtils.isEmpty(pages.searchId)) {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            override fun onSuccess(getImageListModel: GalleryInitIndexModel) {
                // Checked before pages is replaced below, so it describes the request that just
                // finished: only a first-page request stops the refresh spinner.
                if (pages == null || TextUtils.isEmpty(pages!!.searchId)) {
                    binding.refreshLayout.finishRefresh()
                }
                // The usage count is set only on the first page: zero hides it, otherwise the
                // count is formatted into qoute_number.
                if (isFirstLoad) {
                    if (getImageListModel.useNum == 0) {
                        headerView.mBinding.ivQuote.visibility = View.GONE
                    } else {
                        headerView.mBinding.ivQuote.visibility = View.VISIBLE
                        headerView.mBinding.ivQuote.text = String.format(getString(R.string.qoute_number), getImageListModel.useNum)
                    }
                }

                // Stores the new cursor, then appends results rather than replacing them; reloads
                // depend on resetAndReload having cleared items first.
                pages = getImageListModel.imageList.pages
                pickAdapter.items.addAll(getImageListModel.imageList.result)
                adapter.setData(pickAdapter.items)
                adapter.notifyDataSetChanged()
                classifyTags = getImageListModel.classifyTagList as ArrayList<String>
                if (adapter.getData().isEmpty()) {
                    headerView.editButton.visibility = View.GONE
                }
                // On the last page load-more ends, and the end footer is enabled only when this
                // was not the first page, so a gallery fitting in one page shows no end marker.
                if (pages!!.isFinish()) {
                    adapter.loadMoreModule.loadMoreEnd()
                    val loadMoreView = adapter.loadMoreModule.loadMoreView
                    if (loadMoreView is DPLoadMoreView) {
                        loadMoreView.setLoadEndEnabled(!isFirstLoad)
                    }
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                if (adapter.getData().isEmpty()) {
                    headerView.editButton.visibility = View.GONE
                }
                // Cleared only after a successful response, so a failed first load keeps
                // first-page behaviour on retry.
                isFirstLoad = false
            }
        })
    }

    /**
     * 初始化 View
     */
    private fun initViews() {
        binding.backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                onBackPressed()
            }
        })
        // Moves the back button below the status bar by setting its top margin to the status bar
        // height.
        val rlSearchTop = findViewById<ScaleButton>(R.id.backBtn)
        val slp = rlSearchTop.layoutParams
        ((slp) as ConstraintLayout.LayoutParams).topMargin = ImmersionBar.getStatusBarHeight(this)
        findViewById<RelativeLayout>(R.id.backBtn).layoutParams = slp

        binding.addBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                // Adding stops if either ForbiddenFilter check returns true.
                if (ForbiddenFilter.INSTANCE.forbidden("update_gallery", true)) {
                    return
                }
                if (ForbiddenFilter.INSTANCE.greenDiscount()) {
                    return
                }
                // Opens the local picker allowing at most 3 images, in upload mode, with the
                // current tags, under request code 100.
                ARouter.getInstance().build("/chs/PhotoPickLocalActivity")
                        .withInt("extraMaxCount", 3)
                        .withBoolean("isUpload", true)
                        .withStringArrayList("classifyList", classifyTags)
                        .navigation(this@PictureWarehouseActivity, 100)
            }
        })
        headerView = PictureWarehouseHeaderView(this)
        headerView.applyTopMargins()

        val builder = GridSectionAdapter.Builder()
        builder.setSpanCount(3)
        builder.setLeftEdgeMargin(DensityUtils.dp(12.0f))
        builder.setRightEdgeMargin(DensityUtils.dp(12.0f))
        builder.setTopSpacing(DensityUtils.dp(18.0f))
        builder.setLastRowBottomSpacing(DensityUtils.dp(18.0f))
        builder.setEdgeMargin(DensityUtils.dp(15.0f))
        builder.setBottomSpacing(DensityUtils.dp(15.0f))
        builder.setRecyclerView(findViewById<RecyclerView>(R.id.ln))
        // The header is added before pickAdapter is registered as the item provider; the empty
        // view is attached later.
        adapter = builder.build()
        adapter.setAnimationEnable(true)
        adapter.setUseEmpty(true)
        adapter.addHeaderView(headerView)
        adapter.addItemProvider(pickAdapter)
        // Image tags are shown only when viewing one's own gallery.
        pickAdapter.tagVisible = TextUtils.equals(userId, UserInfoManager.instance.getUserId())
        pickAdapter.selectionListener = this

        val emptyView = CommonEmptyView(this)
        // Posted so the header has been laid out and getHeight returns its measured height; that
        // height plus 10dp and the status bar height size the empty view.
        headerView.post(object : Runnable {
            override fun run() {
                emptyView.setEmptyHeightFromScreen(headerView.getHeight() + DensityUtils.dpToPx(10), ImmersionBar.getStatusBarHeight(this@PictureWarehouseActivity))
                adapter.setEmptyView(emptyView)
            }
        })
        if (!TextUtils.equals(userId, UserInfoManager.instance.getUserId())) {
            headerView.mBinding.titleText.visibility = View.GONE
        }
        val loadMoreModule = adapter.loadMoreModule
        val footerAdapter = DPLoadMoreView()
        // 60dp bottom padding keeps the footer clear of the bottom area.
        footerAdapter.setPaddingBottom(DensityUtils.dpToPx(60))
        loadMoreModule.loadMoreView = footerAdapter
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            // Each load-more request uses the cursor stored by the previous response.
            override fun onLoadMore() {
                loadPictures()
            }
        })

        adapter.loadMoreModule.isEnableLoadMore = true

        headerView.editButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                updateEditMode(true)
            }
        })
        binding.btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                updateEditMode(false)
            }
        })
        binding.btnDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickInvoker.onClick(v)) return
                // Captured at tap time for the count shown in the dialog; deletePictures reads the
                // selection again when it runs.
                val imageIds = pickAdapter.getSelectedImageIds()
                CommonDialog.Builder(this@PictureWarehouseActivity)
                        .setStyle(1)
                        .setContentHandler(0) { contentBinding ->
                            val binding = contentBinding as DialogCommonContentTextBinding
                            binding.tvText.text = String.format(getString(R.string.delete_picture_tip), imageIds.size)
                        }
                        .setCancelable(false)
                        .configCancel { button ->
                            button.text = getString(R.string.C1)
                            // The button set up through configCancel runs deletePictures and then
                            // dismisses the dialog.
                            button.onClick = { dialog: Dialog ->
                                deletePictures()
                                dialog.dismiss()
                            }
                        }
                        .configConfirm { button ->
                            button.text = getString(R.string.s1)
                        }
                        .build()
                        .show()
            }
        })
        adapter.setOnItemClickListener(this)
        // Add and edit controls are shown only when userId is the logged-in user.
        if (TextUtils.equals(userId, UserInfoManager.instance.getUserId())) {
            binding.addBtn.visibility = View.VISIBLE
            headerView.mBinding.btnEdit.visibility = View.VISIBLE
        } else {
            binding.addBtn.visibility = View.GONE
            headerView.mBinding.btnEdit.visibility = View.GONE
        }
        // Pull-to-refresh and PictureRefreshEvent both go through resetAndReload, so the list is
        // rebuilt from the first page.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                resetAndReload()
            }
        })
        LiveEventBus.get(PictureRefreshEvent::class.java).observe(this, object : Observer<PictureRefreshEvent?> {
            override fun onChanged(t: PictureRefreshEvent?) {
                resetAndReload()
            }
        })
    }

    private fun resetAndReload() {
        // Items are cleared before the request so the success handler's append starts from empty.
        pickAdapter.items.clear()
        pickAdapter.clearSelection()
        // An empty searchId makes loadPictures request the first page without search_id.
        pages.searchId = ""
        isFirstLoad = true
        val loadMoreView = adapter.loadMoreModule.loadMoreView
        (loadMoreView as DPLoadMoreView).setLoadEndEnabled(true)
        loadPictures()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Under 101 every result code reloads; under 102, result 101 reloads and result 102 marks
        // one image as no longer taggable.
        when(requestCode) {
            101 -> {
                when(resultCode) {
                    101 -> {
                        resetAndReload()
                    }
                    else -> {
                        resetAndReload()
                    }
                }
            }

            102 -> {
                when (resultCode) {
                    101 -> resetAndReload()

                    102 -> {
                        data?.let {
                            // Requires an "id" extra holding a number; the image at
                            // currentPosition changes only if its imageId matches.
                            val id = it.getStringExtra("id")!!
                            val image = adapter.getItem(currentPosition) as GalleryImage
                            if (image.imageId == id.toLong()) {
                                image.canTag = false
                                // currentPosition is a data index, so the header count is added to
                                // reach the layout position to rebind.
                                adapter.notifyItemChanged(currentPosition + adapter.headerLayoutCount)
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to the logged-in user, so opening without user_id shows one's
        // own gallery.
        userId = intent.getStringExtra("user_id") ?: UserInfoManager.instance.getUserId()
        userInfo = intent.getParcelableExtra("user") ?: UserInfoManager.instance.getUserInfo()!!
        // initViews must run before loadPictures, because the response handler uses adapter and
        // headerView.
        initViews()
        loadPictures()
    }
}
