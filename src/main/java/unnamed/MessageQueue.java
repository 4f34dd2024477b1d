package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.model.event.im.MessageSentEvent;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * The chat messages on their way to the server, by local id. A message stays queued from the
 * moment it is handed over until the server accepts or refuses it, so a chat page that reloads
 * its history resends only the pending (sentStatus 1) messages that are not already on their way.
 */
public final class MessageQueue {
    private static final MessageQueue INSTANCE = new MessageQueue();

    private final Set<Long> pendingIds = new HashSet<>();

    public static MessageQueue getInstance() {
        return INSTANCE;
    }

    public synchronized boolean contains(long msgLocalId) {
        return pendingIds.contains(msgLocalId);
    }

    public synchronized void remove(long msgLocalId) {
        pendingIds.remove(msgLocalId);
    }

    /**
     * Resends a message that is already stored locally (its upload, then the send).
     */
    public void add(DPMessage message) {
        synchronized (this) {
            pendingIds.add(message.getMsgLocalId());
        }
        ImClient.INSTANCE.uploadMessage(message, new QueueCallback(null));
    }

    /**
     * Stores a new message, shows it in its conversation and sends it; callback hears the outcome.
     */
    public void send(DPMessage message, MessageSender.ShareResultCallback callback) {
        synchronized (this) {
            pendingIds.add(message.getMsgLocalId());
        }
        ImClient.INSTANCE.sendMessage(message, new QueueCallback(callback));
    }

    private final class QueueCallback implements SendCallback {
        private final MessageSender.ShareResultCallback callback;

        QueueCallback(MessageSender.ShareResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onProgress(DPMessage message, int progress) {
            if (callback != null) {
                callback.onSendProgress(message, progress);
            }
        }

        @Override
        public void onFailed(DPMessage message, int code, String errorMessage) {
            remove(message.getMsgLocalId());
            // The bubble shows the failure (sentStatus 2) and can be sent again.
            ImClient.INSTANCE.markMessageSent(message);
            if (callback != null) {
                callback.onSendFailed(code, errorMessage);
            }
        }

        @Override
        public void onSaved(DPMessage message) {
            remove(message.getMsgLocalId());
            // The bubble shown for it takes the server's id and sentStatus 0 (its spinner stops).
            EventBus.getDefault().post(new MessageSentEvent(message));
            if (callback != null) {
                callback.onSendSucceeded();
            }
        }
    }
}
