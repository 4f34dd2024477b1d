/*
 * Serves one cell type in a photo-picking grid and keeps the user's selection in insertion order.
 * The order gives each selected cell a 1-based badge number. Taps on a cell or on its check area
 * call toggleSelect. That method refuses images under audit and selections past maxCount, and can
 * ask an optional checker to accept a local file's pixel size. Each change is published through
 * changeLiveData and selectedLiveData. A rebind with the "UPDATE_ITEM_CHANGED" payload redraws
 * only the check mark and badge. maxCount starts at 0, and at 0 the check area is hidden and
 * nothing can be selected.
 */
package unnamed

import kotlin.Unit
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.model.picker.Photo
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage
import java.io.File
import java.net.URL
import java.util.Locale

class PhotoPickAdapter : BaseItemProvider<PickModel>() {

    init {
        addChildClickViewIds(R.id.flCheck)
    }

    private var maxCount = 0
    /**
     * LinkedHashSet keeps the order in which items were picked; indexOfSelected and the badges
     * depend on it.
     */
    private var selectedItems: MutableSet<PickModel> = LinkedHashSet()
    /**
     * Receives the item, width and height; returning false stops the selection without a toast.
     */
    private var selectChecker: ((PickModel, Int, Int) -> Boolean)? = null
    private var checkVisible = false
    private val selectedLiveData: MutableLiveData<Set<PickModel>> = MutableLiveData()
    private val changeLiveData: MutableLiveData<Unit> = MutableLiveData()
    private val updateSubject = EventSubject<UpdateSelectItem>()

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_photo_pick

