/*
 * Lets the user tag a list of pictures, one card per picture, each with its own grid of label
 * choices. Each card starts in single mode, where the user picks tags from the shared classify
 * list. Picking two tags there fetches refining tags from the server and switches the selected
 * picture to multi mode, where those results are shown instead. Label choices are copied back into
 * the picture's UploadPicture and reported through PictureAdapterListener. buildTagMap then
 * gathers every picture's tags into one map keyed by image id.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelio.component.base.network.BaseHTTPClient
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.main.mine.picWarehouse.PictureLabelAdapter
import com.ralrelio.xiaodupi.model.picker.Photo
import org.json.JSONObject

class PictureTagAdapter(private var activity: Activity, private var listener: PictureAdapterListener) : RecyclerView.Adapter<PictureTagAdapter.PictureViewHolder>() {

    /**
     * Holds the pictures bound by position; setData replaces it by reference.
     */
    private var picInfoList: MutableList<UploadPicture> = arrayListOf()
    private var classifyList: ArrayList<String>? = arrayListOf()
    /**
     * Index of the picture that server results and reset callbacks are applied to; it is not
     * updated by binding or clicks here.
     */
    private var selectedIndex: Int = 0

    /**
     * Setting this changes only which picture later results apply to; nothing is redrawn.
     */
    var position: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    override fun getItemCount(): Int = picInfoList.size

    /**
     * A picture counts as tagged only with at least two single-mode tags; an empty list gives
     * true.
     */
    fun isAllTagged(): Boolean {
        for (i in picInfoList.indices) {
            val pictureInfo = picInfoList[i]
            if (pictureInfo.scTagMap.keys.size < 2) {
                return false
            }
        }
        return true
    }

    private fun createGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(activity, spanCount)
        gridLayoutManager.spanSizeLookup = SingleSpanSizeLookup()
        return gridLayoutManager
    }

    // Loads the refining tags for the selected picture and switches it to the "more" tag type
    private fun requestRefiningTags(tagList: ArrayList<String>) {
        val map = HashMap<String, String>()
        val json = JsonUtils.getInstance().toJson(tagList)
        map["tag_list"] = json
        RequestManager(activity).requestWithCallback("/chsGallery/getRefiningTagList", map, null, false, false, SuccessCallback { response ->
            val jsonObject = response as JSONObject
            val otherList = ArrayList<String>()
            if (!jsonObject.isNull("sub_tag_list")) {
                val jsonArray = jsonObject.optJSONArray("sub_tag_list")
                for (i in 0 until jsonArray.length()) {
                    otherList.add(jsonArray.get(i).toString())
                }
            }
            if (!jsonObject.isNull("user_tag_list")) {
                val jsonArray1 = jsonObject.optJSONArray("user_tag_list")
                for (i in 0 until jsonArray1.length()) {
                    otherList.add(jsonArray1.get(i).toString())
                }
            }

            picInfoList[selectedIndex].moreList = otherList
            picInfoList[selectedIndex].tagType = PictureLabelAdapter.MODE_MULTI

            val pictureInfo = picInfoList[selectedIndex]
            pictureInfo.tagType = PictureLabelAdapter.MODE_MULTI
            pictureInfo.moreList = otherList
            notifyItemChanged(selectedIndex)
        }, EmptyResponseCallback)
    }

    /**
     * Each entry looks like {"tag_list": [...], "sub_tag_list": [...]}, taken from the keys of
     * scTagMap and smTagMap. The order of tags follows HashMap iteration, not the order they were
     * picked in. A picture at index 0 with an empty imageId is stored under "image_1". Pictures
     * with the same imageId overwrite each other, so the last one wins.
     */
    fun buildTagMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        for (i in picInfoList.indices) {
            val tagMap = HashMap<String, Any>()
            val pictureInfo = picInfoList[i]
            val scTagList = ArrayList<String>()
            val scKeys = pictureInfo.scTagMap.keys
            for (key in scKeys) {
                scTagList.add(key)
            }
            val smTagList = ArrayList<String>()
            val smKeys = pictureInfo.smTagMap.keys
            for (key in smKeys) {
                smTagList.add(key)
            }
            tagMap["tag_list"] = scTagList
            tagMap["sub_tag_list"] = smTagList
            val imageId = if (TextUtils.isEmpty(pictureInfo.imageId)) "image_" + (i + 1) else pictureInfo.imageId
            map[imageId] = tagMap
        }
        return map
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        holder.bind(picInfoList[position])
        // The holder's pictureInfo is set in bind, so later label callbacks edit the picture at
        // this position.
        holder.bindingPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_picture_tag, parent, false)
        return PictureViewHolder(inflate)
    }

    /**
     * Needs selectedIndex to be a valid index into picInfoList; unlike isAllTagged, it checks for
     * exactly two tags.
     */
    fun hasTwoTags(): Boolean {
        return picInfoList[selectedIndex].scTagMap.keys.size == 2
    }

    /**
     * No notify call happens here, so the caller must refresh the RecyclerView.
     */
    fun setData(picInfoList: ArrayList<UploadPicture>, classifyList: ArrayList<String>?) {
        this.picInfoList = picInfoList
        this.classifyList = classifyList
    }

    private fun notifyTagsUpdated() {
        listener.onAdapterUpdated()
    }

    interface PictureAdapterListener {
        fun onAdapterUpdated()

        fun onPictureReset(selectedIndex: Int)
    }

    inner class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PictureLabelAdapter.OnLabelSelectionListener {
        private var imageView: ImageView? = null
        private var tagRecycler: RecyclerView? = null
        private var countText: TextView? = null
        var clearButton: ScaleButton? = null
        private var hintLayout: View? = null
        private var hintText: TextView? = null
        private var labelAdapter: PictureLabelAdapter? = null
        private val spanCount = 4
        /**
         * Written by onBindViewHolder but not read by the code here.
         */
        var bindingPosition: Int = 0

        /**
         * Starts as an empty placeholder until bind gives the real picture; the clear button and
         * label callbacks change this object in place.
         */
        private var pictureInfo: UploadPicture = UploadPicture()

        init {
            imageView = itemView.findViewById(R.id.iv_picture)
            tagRecycler = itemView.findViewById(R.id.rv_tag)
            countText = itemView.findViewById(R.id.tv_tag_count)
            clearButton = itemView.findViewById(R.id.btn_clear)
            hintLayout = itemView.findViewById(R.id.layout_chosen_type)
            hintText = itemView.findViewById(R.id.tv_chosen_type)

            // Each card has its own label grid, with the holder acting as its selection listener.
            labelAdapter = PictureLabelAdapter(this)
                    .also {
                        tagRecycler?.apply {
                            layoutManager = createGridLayoutManager(spanCount)
                            addItemDecoration(LabelSpacingDecoration(activity, 0, spanCount))
                            adapter = it
                        }

                    }

            clearButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // When ClickInvoker.onClick reports true, the click is dropped.
                    if (ClickInvoker.onClick(v)) {
                        return
                    }

                    // Clearing both tag maps and moreList and going back to single mode brings the
                    // card back to the classify list with a zero count.
                    hintLayout?.visibility = View.GONE
                    pictureInfo.scTagMap.clear()
                    pictureInfo.moreList.clear()
                    pictureInfo.smTagMap.clear()
                    pictureInfo.tagType = PictureLabelAdapter.MODE_SINGLE

                    updateView(pictureInfo)
                    listener.onPictureReset(selectedIndex)
                    notifyTagsUpdated()
                }
            })
        }

        fun bind(pictureInfo: UploadPicture) {
            this.pictureInfo = pictureInfo

            imageView?.apply {
                // A picture with no URL is drawn from its local Photo, and one with a URL is
                // loaded from that URL.
                if (TextUtils.isEmpty(pictureInfo.pictureUrl)) {
                    pictureInfo.photo.displayImage(this)
                } else {
                    ImageLoader.with(context).load(pictureInfo.pictureUrl)
                            .into(this)
                }
            }
            updateView(pictureInfo)
        }

        override fun onSingleSelectionChanged(tagMap: HashMap<String, Int>) {
            val count = tagMap.keys.size
            // Reaching two tags starts the refining request, using the label adapter's current
            // selection as the tag list.
            if (count == 2) {
                requestRefiningTags(labelAdapter?.getSelectedLabels() as ArrayList<String>)
                ToastHelper.show(SampleApplicationLike.getAppContext().getString(R.string.pic_edit_two_tags_selected))
            }
            val string = SpannableString(SampleApplicationLike.getAppContext().getString(R.string.pic_edit_tag_count, count.toString()))

            val color = Color.parseColor(if (count == 2) "#2AAFB1" else "#FF6A1E")
            val span = ForegroundColorSpan(color)
            // Only characters 6 to 12 of the formatted count text are colored, so the string
            // resource must be at least 13 characters long or setSpan throws.
            string.setSpan(span, 6, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            countText?.text = string

            // Entries are copied into a new map, so the picture keeps its own map rather than the
            // caller's.
            val scTagMap = HashMap<String, Int>()
            for (key in tagMap.keys) {
                scTagMap[key] = tagMap[key]!!
            }
            pictureInfo.scTagMap = scTagMap

            notifyTagsUpdated()
        }
        /**
         * Multi-mode picks are stored only; no listener is told, unlike single-mode changes.
         */
        override fun onMultiSelectionChanged(tagMap: HashMap<String, Int>) {
            val smTagMap = HashMap<String, Int>()
            for (key in tagMap.keys) {
                smTagMap[key] = tagMap[key]!!
            }
            pictureInfo.smTagMap = smTagMap
        }


        /**
         * Redraws the card from pictureInfo alone. It sets the label mode and list first, then
         * restores both selection maps, then does a full refresh, so the restored picks apply to
         * the list now showing.
         */
        private fun updateView(pictureInfo: UploadPicture) {
            labelAdapter?.mode = pictureInfo.tagType

            if (pictureInfo.tagType == PictureLabelAdapter.MODE_SINGLE) {
                hintLayout?.visibility = View.GONE
                countText?.visibility = View.VISIBLE
                labelAdapter?.setLabels(classifyList)

                val count = pictureInfo.scTagMap.keys.size
                val string = SpannableString(SampleApplicationLike.getAppContext().getString(R.string.pic_edit_tag_count, count.toString()))
                val color = Color.parseColor(if (count == 2) "#2AAFB1" else "#FF6A1E")
                val span = ForegroundColorSpan(color)
                string.setSpan(span, 6, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                countText?.text = string

            } else if (pictureInfo.tagType == PictureLabelAdapter.MODE_MULTI) {
                labelAdapter?.setLabels(pictureInfo.moreList)

                countText?.visibility = View.GONE
                hintLayout?.visibility = View.VISIBLE

                // Selected tags are added after the prefix with three spaces each: tags A and B
                // give "prefix   A   B".
                var tagString = SampleApplicationLike.getAppContext().getString(R.string.pic_edit_has_choose_type)
                val tags = pictureInfo.scTagMap.keys
                for (tag in tags) {
                    tagString = "$tagString   $tag"
                }
                hintText?.text = tagString

            }

            labelAdapter?.setSelections(
                    pictureInfo.scTagMap,
                    pictureInfo.smTagMap
            )
            labelAdapter?.notifyDataSetChanged()
        }
    }

    // Request errors are ignored
    private object EmptyResponseCallback : ErrorHandler {
        override fun onError(error: BaseHTTPClient.ApiError) {
        }
    }

    /**
     * Gives every label one span, so a grid of 4 spans shows four labels per row.
     */
    private class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }

    /**
     * Per-picture state: tagType picks which label list is shown. scTagMap holds single-mode
     * picks, and moreList holds the refining tags fetched for multi mode. smTagMap holds
     * multi-mode picks, and imageId is the key used in buildTagMap.
     */
    data class UploadPicture(
            var tagType: Int = PictureLabelAdapter.MODE_SINGLE,
            var scTagMap: HashMap<String, Int> = hashMapOf(),
            var moreList: ArrayList<String> = arrayListOf(),
            var smTagMap: HashMap<String, Int> = hashMapOf(),
            var photo: Photo = Photo(),
            var pictureUrl: String = "",
            var imageId: String = ""
    )

}
