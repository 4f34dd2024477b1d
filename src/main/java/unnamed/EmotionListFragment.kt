/*
 * Shows one category of emojis in a four-column grid with paging, fed by a list view model shared
 * through an application-wide store. onViewCreated builds the adapter, subscribes to the view
 * model's data and status streams for the current typeId, and then asks it to load. typeId and
 * typeTag must be set through setTypeAndTag before the view is created, since both are read during
 * setup. For typeId "0", the list starts with a shop tile and also follows event-bus events that
 * move, delete, add or buy emojis, editing the adapter in place instead of reloading.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.AddEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.BuyEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.DeleteEmotionEvent
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.TopEmotionEvent
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.emoji.EmotionJumpShopModel

class EmotionListFragment: BaseBindingFragment() {
    private val mBinding by lazy(LazyThreadSafetyMode.NONE){EmotionListBinding.inflate(layoutInflater)}
    override fun createBinding(): EmotionListBinding {
        return mBinding
    }

    /**
     * Scoped to the activity, so sibling fragments in the same activity share this instance.
     */
    private val emojiViewModel by activityViewModels<EmojiViewModel>()
    // Kept in the application-wide ViewModelStore so the list survives across screens
    private val emotionListViewModel = ViewModelLazy(
            EmotionListViewModel::class,
            { AppStartup.viewModelStore },
            { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) })
    private lateinit var mAdapter : GridSectionAdapter

    private var searchPager = SearchPager()
    /**
     * Set on refresh and cleared after a completed load-more page; it decides whether the end
     * footer shows.
     */
    private var canLoadMore = true

    private var typeId = ""
    private var typeTag = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emojiViewModel.initWithContext(requireContext())
        // The adapter is built before observing, since the observers write straight into it.
        initAdapter()
        observeViewModels()
        emotionListViewModel.value.loadUserEmojis(typeId)
    }

    private fun observeViewModels(){
        // load_more appends only the new page; every other status replaces the whole list from
        // allData, with the shop tile put first for type "0".
        emotionListViewModel.value.observeData(typeId, viewLifecycleOwner, Observer { listDataModel ->

            if (listDataModel.changeStatus == "load_more"){
                mAdapter.addData(listDataModel.changeData)
            }else{
                if (listDataModel.changeStatus == "refresh"){
                    canLoadMore = true
                }
                val dataList = listDataModel.allData.toMutableList<PickModel>()
                if (typeId == "0"){
                    dataList.add(0, EmotionJumpShopModel())
                }
                mAdapter.setNewData(dataList)
            }

            // No emojis counts as empty, which for type "0" means the shop tile alone. The
            // "create" status never shows the empty message.
            if (mAdapter.data.size == (if (typeId == "0") 1 else 0) && listDataModel.changeStatus != "create"){
                mBinding.emptyView.visibility = View.VISIBLE
                // The load-more view set in initAdapter also draws the end footer, so it is
                // switched off while the empty message is visible.
                val emptyView = mAdapter.loadMoreModule.loadMoreView as DPLoadMoreView
                emptyView.setLoadEndEnabled(false)
                mBinding.emptyView.setEmptyTextAndColor(getString(R.string.publish_emotion_empty))
            } else {
                mBinding.emptyView.visibility = View.INVISIBLE
                val emptyView = mAdapter.loadMoreModule.loadMoreView as DPLoadMoreView
                emptyView.setLoadEndEnabled(true)
            }
        })

        // A completed page clears canLoadMore, so a later LoadMoreEnd shows the end footer. If the
        // end comes straight after a refresh, canLoadMore is still true and the footer stays
        // hidden. For example, refresh then end hides it, while refresh, one page, then end shows
        // it.
        emotionListViewModel.value.observeStatus(typeId, viewLifecycleOwner, Observer { state -> when(state){
            RefreshViewModel.RefreshState.LoadMoreComplete -> {
                mAdapter.loadMoreModule.loadMoreComplete()
                canLoadMore = false
            }
            RefreshViewModel.RefreshState.LoadMoreEnd -> {
                mAdapter.loadMoreModule.loadMoreEnd()
                val emptyView = mAdapter.loadMoreModule.loadMoreView as DPLoadMoreView
                emptyView.setLoadEndEnabled(!canLoadMore)
            }
            else -> {}
        }
        })

        // Only the type "0" list follows these events; other lists change only through the view
        // model.
        if (typeId == "0"){
            LiveEventBus.get(TopEmotionEvent::class.java).observe(viewLifecycleOwner, Observer {
                reorderEmojis(it.ids, it.emotionList)
            })

            LiveEventBus.get(DeleteEmotionEvent::class.java).observe(viewLifecycleOwner, Observer {
                removeEmojis(it.ids)
            })

            LiveEventBus.get(AddEmotionEvent::class.java).observe(viewLifecycleOwner, Observer {
                insertEmoji(it.emoji)
            })

            LiveEventBus.get(BuyEmotionEvent::class.java).observe(viewLifecycleOwner, Observer {
                insertEmoji(it.emoji)
            })
        }
    }

    /**
     * Four columns with 5 dp edges and spacing. Header and emoji item providers share the
     * activity's emoji view model, and reaching the bottom asks the list view model for the next
     * page of this typeId.
     */
    private fun initAdapter(){
        mAdapter = GridSectionAdapter.Builder().apply {
            setSpanCount(4)
            setEdgeMargin(DensityUtils.dp(5F))
            setBottomSpacing(DensityUtils.dp(5F))
            setTopSpacing(DensityUtils.dp(5F))
            setRecyclerView(mBinding.recyclerView)
        }.build()
        mAdapter.addItemProvider(EmojiHeaderProvider(emojiViewModel))
        mAdapter.addItemProvider(EmojiItemProvider(emojiViewModel, typeTag))

        mAdapter.loadMoreModule.loadMoreView = DPLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            emotionListViewModel.value.loadMoreEmojis(typeId)
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true
    }

    /**
     * Must be called before the view is created; later calls do not affect observers or providers
     * already set up.
     */
    fun setTypeAndTag(typeId:String, tag:String){
        this.typeId = typeId
        typeTag = tag
    }

    /**
     * Removes the first emoji with each id; ids not in the list are skipped, and the shop tile is
     * never matched because only EmojiInfo items are checked.
     */
    private fun removeEmojis(ids: List<String>){
        for (id in ids){
            val find = mAdapter.data.find { item -> item is EmojiInfo && item.id == id }
            if (find != null){
                mAdapter.remove(find)
            }
        }
    }

    private fun reorderEmojis(ids: List<String>, emojiList: List<EmojiInfo>){
        // Removing first keeps moved emojis from appearing twice, and the insert position is found
        // in the list after the removal.
        removeEmojis(ids)
        // New items go before the first non-default emoji, so defaults stay ahead. For example,
        // [shop, d1, d2, u1] gives index 3. With no such emoji, they are appended at the end.
        val index = mAdapter.data.find { item -> item is EmojiInfo && !item.isDefault()}.let {
            if (it == null){
                mAdapter.data.size
            } else {
                mAdapter.data.indexOf(it)
            }
        }
        mAdapter.addData(index, emojiList)
    }

    /**
     * Uses the same placement as reorderEmojis for one emoji: before the first non-default emoji,
     * or at the end when there is none.
     */
    private fun insertEmoji(emoji: EmojiInfo){
        mAdapter.data.find { item -> item is EmojiInfo && !item.isDefault() }.let {
            if (it == null){
                mAdapter.addData(emoji)
            } else {
                val index = mAdapter.data.indexOf(it)
                mAdapter.addData(index, emoji)
            }
        }
    }
}
