package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

/**
 * Follows one outgoing chat message (ImClient.sendMessage / uploadMessage / addMessage): upload
 * progress of its file, the failure with the server's code and text, and the message as saved
 * once the server accepted it.
 */
public interface SendCallback {
    void onProgress(DPMessage message, int progress);

    void onFailed(DPMessage message, int code, String errorMessage);

    void onSaved(DPMessage message);
}
