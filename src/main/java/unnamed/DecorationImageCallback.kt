/*
 * Image-load listener that sets the holder's ivPreview visibility: shown after a successful load
 * and hidden on failure.
 */
package unnamed

import android.graphics.drawable.Drawable

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R

class DecorationImageCallback(
    private val holder: BaseViewHolder
) : ImageLoadListener {
    override fun onLoadSuccess(drawable: Drawable?, url: String?) {
        // A success with a null or empty URL still hides the preview.
        holder.setVisible(R.id.ivPreview,
            !url.isNullOrEmpty()
        )
    }

    override fun onLoadFailed() {
        holder.setVisible(R.id.ivPreview, false)
    }
}
