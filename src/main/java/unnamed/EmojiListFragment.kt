/*
 * Shows a paged grid of emojis for one type id, feeding an adapter from the list and load-more
 * results of a view model held in an app-wide store. setTypeIdAndTag must run before the view is
 * created, because typeId picks which list is loaded and observed and tag goes to the tag binder.
 * onViewCreated builds the adapter, then attaches observers, then requests the first page. For
 * type "0" a shop entry heads the list, and bus events add, remove or pin emojis in place, keeping
 * new and pinned ones ahead of the first non-default emoji.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.AddEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.BuyEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.DeleteEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.TopEmotionEvent
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.emoji.EmotionJumpShopModel

class EmojiListFragment: BaseBindingFragment() {
    override val binding: FragmentEmojiListBinding by lazy(LazyThreadSafetyMode.NONE) { FragmentEmojiListBinding.inflate(layoutInflater) }

    private val eventViewModel: EmojiViewModel by activityViewModels()
    /**
     * Kept in AppStartup.viewModelStore rather than in this fragment's or the activity's store, so
     * every user of that store shares the same instance.
     */
    private val listViewModel: EmojiListViewModel by ViewModelLazy(
        EmojiListViewModel::class,
        { AppStartup.viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }
    )
    private lateinit var adapter: EmojiAdapter

    private var pagingParams: SearchPager = SearchPager()
    /**
     * Set true on refresh and false on LoadMoreComplete; on LoadMoreEnd the end footer is shown
     * only while it is false, that is, after a page was appended since the last refresh.
     */
    private var loadMoreEnabled: Boolean = true

    private var typeId = ""
    private var tag = ""

    fun setTypeIdAndTag(typeId: String, tag: String) {
        this.typeId = typeId
        this.tag = tag
    }

    /**
     * Existing copies are removed first so pinned emojis are not duplicated. Example: data [shop,
     * d1, d2, e5, e7] with d1 and d2 default and ids ["e7"]: e7 is removed, e5 is the first
     * non-default EmojiInfo at index 3, so emotionList goes in at index 3.
     */
    private fun updateTopEmojis(ids: List<String>, emotionList: List<EmojiInfo>) {
        removeEmojis(ids)

        // Top emojis go in front of the first non-default emoji, or at the end if there is none
        val firstNonDefaultEmoji = adapter.data.find { it is EmojiInfo && !it.isDefault }
        val insertIndex = if (firstNonDefaultEmoji == null) adapter.data.size else adapter.data.indexOf(firstNonDefaultEmoji)
        adapter.insertItems(insertIndex, emotionList)
    }

    /**
     * Each id removes only the first EmojiInfo with that id; ids with no match are skipped.
     */
    private fun removeEmojis(ids: List<String>) {
        for (id in ids) {
            val oldEmoji = adapter.data.find { it is EmojiInfo && it.id == id }
            if (oldEmoji != null) {
                adapter.removeItem(oldEmoji)
            }
        }
    }

    /**
     * Uses the same position rule as updateTopEmojis and appends when no non-default EmojiInfo
     * exists; no duplicate check is made.
     */
    private fun insertEmoji(item: EmojiInfo) {
        val firstNonDefaultEmoji = adapter.data.find { it is EmojiInfo && !it.isDefault }
        if (firstNonDefaultEmoji == null) {
            adapter.addItem(item)
        } else {
            val insertIndex = adapter.data.indexOf(firstNonDefaultEmoji)
            adapter.insertItem(insertIndex, item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = requireContext()
        // eventViewModel is initialised before setupAdapter hands it to both item binders.
        eventViewModel.initData(content)

        setupAdapter()
        observeData()

        // Observers are attached in observeData before this first request.
        listViewModel.loadFirstPage(typeId)
    }

    private fun observeData() {
        listViewModel.observeList(typeId, viewLifecycleOwner) {
            when (it.type) {
                "load_more" -> adapter.appendItems(it.moreList)
                else -> {
                    // Only a refresh re-arms loadMoreEnabled; other non-"load_more" types replace
                    // the items without touching it.
                    if (it.type == "refresh") {
                        loadMoreEnabled = true
                    }

                    val data = mutableListOf<PickModel>()
                    data.addAll(it.list)
                    if (typeId == "0") {
                        data.add(0, EmotionJumpShopModel())
                    }
                    adapter.setItems(data)
                }
            }

            //显示空页面
            if (adapter.data.size == (if (typeId == "0") 1 else 0) && it.type != "create") {
                binding.emptyView.visibility = View.VISIBLE
                (adapter.loadMoreModule.loadMoreView as LoadMoreFooterAdapter2).setEndViewEnabled(false)
                binding.emptyView.showEmpty(getString(R.string.publish_emotion_empty))
            } else {
                binding.emptyView.visibility = View.INVISIBLE
                (adapter.loadMoreModule.loadMoreView as LoadMoreFooterAdapter2).setEndViewEnabled(true)
            }
        }

        listViewModel.observeLoadMoreState(typeId, viewLifecycleOwner) {
            when (it) {
                RefreshViewModel.RefreshState.LoadMoreComplete -> {
                    adapter.loadMoreModule.loadMoreComplete()
                    // Records that at least one page was appended, so a later LoadMoreEnd enables
                    // the end footer.
                    loadMoreEnabled = false
                }
                RefreshViewModel.RefreshState.LoadMoreEnd -> {
                    adapter.loadMoreModule.loadMoreEnd()
                    (adapter.loadMoreModule.loadMoreView as LoadMoreFooterAdapter2).setEndViewEnabled(!loadMoreEnabled)
                }
                else -> {}
            }
        }

        // Only type "0" follows add, delete, buy and pin events; the subscriptions end with the
        // view lifecycle.
        if (typeId == "0") {
            LiveEventBus
                .get(TopEmotionEvent::class.java)
                .observe(viewLifecycleOwner) {
                    updateTopEmojis(it.ids, it.emotionList)
                }

            LiveEventBus
                .get(DeleteEmotionEvent::class.java)
                .observe(viewLifecycleOwner) {
                    removeEmojis(it.ids)
                }

            LiveEventBus
                .get(AddEmotionEvent::class.java)
                .observe(viewLifecycleOwner) {
                    insertEmoji(it.emoji)
                }

            LiveEventBus
                .get(BuyEmotionEvent::class.java)
                .observe(viewLifecycleOwner) {
                    insertEmoji(it.emoji)
                }
        }
    }

    private fun setupAdapter() {
        adapter = EmojiAdapter.EmojiAdapterBuilder().apply {
            // Four columns with 5dp left, right and bottom margins.
            setSpanCount(4)
            setMarginLeft(DensityUtils.dp2px(5f))
            setMarginRight(DensityUtils.dp2px(5f))
            setMarginBottom(DensityUtils.dp2px(5f))
            setRecyclerView(binding.recyclerView)
        }.build()

        adapter.addItemBinder(EmojiItemHandler(eventViewModel))
        adapter.addItemBinder(EmojiTagHandler(eventViewModel, tag))

        adapter.loadMoreModule.setLoadMoreView(LoadMoreFooterAdapter2())
        // Each scroll to the footer asks the shared view model for the next page of this typeId,
        // and the results come back through observeList as "load_more".
        adapter.loadMoreModule.setOnLoadMoreListener {
            listViewModel.loadMore(typeId)
        }
        adapter.loadMoreModule.setEnableLoadMore(true)
    }
}
