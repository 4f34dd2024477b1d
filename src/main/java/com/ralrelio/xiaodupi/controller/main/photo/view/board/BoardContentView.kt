/*
 * Renders a message-board summary card. setData fills in a title, then shows either two topics
 * side by side or one topic whose nicknames are split into two columns, and tapping the card opens
 * the board screen. The constructor inflates the layout and binds the views, and every later
 * method relies on those bound fields being non-null. setData also stores the board, which onClick
 * later reads.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.photo.board.PhotoBoardActivity
import com.ralrelio.xiaodupi.model.photo.newPhoto.MessageBoard
import com.ralrelio.xiaodupi.model.photo.newPhoto.MessageBoardContent
import unnamed.ClickInvoker

class BoardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    @JvmField @BindView(R.id.tvBoardTitle)
    var tvBoardTitle: TextView? = null

    @JvmField @BindView(R.id.tvBoard1Title)
    var tvBoard1Title: TextView? = null

    @JvmField @BindView(R.id.tvBoard2Title)
    var tvBoard2Title: TextView? = null

    @JvmField @BindView(R.id.tvBoard1Name1)
    var tvBoard1Name1: TextView? = null

    @JvmField @BindView(R.id.tvBoard2Name1)
    var tvBoard2Name1: TextView? = null

    @JvmField @BindView(R.id.tvSingleBoardTitle)
    var tvSingleBoardTitle: TextView? = null

    @JvmField @BindView(R.id.clContent)
    var clContent: ConstraintLayout? = null

    /**
     * Pixel width from a dimension resource; each nickname is cut to fit 90 percent of it.
     */
    val nameWidth: Int
    /**
     * This is the last board passed to setData; it stays null until then, and onClick asserts it
     * is non-null.
     */
    private var messageBoard: MessageBoard? = null

    private val testUserList: List<UserInfo>
        get() {
            val userList = ArrayList<UserInfo>()
            val userInfo = UserInfo().apply {
                setNickname("wewvdvrevfdbfdbfdbdfbdfyntymutymtuher")
            }
            userList.add(userInfo)
            userList.add(userInfo)
            userList.add(userInfo)
            userList.add(userInfo)
            userList.add(userInfo)
            userList.add(userInfo)
            return userList
        }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_board_content, this, true)
        // Binding must follow inflation, because the annotated TextViews are looked up in the
        // inflated view_board_content layout.
        ButterKnife.bind(this)
        nameWidth = resources.getDimensionPixelSize(R.dimen.board_name_width)
        // The whole card is a single click target, handled by onClick below.
        setOnClickListener(this)
    }

    /**
     * Single-topic layout: spreads one topic's users across both name columns, or hides both
     * columns when the list is null or empty.
     */
    private fun setSingleBoardNameList(content: MessageBoardContent) {
        var liveUserInfoList = content.userList
        if (liveUserInfoList?.isNotEmpty() == true) {
            tvBoard1Name1!!.visibility = View.VISIBLE
            tvBoard2Name1!!.visibility = View.VISIBLE
            val leftNMES = ArrayList<UserInfo>()
            val rightNMES = ArrayList<UserInfo>()
            // Users alternate between the left and right column
            for (j in 0..5) {
                // Only indexes 0 to 11 are read, so each column gets at most six users; with 3
                // users, the left column gets users 0 and 2 and the right column gets user 1.
                val leftIndex = j * 2
                val rightIndex = leftIndex + 1
                var left: UserInfo? = null
                if (liveUserInfoList.size > leftIndex) {
                    left = liveUserInfoList[leftIndex]
                }
                var right: UserInfo? = null
                if (liveUserInfoList.size > rightIndex) {
                    right = liveUserInfoList[rightIndex]
                }
                if (left != null) {
                    leftNMES.add(left)
                }
                if (right != null) {
                    rightNMES.add(right)
                }
            }
            tvBoard1Name1!!.text = joinNicknames(leftNMES)
            tvBoard2Name1!!.text = joinNicknames(rightNMES)
        } else {
            tvBoard1Name1!!.visibility = View.GONE
            tvBoard2Name1!!.visibility = View.GONE
        }
    }

    /**
     * Takes the first min(size, 6) users and ellipsizes each nickname at the end to fit 90 percent
     * of nameWidth, measured with tvBoard1Name1's paint. The names are joined with newlines, with
     * none after the last one, and an empty list gives an empty string. For example, nameWidth 200
     * gives a 180 px limit.
     */
    fun joinNicknames(liveUserInfoList: List<UserInfo>): String {
        val nickNameNum = if (liveUserInfoList.size < 6) liveUserInfoList.size else 6
        val stringBuilder = StringBuilder()
        for (i in 0 until nickNameNum) {
            val liveUserInfo = liveUserInfoList[i]
            val nickName = liveUserInfo.nickName
            stringBuilder.append(TextUtils.ellipsize(nickName, tvBoard1Name1!!.paint, nameWidth * 9.toFloat() / 10, TextUtils.TruncateAt.END).toString())
            if (i != nickNameNum - 1) {
                stringBuilder.append("\n")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Two-topic layout: fills the left column for index 0 or the right column for index 1, and any
     * other index leaves the views unchanged. A null or empty user list hides that column instead.
     */
    fun setNameText(content: MessageBoardContent, index: Int) {
        val liveUserInfoList = content.userList
        if (liveUserInfoList?.isNotEmpty() == true) {
            val stringBuilder = joinNicknames(liveUserInfoList)
            val textView: TextView
            if (index == 0) {
                tvBoard1Name1!!.visibility = View.VISIBLE
                textView = tvBoard1Name1!!
            } else if (index == 1) {
                tvBoard2Name1!!.visibility = View.VISIBLE
                textView = tvBoard2Name1!!
            } else {
                return
            }
            textView.text = stringBuilder
        } else {
            val textView: TextView
            if (index == 0) {
                textView = tvBoard1Name1!!
            } else if (index == 1) {
                textView = tvBoard2Name1!!
            } else {
                return
            }
            textView.visibility = View.GONE
        }
    }

    /**
     * If ClickInvoker.onClick returns true, the tap is ignored. Otherwise it opens
     * PhotoBoardActivity with the stored board's id and a flag that is true only when there are
     * two or more topics. A click before setData throws on the null assertion.
     */
    override fun onClick(v: View) {
        if (ClickInvoker.onClick(v)) {
            return
        }
        PhotoBoardActivity.launch(context, messageBoard!!.id,
            (messageBoard!!.messageBoardContentList?.size ?: 0) > 1)
    }

    /**
     * Always sets the board title, then picks a layout by topic count. Two or more topics show
     * only the first two side by side, one topic uses the single-title layout, and a null or empty
     * list hides every topic and name view.
     */
    fun setData(messageBoardInfo: MessageBoard) {
        messageBoard = messageBoardInfo
        tvBoardTitle!!.text = messageBoardInfo.title
        val messageBoardContentList = messageBoardInfo.messageBoardContentList
        if (messageBoardContentList != null && !messageBoardContentList.isEmpty()) {
            if (messageBoardContentList.size > 1) {
                // INVISIBLE rather than GONE keeps the hidden title's space in the constraint
                // layout.
                tvSingleBoardTitle!!.visibility = View.INVISIBLE
                tvBoard1Title!!.text = messageBoardContentList[0].content
                tvBoard1Title!!.visibility = View.VISIBLE
                tvBoard2Title!!.text = messageBoardContentList[1].content
                tvBoard2Title!!.visibility = View.VISIBLE
                setNameText(messageBoardContentList[0], 0)
                setNameText(messageBoardContentList[1], 1)
            } else {
                tvBoard1Title!!.visibility = View.INVISIBLE
                tvBoard2Title!!.visibility = View.INVISIBLE
                tvBoard1Title!!.text = messageBoardContentList[0].content
                tvSingleBoardTitle!!.text = messageBoardContentList[0].content
                tvSingleBoardTitle!!.visibility = View.VISIBLE
                setSingleBoardNameList(messageBoardContentList[0])
            }
        } else {
            tvSingleBoardTitle!!.visibility = View.GONE
            tvBoard1Title!!.visibility = View.GONE
            tvBoard2Title!!.visibility = View.GONE
            tvBoard1Name1!!.visibility = View.GONE
            tvBoard2Name1!!.visibility = View.GONE
        }
    }
}
