/*
 * Renders one friend row from either an IMFriend or a Friend. Both setData overloads fill the
 * avatar, name, level and ID lines, then use the item's status to pick which of the star, arrow,
 * check and shift-out icons show. They show the intimacy block when the relation is 50 or more.
 * The view binds its eleven children once in initView, so setData can be called again to reuse the
 * row for other data.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.IMFriend;
import com.ralrelio.xiaodupi.model.photo.Friend;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.DensityUtils;
import unnamed.NameFormatter;

public class FriendListItemView extends LinearLayout {

    @BindView(R.id.To)
    public View separateLine;
    @BindView(R.id.or)
    public VipNameView titleText;
    @BindView(R.id.Cq)
    public TextView subTitleFirst;
    @BindView(R.id.Dq)
    public TextView subTitleSecond;
    @BindView(R.id.Gm)
    public RoundedAvatarView roundedAvatarView;
    @BindView(R.id.df)
    public ImageView ivStar;
    @BindView(R.id.Ld)
    public ImageView arrowIV;
    @BindView(R.id.Gx)
    public TextView tvRelation;
    @BindView(R.id.pg)
    public LinearLayout llIntimate;
    @BindView(R.id.Mc)
    public ImageView ivCheck;
    @BindView(R.id.Ze)
    public ScaleButton ivShiftOut;

    public FriendListItemView(Context context) {
        this(context, null);
    }

    public FriendListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.b5, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Lets a caller override the arrow; a later setData call in any of the four statuses sets it
     * again.
     */
    public void setArrowIvVisibility(int visibility) {
        arrowIV.setVisibility(visibility);
    }

    /**
     * Every value comes through imFriend.getFriend(), and equals is called on the status and the
     * type, so a null friend, status or type throws NullPointerException.
     */
    public void setData(IMFriend imFriend) {
        roundedAvatarView.loadAvatars(imFriend.getFriend().getAvatarBorder(), imFriend.getFriend().getTeenagerAvatarUrl(),imFriend.getFriend().getVipLevel(),"");
        titleText.setUserName(imFriend.getFriend().getUserInfo());
        // Adds 2dp above and below the name, converted to pixels for the current density.
        titleText.setNamePadding(0, DensityUtils.dp2px(getContext(), 2.0F), 0, DensityUtils.dp2px(getContext(), 2.0F));
        // A level of 12 gives "Lv.12", and a uid of 1001 gives "ID: 1001".
        subTitleFirst.setText("Lv." + imFriend.getFriend().getLevel());
        subTitleSecond.setText("ID: " + imFriend.getFriend().getUid());
        // Each status branch sets all four icon views, so a reused row keeps nothing from its last
        // status. A status that matches no branch leaves the icons as they were.
        if (imFriend.getItemStatus().equals(IMFriend.ItemStatus.NORMAL)) {
            ivShiftOut.setVisibility(GONE);
            ivCheck.setVisibility(GONE);
            // This is an exact, case-sensitive match: type "Star" shows the star instead of the
            // arrow.
            if (imFriend.getType().equals("Star")) {
                ivStar.setVisibility(VISIBLE);
                arrowIV.setVisibility(GONE);
            } else {
                ivStar.setVisibility(GONE);
                arrowIV.setVisibility(VISIBLE);
            }
        } else if (imFriend.getItemStatus().equals(IMFriend.ItemStatus.EDITOR)) {
            ivStar.setVisibility(GONE);
            arrowIV.setVisibility(GONE);
            ivCheck.setVisibility(VISIBLE);
            // EDITOR and CHECKED both show the check view and differ only in its background, B1
            // here and C1 below.
            ivCheck.setBackgroundResource(R.drawable.B1);
            ivShiftOut.setVisibility(GONE);
        } else if (imFriend.getItemStatus().equals(IMFriend.ItemStatus.CHECKED)) {
            ivStar.setVisibility(GONE);
            arrowIV.setVisibility(GONE);
            ivCheck.setVisibility(VISIBLE);
            ivCheck.setBackgroundResource(R.drawable.C1);
            ivShiftOut.setVisibility(GONE);
        } else if (imFriend.getItemStatus().equals(IMFriend.ItemStatus.BLACKLIST)) {
            ivStar.setVisibility(GONE);
            arrowIV.setVisibility(GONE);
            ivCheck.setVisibility(GONE);
            ivShiftOut.setVisibility(VISIBLE);
        }
        // The text is replaced only when relation is 50 or above; otherwise tvRelation keeps whatever
        // it held before.
        if (imFriend.getFriend().getRelation() >= 50) {
            tvRelation.setText(getContext().getString(R.string.b5, imFriend.getFriend().getRelation()));
        }
        // Uses the same threshold as above: a relation of 49 hides the block, while 50 fills the
        // text and shows it.
        if (imFriend.getFriend().getRelation() >= 50) {
            llIntimate.setVisibility(VISIBLE);
        } else {
            llIntimate.setVisibility(GONE);
        }

    }

    public void setData(Friend friend) {
        // Reads straight from friend.userInfo and uses its isVip() for both the avatar and the
        // name. NameFormatter builds the name from the uid and the nickname.
        roundedAvatarView.loadAvatars(friend.userInfo.avatarBorder, friend.userInfo.getLegalAvatar(),friend.userInfo.isVip(),"");
        titleText.setPlainName(friend.userInfo.isVip(), NameFormatter.getDisplayName(friend.userInfo.uid, friend.userInfo.nickName));
        titleText.setNamePadding(0, DensityUtils.dp2px(getContext(), 2.0F), 0, DensityUtils.dp2px(getContext(), 2.0F));
        subTitleFirst.setText("Lv." + friend.userInfo.level);
        subTitleSecond.setText("ID: " + friend.userInfo.uid);
        // Handles the statuses the same way as the IMFriend overload, but reads friend.itemStatus
        // and friend.type.
        if (friend.itemStatus.equals(Friend.ItemStatus.NORMAL)) {
            ivShiftOut.setVisibility(GONE);
            ivCheck.setVisibility(GONE);
            if (friend.type.equals("Star")) {
                ivStar.setVisibility(VISIBLE);
                arrowIV.setVisibility(GONE);
            } else {
                ivStar.setVisibility(GONE);
                arrowIV.setVisibility(VISIBLE);
            }
        } else if (friend.itemStatus.equals(Friend.ItemStatus.EDITOR)) {
            ivStar.setVisibility(GONE);
            arrowIV.setVisibility(GONE);
            ivCheck.setVisibility(VISIBLE);
            ivCheck.setBackgroundResource(R.drawable.B1);
            ivShiftOut.setVisibility(GONE);
        } else if (friend.itemStatus.equals(Friend.ItemStatus.CHECKED)) {
            ivStar.setVisibility(GONE);
            arrowIV.setVisibility(GONE);
            ivCheck.setVisibility(VISIBLE);
            ivCheck.setBackgroundResource(R.drawable.C1);
            ivShiftOut.setVisibility(GONE);
        } else if (friend.itemStatus.equals(Friend.ItemStatus.BLACKLIST)) {
            ivStar.setVisibility(GONE);
            arrowIV.setVisibility(GONE);
            ivCheck.setVisibility(GONE);
            ivShiftOut.setVisibility(VISIBLE);
        }
        // Unlike the IMFriend overload, this sets the text for every relation; for a relation of
        // 30 the text is written but the block is then hidden.
        tvRelation.setText(getContext().getString(R.string.b5, friend.relation));
        if (friend.relation >= 50) {
            llIntimate.setVisibility(VISIBLE);
        } else {
            llIntimate.setVisibility(GONE);
        }
    }
}
