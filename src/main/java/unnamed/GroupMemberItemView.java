/*
 * Fills the row fields inherited from FriendListItemView from one of two sources: a UserInfo,
 * giving a row with no tick box, or an IMGroupMember, whose nested friend supplies avatar, VIP
 * level, level and uid. Both paths call hideIcons, which hides every side icon, including the tick
 * box.
 */
package unnamed;

import android.content.Context;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.FriendListItemView;
import com.ralrelio.xiaodupi.model.chat.IMGroupMember;

/**
 * A row of the group member list that picks members to remove: a member with a tick box that
 * follows its itemStatus, or the current user's own row, which cannot be ticked.
 */
public class GroupMemberItemView extends FriendListItemView {

    public GroupMemberItemView(Context context) {
        super(context);
    }

    public void setData(UserInfo userInfo) {
        roundedAvatarView.setUserInfo(userInfo);
        titleText.setPlainName(userInfo.isVip(), NameFormatter.getDisplayName(userInfo.uid, userInfo.nickName));
        subTitleFirst.setText("Lv." + userInfo.level);
        subTitleSecond.setText("ID: " + userInfo.uid);
        hideIcons();
    }

    public void setData(IMGroupMember member) {
        DPFriend friend = member.dpDiscussionUser.getFriend();
        roundedAvatarView.loadAvatars(friend.getAvatarBorder(), friend.getAvatarUrl(), friend.getVipLevel(), "");
        // The name shown is the first non-empty of the friend's remark, the member's group
        // nickname and the friend's own nickname.
        titleText.setPlainName(friend.getVipLevel(), NameFormatter.firstNonEmpty(friend.getRemark(), member.dpDiscussionUser.getNickname(), friend.getNickname()));
        subTitleFirst.setText("Lv." + friend.getLevel());
        subTitleSecond.setText("ID: " + friend.getUid());
        hideIcons();
        // Must come after hideIcons, which hides ivCheck too; the tick box then shows C1 for a
        // CHECKED member and B1 for every other status.
        ivCheck.setVisibility(VISIBLE);
        ivCheck.setBackgroundResource(member.itemStatus == IMGroupMember.ItemStatus.CHECKED ? R.drawable.C1 : R.drawable.B1);
    }

    private void hideIcons() {
        ivStar.setVisibility(GONE);
        arrowIV.setVisibility(GONE);
        ivShiftOut.setVisibility(GONE);
        ivCheck.setVisibility(GONE);
        llIntimate.setVisibility(GONE);
    }
}
