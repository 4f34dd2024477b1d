/*
 * Builds a new list of IMGroupMember, one per DPDiscussionUser, keeping the input order.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;
import com.ralrelio.xiaodupi.model.chat.IMGroupMember;

import java.util.ArrayList;
import java.util.List;

public class DiscussionUserConverter {

    public static List<IMGroupMember> toGroupMembers(List<DPDiscussionUser> dpDiscussionUserList) {

        List<IMGroupMember> imGroupMemberList = new ArrayList<IMGroupMember>();

        // An empty input gives an empty, non-null list. A null input throws NullPointerException
        // here.
        if (dpDiscussionUserList.size() > 0) {
            for (DPDiscussionUser dpDiscussionUser : dpDiscussionUserList) {
                imGroupMemberList.add(new IMGroupMember(dpDiscussionUser));
            }
        }

        return imGroupMemberList;
    }
}
