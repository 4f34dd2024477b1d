/*
 * Shows a paged list of photo texts for one SearchTag. Builder collects the options, and build()
 * calls init to set the view model, the adapter and the list flags before the view exists. On view
 * creation, setupRecyclerView runs once on a fresh start. observeSearchResults then binds the view
 * model's per-tag list and refresh state to the adapter, and observeData starts loading and
 * subscribes to collection changes. The lists, statuses and collection events live in the view
 * model passed in and are keyed by searchTag. Events for the 收藏 tag are also keyed by this
 * fragment's hash code.
 */
package unnamed

import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.LazyThreadSafetyMode
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity
import com.ralrelio.xiaodupi.controller.main.photo.photoText.TextSearchActivity
import com.ralrelio.xiaodupi.model.SearchTag
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText

class PhotoTextListFragment : BaseBindingFragment() {

    override fun isCollection() = true

    /**
     * Inflated on first access with no synchronization, so it must only be read from the main
     * thread. The lazy value lives as long as the fragment, so a view recreated after
     * onDestroyView reuses the same inflated views.
     */
    private val binding: FragmentPhotoTextBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPhotoTextBinding.inflate(layoutInflater)
    }

    override fun createBinding() = binding

    /**
     * These lateinit fields are set only in init, so reading them before build() or init has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseQuickAdapter<PhotoText, BaseViewHolder>
    private lateinit var viewModel: TextSearchViewModel
    private lateinit var searchTag: SearchTag
    /**
     * Set to true on RefreshComplete and to false on LoadMoreComplete. LoadMoreEnd enables the
     * footer's end view only while it is false.
     */
    private var loadMoreEnabled = true
    /**
     * Read only by updateEmptyView: when false, an empty 收藏 list offers a button that opens
     * TextSearchActivity.
     */
    private var canCollect = false
    /**
     * Copied from the builder. Types 1 and 3 make the boolean passed to loadIfEmpty, fetchTexts
     * and loadMore false, and every other value makes it true.
     */
    private var listType = 0
    private lateinit var builder: Builder
    /**
     * Passed to emitPhotoText and to TextSearchActivity as send_tag; build() replaces the default
     * with the builder's value.
     */
    private var sendTag = "default"
    /**
     * The lifecycle owner the photoTextEvent observer was last added for, compared by identity in
     * observeSearchResults.
     */
    private var photoTextEventOwner: androidx.lifecycle.LifecycleOwner? = null

    /**
     * Chained setters each return this Builder. tag and viewModel must be set, because init
     * dereferences both with !!.
     */
    class Builder {
        @JvmField var tag: String? = null
        @JvmField var listType = 0
        @JvmField var viewModel: TextSearchViewModel? = null
        @JvmField var flexbox = false
        var search = false
        @JvmField var sendTag = "default"
        @JvmField var canCollect = false

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setListType(listType: Int) = apply { this.listType = listType }

        fun setViewModel(viewModel: TextSearchViewModel?) = apply { this.viewModel = viewModel }

        fun setFlexbox(flexbox: Boolean) = apply { this.flexbox = flexbox }

        fun setIsSearch(search: Boolean) = apply { this.search = search }

        fun setSendTag(sendTag: String) = apply { this.sendTag = sendTag }

        fun setCanCollect(canCollect: Boolean) = apply { this.canCollect = canCollect }

        /**
         * The fragment keeps this Builder object itself, so later changes to flexbox or listType
         * on it are seen by observeSearchResults and setupRecyclerView.
         */
        fun build(): PhotoTextListFragment {
            return PhotoTextListFragment().apply {
                init(this@Builder, this@Builder.sendTag)
            }
        }
    }

    /**
     * Drops the previous tag from the view model, then observes and loads under a new search tag.
     * Both steps use viewLifecycleOwner, so this must be called after onViewCreated.
     */
    fun search(searchTag: String) {
        viewModel.removeTag(this.searchTag)
        this.searchTag = SearchTag(searchTag, true)
        observeSearchResults()
        observeData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current tag under "search_tag"; searchTag must already be set by init, or this
        // throws.
        outState.putParcelable("search_tag", this.searchTag)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners, layout manager and adapter are set only on a fresh start. The observers below
        // are added on every view creation because they are bound to the new viewLifecycleOwner.
        if (savedInstanceState == null) {
            setupRecyclerView()
        }

        observeSearchResults()
        observeData()
    }

    /**
     * Replaces the adapter data with an empty list without updating the empty view or the view
     * model's stored list.
     */
    fun clearAdapterData() {
        adapter.setNewInstance(arrayListOf())
    }

    /**
     * Starts loading, then adds one collection observer, chosen by case: the 收藏 tag, a non-search
     * tag shown by FavoriteAdapter, or a search tag.
     */
    fun observeData() {
        // Search tags always query. Other tags go through loadIfEmpty, whose flag is false only
        // for list types 1 and 3; for example, listType 2 gives true.
        if (searchTag.isSearch) {
            viewModel.searchByKeyword(searchTag)
        } else {
            viewModel.loadIfEmpty(searchTag, listType != 1 && listType != 3)
        }

        if (searchTag.tag == "收藏") {
            // Collection changes are kept per fragment, keyed by its hash code
            val map = viewModel.collectionLiveData.value
            // Creates this fragment's empty bucket so the map has an entry for it before events
            // arrive; if the LiveData holds no map yet, nothing is created.
            if (map != null && map[hashCode()] == null) {
                map[hashCode()] = mutableMapOf()
            }
            viewModel.collectionLiveData.observe(viewLifecycleOwner, object : Observer<Any> {
                override fun onChanged(t: Any) {
                    // Only this fragment's bucket is read; its events are keyed by text id.
                    val eventsByObserver = t as MutableMap<Int, MutableMap<Long, TextSearchViewModel.UpdateCollectionStatusEvent>>
                    val events = eventsByObserver[this@PhotoTextListFragment.hashCode()]
                    if (events != null) {
                        val values = events.values
                        values.forEach {
                            val isCancel = it.isCancel
                            // A cancel removes the row with the same textId, and an add inserts
                            // the text at position 0 unless it is already listed. In both cases, a
                            // row already in the wanted state only triggers a full rebind.
                            if (isCancel) {
                                val atomIndex = adapter.data.indexOfFirst { itt ->
                                    itt.textId == it.photoText.textId
                                }
                                if (atomIndex != -1) {
                                    adapter.remove(adapter.data[atomIndex])
                                } else {
                                    adapter.notifyDataSetChanged()
                                }
                            } else {
                                val atomIndex = adapter.data.indexOfFirst { itt ->
                                    itt.textId == it.photoText.textId
                                }
                                if (atomIndex == -1) {
                                    adapter.addData(0, it.photoText)
                                } else {
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            // After every event, the empty view and the view model's stored list
                            // follow the adapter's current data.
                            updateEmptyView(adapter.data.isEmpty())
                            viewModel.replaceTexts(searchTag, adapter.data)
                        }
                    }
                    // Emptying the bucket keeps the same events from being applied again on the
                    // next emission or when a new observer receives the current value.
                    eventsByObserver[this@PhotoTextListFragment.hashCode()]?.clear()
                }
            })
        } else if (!searchTag.isSearch) {
            // Only FavoriteAdapter lists follow collection changes here; a non-search
            // SearchResultAdapter list adds no collection observer.
            if (adapter is FavoriteAdapter) {
                val event = viewModel.collectionMapByTag
                // One LiveData per tag, created on first use, so every fragment showing that tag
                // observes the same instance.
                val eventLiveData = event.getOrPut(searchTag.tag) {
                    MutableLiveData(mutableMapOf<Long, TextSearchViewModel.UpdateCollectionStatusEvent>())
                }
                eventLiveData.observe(viewLifecycleOwner, object : Observer<Any> {
                    override fun onChanged(t: Any) {
                        (t as MutableMap<Long, TextSearchViewModel.UpdateCollectionStatusEvent>)
                        val collectItems = t.values
                        collectItems.forEach {
                            val atomIndex = adapter.data.indexOfFirst { itt ->
                                itt.textId == it.photoText.textId
                            }
                            // Texts that are not in this list are skipped; each matching row gets
                            // isCollection set to the opposite of isCancel.
                            if (atomIndex != -1) {
                                val realText = adapter.data[atomIndex]
                                realText.isCollection = !it.isCancel
                                adapter.notifyItemChanged(adapter.getItemPosition(realText))
                                viewModel.replaceTexts(searchTag, adapter.data)
                            }
                        }
                        // Clearing the map keeps these events from being applied twice when the
                        // LiveData delivers its value again.
                        t.clear()
                    }
                })
            }
        } else {
            // Search lists receive one event at a time. A null value is ignored, and a text not in
            // the list changes nothing; otherwise its data index is used as the changed position.
            viewModel.collectionUpdateLiveData.observe(viewLifecycleOwner, object : Observer<Any> {
                override fun onChanged(t: Any?) {
                    val collectItem = t as TextSearchViewModel.UpdateCollectionStatusEvent?
                    if (collectItem != null) {
                        val atomIndex = adapter.data.indexOfFirst {
                            it.textId == collectItem.photoText.textId
                        }
                        if (atomIndex != -1) {
                            adapter.data[atomIndex].isCollection = !collectItem.isCancel
                            adapter.notifyItemChanged(atomIndex)
                        }
                    }
                }
            })
        }
    }

    fun observeSearchResults() {
        if (searchTag.isSearch) {
            // Search tags are registered with the view model before the lookups below, and the !!
            // on textListMap and statusMap throws if no entry exists for searchTag.
            viewModel.registerTag(searchTag)
        }
        viewModel.textListMap[searchTag]!!.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(t: Any) {
                t as List<PhotoText>
                // Works on a copy, so the placeholder is never added to the view model's own list.
                val list = t.toMutableList()
                // Example: a flexbox list of type 0 holding [a, b], where a is not a switch text,
                // is shown as [placeholder, a, b]. An empty list gets no placeholder and shows the
                // empty view.
                if (t.isNotEmpty() && builder.flexbox && builder.listType == 0 && !list[0].isSwitchText()) {
                    list.add(0, PhotoText("", 0L, false, false, "", null, false, false))
                }
                adapter.setNewInstance(list)
                updateEmptyView(list.size == 0)
            }
        })
        viewModel.statusMap[searchTag]!!.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                // A null state is ignored, as is any state other than the three handled below.
                val state = t as RefreshViewModel.RefreshState? ?: return
                when (state) {
                    RefreshViewModel.RefreshState.RefreshComplete -> {
                        // finishRefresh is posted to the refresh layout's message queue, so it
                        // runs after the current observer dispatch rather than inside it.
                        binding.refreshLayout.post(object : Runnable {
                            override fun run() {
                                binding.refreshLayout.finishRefresh()
                            }
                        })
                        loadMoreEnabled = true
                    }
                    RefreshViewModel.RefreshState.LoadMoreComplete -> {
                        adapter.loadMoreModule.loadMoreComplete()
                        loadMoreEnabled = false
                    }
                    // The cast relies on setupRecyclerView having installed a DPLoadMoreView.
                    // Example: RefreshComplete followed by LoadMoreEnd leaves loadMoreEnabled
                    // true, so false is passed and the end view stays off.
                    RefreshViewModel.RefreshState.LoadMoreEnd -> {
                        adapter.loadMoreModule.loadMoreEnd()
                        val footerAdapter = adapter.loadMoreModule.loadMoreView as DPLoadMoreView
                        footerAdapter.setLoadEndEnabled(!loadMoreEnabled)
                    }
                    else -> {
                    }
                }
            }
        })
        // This observer is tied to the view's lifecycle and is added once per view. Every row is
        // rebound with the "updateItemChanged" payload.
        if (photoTextEventOwner === viewLifecycleOwner) return
        // Storing the owner makes later calls, such as those from search(), skip this block until
        // a new view lifecycle exists.
        photoTextEventOwner = viewLifecycleOwner
        // Only SearchResultAdapter lists react, taking the emitted text, which may be null, as the
        // selected one.
        viewModel.photoTextEvent.observeEvent(viewLifecycleOwner, object : Observer<PhotoText?> {
            override fun onChanged(it: PhotoText?) {
                (adapter as? SearchResultAdapter)?.let { photoTextAdapter ->
                    photoTextAdapter.updateSelectedText(it)
                    photoTextAdapter.notifyItemRangeChanged(0, adapter.itemCount, "updateItemChanged")
                }
            }
        })
    }

    /**
     * Wires refresh, layout, decorations, load-more and clicks for the adapter chosen in init.
     */
    private fun setupRecyclerView() {
        if (adapter is FavoriteAdapter) {
            // Pull-to-refresh exists only for FavoriteAdapter lists. A search tag refreshes by
            // re-running observeData; other tags call fetchTexts with the same list-type flag used
            // for loading.
            binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    if (searchTag.isSearch) {
                        observeData()
                    } else {
                        viewModel.fetchTexts(
                            searchTag,
                            listType != 1 && listType != 3
                        )
                    }
                }
            })
        } else {
            binding.refreshLayout.setEnableRefresh(false)
        }

        val recyclerView = binding.recyclerView
        // The binding outlives the view, so without this a second setup on the same RecyclerView
        // would add the spacing twice.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        if (builder.flexbox) {
            val flexboxLayoutManager = FlexboxLayoutManager(recyclerView.context)
            // In the flexbox library's constants, these select wrapping onto new lines (1), row
            // direction (0), stretched items (4) and packing from the start (0).
            flexboxLayoutManager.setFlexWrap(1)
            flexboxLayoutManager.setFlexDirection(0)
            flexboxLayoutManager.setAlignItems(4)
            flexboxLayoutManager.setJustifyContent(0)
            recyclerView.layoutManager = flexboxLayoutManager
            recyclerView.addItemDecoration(TopSpaceDecoration())
            // The 10 dp right margin is written into the RecyclerView's existing layout params
            // object.
            val lp = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            lp.rightMargin = DensityUtils.dp2px(10f)
        } else {
            // Linear lists use EdgeSpaceDecoration, which adds space above the first item and
            // below every item.
            recyclerView.addItemDecoration(EdgeSpaceDecoration())
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        recyclerView.adapter = adapter
        // This must stay a DPLoadMoreView, because the LoadMoreEnd handler casts it.
        adapter.loadMoreModule.loadMoreView = DPLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Loads the next page for the current tag, passing whether it is a search and the
                // list-type flag.
                viewModel.loadMore(
                    searchTag, searchTag.isSearch,
                    listType != 1 && listType != 3
                )
            }
        })
        adapter.loadMoreModule.setAutoLoadMore(true)

        if (adapter is FavoriteAdapter) {
            adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    element: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // When ClickInvoker.tryBrvahChildClick returns true, nothing else runs.
                    if (ClickInvoker.tryBrvahChildClick(element, view, position)) {
                        return
                    }
                    val item = adapter.getItem(position) as PhotoText
                    when (view.id) {
                        R.id.btn_collect -> {
                            // The button toggles: a collected text is cancelled, and any other
                            // text is added.
                            if (item.isCollection) {
                                viewModel.cancelCollection(item)
                            } else {
                                viewModel.addCollection(item)
                            }
                        }
                        R.id.btn_send -> {
                            // If the activity returned by getPreviousActivity is an
                            // IMChatActivity, the share screen opens for its target user, unless
                            // ForbiddenFilter forbids "chat". Otherwise, the text is emitted with
                            // sendTag and this screen is closed.
                            val activity = SampleApplicationLike.getPreviousActivity()
                            if (activity is IMChatActivity) {
                                if (ForbiddenFilter.INSTANCE.forbidden("chat", true)) {
                                    return
                                }
                                val info = activity.getTargetUserInfo()
                                ARouter.getInstance()
                                    .build("/chs/ShareToConversationActivity")
                                    .withParcelable(
                                        "user_info",
                                        info
                                    )
                                    .withString("share_text", item.text)
                                    .withLong("share_text_id", item.textId)
                                    .navigation()
                            } else {
                                viewModel.emitPhotoText(item, sendTag)
                                // TextSearchActivity closes through its own finishWithAnimation;
                                // any other host gets a back press.
                                if (requireActivity() is TextSearchActivity) {
                                    (requireActivity() as TextSearchActivity).finishWithAnimation()
                                } else {
                                    requireActivity().onBackPressed()
                                }
                            }
                        }
                        R.id.btn_share -> {
                            ShareHelper.shareText(requireContext(), item, null)
                        }
                    }
                }
            })
        } else {
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    element: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    if (ClickInvoker.tryBrvahItemClick(element, view, position)) {
                        return
                    }
                    val item = adapter.getItem(position) as PhotoText
                    // A row whose isSwitchText() is true reloads the tag's list through
                    // loadTextList; any other row is emitted with sendTag.
                    if (item.isSwitchText()) {
                        viewModel.loadTextList(searchTag)
                    } else {
                        viewModel.emitPhotoText(item, sendTag)
                    }
                }
            })
        }
    }

    /**
     * Must run before onViewCreated, since the lateinit fields it reads are set only here; a null
     * tag or viewModel throws at the !!.
     */
    fun init(builder: Builder, sendTag: String) {
        this.builder = builder
        this.sendTag = sendTag
        // The builder's search flag decides whether this list queries by keyword or loads by tag.
        searchTag = SearchTag(builder.tag!!, builder.search)
        viewModel = builder.viewModel!!
        // Types 0 and 2 use SearchResultAdapter, with type 2 passed as its flag. Every other type
        // uses FavoriteAdapter.
        adapter = if (builder.listType == 0 || builder.listType == 2) {
            SearchResultAdapter(builder.listType == 2, builder.flexbox)
        } else {
            FavoriteAdapter(builder.listType)
        }
        listType = builder.listType
        canCollect = builder.canCollect
    }

    /**
     * Hides everything and clears the tip first, so each branch below only shows what it needs.
     * There are three cases: the view model's selfTag, the 收藏 tag when canCollect is false, and
     * all other tags, which use emptyView alone.
     */
    private fun updateEmptyView(isEmpty: Boolean) {
        binding.ivEmptyIcon.visibility = View.INVISIBLE
        binding.btnEmpty.visibility = View.INVISIBLE
        binding.emptyView.visibility = View.INVISIBLE
        binding.tvEmptyTip.text = ""

        // For the selfTag list, the button uses MineTextClickListener; the button, tip and icon
        // are shown only when the list is empty.
        if (searchTag.tag == viewModel.selfTag) {
            binding.btnEmpty.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
            binding.btnEmpty.textView.text = context?.getString(R.string.go_to_mine_text)
            binding.btnEmpty.setOnClickListener(MineTextClickListener)
            binding.tvEmptyTip.text = context?.getString(R.string.empty_text_tip)
            binding.tvEmptyTip.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
            binding.ivEmptyIcon.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
        } else if (searchTag.tag == "收藏" && !canCollect) {
            // In this case the icon stays hidden, and the button opens TextSearchActivity with
            // extraCanCollect true and the current send tag.
            binding.ivEmptyIcon.visibility = View.INVISIBLE
            binding.btnEmpty.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
            binding.tvEmptyTip.text = context?.getText(R.string.empty_text_tip)
            binding.tvEmptyTip.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
            binding.btnEmpty.textView.text = context?.getText(R.string.go_search_text)
            binding.btnEmpty.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (ClickInvoker.onClick(v)) {
                        return
                    }
                    val intent = Intent(requireContext(), TextSearchActivity::class.java)
                    intent.putExtra("extraCanCollect", true)
                    intent.putExtra("send_tag", sendTag)
                    startActivity(intent)
                }
            })
        } else {
            binding.emptyView.setEmptyTextAndColor(getString(R.string.not_favored))
            binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object
}
