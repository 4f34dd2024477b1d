/*
 * Reorders a conversation list in place when a chat is pinned or unpinned, finding the first entry
 * whose target id equals the given string. Pinning sets top status 1 and moves the entry to the
 * front. Unpinning sets it to 0 and reinserts the entry among the unpinned chats by last update
 * time. Both return the same list, unchanged when no id matches.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPConversation;

import java.util.List;

public class ConversationOrder {
    public static List<DPConversation> pinConversation(List<DPConversation> items, String s) {
        DPConversation find = null;
        for (DPConversation item : items) {
            // Each item's target id must be non-null, since equals is called on it.
            if (item.getTargetId().equals(s)){
                find = item;
                break;
            }
        }
        if (find != null) {
            items.remove(find);
            find.setTopStatus(1);
            items.add(0, find);
        }

        return items;
    }

    public static List<DPConversation> unpinConversation(List<DPConversation> items, String s) {
        DPConversation find = null;
        for (DPConversation item : items) {
            if (item.getTargetId().equals(s)){
                find = item;
                break;
            }
        }
        boolean needShow = false;
        int index = 0;
        if (find != null) {
            items.remove(find);
            // insert before the first unpinned conversation updated earlier, else append
            for (int i = 0; i < items.size(); i++) {
                // Example: after removal the list is [A pinned, B unpinned at 40, C unpinned at
                // 10] and the found chat is at 30. B is skipped as not older, C matches and index
                // becomes 2, giving [A, B, found, C]. An equal time does not count as earlier.
                if (items.get(i).getTopStatus() == 0 && items.get(i).getLastUpdateTime() < find.getLastUpdateTime()) {
                    index = i;
                    needShow = true;
                    break;
                }
                index = i;
            }
            find.setTopStatus(0);
            if (needShow) {
                items.add(index, find);
            } else {
                items.add(find);
            }
        }

        return items;
    }
}
