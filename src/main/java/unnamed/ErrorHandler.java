package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;

/**
 * Receives the error of a failed request (a non-zero code from the server or a network failure).
 */
public interface ErrorHandler {
    void onError(BaseHTTPClient.ApiError error);
}
