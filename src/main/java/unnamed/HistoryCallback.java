package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.List;

/**
 * Receives a page of chat history from HistoryMessageFetcher, its senders filled in: firstPage
 * and hasMore as the fetcher passes them, or onError when the server fetch failed.
 */
public interface HistoryCallback {
    void onResult(List<DPMessage> messages, boolean firstPage, boolean hasMore);

    void onError();
}
