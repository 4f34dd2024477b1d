/*
 * Transformer that casts its input to a String photo path, passes it to the chat activity's
 * sendPhotoPath and always returns null.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;

public final class ChatActivityCallback implements Transformer {
    public ChatActivityCallback(IMChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object transform(Object obj) {
        activity.sendPhotoPath((String)obj);
        return null;
    }

    public final IMChatActivity activity;
}
