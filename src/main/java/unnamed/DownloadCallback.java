/*
 * Receives a download's outcome: completion, or failure with a code and message.
 */
package unnamed;

public interface DownloadCallback {
    void onCompleted();

    void onFailed(int code, String message);
}
