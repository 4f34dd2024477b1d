/*
 * Shows a horizontally scrolling, paged list of emoji images and reports which one the user taps.
 * The constructor wires a layout manager, an adapter wrapped with a load-more footer and a scroll
 * listener. Scrolling forward to the last item calls loadNextPage. Each response advances the
 * shared SearchParams cursor, resizes the items and appends them to emojiList, which the inner
 * adapter reads. refresh clears the cursor and list and then loads the first page again.
 */
package unnamed

import kotlin.Unit
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.UserEmotionStoreListModel
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.view.widget.BoyLoadMoreView

class EmojiStoreView(
        private val context: Context,
        private val recyclerView: RecyclerView,
        private var listener: EmojiSelectListener?,
        private var emptyCallback: ((Boolean) -> Unit)?) {
    /**
     * Backing data for EmojiAdapter; it is only appended to by loadNextPage and emptied by
     * refresh, and each change is followed by a full notifyDataSetChanged.
     */
    val emojiList: ArrayList<EmojiInfo> = ArrayList()
    /**
     * Holds the paging cursor and the page size of 10 sent with every request.
     */
    private val searchParams = SearchParams(limit = 10)

    private val adapter: LoadMoreWrapperAdapter
    private val loadMoreView: BoyLoadMoreView

    init {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = manager
        adapter = LoadMoreWrapperAdapter(EmojiAdapter())
        loadMoreView = BoyLoadMoreView(context)
        // The cast requires the footer's progress bar to sit inside a RelativeLayout; any other
        // parent throws ClassCastException here.
        val params = loadMoreView.progressBar.layoutParams as RelativeLayout.LayoutParams
        params.height = DensityUtils.dpToPx(context, 72f)
        loadMoreView.progressBar.layoutParams = params
        adapter.setLoadMoreView(loadMoreView)
        // The footer stays hidden until a forward scroll reaches the end while more pages remain.
        loadMoreView.visibility = View.GONE
        recyclerView.adapter = adapter
        // setOnScrollListener replaces any listener set before rather than adding another.
        recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrolledForward = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                // 判断是否滑到底部的逻辑
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //屏幕中最后一个可见子项的position
                    val lastVisiblePosition = layoutManager!!.findLastCompletelyVisibleItemPosition()
                    // Matches only when the final item is fully on screen, so a partly shown last
                    // item does not trigger a load.
                    if (lastVisiblePosition == layoutManager.itemCount - 1) {
                        // Needed so that reaching the end by scrolling back, or without a
                        // horizontal move, starts no request.
                        if (scrolledForward) {
                            // 加载更多
                            if (!searchParams.isFinished) {
                                loadMoreView.visibility = View.VISIBLE
                                loadNextPage()
                            } else {
                                loadMoreView.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Keeps only the latest delta; a final step with dx of zero or less clears the
                // flag even after a forward fling.
                scrolledForward = dx > 0
            }
        })
    }

    fun loadNextPage() {
        // toQueryParams builds a new map on each call, so adding uid below leaves the stored
        // cursor unchanged, and map keeps the search_id this request was sent with.
        val map = searchParams.toQueryParams()
        map["uid"] = UserInfoManager.getUserId()
        val observable = RxRequestKt.ioToMain(ApiServiceProvider.getService(EmojiStoreApi::class.java).getEmotionStoreList(map))
        observable.subscribe(object : BaseResponseObserver<UserEmotionStoreListModel>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: UserEmotionStoreListModel) {
                // A page whose cursor has already been consumed or reset is not appended.
                if (searchParams.toQueryParams()["search_id"] != map["search_id"]) {
                    return
                }
                // Takes the next cursor from the response; once the server reports the last page,
                // isFinished stays true until refresh.
                searchParams.updateFromPages(data.pages)
                // 修改大小
                for (info in data.result) {
                    // Scales the longer side to 500 and keeps the aspect ratio: 1000x400 becomes
                    // 500x200 and 300x600 becomes 250x500. Equal sides take the else branch and
                    // become 500x500.
                    if (info.width > info.height) {
                        info.height = (1.0f * info.height / info.width * 500).toInt()
                        info.width = 500
                    } else {
                        info.width = (1.0f * info.width / info.height * 500).toInt()
                        info.height = 500
                    }
                }
                emojiList.addAll(data.result)
                // Reports empty only when the server has no more pages and nothing was loaded;
                // otherwise it passes false.
                emptyCallback?.invoke(searchParams.isFinished && emojiList.isEmpty())
                // A full rebind covers both appends and the list cleared by refresh.
                adapter.notifyDataSetChanged()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        // Resetting the cursor before loading means any response still in flight carries an old
        // search_id and is dropped by the check in onSuccess.
        searchParams.reset()
        emojiList.clear()
        adapter.notifyDataSetChanged()
        loadNextPage()
    }

    private inner class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {
        override fun getItemCount(): Int {
            return emojiList.size
        }

        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            val info = emojiList[position]
            // The list thumbnail comes from url at the size computed in loadNextPage, while a tap
            // uses the image field instead.
            ImageLoader.with(holder.imageView.context)
                    .load(info.url)
                    .override(info.width, info.height)
                    .placeholder(R.drawable.h1)
                    .into(holder.imageView)
            holder.imageView.setOnClickListener { v: View ->
                if (ClickInvoker.onClick(v)) {
                    return@setOnClickListener
                }
                // Items with editStatus 1 go to the listener with a null bitmap and need no image
                // load.
                if (info.editStatus == 1) {
                    listener?.onEmojiSelected(info, null)
                } else {
                    // Without a cached file the bitmap is fetched asynchronously and the row's
                    // spinner shows until it succeeds or fails; a failure notifies no one.
                    val imageFile = ImageLoader.getCachedFile(info.image)
                    if (imageFile == null) {
                        holder.progressBar.visibility = View.VISIBLE
                        ImageLoader.with(holder.imageView.context)
                                .load(info.image)
                                .asBitmap()
                                .listener(object : ImageLoadListener {
                                    override fun onLoadFailed() {
                                        holder.progressBar.visibility = View.GONE
                                    }

                                    override fun onLoadSuccess(bitmap: Bitmap, imageUrl: String) {
                                        holder.progressBar.visibility = View.GONE
                                        listener?.onEmojiSelected(info, bitmap)
                                    }
                                })
                                .override(info.width, info.height)
                                .start()
                    } else {
                        // A cached file is decoded synchronously on the calling thread before the
                        // listener is called.
                        listener?.onEmojiSelected(
                                info,
                                BitmapFactory.decodeFile(imageFile.toString())
                        )
                    }
                }
            }
            val editStatus = info.editStatus
            if (editStatus == 1) {
                holder.selectedMark.visibility = View.VISIBLE
            } else {
                // INVISIBLE, not GONE, so the mark keeps its space and the row size stays the same
                // whether or not an item is selected.
                holder.selectedMark.visibility = View.INVISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            return EmojiViewHolder(LayoutInflater.from(context).inflate(R.layout.X6, parent, false))
        }

        inner class EmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView
            val progressBar: ProgressBar
            val selectedMark: ImageView
            private val overlay: ImageView

            init {
                imageView = itemView.findViewById<View>(R.id.fd) as ImageView
                progressBar = itemView.findViewById<View>(R.id.qj) as ProgressBar
                selectedMark = itemView.findViewById<View>(R.id.Mc) as ImageView
                overlay = itemView.findViewById<View>(R.id.lf) as ImageView
            }
        }
    }

    /**
     * Receives the tapped item, with a bitmap only when the item is not in edit status 1.
     */
    interface EmojiSelectListener {
        fun onEmojiSelected(emojiInfo: EmojiInfo, bitmap: Bitmap?)
    }

    private class SearchParams(private var searchId: String = "", private var limit: Int = 10) {
        private var firstPage = true
        /**
         * Set to true only in updateFromPages and cleared only by reset.
         */
        var isFinished = false
            get
            private set

        /**
         * Must be called with each successful page before the next request, since the returned
         * searchId is the cursor that toQueryParams sends.
         */
        fun updateFromPages(pages: Pages): Boolean {
            searchId = pages.searchId
            firstPage = false
            if (pages.isFinish) {
                isFinished = true
            }
            return pages.isFinish
        }

        fun toQueryParams(): MutableMap<String, Any> {
            return hashMapOf(
                    "search_id" to searchId,
                    "limit" to limit
            )
        }

        /**
         * Brings the cursor back to its initial state so the next request starts again from the
         * first page.
         */
        fun reset() {
            searchId = ""
            firstPage = true
            isFinished = false
        }
    }
}
