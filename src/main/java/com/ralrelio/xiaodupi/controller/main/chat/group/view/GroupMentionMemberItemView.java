/*
 * Fills a friend-list row for a group mention picker in one of two ways: bindFriend shows one
 * member's avatar, name, level and ID, and setData turns the row into a grey header row. Both
 * methods write the same inherited views, so each one sets the background colour it needs instead
 * of relying on the previous binding.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.FriendListItemView;

import unnamed.DensityUtils;
import unnamed.NameFormatter;

public class GroupMentionMemberItemView extends FriendListItemView {
    @BindView(6263)
    public LinearLayout contentLayout;

    public GroupMentionMemberItemView(Context context) {
        super(context);
    }

    /**
     * NameFormatter.firstNonEmpty picks the shown name from three candidates in order: the remark,
     * then the nickName argument, then dpNickName. dpNickName starts as the uid and is replaced by
     * the profile nickname whenever getUserInfo() is non-null. For example, no remark, an empty
     * nickName and no user info leave the uid as the last candidate.
     */
    public void bindFriend(DPFriend dpFriend, String nickName) {
        if (dpFriend != null) {
            if (roundedAvatarView != null) {
                roundedAvatarView.loadAvatars(dpFriend.getAvatarBorder(), dpFriend.getAvatarUrl(), dpFriend.getVipLevel(), "");
            }
            String uid = dpFriend.getUid();
            String dpNickName = uid;
            if (dpFriend.getUserInfo() != null) {
                dpNickName = dpFriend.getUserInfo().getNickName();
            }
            titleText.setPlainName(dpFriend.getVipLevel(), NameFormatter.firstNonEmpty(dpFriend.getRemark(), nickName, dpNickName));
            subTitleFirst.setText("Lv." + dpFriend.getLevel());
            subTitleSecond.setText("ID: " + dpFriend.getUid());
        }

        // Runs even when dpFriend is null, and restores the white that setData replaces with grey.
        contentLayout.setBackgroundColor(Color.WHITE);
    }

    /**
     * Clears the avatar images and drawable and shows the FriendListHeaderStr text. It sets
     * margins converted from dp to pixels: 2, 5, 2 and 0 around the content, and 20 above the
     * title. The check box is set to GONE.
     */
    public void setData(UserInfo userInfo) {
        roundedAvatarView.setBackgroundResource(R.drawable.bg_mention_all_avatar);
        roundedAvatarView.resetImages();
        roundedAvatarView.ivUserHead.setImageDrawable(null);
        titleText.setPlainName(false, getContext().getString(R.string.FriendListHeaderStr));
        contentLayout.setBackgroundColor(getResources().getColor(R.color.c_e9e8e8));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.setMargins(DensityUtils.dpToPx(getContext(), 2), DensityUtils.dpToPx(getContext(), 5), DensityUtils.dpToPx(getContext(), 2), 0);
        contentLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        titleLayoutParams.setMargins(0, DensityUtils.dpToPx(getContext(), 20), 0, 0);
        titleText.setLayoutParams(titleLayoutParams);
        ivCheck.setVisibility(View.GONE);
    }
}
