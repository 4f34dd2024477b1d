/*
 * Shows a paged dialog listing the users who liked (type 0) or tipped (type 1) a photo, and opens
 * a user's profile on tap. Calling show loads the first page, and the adapter's load-more callback
 * loads the rest. Each page's items are appended to one list, and the searchId cursor returned in
 * pages is sent with the next request.
 */
package unnamed

import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView
import kotlin.LazyThreadSafetyMode
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class PhotoAgreeListDialog(
  private val dialogType: Int,
  private val photoId: String,
  private val count: Int,
  private val photoType: String
) : BaseAdaptDialog() {

  private lateinit var adapter: PhotoAgreeUserAdapter

  /**
   * Inflated on first access without synchronization, so it must only be touched from the main
   * thread.
   */
  private val mBinding: ListPanelBinding by lazy(LazyThreadSafetyMode.NONE) { ListPanelBinding.inflate(layoutInflater) }

  override fun getBinding(): ListPanelBinding = mBinding

  private var viewCache: HashMap<Any, Any>? = null

  /**
   * Holds every page loaded so far; setList receives the whole list after each page.
   */
  private val tipAgreeItems:ArrayList<TipAgreeItem> = arrayListOf()

  /**
   * Empty for the first request; after that it holds the cursor from the last response's pages.
   */
  private var searchId:String = ""

  /*
   *构造器
   *dialogType 0：点赞列表，1：打赏列表
   *photoId：当前图片id
   *count：数量
   *photoType：标题中显示的类型文字
   */
  constructor():this(0, "", 0,"")

  override fun clearCache() {
    viewCache?.clear()
  }

  /*
   *设置dialog样式
   */
  override fun applyDialogStyle() = setStyle(STYLE_NORMAL, R.style.DialogStyle)

  /*
   * 两个按钮点击都关闭弹窗，初始化列表和标题
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding.actionButton.setOnClickListener {
      // When ClickInvoker.onClick returns true, the click is dropped and the dialog stays open.
      if (ClickInvoker.onClick(it)) return@setOnClickListener
      dismiss()
    }

    mBinding.divider.setOnClickListener {
      if (ClickInvoker.onClick(it)) return@setOnClickListener
      dismiss()
    }

    adapter = PhotoAgreeUserAdapter(dialogType)
    mBinding.recyclerView.adapter = adapter
    mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    adapter.loadMoreModule.loadMoreView = LoadMoreEmptyView().apply {
      val height = DensityUtils.dp2px(60)
      this.setHeight(height)
    }
    adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
    adapter.loadMoreModule.isAutoLoadMore = true
    adapter.setOnItemClickListener { adapter, view, position ->
      if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return@setOnItemClickListener
      val userInfo = adapter.getItem(position) as TipAgreeItem
      ProfileNavigator.openProfile(context, userInfo.userInfo!!.uid)
    }

    // In both the like and the tip strings, count fills the first format argument and photoType
    // the second.
    mBinding.titleView.text = if (dialogType == 0) {
      String.format(
        requireContext().getString(R.string.photo_like_dialog),
        count,
        photoType
      )
    } else {
      String.format(
        requireContext().getString(R.string.photo_tip_dialog),
        count,
        photoType
      )
    }
  }

  /*
  * 页面销毁，清空缓存
  */
  override fun onDestroyView() {
    super.onDestroyView()
    clearCache()
  }

  /*
  *显示弹窗并加载数据
  *manager：FragmentManager
  *tag：Fragment 标签
  */
  override fun show(manager: FragmentManager, tag: String?) {
    super.show(manager, tag)
    // Requests the first page right after the dialog is shown, while searchId is still empty.
    loadData()
  }

  /*
  *加载数据
  */
  fun loadData() {
    // dialogType picks the endpoint; the loading indicator attaches to the current activity, which
    // must be non-null here.
    val observable = (if (dialogType == 0) {
      ApiServiceProvider.getService(ChsApi::class.java).getLikeList(photoId, searchId)
    } else {
      ApiServiceProvider.getService(ChsApi::class.java).getTipList(photoId, searchId)
    }).ioToMain().showLoading(AppLifecycle.instance.currentActivity()!!, true)

    observable.request(object: BaseResponseObserver<JSONObject>(lifecycle) {
      override fun onSuccess(data: JSONObject) {
        val tipGoldAgreeList = JsonUtils.getInstance().fromJson(data.toString(), TipAgreeList::class.java)
        // Every response must include both result and pages.
        tipAgreeItems.addAll(tipGoldAgreeList.result!!)
        adapter.setList(tipAgreeItems)
        searchId = tipGoldAgreeList.pages!!.searchId
        // On the last page loading stops; the end footer is enabled only when the cursor came back
        // empty and the footer is a DPLoadMoreView.
        if (tipGoldAgreeList.pages!!.isFinish) {
          adapter.loadMoreModule.loadMoreEnd()
          (adapter.loadMoreModule.loadMoreView as? DPLoadMoreView)?.setLoadEndEnabled(searchId.isEmpty())
        } else {
          adapter.loadMoreModule.loadMoreComplete()
        }
      }
    })
  }


  /**
   * Gson target where result holds the page's items and pages holds the paging info, including
   * searchId and isFinish.
   */
  data class TipAgreeList(
    @field:SerializedName("result")
    var result:ArrayList<TipAgreeItem>? = null,
    @field:SerializedName("pages")
    var pages:Pages? = null
  )

  data class TipAgreeItem(
    @field:SerializedName("user_info")
    var userInfo:UserInfo? = null
  )
}
