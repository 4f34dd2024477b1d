package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.List;

/**
 * Receives a page of chat history, read from the local store or fetched from the server.
 */
public interface HistoryListener {
    void onComplete(List<DPMessage> messages, boolean hasMore);

    void onError();
}
