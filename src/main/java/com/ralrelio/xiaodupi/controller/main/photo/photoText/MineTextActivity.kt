/*
 * Shows a paged list of one user's photo texts. When that user is the signed-in one, it also lets
 * them add texts and select and delete existing ones; for other users, each item offers reporting
 * and a collect or uncollect toggle. onCreate injects the route argument, falls back to the
 * current user's id, builds the views in initViews and then loads the first page. loadTexts is the
 * only data path: a refresh, or a return from the add screen, clears pages.searchId and reloads
 * from the start, while load-more continues from the searchId the server last returned. photoTexts
 * accumulates the loaded pages, and the adapter holds the selection state that the edit, delete
 * and dialog methods read.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText
import com.ralrelio.xiaodupi.model.photo.photoText.UserTextList

import org.json.JSONObject

import unnamed.ApiHolder
import unnamed.ApiResponse
import unnamed.DeviceUtils
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.DialogCommonContentTextBinding
import unnamed.ForbiddenFilter
import unnamed.JsonUtils
import unnamed.LoadMoreEmptyView
import unnamed.MineTextBinding
import io.reactivex.Observable
import unnamed.PhotoTextAdapter
import unnamed.R
import unnamed.ReportHelper
import unnamed.ApiServiceProvider
import unnamed.ToastHelper
import unnamed.UserInfoManager
import unnamed.ViewBindingActivity
import unnamed.dp
import unnamed.request

/**
 * Lists a user's photo texts; the current user can also add and delete them.
 */
@Route(path = "/chs/MineText")
class MineTextActivity : ViewBindingActivity() {
    /**
     * Both adapter and headerView are assigned in initViews, so any use before it runs throws.
     */
    private lateinit var adapter: PhotoTextAdapter
    private lateinit var headerView: MineTextHeaderView
    /**
     * Created on first access without locking, so it must only be touched on the main thread;
     * createBinding and initViews share this one instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MineTextBinding.inflate(layoutInflater)
    }

    /**
     * Holds every page loaded since the last refresh and is handed to the adapter as its data
     * after each response.
     */
    private var photoTexts = ArrayList<PhotoText>()

    /**
     * Paging cursor returned by the server; an empty searchId requests the first page.
     */
    private var pages = Pages()

    override fun createBinding(): MineTextBinding {
        return binding
    }

    /**
     * Set by the injector from the "user_id" extra; if it is still empty after injection, onCreate
     * replaces it with the signed-in user's id.
     */
    @Autowired(name = "user_id")
    @JvmField
    var userId: String = ""

    companion object {

    }

    private fun initViews() {
        // When ClickInvoker.onClick returns true the click is dropped, a check every listener here
        // makes first.
        binding.backButton.setOnClickListener { view ->
            if (ClickInvoker.onClick(view)) return@setOnClickListener
            onBackPressed()
        }
        applyStatusBarMargin(arrayListOf<View>(binding.backButton))
        binding.addBtn.setOnClickListener { view -> ClickInvoker.onClick(view) }
        adapter = PhotoTextAdapter()
        // Item user info is shown only when viewing your own list.
        adapter.showUserInfo = UserInfoManager.instance.isCurrentUser(userId)

        binding.rvTextList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvTextList.adapter = adapter

        headerView = MineTextHeaderView(this)
        headerView.applyStatusBarMargins()

        // Other users' lists hide both the edit and add controls, so selection and deletion stay
        // owner-only through these buttons.
        if (!UserInfoManager.instance.isCurrentUser(userId)) {
            headerView.mBinding.btnEdit.visibility = View.GONE
            binding.addBtn.visibility = View.GONE
        }

        adapter.setHeaderWithEmptyEnable(true)
        adapter.setUseEmpty(true)

        adapter.addHeaderView(headerView)

        // Pull-to-refresh clears the cursor so loadTexts starts again from the first page.
        binding.refreshLayout.setOnRefreshListener {
            pages.searchId = ""
            loadTexts(true)
        }

        adapter.loadMoreModule.loadMoreView = LoadMoreEmptyView().apply {
            setHeight(60.dp)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            loadTexts(false)
        }
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.notifyDataSetChanged()

        headerView.mBinding.btnEdit.setOnClickListener { view ->
            if (ClickInvoker.onClick(view)) return@setOnClickListener
            updateEditViews()
        }

        val emptyView = CommonEmptyView(this)
        // The header's height is known only after layout, so the empty view is sized and attached
        // in a posted task, using the header height plus 10dp and the status bar height.
        headerView.post {
            emptyView.setEmptyHeightFromScreen(headerView.height + 10.dp, DeviceUtils.getStatusBarHeight(this))
            adapter.setEmptyView(emptyView)
        }

        // On your own list, an item click only toggles that item's selection while selection mode
        // is on; outside that mode, clicks do nothing here.
        if (UserInfoManager.instance.isCurrentUser(userId)) {
            adapter.setOnItemClickListener { adapter, view, i ->
                if (ClickInvoker.tryBrvahItemClick(adapter, view, i)) return@setOnItemClickListener
                if (this.adapter.selectionMode) {
                    this.adapter.toggleItemSelection(i)
                    updateDeleteButton()
                }
            }
        } else {
            // On other users' lists, only the report and collect child buttons react.
            adapter.setOnItemChildClickListener { adapter, view, i ->
                if (ClickInvoker.tryBrvahChildClick(adapter, view, i)) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.btnProblem -> {
                        val text = adapter.getItem(i) as PhotoText
                        ReportHelper.INSTANCE.showReportDialog(this, text, null)
                    }
                    R.id.btnCollection -> {
                        toggleCollection(i)
                    }
                }
            }
        }

