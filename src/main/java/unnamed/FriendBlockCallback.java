/*
 * Adapts a black-list item's delete action to Transformer: accept casts its argument to
 * ActivityEvent, asks the item adapter to show the delete sheet for the stored friend, and returns
 * null.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.main.chat.friend.BlackListActivity;
import com.ralrelio.xiaodupi.model.photo.Friend;

public final class FriendBlockCallback implements Transformer {

    public final BlackListActivity.BlackListAdapter.BlackListItemAdapter listener;
    public final Friend friend;

    public FriendBlockCallback(
            BlackListActivity.BlackListAdapter.BlackListItemAdapter listener,
            Friend friend) {
        this.listener = listener;
        this.friend = friend;
    }
    @Override
    public final Object accept(Object activityEvent) {
        listener.showDeleteSheet(friend, (ActivityEvent) activityEvent);
        return null;
    }
}
