package unnamed;

import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.gift.GiftMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Chat-screen helpers. The choice id is the id of the last learning-check (choice) message of a
 * conversation, kept per signed-in IM user and chat target: a choice message of the check type
 * saves it (MessageDispatcher), and IMChatActivity sends it with its can-chat check and saves the
 * server's update.
 */
public final class ChatHelper {

    private ChatHelper() {}

    private static String choiceKey(String targetId) {
        return "LastChoiceId" + ImClient.INSTANCE.getCurrentUid() + "_" + targetId;
    }

    public static void saveChoiceId(String choiceId, String targetId) {
        PreferenceUtils.putValue(choiceKey(targetId), choiceId == null ? "" : choiceId);
    }

    public static String getLastChoiceId(String targetId) {
        return PreferenceUtils.getValue(choiceKey(targetId), "");
    }

    /**
     * Whether the conversation holds a choice message whose answer is still expected, that is
     * whether a choice id was saved for it.
     */
    public static boolean hasChoiceMessage(String targetId) {
        return !TextUtils.isEmpty(getLastChoiceId(targetId));
    }

    /**
     * The messages (oldest first) with a Date row before each one that comes ten minutes or more
     * after the one before it. The first message gets a Date row unless prev, the message shown
     * just before the batch, is less than ten minutes older.
     */
    public static List<Object> withTimeItems(List<DPMessage> messages, DPMessage prev) {
        List<Object> items = new ArrayList<>();
        long lastTime = prev != null ? prev.getCreateTime() : -1L;
        for (DPMessage message : messages) {
            long time = message.getCreateTime();
            if (lastTime < 0 || time - lastTime >= 10 * 60 * 1000L) {
                items.add(new Date(time));
            }
            items.add(message);
            lastTime = time;
        }
        return items;
    }

    /**
     * In a private chat every gift is between the two users. In a group, a gift sent to chosen
     * members plays only for them; a gift to no one in particular plays for everyone.
     */
    public static boolean isGiftForTarget(IConversationTarget target, GiftMessage gift) {
        if (!(target instanceof DPDiscussion) || gift.getMentionedInfo() == null
                || gift.getMentionedInfo().getUids() == null) {
            return true;
        }
        for (Long uid : gift.getMentionedInfo().getUids()) {
            if (TextUtils.equals(String.valueOf(uid), UserInfoManager.instance.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A sideways slide of the chat page was let go: a message popup opened during the gesture is
     * closed.
     */
    public static void onSlideRelease() {
        PopupManager.getInstance().dismissCurrentPopup();
    }
}
