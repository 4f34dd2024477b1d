/*
 * Error handler used when a later page of nickname history is appended. Its onError takes no
 * action on the ApiError.
 */
package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;

public final class HistoryMoreErrorHandler implements ErrorHandler {
    public static final HistoryMoreErrorHandler INSTANCE = new HistoryMoreErrorHandler();

    @Override
    public final void onError(BaseHTTPClient.ApiError apiError) {
    }
}