        binding.btnDelete.setOnClickListener { view ->
            if (ClickInvoker.onClick(view)) return@setOnClickListener
            showDeleteDialog()
        }

        binding.editButton.setOnClickListener { view ->
            if (ClickInvoker.onClick(view)) return@setOnClickListener
            updateEditViews()
        }

        binding.addBtn.setOnClickListener { view ->
            if (ClickInvoker.onClick(view)) return@setOnClickListener
            if (ForbiddenFilter.INSTANCE.forbidden("upload_text", true)) return@setOnClickListener
            if (ForbiddenFilter.INSTANCE.greenDiscount()) return@setOnClickListener
            // Request code 102 is matched in onActivityResult to reload the list after a text is
            // added.
            ARouter.getInstance().build("/chs/AddUserText").navigation(this, 102)
        }
    }

    /**
     * Flips selection mode, then shows the delete panel and hides the add button while selecting,
     * and reverses both when leaving. The delete button starts disabled on every flip;
     * updateDeleteButton re-enables it once items are selected.
     */
    private fun updateEditViews() {
        adapter.toggleSelectionMode()

        if (adapter.selectionMode) {
            binding.clDelete.visibility = View.VISIBLE
        } else {
            binding.clDelete.visibility = View.GONE
        }

        if (!adapter.selectionMode) {
            binding.addBtn.visibility = View.VISIBLE
        } else {
            binding.addBtn.visibility = View.GONE
        }

        binding.btnDelete.setEnabled(false)
    }

    private fun showDeleteDialog() {
        val selectedItems = adapter.selectedItems
        // With nothing selected no dialog is shown.
        if (selectedItems.size == 0) {
            return
        }

        CommonDialog.Builder(this)
            .setStyle(1)
            .setContentHandler(0) {
                (it as DialogCommonContentTextBinding).tvText.text = String.format(
                    getString(R.string.confirm_delete_text),
                    selectedItems.size
                )
            }
            .setCancelable(false)
            .configConfirm {
                it.text = getString(R.string.confirm)
                // Confirm starts the delete request and dismisses at once; the list changes only
                // when the request succeeds.
                it.setOnClick { dialog ->
                    deleteTexts()
                    dialog.dismiss()
                }
            }
            .configCancel {
                it.text = getString(R.string.cancel)
            }
            .build().show()
    }

    private fun deleteTexts() {
        val textIds = adapter.getSelectedTextIds()
        // The selected ids are sent to the server as a single JSON string.
        val textIdString = JsonUtils.getInstance().toJson(textIds)

        val api = ApiServiceProvider.getService(ChsApi::class.java)
        api.delUserText(textIdString)
            .request(this, object : BaseResponseObserver<JSONObject>() {
                override fun onSuccess(data: JSONObject) {
                    // Selected items are removed only on success, so a failed request leaves both
                    // the list and the selection unchanged.
                    adapter.removeSelectedItems()
                    ToastHelper.show(getString(R.string.delete_text_successfully))
                    updateDeleteButton()
                }
            })
    }

    /**
     * Keeps the delete label in step with the selection: with 2 items selected the button is
     * enabled and reads the delete string followed by "(2)"; with none it shows the plain label
     * and is disabled.
     */
    private fun updateDeleteButton() {
        val size = adapter.selectedItems.size
        if (size > 0) {
            binding.btnDelete.setEnabled(true)
            binding.btnDelete.textView.text = "${getString(R.string.delete)}($size)"
        } else {
            binding.btnDelete.textView.text = "${getString(R.string.delete)}"
            binding.btnDelete.setEnabled(false)
        }
    }

    /**
     * Picks collect or uncollect from the item's current flag. The flag is flipped and the row
     * redrawn only in onSuccess, so the UI changes only once the server accepts.
     */
    private fun toggleCollection(position: Int) {
        val item = adapter.getItem(position)
        val observable: Observable<ApiResponse<Any>>
        val observer: BaseResponseObserver<Any>
        if (!item.isCollection) {
            observable = ApiServiceProvider.getService(ChsApi::class.java)
                .collectText(item.textId)
            observer = object : BaseResponseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    ToastHelper.show(getString(R.string.addCollect))
                    item.isCollection = true
                    // Adapter row positions count the header, so with one header, data item 0 is
                    // redrawn at row 1.
                    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                }
            }
        } else {
            observable = ApiServiceProvider.getService(ChsApi::class.java)
                .cancelCollectionText(item.textId)
            observer = object : BaseResponseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    item.isCollection = false
                    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                }
            }
        }
        observable.request(observer)

        // Text caches are cleared as soon as the request is sent, without waiting for its
        // result.
        ApiHolder.run {
            removeCache("chsText/getTextList")
            removeCache("chsText/initIndex")
            removeCache("chsText/getTagTextPageList")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the add screen triggers a reload from the first page.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            pages.searchId = ""
            loadTexts(true)
        }
    }

    private fun loadTexts(isRefresh: Boolean) {
        val api = ApiServiceProvider.getService(ChsApi::class.java)
        // A null searchId is sent as an empty string, which requests the first page.
        api.getUserTextList(userId, pages.searchId ?: "")
            .request(this, object : BaseResponseObserver<UserTextList>() {
                override fun onSuccess(data: UserTextList) {
                    // A refresh drops the old items before appending and stops the pull-to-refresh
                    // indicator; a load-more only appends.
                    if (isRefresh) {
                        photoTexts.clear()
                        binding.refreshLayout.finishRefresh()
                    }
                    // The server's pages replace the local ones, so the next load-more continues
                    // from the returned cursor.
                    pages = data.pages
                    photoTexts.addAll(data.result)
                    adapter.setNewData(photoTexts)
                    adapter.notifyDataSetChanged()
                    // On the last page, load-more is marked ended, and the end footer is passed
                    // false after a refresh and true after a load-more; otherwise the footer is
                    // reset for the next page.
                    if (pages.isFinish()) {
                        adapter.loadMoreModule.loadMoreEnd()
                        val loadMoreView = adapter.loadMoreModule.loadMoreView
                        if (loadMoreView is LoadMoreEmptyView) {
                            loadMoreView.setLoadEndEnabled(!isRefresh)
                        }
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }

                    // For other users, the title becomes their nickname followed by the mineText
                    // string, provided the response includes userInfo.
                    if (!UserInfoManager.instance.isCurrentUser(userId)) {
                        data.userInfo?.run {
                            headerView.mBinding.titleText.text = nickName + getString(R.string.mineText)
                        }
                    }

                    // An empty list hides the edit button; a non-empty list shows it only to the
                    // list's owner.
                    if (adapter.data.isEmpty()) {
                        headerView.mBinding.btnEdit.visibility = View.GONE
                    } else if (UserInfoManager.instance.isCurrentUser(userId)) {
                        headerView.mBinding.btnEdit.visibility = View.VISIBLE
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before userId is read, since the fallback check and initViews both
        // depend on it.
        ARouter.getInstance().inject(this)

        if (TextUtils.isEmpty(userId)) {
            userId = UserInfoManager.instance.getUserId()
        }
        // initViews must run before loadTexts, because the response handler uses adapter and
        // headerView.
        initViews()

        loadTexts(true)
    }
}
