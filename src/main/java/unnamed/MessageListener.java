/*
 * Receives a Message at each stage: started, finished, failed or canceled.
 */
package unnamed;

import android.os.Message;

public interface MessageListener {
    void onStarted(Message message);

    void onFinished(Message message);

    void onFailed(Message message);

    void onCanceled(Message message);
}
