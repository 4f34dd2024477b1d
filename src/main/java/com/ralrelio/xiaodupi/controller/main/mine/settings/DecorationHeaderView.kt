/*
 * A ConstraintLayout that, on construction, inflates view_decoration_header into itself and binds
 * ButterKnife to it, usable from code or XML.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import com.ralrelio.xiaodupi.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.ButterKnife

class DecorationHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated children directly to this view.
        inflater.inflate(R.layout.view_decoration_header, this, true)
        ButterKnife.bind(this)
    }
}
