package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Base of the providers that bind one kind of row of a photo post (BaseShareModel) in the photo
 * square (PhotoListAdapter) and in a user's footprints (FootPrintAdapter). type names the list the
 * provider serves: "photo" by default, "footprint" in the footprint list.
 */
abstract class BaseFeedAdapter<T : BaseShareModel>(val type: String = "photo") : BaseItemProvider<T>() {

    /** Whether the row takes the whole width of a grid list. */
    open fun isFullSpan(): Boolean = false

    /** Gives the provider a context before it binds a row outside its adapter (measureHeight). */
    fun prepareFor(context: Context) {
        this.context = context
    }

    /**
     * The height the row of item takes in parent: a holder is made and bound off screen and measured
     * at the list's inner width.
     */
    @Suppress("UNCHECKED_CAST")
    fun measureHeight(item: BaseShareModel, context: Context, parent: RecyclerView): Int {
        prepareFor(context)
        val holder = onCreateViewHolder(parent, itemViewType)
        convert(holder, item as T)
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        holder.itemView.measure(
            View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return holder.itemView.measuredHeight
    }
}
