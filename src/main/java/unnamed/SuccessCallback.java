package unnamed;

/**
 * Receives the body of a successful request: a JSONObject, or the model class the request named.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
