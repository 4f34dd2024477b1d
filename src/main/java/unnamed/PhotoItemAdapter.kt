/*
 * Module provider for view type 21. It sizes the image to the module's width and height converted
 * through toPx, loads the image URL into it, and routes the module's link when the image is
 * tapped.
 */
package unnamed

import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R

//拍照充满模块item
class PhotoItemAdapter(type: String = "photo") : BaseModuleProvider<PhotoModuleInfo>(type) {

    override fun isAutoFetch(): Boolean = true

    override fun getItemViewType(): Int = 21

    override fun getLayoutId(): Int = R.layout.va

    override fun convert(helper: BaseViewHolder, item: PhotoModuleInfo) {
        val imageView = helper.getView<ImageView>(R.id.h1)
        val margin = imageView.layoutParams as ConstraintLayout.LayoutParams
        margin.width = item.width.toPx
        margin.height = item.height.toPx
        imageView.layoutParams = margin
        ImageLoader.with(context).load(item.image).into(imageView)
        imageView.setOnClickListener { view ->
            // 过滤重复点击
            if (ClickInvoker.onClick(view)) {
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(item.link)) {
                UrlRouter.route(item.link, context)
            }

        }
    }
}
