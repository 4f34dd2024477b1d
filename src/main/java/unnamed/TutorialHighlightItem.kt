/*
 * Inflates the view for one tutorial highlight. It picks the image by shape and can override the
 * image size. The edges and padding are only exposed as HighlightItem properties.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.xiaodupi.R

class TutorialHighlightItem(
    override val left: Int,
    override val top: Int,
    override val right: Int,
    override val bottom: Int,
    override val padding: Int,
    private val width: Int,
    private val height: Int,
    private val shape: HighlightShape
) : HighlightItem {

    override fun createView(context: Context): View {
        // The view is inflated without a parent.
        val view = LayoutInflater.from(context).inflate(R.layout.V2, null)
        val highlightView = view.findViewById<ImageView>(R.id.bb)
        // Circle sets no image here and keeps whatever the layout defines.
        if (shape == HighlightShape.Rect) {
            highlightView.setImageResource(R.drawable.z9)
        } else if (shape == HighlightShape.CIRCLE_LIGHT) {
            highlightView.setImageResource(R.drawable.B9)
        } else if (shape == HighlightShape.RECT_LIGHT) {
            highlightView.setImageResource(R.drawable.A9)
        }

        // A zero width or height keeps the layout's own size. The cast assumes the image sits in a
        // ConstraintLayout.
        if (width != 0 && height != 0) {
            val params = highlightView.layoutParams as ConstraintLayout.LayoutParams
            params.width = width
            params.height = height
            highlightView.layoutParams = params
        }
        return view
    }

    enum class HighlightShape {
        Circle, Rect, CIRCLE_LIGHT, RECT_LIGHT
    }
}
