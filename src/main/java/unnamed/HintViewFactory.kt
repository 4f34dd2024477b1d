/*
 * Builds a hint bubble view by inflating view_hint, shifting its content block sideways by the
 * given bias, and showing the hint text parsed as HTML.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

class HintViewFactory(private val hint:String, private val bias:Float):ViewFactory {
  override fun createView(context: Context): View {
    val decorView = LayoutInflater.from(context).inflate(R.layout.view_hint, null)
    val remarkTv = decorView.findViewById<TextView>(R.id.tvHint)
    //内容约束布局
    val bubbleLayout = decorView.findViewById<ConstraintLayout>(
      R.id.clContent)
    // A bias of 0 puts the bubble at the start side, 0.5 centers it, and 1 puts it at the end.
    val layoutParams = bubbleLayout.layoutParams as ConstraintLayout.LayoutParams
    //偏移百分比
    layoutParams.horizontalBias = bias
    //设置提示内容
    remarkTv.text = HtmlCompat.fromHtml(hint, 0)

    return decorView
  }
}
