package unnamed;

import com.ralrelio.xiaodupi.model.event.PickEmotionNotifyEvent;

/**
 * Hears an emoticon picked from an emoticon keyboard page.
 */
public interface OnEmotionPickListener {
    void onPickEmotion(PickEmotionNotifyEvent event);
}
