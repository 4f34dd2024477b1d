package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView

/**
 * The images of <img src="…"> in a label: a drawable resource of the app named by src, or a
 * local file (a path or a file: URI), scaled down to the label's width. Anything else (a remote
 * address) shows as nothing.
 */
class HtmlImageGetter(private val context: Context, private val label: TextView) : android.text.Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val drawable = source?.let { load(it) } ?: return ColorDrawable(0).apply { setBounds(0, 0, 0, 0) }
        var width = drawable.intrinsicWidth.coerceAtLeast(0)
        var height = drawable.intrinsicHeight.coerceAtLeast(0)
        val maxWidth = label.width - label.paddingLeft - label.paddingRight
        if (maxWidth in 1 until width) {
            height = height * maxWidth / width
            width = maxWidth
        }
        drawable.setBounds(0, 0, width, height)
        return drawable
    }

    private fun load(source: String): Drawable? {
        val name = source.substringAfterLast('/').substringBeforeLast('.')
        val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
        if (resId != 0 && !source.contains("://")) {
            return context.resources.getDrawable(resId, context.theme)
        }
        val path = if (source.startsWith("file:")) Uri.parse(source).path else if (source.startsWith("/")) source else null
        return path?.let { Drawable.createFromPath(it) }
    }
}
