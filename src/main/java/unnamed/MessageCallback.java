package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

/**
 * Receives a stored message looked up by its server id, see ChatMessageStore.getMessageAsync.
 */
public interface MessageCallback {
    void onResult(DPMessage message);
}
