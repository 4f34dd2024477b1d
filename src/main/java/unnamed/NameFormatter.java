package unnamed;

import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget;

import java.util.List;

/**
 * Which name the app shows for a user: the remark the current user gave a friend comes first,
 * then the user's nickname in the group, then the user's own nickname.
 */
public final class NameFormatter {

    private NameFormatter() {
    }

    /**
     * The first of the names that is not empty, or null when all are.
     */
    public static String firstNonEmpty(String first, String second, String third) {
        if (!TextUtils.isEmpty(first)) {
            return first;
        }
        if (!TextUtils.isEmpty(second)) {
            return second;
        }
        return TextUtils.isEmpty(third) ? null : third;
    }

    private static String remarkOf(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        DPFriend friend = ImClient.INSTANCE.getFriend(uid);
        return friend == null ? null : friend.getRemark();
    }

    /**
     * The remark of a friend, else the nickname.
     */
    public static String getDisplayName(String uid, String nickname) {
        String remark = remarkOf(uid);
        return TextUtils.isEmpty(remark) ? nickname : remark;
    }

    /**
     * The user's nickname in the group, else the given nickname.
     */
    public static String getGroupNickname(DPDiscussion discussion, String uid, String nickname) {
        if (discussion != null && discussion.getMembers() != null) {
            List<DPDiscussionUser> members = discussion.getMembers();
            for (DPDiscussionUser member : members) {
                if (String.valueOf(member.getUid()).equals(uid) && !TextUtils.isEmpty(member.getNickname())) {
                    return member.getNickname();
                }
            }
        }
        return nickname;
    }

    /**
     * Name of a group message's sender: remark, then group nickname, then nickname.
     */
    public static String getGroupDisplayName(IConversationTarget target, String uid, String nickname) {
        String groupName = target instanceof DPDiscussion
                ? getGroupNickname((DPDiscussion) target, uid, nickname) : nickname;
        String name = firstNonEmpty(remarkOf(uid), groupName, nickname);
        return name == null ? "" : name;
    }

    /**
     * Name used to mention a group member: the group nickname, else the nickname.
     */
    public static String getMentionName(IConversationTarget target, String uid, String nickname) {
        return target instanceof DPDiscussion
                ? getGroupNickname((DPDiscussion) target, uid, nickname) : nickname;
    }
}
