/*
 * Friend row view that always shows the check indicator, fills avatar, name, level and ID from the
 * friend, picks a check drawable from the item status and shows the llIntimate view only when
 * relation is 50 or more.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.ralrelio.xiaodupi.controller.main.chat.friend.view.FriendListItemView;
import com.ralrelio.xiaodupi.model.chat.IMFriend;

public class CheckableFriendListItemView extends FriendListItemView {

    public CheckableFriendListItemView(Context context) {
        super(context);
    }

    @Override
    public void setData(IMFriend iMFriend) {
        roundedAvatarView.loadAvatars(iMFriend.getFriend().getAvatarBorder(), iMFriend.getFriend().getTeenagerAvatarUrl(),
                iMFriend.getFriend().getVipLevel(), "");
        titleText.setUserName(iMFriend.getFriend().getUserInfo());
        subTitleFirst.setText("Lv." + iMFriend.getFriend().getLevel());
        subTitleSecond.setText("ID: " + iMFriend.getFriend().getUid());
        ivCheck.setVisibility(VISIBLE);
        // CHECKED and NOT_EDITABLE get their own drawables; any other status falls back to the
        // unchecked one.
        if (iMFriend.getItemStatus().equals(IMFriend.ItemStatus.CHECKED)) {
            ivCheck.setBackgroundResource(R.drawable.xdp_im_oval_position_checked);
        } else if (iMFriend.getItemStatus().equals(IMFriend.ItemStatus.NOT_EDITABLE)) {
            ivCheck.setBackgroundResource(R.drawable.xdp_im_oval_position_disable);
        } else {
            ivCheck.setBackgroundResource(R.drawable.xdp_im_oval_position_uncheck);
        }
        // The threshold is strict: relation 49 hides the view and 50 shows it; INVISIBLE keeps the
        // view's layout space.
        if (iMFriend.getFriend().getRelation() < 50) {
            llIntimate.setVisibility(INVISIBLE);
        } else {
            llIntimate.setVisibility(VISIBLE);
        }
    }
}
