/*
 * Error handler passed with every nickname-setting request made through postNickname. Its onError
 * ignores the ApiError.
 */
package unnamed;

import com.ralrelio.component.base.network.BaseHTTPClient;

public final class SetNicknameErrorHandler implements ErrorHandler {
    public static final SetNicknameErrorHandler INSTANCE = new SetNicknameErrorHandler();

    @Override
    public final void onError(BaseHTTPClient.ApiError apiError) {
    }
}
