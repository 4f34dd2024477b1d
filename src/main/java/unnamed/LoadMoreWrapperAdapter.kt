package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the rows of the wrapped adapter and, once a load-more view is set, one more row after
 * them that holds it; its owner shows and hides that view while a next page loads.
 */
class LoadMoreWrapperAdapter(private val inner: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var loadMoreView: View? = null

    fun setLoadMoreView(view: View) {
        loadMoreView = view
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = inner.itemCount + if (loadMoreView != null) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position >= inner.itemCount) TYPE_LOAD_MORE else inner.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_LOAD_MORE) object : RecyclerView.ViewHolder(loadMoreView!!) {}
        else inner.onCreateViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < inner.itemCount) {
            (inner as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
        }
    }

    companion object {
        private const val TYPE_LOAD_MORE = Int.MIN_VALUE
    }
}
