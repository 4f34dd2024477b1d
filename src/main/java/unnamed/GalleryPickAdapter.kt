/*
 * Binds gallery images for a multi-type list (view type 1), showing an audit overlay with hint
 * text, a tag badge and, in edit mode, a selection toggle. It keeps its own items and
 * selectedItems lists. Clicks on the toggle flip the image's isSelected flag, update
 * selectedItems, refresh the whole adapter and tell the selection listener. Callers read the count
 * and ids of selected images, remove them from items, or clear the selection. Every item is cast
 * to GalleryImage, so any other PickModel throws.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage

class GalleryPickAdapter : BaseItemProvider<PickModel>() {
    companion object {
    }

    override val itemViewType: Int get() = 1

    override val layoutId: Int get() = R.layout.m4

    var items: ArrayList<PickModel> = arrayListOf()
    var selectedItems: ArrayList<PickModel> = arrayListOf()

    var tagVisible = true

    var editMode = false

    interface SelectionListener {
        fun onSelectionChanged()
    }

    var selectionListener: SelectionListener? = null

    init {
        // Registers the toggle view so that onChildClick receives its clicks.
        addChildClickViewIds(R.id.f5)
    }

    /**
     * Removes by equality from items only; no notify or listener call is made here.
     */
    fun removeSelectedItems() {
        var size = selectedItems.size
        for (i in 0 until size) {
            var selectedItem = selectedItems[i]
            items.remove(selectedItem)
        }
        selectedItems.clear()
    }

    fun getSelectedCount(): Int {
        return selectedItems.size;
    }

    /**
     * Returns each selected image's imageId as a string, in selection order.
     */
    fun getSelectedImageIds(): ArrayList<String> {
        val dupis = arrayListOf<String>()

        var size = selectedItems.size
        for (i in 0 until size) {
            val selectedItem = selectedItems[i]
            val galleryImage = selectedItem as GalleryImage
            dupis.add(galleryImage.imageId.toString())
        }
        return dupis
    }

    /**
     * When tagVisible is false the tag view's visibility is left as it was.
     */
    override fun convert(helper: BaseViewHolder, item: PickModel) {
        item.displayImage(helper.getView(R.id.qb))

        val image = item as GalleryImage
        updateCheckVisibility(helper, image)
        val gallerySelectedIv = helper.getView<ImageView>(R.id.M4)
        val tipsTv = helper.getView<TextView>(R.id.Zs)

        if (image.isAuditing()) {
            gallerySelectedIv.visibility = View.VISIBLE
            tipsTv.visibility = View.VISIBLE
            tipsTv.text = image.hintText
        } else {
            gallerySelectedIv.visibility = View.GONE
            tipsTv.visibility = View.GONE
        }

        if (tagVisible) {
            helper.getView<View>(R.id.lk).visibility =
                if (image.canTag) View.VISIBLE else View.GONE
        }
    }

    /**
     * Partial rebind: only the "UPDATE_ITEM_CHANGED" payload refreshes the toggle, and an empty
     * payload list does nothing in this override.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: PickModel,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload is String && TextUtils.equals(payload, "UPDATE_ITEM_CHANGED")) {
                    updateCheckVisibility(helper, item as GalleryImage)
                }
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: PickModel,
        position: Int
    ) {
        if (view.id == R.id.f5) {
            //执行选中逻辑
            val image = data as GalleryImage
            // Images under audit cannot be selected.
            if (image.isAuditing()) {
                return
            }
            image.isSelected = !image.isSelected
            helper.getView<View>(R.id.GA).isSelected = image.isSelected
            if (image.isSelected) {
                selectedItems.add(data)
            } else {
                selectedItems.remove(data)
            }
            // The whole adapter is refreshed, not just this position.
            val adapter = getAdapter()
            adapter?.notifyDataSetChanged()
            selectionListener?.onSelectionChanged()
        }
    }

    /**
     * Resets each image's flag before emptying the list; clearSelectedList alone leaves the flags
     * set.
     */
    fun clearSelection() {
        for (item in selectedItems) {
            if (item is GalleryImage) {
                item.isSelected = false
            }
        }
        clearSelectedList()
    }

    fun clearSelectedList() {
        selectedItems.clear()
    }

    fun updateCheckVisibility(helper: BaseViewHolder, image: GalleryImage) {
        if (editMode && !image.isAuditing()) {
            helper.getView<View>(R.id.f5).visibility = View.VISIBLE
            helper.getView<View>(R.id.GA).isSelected = image.isSelected
        } else {
            // INVISIBLE keeps the toggle's space in the layout, so the cell does not shift between
            // modes.
            helper.getView<View>(R.id.f5).visibility = View.INVISIBLE
        }
    }
}
