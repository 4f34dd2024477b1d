package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

/**
 * Receives the number of unread messages of a conversation and the first of them (null when
 * there is none), see ChatMessageStore.queryFirstMessage.
 */
public interface MessageQueryListener {
    void onResult(int count, DPMessage message);
}
