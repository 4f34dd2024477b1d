/*
 * Reports how a load ended: success, or failure with a code and a message.
 */
package unnamed;

public interface LoadCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMsg);
}
