package unnamed;

import android.content.Context;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

/**
 * Sends one chat message (a share, a gift, the chat input) through MessageQueue and tells its
 * callback how it went: MessageSender.with(context).setCallback(cb).send(message).
 */
public final class MessageSender {
    /**
     * The outcome of a send. A page that shows no upload progress or no success keeps the
     * defaults.
     */
    public interface ShareResultCallback {
        void onSendFailed(int code, String errorMessage);

        default void onSendProgress(DPMessage message, int progress) {
        }

        default void onSendSucceeded() {
        }
    }

    private final Context context;
    private ShareResultCallback callback;

    public MessageSender(Context context) {
        this.context = context;
    }

    public static MessageSender with(Context context) {
        return new MessageSender(context);
    }

    public MessageSender setCallback(ShareResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public void send(DPMessage message) {
        MessageQueue.getInstance().send(message, callback);
    }
}
