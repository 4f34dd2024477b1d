/*
 * Single shared ErrorHandler that discards every ApiError; HomepageGiftViewModel passes it for
 * first-page requests.
 */
package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;

public final class IgnoreErrorHandler implements ErrorHandler {
    public static final IgnoreErrorHandler INSTANCE;

    static {
        INSTANCE = new IgnoreErrorHandler();
    }

    @Override
    public final void onError(final BaseHTTPClient.ApiError apiError) {
    }
}
