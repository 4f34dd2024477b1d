/*
 * Draws one leaderboard row from a GameRankItem: a rank badge or number, the user's avatar and
 * name, and the score. setData stores the item, and tapping the row opens that user's profile
 * through ProfileNavigator. setData must therefore run before the row can be tapped.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.level.GameRankItem;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.DeviceUtils;
import unnamed.ProfileNavigator;

public class GameRankItemView extends RelativeLayout {

    @BindView(7990)
    public ImageView topBg;
    @BindView(7390)
    public ImageView rankIcon;
    @BindView(7392)
    public TextView rankNumText;
    @BindView(5828)
    public RoundedAvatarView avatarImg;
    @BindView(7216)
    public VipNameView nameText;
    @BindView(7720)
    public TextView scoreText;
    @BindView(7586)
    public RelativeLayout rootView;
    @BindView(7852)
    public Space spaceView;

    public GameRankItem rankItem;

    public Context context;

    /**
     * context is set in every constructor path.
     */
    public GameRankItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public GameRankItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameRankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_game_rank_item, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(7586)
    public void onClickAvatar() {
        // rankItem and its userInfo come from the last setData call.
        ProfileNavigator.openProfile(context, rankItem.userInfo.uid);
    }

    public void setData(GameRankItem item) {
        this.rankItem = item;
        // index is zero-based, so index 0 becomes rank 1.
        int rank = item.index + 1;
        // Ranks 1 to 3 get an icon and a top background instead of a number; an index below 0 also
        // lands here and shows the icon with no new background set.
        if (rank <= 3) {
            rankNumText.setVisibility(View.INVISIBLE);
            rankIcon.setVisibility(View.VISIBLE);
            topBg.setVisibility(View.VISIBLE);
            switch (rank) {
                case 1:
                    rankIcon.setBackgroundResource(R.drawable.rank_first);
                    break;
                case 2:
                    rankIcon.setBackgroundResource(R.drawable.rank_second);
                    break;
                case 3:
                    rankIcon.setBackgroundResource(R.drawable.rank_third);
                    break;
            }
        } else {
            rankNumText.setVisibility(View.VISIBLE);
            rankIcon.setVisibility(View.INVISIBLE);
            topBg.setVisibility(View.INVISIBLE);
            // Example: index 9 gives rank 10, shown as the text "10" with the icon and top
            // background hidden.
            rankNumText.setText("" + rank);
        }

        avatarImg.setUserInfo(item.userInfo);

        nameText.setUserName(item.userInfo);

        // On a screen narrower than 500 in DeviceUtils' units, the name is limited to width 50;
        // the wider-screen path leaves the name width as it is.
        if (DeviceUtils.getScreenWidth(getContext()) < 500) {
            nameText.setNameWidth(50);
        }
        scoreText.setText(item.score);
    }
}
