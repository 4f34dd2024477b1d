/*
 * Callback that receives a CallbackResult together with a message string.
 */
package unnamed;

/**
 * 结果回调接口
 *
 */

public interface ResultCallback {

    void onResult(CallbackResult result, String message);
}
