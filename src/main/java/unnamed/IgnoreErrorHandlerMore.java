/*
 * Single shared ErrorHandler that discards every ApiError; HomepageGiftViewModel passes it for
 * next-page requests, so a failure changes no state.
 */
package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;

public final class IgnoreErrorHandlerMore implements ErrorHandler {
    public static final IgnoreErrorHandlerMore INSTANCE;

    static {
        INSTANCE = new IgnoreErrorHandlerMore();
    }

    @Override
    public final void onError(final BaseHTTPClient.ApiError apiError) {
    }
}
