package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPFriend;

import java.util.List;

/**
 * Receives the friends read from the local store (see FriendDb.loadFriends).
 */
public interface FriendLoadCallback {
    void onFriendsLoaded(List<DPFriend> friends);

    void onError();
}
