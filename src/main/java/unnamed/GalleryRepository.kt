package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage

/**
 * The gallery pictures of a single-pick gallery page (GalleryFragment): a tap on a picture hands
 * it to the image callback, and the picture last chosen (onImageChanged) is shown checked.
 * changeEvent fires when the chosen picture changes.
 */
class GalleryRepository : BaseItemProvider<PickModel>() {

    private var imageCallback: ((GalleryImage) -> Unit)? = null
    private var chosenImage: GalleryImage? = null
    val changeEvent = MutableLiveData<Unit>()

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_photo_pick

    fun setImageCallback(callback: (GalleryImage) -> Unit) {
        imageCallback = callback
    }

    fun onImageChanged(image: GalleryImage) {
        chosenImage = image
        changeEvent.value = Unit
    }

    override fun convert(helper: BaseViewHolder, item: PickModel) {
        item.displayImage(helper.getView<ImageView>(R.id.ivPhoto))
        helper.getView<TextView>(R.id.tvSelectIndex).visibility = View.INVISIBLE
        val auditing = item is GalleryImage && item.isAuditing()
        helper.getView<ImageView>(R.id.ivAuditing).visibility = if (auditing) View.VISIBLE else View.GONE
        helper.getView<TextView>(R.id.tvAuditHint).text = if (auditing) (item as GalleryImage).hintText else ""
        bindChosenState(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: PickModel, payloads: List<Any>) {
        if (payloads.contains("UPDATE_ITEM_CHANGED")) {
            bindChosenState(helper, item)
        }
    }

    private fun bindChosenState(helper: BaseViewHolder, item: PickModel) {
        // Only the chosen picture shows its check mark.
        val chosen = chosenImage != null && item == chosenImage
        helper.getView<View>(R.id.flCheck).visibility = if (chosen) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.viewCheck).isSelected = chosen
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: PickModel, position: Int) {
        super.onClick(helper, view, data, position)
        // Pictures under audit cannot be picked.
        if (data is GalleryImage && !data.isAuditing()) {
            imageCallback?.invoke(data)
        }
    }
}