    override fun convert(helper: BaseViewHolder, pickModel: PickModel) {
        // Set in order: check visibility, selection badge, audit state, then maxCount. Later rules
        // win, so an auditing item or maxCount 0 hides the check area even when checkVisible is
        // true.
        pickModel.displayImage(helper.getView<ImageView>(R.id.ivPhoto))
        helper.setVisible(R.id.flCheck, checkVisible)
        bindSelectState(helper, pickModel)
        helper.getView<View>(R.id.flCheck).visibility = if (checkVisible) View.VISIBLE else View.INVISIBLE
        // Audit views are reset on every bind because row views are reused for other items.
        helper.getView<ImageView>(R.id.ivAuditing).visibility = View.GONE
        helper.getView<TextView>(R.id.tvAuditHint).text = ""
        if (pickModel is GalleryImage) {
            val image = pickModel
            if (image.isAuditing()) {
                helper.getView<ImageView>(R.id.ivAuditing).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tvAuditHint).text = image.hintText
                helper.getView<View>(R.id.flCheck).visibility = View.GONE
            }
        }
        if (maxCount == 0) {
            helper.getView<View>(R.id.flCheck).visibility = View.GONE
        }
    }

    override fun convert(helper: BaseViewHolder, item: PickModel, payloads: List<Any>) {
        if (payloads.size > 0) {
            for (payload in payloads) {
                if (payload is String) {
                    val tip = payload
                    if (TextUtils.equals(tip, "UPDATE_ITEM_CHANGED")) {
                        bindSelectState(helper, item)
                    }
                }
            }
        }
    }

    fun canSelectMore(): Boolean {
        return selectedItems.size < maxCount
    }

    fun getRemainingCount(): Int {
        return maxCount - selectedItems.size
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    fun getMaxCount(): Int {
        return maxCount
    }

    fun getChangeLiveData(): MutableLiveData<Unit> {
        return changeLiveData
    }


    /**
     * The position is 1-based: with A, B and C selected, B gives 2. An unselected item gives -1.
     * Removing an item shifts later positions, but shown badges change only when those cells are
     * rebound.
     */
    fun indexOfSelected(pickModel: PickModel): Int {
        var index = 0
        for (item in selectedItems) {
            index++
            if (item == pickModel) return index
        }
        return -1
    }

    fun getSelectedItems(): Set<PickModel> {
        return selectedItems
    }

    fun getUpdateSubject(): EventSubject<UpdateSelectItem> {
        return updateSubject
    }

    fun getSelectedLiveData(): MutableLiveData<Set<PickModel>> {
        return selectedLiveData
    }

    fun getSelectedPhotos(): ArrayList<Photo> {
        val list = ArrayList<Photo>()
        // Only selected items that are Photo instances are returned; other PickModel kinds are
        // dropped.
        list.addAll(selectedItems.filterIsInstance<Photo>())
        return list
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: PickModel, position: Int) {
        super.onClick(helper, view, data, position)
        toggleSelect(data)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: PickModel, position: Int) {
        if (view.id == R.id.flCheck) {
            toggleSelect(data)
        }
    }

    /**
     * Selection follows the order of images, so that order sets the badges. Ids not found in the
     * adapter data are skipped, and nothing is restored when there is no adapter. Items past
     * maxCount only show a toast. Each item still goes through the audit check and the checker,
     * and a repeated id toggles its item off again.
     */
    fun restoreSelection(images: List<Photo>) {
        clearSelection()
        for (image in images) {
            val model: PickModel? = getAdapter()?.data?.find { it is Photo && it.id == image.id }
            if (model != null) {
                toggleSelect(model)
            }
        }
    }

    fun toggleSelect(pickModel: PickModel) {
        if (pickModel is GalleryImage && pickModel.isAuditing()) {
            ToastHelper.show(context.getString(R.string.photo_audit_tips))
            return
        }
        if (selectedItems.contains(pickModel)) {
            selectedItems.remove(pickModel)
            changeLiveData.value = Unit
        } else if (selectedItems.size >= maxCount) {
            ToastHelper.show(context.getString(R.string.no_more_image))
        } else {
            // photoPath must parse as a URL. Only "file" URLs are measured and checked; other
            // protocols are added with no checker call.
            val url = URL(pickModel.photoPath)
            var photo_width = 0
            var photo_height = 0
            if (url.protocol.lowercase(Locale.ROOT) == "file") {
                val file = File(url.file)
                val options = BitmapFactory.Options()
                //只获取图片的大小信息，而不是将整张图片载入在内存中，避免内存溢出
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                photo_width = options.outWidth
                photo_height = options.outHeight

                val checker = selectChecker
                if (checker != null) {
                    if (!checker(pickModel, photo_width, photo_height)) {
                        return
                    }
                }
            }

            selectedItems.add(pickModel)
            changeLiveData.value = Unit
        }
        // Reached after removal, after adding, and after the max-count toast. It is skipped on the
        // audit and checker-rejection returns. The same set object is posted each time.
        selectedLiveData.value = selectedItems
    }

    fun setCheckVisible(checkVisible: Boolean) {
        this.checkVisible = checkVisible
    }

    fun bindSelectState(helper: BaseViewHolder, pickModel: PickModel) {
        if (selectedItems.contains(pickModel)) {
            helper.getView<View>(R.id.viewCheck).isSelected = true
            val view = helper.getView<TextView>(R.id.tvSelectIndex)
            view.visibility = View.VISIBLE
            view.text = indexOfSelected(pickModel).toString()
        } else {
            helper.getView<View>(R.id.viewCheck).isSelected = false
            helper.getView<TextView>(R.id.tvSelectIndex).visibility = View.INVISIBLE
        }
    }

    fun setSelectChecker(checker: (PickModel, Int, Int) -> Boolean) {
        selectChecker = checker
    }


    fun clearSelection() {
        selectedItems.clear()
        selectedLiveData.value = selectedItems
        changeLiveData.value = Unit
    }


    class UpdateSelectItem {
        var model: PickModel? = null
        var view: View? = null

        /**
         * Two instances are equal when both model and view are equal, by PickModel and View
         * equality.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is UpdateSelectItem) {
                return false
            }
            val that = o
            return model == that.model && view == that.view
        }

        override fun hashCode(): Int {
            // Combines the same two fields as equals, so equal objects always have equal hash
            // codes; a null field counts as 0.
            var result = if (model != null) model.hashCode() else 0
            result = 31 * result + if (view != null) view.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "UpdateSelectItem(model=$model, view=$view)"
        }
    }

    companion object
}
