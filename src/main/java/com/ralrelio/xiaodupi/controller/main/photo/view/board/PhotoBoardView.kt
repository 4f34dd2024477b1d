/*
 * Wraps a BoardContentView inside the view_photo_board layout and passes each MessageBoard
 * straight down to it.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.newPhoto.MessageBoard

class PhotoBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField @BindView(R.id.boardContent)
    var boardContent: BoardContentView? = null

    private var messageBoard: MessageBoard? = null

    init {
        // Inflating and binding in init sets boardContent before setData can be called.
        initView()
    }

    fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_photo_board, this, true)
        ButterKnife.bind(this)
    }

    fun setData(messageBoardInfo: MessageBoard) {
        messageBoard = messageBoardInfo
        // The child view stores the board and handles taps itself, so nothing more is needed here.
        boardContent!!.setData(messageBoardInfo)
    }
}
