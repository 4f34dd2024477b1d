/*
 * Binds photo items into full-span feed cells. Each image view is sized from width and height
 * query parameters in the image URL, scaled against a base width derived from the screen, and the
 * image is then loaded at that size. A tap on the photo goes one of two ways. Footprint-type
 * adapters showing photo content hand the tap to the listener from setFootprintListener. Every
 * other case builds a PhotoBrowserInfo from the item and opens a PhotoBrowserDialog.
 */
package unnamed

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog

class FootprintPhotoAdapter(type: String = "photo") : BaseFeedAdapter<PhotoImageModel>(type) {

    companion object

    private var listener: FootprintListener? = null

    /**
     * Computed once, on first bind. Screens under 700px lose 105dp. Notched screens are scaled by
     * 0.942 and then lose 140dp. All other screens lose 100dp.
     */
    private val baseWidth: Float by lazy {
        (if (context.screenWidth < 700) {
            context.screenWidth - DensityUtils.dp2px(context, 105f)
        } else if (context.hasNotch()) {
            val radio = if (context.hasNotch()) 0.942f else 1f
            (context.screenWidth * radio).toInt() - DensityUtils.dp2px(context, 140f)
        } else {
            context.screenWidth - DensityUtils.dp2px(context, 100f)
        }).toFloat()
    }

    /**
     * The heights scale from an 852-wide reference: a baseWidth of 852 gives 564, 276 and 207.
     */
    private val height564: Float by lazy {
        baseWidth / 852 * 564
    }
    private val height276: Float by lazy {
        baseWidth / 852 * 276
    }
    private val height207: Float by lazy {
        height564 / 564 * 207
    }

    init {
        addChildClickViewIds(R.id.photoImage)
    }


    override val layoutId: Int
        get() = R.layout.footprintPhotoItem

    override val itemViewType: Int
        get() = 6

    override fun isFullSpan(): Boolean {
        return true
    }

    override fun convert(helper: BaseViewHolder, item: PhotoImageModel) {
        val footprintUrl = item.image
        // A missing or unparsable parameter becomes 1, so an URL without sizes falls through to
        // the square case.
        val imageWidth = StringUtils.getQueryParam(footprintUrl, "width")?.toFloatOrNull() ?: 1f
        val imageHeight = StringUtils.getQueryParam(footprintUrl, "height")?.toFloatOrNull() ?: 1f
        var imgWidth: Float
        var imgHeight: Float

        // 3.087 is 852/276 and 2.725 is about 564/207. For example, 1000x200 clamps to baseWidth
        // by height276, while 200x1000 clamps to height207 by height564.
        if (imageWidth / imageHeight > 3.087) {
            // 最大最小值
            imgHeight = height276
            imgWidth = baseWidth
        } else if (imageHeight / imageWidth > 2.725) {
            // 最大最小值
            imgHeight = height564
            imgWidth = height207
        } else {
            // Otherwise the longer side gets height564. For example, 1200x800 with baseWidth 852
            // gives 564 by 376.
            if (imageWidth >= imageHeight) {
                imgWidth = height564
                imgHeight = height564 * imageHeight / imageWidth
            } else {
                imgHeight = height564
                imgWidth = height564 * imageWidth / imageHeight
            }
        }

        val imageView = helper.getView<ImageView>(R.id.photoImage)
        // Layout params are reassigned only when the current size differs. An unlaid-out view
        // reports 0, so the first bind sets them.
        if (imageView.width != imgWidth.toInt() || imageView.height != imgHeight.toInt()) {
            val layoutParams = imageView.layoutParams
            layoutParams.width = imgWidth.toInt()
            layoutParams.height = imgHeight.toInt()
            imageView.layoutParams = layoutParams
        }

        ImageLoader.with(context)
            .load(footprintUrl)
            .placeholder(R.drawable.photoPlaceholder)
            .override(imgWidth.toInt(), imgHeight.toInt())
            .into(helper.getView<ImageView>(R.id.photoImage))

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: PhotoImageModel, position: Int) {
        when (view.id) {
            R.id.photoImage -> {
                // The listener gets the content itemId, or "" if it is null, with index 0. The
                // return skips the dialog, and a null listener makes the tap do nothing.
                if (type == "footprint" && data.content?.type == "photo") {
                    listener?.openPhotoBrowser(data.content?.itemId ?: "", 0)
                    return
                }

                val bo = PhotoBrowserInfo()
                // Dimensions are copied only when both parameters parse.
                val width = StringUtils.getQueryParam(data.smallImage, "width")?.toFloatOrNull()
                val height = StringUtils.getQueryParam(data.smallImage, "height")?.toFloatOrNull()
                if (width != null && height != null) {
                    bo.width = width.toInt()
                    bo.height = height.toInt()
                }
                bo.thumbRect = Rect()
                // Fills thumbRect with the tapped view's visible on-screen bounds.
                view.getGlobalVisibleRect(bo.thumbRect)
                bo.url = data.smallImage
                bo.detailUrl = data.image

                bo.galleryId = data.galleryId
                data.userInfo?.apply {
                    bo.fromText = String.format(context.getString(R.string.common_from_user_gallery), nickName)
                    // Reporting is turned off when the gallery owner is the current user.
                    bo.canReport = !UserInfoManager.isCurrentUser(uid)
                    bo.userId = uid
                }
                // An empty or "0" gallery id switches to the post's id and forces canReport on,
                // overriding the value set from userInfo.
                if (TextUtils.isEmpty(data.galleryId) || data.galleryId == "0") {
                    bo.galleryId = data.photoId
                    bo.canReport = true
                    bo.sourceTag = "photo_screenshot"
                }

                PhotoBrowserDialog(context, bo).show()
            }
            else -> super.onChildClick(helper, view, data, position)
        }
    }

    fun setFootprintListener(footprintListener: FootprintListener) {
        this.listener = footprintListener
    }
}
