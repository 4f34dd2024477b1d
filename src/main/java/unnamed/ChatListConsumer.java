/*
 * Hands each emitted value to the chat activity as a list of images to send; transform casts the
 * value to List and always returns null.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;

import java.util.List;

public final class ChatListConsumer implements Transformer {

    public final IMChatActivity activity;

    public ChatListConsumer(IMChatActivity iMChatActivity) {
        this.activity = iMChatActivity;
    }

    @Override
    public final Object transform(Object obj) {
        this.activity.sendImages((List) obj);
        return null;
    }
}
