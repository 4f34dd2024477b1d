/*
 * Error handler used when the nickname history is reloaded from search_id 0. Its onError does
 * nothing with the ApiError.
 */
package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;

public final class HistoryErrorHandler implements ErrorHandler {
    public static final HistoryErrorHandler INSTANCE = new HistoryErrorHandler();

    @Override
    public final void onError(BaseHTTPClient.ApiError apiError) {
    }
}
