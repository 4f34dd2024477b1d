/*
 * Renders the one or two photo boards of a MessageBoardInfo inside a ConstraintLayout that
 * inflates and binds its own layout. setData chooses the single-board or two-board arrangement
 * from the list size. With two boards, each board's title and up to three user nicknames fill
 * their own column. With one board, its title goes to the central title and its users are split
 * alternately between the two name columns. joinNicknames builds every name block, cutting each
 * nickname to a pixel width read at construction.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.MessageBoardInfo;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoShareBoardContentView extends ConstraintLayout {

    @BindView(R.id.fy)
    public TextView tvSingleBoardTitle;
    @BindView(R.id.nv)
    public TextView tvBoard1Title;
    @BindView(R.id.qv)
    public TextView tvBoard2Title;
    @BindView(R.id.gB)
    public View viewBoard;
    @BindView(R.id.hB)
    public View viewBoard1;
    @BindView(R.id.jB)
    public View viewBoard2;
    @BindView(R.id.lv)
    public TextView tvBoard1Name1;
    @BindView(R.id.ov)
    public TextView tvBoard2Name1;
    @BindView(R.id.B5)
    public ConstraintLayout clContent;

    /**
     * Pixel width that joinNicknames cuts each nickname to, read from a dimension resource in the
     * constructor.
     */
    public int ellipsizeWidth;
    /**
     * Last value passed to setData, stored even when it has no boards.
     */
    public MessageBoardInfo messageBoardInfo;

    public PhotoShareBoardContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout attached to this view and then binds. Binding must come after inflation
     * because the bound views are children of that layout.
     */
    public PhotoShareBoardContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.t9, this, true);
        ButterKnife.bind(this);

        ellipsizeWidth = getResources().getDimensionPixelSize(R.dimen.x);
    }

    public void setData(MessageBoardInfo messageBoardInfo) {
        this.messageBoardInfo = messageBoardInfo;
        List<PhotoBoardInfo> boardList = messageBoardInfo.getPhotoBoardInfoList();
        // With no boards, every board and name view becomes GONE and setData stops here.
        if (boardList == null || boardList.size() == 0) {
            viewBoard.setVisibility(GONE);
            viewBoard1.setVisibility(GONE);
            viewBoard2.setVisibility(GONE);
            tvSingleBoardTitle.setVisibility(GONE);
            tvBoard1Title.setVisibility(GONE);
            tvBoard2Title.setVisibility(GONE);
            tvBoard1Name1.setVisibility(GONE);
            tvBoard2Name1.setVisibility(GONE);
            return;
        }

        // With two or more boards, only the first two are shown. The single-board views become
        // INVISIBLE rather than GONE, so they keep their place in the layout.
        if (boardList.size() > 1) {
            viewBoard.setVisibility(INVISIBLE);
            tvSingleBoardTitle.setVisibility(INVISIBLE);
            viewBoard1.setVisibility(VISIBLE);
            viewBoard2.setVisibility(VISIBLE);
            tvBoard1Title.setText(boardList.get(0).getContent());
            tvBoard1Title.setVisibility(VISIBLE);
            tvBoard2Title.setText(boardList.get(1).getContent());
            tvBoard2Title.setVisibility(VISIBLE);
            setBoardNameList(boardList.get(0), 0);
            setBoardNameList(boardList.get(1), 1);
        } else {
            viewBoard.setVisibility(VISIBLE);
            viewBoard1.setVisibility(INVISIBLE);
            viewBoard2.setVisibility(INVISIBLE);
            tvBoard1Title.setVisibility(INVISIBLE);
            tvBoard2Title.setVisibility(INVISIBLE);
            // The first column's title is given the board's text even though it is hidden.
            tvBoard1Title.setText(boardList.get(0).getContent());
            tvSingleBoardTitle.setText(boardList.get(0).getContent());
            tvSingleBoardTitle.setVisibility(VISIBLE);
            setSingleBoardNameList(boardList.get(0));
        }
    }

    /**
     * Restores size 14 (in sp, the unit setTextSize(float) uses) and the resource colors on the
     * two column titles and name blocks. The single-board title is left unchanged.
     */
    public void resetTextStyle() {
        tvBoard1Title.setTextSize(14);
        tvBoard2Title.setTextSize(14);
        tvBoard1Title.setTextColor(getResources().getColor(R.color.g));
        tvBoard2Title.setTextColor(getResources().getColor(R.color.g));
        tvBoard1Name1.setTextColor(getResources().getColor(R.color.f));
        tvBoard2Name1.setTextColor(getResources().getColor(R.color.f));
    }

    /**
     * Fills the name block of column pos, which is 0 or 1; any other pos changes nothing. A board
     * with no users hides that column's names.
     */
    public final void setBoardNameList(PhotoBoardInfo photoBoardInfo, int pos) {
        List<UserInfo> userInfoList = photoBoardInfo.getUserList();
        if (userInfoList == null || userInfoList.size() == 0) {
            if (pos == 0) {
                tvBoard1Name1.setVisibility(GONE);
            } else if (pos == 1) {
                tvBoard2Name1.setVisibility(GONE);
            }
            return;
        }
        String names = joinNicknames(userInfoList);
        if (pos == 0) {
            tvBoard1Name1.setVisibility(VISIBLE);
            tvBoard1Name1.setText(names);
        } else if (pos == 1) {
            tvBoard2Name1.setVisibility(VISIBLE);
            tvBoard2Name1.setText(names);
        }
    }

    private void setSingleBoardNameList(PhotoBoardInfo photoBoardInfo) {
        List<UserInfo> userInfoList = photoBoardInfo.getUserList();
        // With no users, both name columns are hidden.
        if (userInfoList == null || userInfoList.size() == 0) {
            tvBoard1Name1.setVisibility(GONE);
            tvBoard2Name1.setVisibility(GONE);
            return;
        }
        tvBoard1Name1.setVisibility(VISIBLE);
        tvBoard2Name1.setVisibility(VISIBLE);

        // Walks the first eight users, putting even indexes in the left list and odd ones in the
        // right. With five users u0..u4, left gets u0, u2, u4 and right gets u1, u3. Because
        // joinNicknames keeps only three names, eight users give a left list of u0, u2, u4, u6 in
        // which u6 is never shown.
        List<UserInfo> leftList = new ArrayList<>();
        List<UserInfo> rightList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            UserInfo left = userInfoList.size() > i * 2 ? userInfoList.get(i * 2) : null;
            UserInfo right = userInfoList.size() > i * 2 + 1 ? userInfoList.get(i * 2 + 1) : null;
            if (left != null) {
                leftList.add(left);
            }
            if (right != null) {
                rightList.add(right);
            }
        }

        // With a single user the right list is empty, so the second column is visible but shows an
        // empty string.
        tvBoard1Name1.setText(joinNicknames(leftList));
        tvBoard2Name1.setText(joinNicknames(rightList));
    }

    /**
     * Joins at most the first three nicknames, each cut at the end to ellipsizeWidth pixels using
     * tvBoard1Name1's paint for both columns. Names are separated by newlines, with none after the
     * last. An empty list gives an empty string.
     */
    public final String joinNicknames(List<UserInfo> userInfoList) {
        int count = 3;
        if (userInfoList.size() < count) {
            count = userInfoList.size();
        }
        StringBuilder nicknameBuilder = new StringBuilder();
        UserInfo userInfo;
        for (int i = 0; i < count; i++) {
            userInfo = userInfoList.get(i);
            CharSequence ellipsize = TextUtils.ellipsize(userInfo.nickName, tvBoard1Name1.getPaint(), ellipsizeWidth, TextUtils.TruncateAt.END);
            nicknameBuilder.append(ellipsize.toString());
            if (i != count - 1) {
                nicknameBuilder.append("\n");
            }
        }
        return nicknameBuilder.toString();
    }

}
