/*
 * Callback that receives a PickEmotionNotifyEvent for each notification.
 */
package unnamed;

import com.ralrelio.xiaodupi.model.event.PickEmotionNotifyEvent;

public interface PickEmotionListener {
    void onPickEmotionNotify(PickEmotionNotifyEvent event);
}
