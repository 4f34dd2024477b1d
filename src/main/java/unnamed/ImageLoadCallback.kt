/*
 * Hides the holder's icon view when loading fails; after a successful load, shows it only if the
 * loaded URL is non-empty.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R

class IconLoadCallback(private val holder: BaseViewHolder) : ImageLoadListener {

    override fun onLoadFailed() {
        holder.setVisible(R.id.iconIV, false)
    }

    override fun onLoadSuccess(drawable: Drawable?, url: String?) {
        holder.setVisible(R.id.iconIV, !url.isNullOrEmpty())
    }
}
