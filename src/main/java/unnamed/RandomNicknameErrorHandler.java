/*
 * Error handler for the random nickname list request. Its onError takes no action on the ApiError.
 */
package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;

public final class RandomNicknameErrorHandler implements ErrorHandler {
    public static final RandomNicknameErrorHandler INSTANCE = new RandomNicknameErrorHandler();

    @Override
    public final void onError(BaseHTTPClient.ApiError apiError) {
    }
}
