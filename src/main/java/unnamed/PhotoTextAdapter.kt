/*
 * Binds PhotoText items in a BaseQuickAdapter list and adds two modes: a selection mode for
 * picking items to remove, and an editing mode on the publish screen where one item is highlighted
 * and a long press starts a drag. selectionMode and selectedItems drive the viewSelect marks in
 * convert, while toggleItemSelection and removeSelectedItems change them. selectedPosition and the
 * rect helpers let a caller test touches against the edited item and the list on screen. Positions
 * here are data indexes without header views, so headerLayoutCount is added before each notify and
 * subtracted from layout positions.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import android.annotation.SuppressLint
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText

class PhotoTextAdapter :
    BaseQuickAdapter<PhotoText, BaseViewHolder>(R.layout.itemPhotoText),
    LoadMoreModule {

    /**
     * When false, convert pads the text and shows the author's nickname; item.userInfo must then
     * be non-null or the !! throws.
     */
    var showUserInfo = true
    /**
     * 是否在编辑模式下
     */
    var selectionMode = false

    /**
     * 如果是编辑模式下则记录选中的条目
     */
    val selectedItems = arrayListOf<PhotoText>()

    /**
     * On the publish screen, the item being edited (-1 for none). Touches on it stay with the list.
     */
    var selectedPosition = -1
    /**
     * Set by setOnStartDragListener; while null, convert attaches no long-click handler.
     */
    private var startDragListener: ((view: View, holder: BaseViewHolder, position: Int) -> Unit)? = null
    private var dataChangedListener: (() -> Unit)? = null

    /**
     * Only clicks on these child views reach the adapter's child click listener.
     */
    init {
        addChildClickViewIds(
            R.id.btnProblem,
            R.id.btnCollection
        )
    }

    init {
        // Every change of the list, an item dropped on the delete area included, is reported.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                dataChangedListener?.invoke()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                dataChangedListener?.invoke()
            }

            // Only full changes, inserts and removals are reported; onItemRangeChanged is not
            // overridden, so notifyItemChanged from clearEditing or toggleItemSelection never
            // reaches dataChangedListener.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                dataChangedListener?.invoke()
            }
        })
    }

    /**
     * A long press on an item starts its drag (publish screen).
     */
    fun setOnStartDragListener(listener: (view: View, holder: BaseViewHolder, position: Int) -> Unit) {
        // Rows already bound get the long-click handler only when convert binds them again.
        startDragListener = listener
    }

    fun setOnDataChangedListener(listener: () -> Unit) {
        dataChangedListener = listener
    }

    /**
     * With selectedPosition 2 and one header, adapter position 3 is redrawn; with -1 nothing is
     * redrawn.
     */
    fun clearEditing() {
        val old = selectedPosition
        selectedPosition = -1
        if (old >= 0) {
            notifyItemChanged(old + headerLayoutCount)
        }
    }

    /**
     * Screen rect of the item being edited, empty when there is none or it is not shown.
     */
    fun getEditingRect(): RectF {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which yields
        // an empty RectF just like selectedPosition -1.
        val view = recyclerViewOrNull?.findViewHolderForAdapterPosition(selectedPosition + headerLayoutCount)?.itemView
        return if (selectedPosition < 0 || view == null) RectF() else ViewRectUtils.getScreenRect(view)
    }

    fun getListRect(): RectF {
        // With no attached RecyclerView an empty RectF is returned.
        val list = recyclerViewOrNull ?: return RectF()
        return ViewRectUtils.getScreenRect(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelectionMode() {
        // Leaving the mode drops all picks; the full refresh then shows or hides every mark.
        selectionMode = !selectionMode
        if (!selectionMode) {
            selectedItems.clear()
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PhotoText) {
        // With one header, the row at layout position 4 is data index 3 and is highlighted only
        // when selectedPosition is 3.
        holder.itemView.isSelected = selectedPosition >= 0 && holder.layoutPosition - headerLayoutCount == selectedPosition
        // The position is read at press time, not bind time, so it stays right after rows move.
        startDragListener?.let { listener ->
            holder.itemView.setOnLongClickListener {
                listener(it, holder, holder.layoutPosition - headerLayoutCount)
                true
            }
        }
        if (!showUserInfo) {
            holder.getView<TextView>(R.id.tvText).setPadding(
                22.px,
                19.px,
                20.px,
                54.px
            )
            holder.getView<TextView>(R.id.tvAuthor).text =
                context.getString(R.string.photoTextFrom) + "@" + item.userInfo!!.nickName
        }
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between items.
        holder.getView<View>(R.id.btnProblem).run {
            if (item.canProblem) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
        holder.getView<View>(R.id.btnCollection).run {
            if (item.canCollection) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
        holder.getView<ScaleButton>(R.id.btnCollection).isSelected = item.isCollection
        holder.getView<TextView>(R.id.tvText).apply {
            text = HtmlTextHelper.setHtmlText(
                this@PhotoTextAdapter.context,
                this,
                item.text
            )
        }
        // Items with status "wait" never show a mark, and toggleItemSelection ignores them too.
        if (item.status == "wait") {
            holder.getView<View>(R.id.viewSelect).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.viewSelect).run {
                visibility = if (selectionMode) View.VISIBLE else View.INVISIBLE
            }
            // indexOf relies on PhotoText equality, the same test toggleItemSelection uses to add
            // or remove.
            val index = selectedItems.indexOf(item)
            holder.getView<View>(R.id.viewSelect).run {
                isSelected = index >= 0
            }
        }

    }

    /**
     * Ids come out in the order the items were picked.
     */
    fun getSelectedTextIds(): List<String> {
        return selectedItems.map {
            it.textId.toString()
        }
    }

    /**
     * position is a data index; outside selection mode or for a "wait" item nothing changes,
     * otherwise the item's membership flips and its row is redrawn with the header offset.
     */
    fun toggleItemSelection(position: Int) {
        if (!selectionMode) {
            return
        }
        val item = getItem(position)
        if (item.status == "wait") {
            return
        }
        val index = selectedItems.indexOf(item)
        if (index >= 0) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        notifyItemChanged(position + headerLayoutCount)
    }

    /**
     * Each picked item is taken out through remove, then the whole list is refreshed, which
     * reaches dataChangedListener through onChanged; selectionMode itself stays on.
     */
    fun removeSelectedItems() {
        selectedItems.forEach {
            remove(it)
        }
        notifyDataSetChanged()
        selectedItems.clear()
    }
}
