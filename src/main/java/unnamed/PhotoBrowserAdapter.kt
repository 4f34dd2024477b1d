/*
 * Sizes each photo row from the thumbnail's width and height query parameters and opens a preview
 * dialog when the image is tapped. convert sorts the image into wide, tall, landscape or portrait
 * and sets the ImageView size from lazily computed dimensions. Those dimensions are derived once
 * from the screen width and shared by every row. A tap either goes to the footprint listener or
 * builds a PhotoBrowserInfo from the item and the view's screen bounds.
 */
package unnamed

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog

class PhotoBrowserAdapter(type : String = "photo") : BaseMultiItemAdapter<FootprintItem>(type) {

    private var footprintListener: FootprintListener? = null

    init {
        addChildClickViewIds(R.id.qb)
    }

    /**
     * Computed on first use and reused afterwards; the three heights are all scaled from this
     * width.
     */
    private val cachedWidth by lazy { calculateWidth() }

    private val cachedLargeHeight by lazy { calculateLargeHeight() }

    private val cachedSmallHeight by lazy { calculateSmallHeight() }

    private val cachedTinyHeight by lazy { calculateTinyHeight() }

    override fun isFullSpan(): Boolean {
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.Ga
    }

    override fun getSpanSize(): Int {
        return 6
    }

    override fun convert(helper: BaseViewHolder, item: FootprintItem) {
        val url = item.thumbnailUrl
        // Missing or non-numeric parameters become 1, so such a URL is treated as square and takes
        // the width >= height branch.
        val width = UrlUtils.getQueryParam(url, "width")?.toFloatOrNull() ?: 1f
        val height = UrlUtils.getQueryParam(url, "height")?.toFloatOrNull() ?: 1f

        val imageHeight: Float
        val imageWidth: Float

        when {
            // Example: a 1000x300 thumbnail has ratio 3.33, so it gets the full cached width and
            // the small height.
            width / height > 3.087 -> {
                // 宽图
                imageHeight = cachedSmallHeight
                imageWidth = getWidth()
            }

            height / width > 2.725 -> {
                // 长图
                imageHeight = cachedLargeHeight
                imageWidth = cachedTinyHeight
            }

            // Example: an 800x600 thumbnail gets the large height as its width and 0.75 of that as
            // its height.
            width >= height -> {
                // 横图
                imageHeight = cachedLargeHeight * height / width
                imageWidth = cachedLargeHeight
            }

            else -> {
                // 竖图
                imageWidth = cachedLargeHeight * width / height
                imageHeight = cachedLargeHeight
            }
        }

        val imageView = helper.getView<ImageView>(R.id.qb)
        // Layout params are reassigned only when the size differs, so recycled views that already
        // have that size skip a relayout.
        if (imageView.width != imageWidth.toInt() || imageView.height != imageHeight.toInt()) {
            val params = imageView.layoutParams
            params.width = imageWidth.toInt()
            params.height = imageHeight.toInt()
            imageView.layoutParams = params
        }

        ImageLoader.with(context)
            .load(url)
            .placeholder(R.drawable.u6)
            .resize(imageWidth.toInt(), imageHeight.toInt())
            .into(imageView)

    }

    override fun onItemChildClick(holder: BaseViewHolder, view: View, data: FootprintItem, position: Int) {
        when (view.id) {
            R.id.qb -> {
                // In the "footprint" type, photo content goes to the listener with its id (empty
                // when absent) instead of opening the preview.
                if (type == "footprint" && data.content?.type == "photo"){
                    footprintListener?.onFootprintClick(data.content?.id ?: "",0)
                    return
                }
                // 大图预览弹框
                val photoData = PhotoBrowserInfo()
                // Both dimensions must parse from the full image URL's query parameters; otherwise
                // PhotoBrowserInfo keeps its own values.
                val originalWidth = UrlUtils.getQueryParam(data.imageUrl, "width")?.toFloatOrNull()
                val originalHeight = UrlUtils.getQueryParam(data.imageUrl, "height")?.toFloatOrNull()
                if (originalWidth != null && originalHeight != null) {
                    photoData.width = originalWidth.toInt()
                    photoData.height = originalHeight.toInt()
                }
                val globalRect = Rect()
                view.getGlobalVisibleRect(globalRect)
                photoData.thumbRect = globalRect
                photoData.detailUrl = data.imageUrl
                photoData.url = data.thumbnailUrl
                photoData.galleryId = data.photoId
                data.userInfo?.apply {
                    // Runs only when userInfo is present; the current user's own photos are marked
                    // as not reportable.
                    photoData.fromText = context.getString(R.string.T1).format(nickName)
                    photoData.canReport =
                        !UserInfoManager.isCurrentUser(uid)
                    photoData.userId = uid
                }
                // Runs after the userInfo block, so an empty or "0" photoId overrides galleryId
                // with the item id and forces canReport to true.
                if (TextUtils.isEmpty(data.photoId) || data.photoId == "0") {
                    photoData.galleryId = data.id
                    photoData.canReport = true
                    photoData.sourceTag = "photo_screenshot"
                }
                PhotoBrowserDialog(context, photoData).show()
            }
            else -> super.onItemChildClick(holder, view, data, position)
        }
    }

    private fun calculateWidth(): Float {
        val width: Float
        var padding = 100f
        // Below 700 the result is full width minus 105dp; tablets use 94.2% of the width minus
        // 140dp; other screens use full width minus 100dp.
        if (DeviceUtils.getScreenWidth(context) < 700) {
            width = DeviceUtils.getScreenWidth(context).toFloat()
            padding = 105f
        } else {
            if (DeviceUtils.isTablet(context)) {
                val scale = if (DeviceUtils.isTablet(context)) 0.942f else 1.0f
                width = (DeviceUtils.getScreenWidth(context) * scale).toInt().toFloat()
                padding = 140f
            } else {
                width = DeviceUtils.getScreenWidth(context).toFloat()
            }
        }
        return width - DensityUtils.dpToPx(context, padding)
    }

    private fun calculateLargeHeight(): Float {
        // Example: a width of 852 gives 564 here, 276 for the small height and 207 for the tiny
        // one.
        return (getWidth() / 852 * 564)
    }

    private fun calculateSmallHeight(): Float {
        return (getWidth() / 852 * 276)
    }

    private fun calculateTinyHeight(): Float {
        // Scales from the large height, so it is also linear in the width; tall images use it as
        // their width.
        return (getLargeHeight() / 564 * 207)
    }

    fun getWidth(): Float {
        return cachedWidth
    }

    fun getLargeHeight(): Float {
        return cachedLargeHeight
    }

    fun getSmallHeight(): Float {
        return cachedSmallHeight
    }

    fun getTinyHeight(): Float {
        return cachedTinyHeight
    }

    fun setFootprintListener(listener: FootprintListener){
        this.footprintListener = listener
    }
}
