/*
 * Callbacks that report a DPMessage's status change with its description, its retry count, and its
 * arrival.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public interface DPMessageListener {
    void onStatusChanged(DPMessage message, int status, String desc);

    void onRetry(DPMessage message, int count);

    void onArrived(DPMessage message);

}
