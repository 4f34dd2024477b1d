package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Row 19: a native ad between the posts (NativeAdModel). The ad SDK is a stand-in that never loads
 * an ad, so the row is an empty container.
 */
class PhotoAdProvider(type: String = "photo") : BaseFeedAdapter<NativeAdModel>(type) {

    override val itemViewType: Int
        get() = 19

    override val layoutId: Int
        get() = 0

    override fun isFullSpan(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val container = FrameLayout(parent.context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(container)
    }

    override fun convert(helper: BaseViewHolder, item: NativeAdModel) {
    }
}
