package unnamed;

import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;

/**
 * Names shown for IM users.
 */
public final class ImNameUtils {

    private ImNameUtils() {}

    /**
     * The name a group conversation shows for the sender of its last message, in the order the
     * member lists use: the remark given to that friend, else the sender's nickname in the group,
     * else senderNickname (the sender's own nickname, when known).
     */
    public static String getDiscussionSenderName(DPDiscussion discussion, String senderUid, String senderNickname) {
        if (discussion != null && discussion.getMembers() != null) {
            for (DPDiscussionUser member : discussion.getMembers()) {
                if (TextUtils.equals(String.valueOf(member.getUid()), senderUid)) {
                    if (member.getFriend() != null && !TextUtils.isEmpty(member.getFriend().getRemark())) {
                        return member.getFriend().getRemark();
                    }
                    if (!TextUtils.isEmpty(member.getNickname())) {
                        return member.getNickname();
                    }
                    break;
                }
            }
        }
        return senderNickname;
    }
}
