package unnamed;

import kotlin.jvm.functions.Function1;
import com.ralrelio.xiaodupi.controller.main.chat.emotion.EditEmoticonsActivity;

/**
 * Forwards a one-argument callback to setupDialogActions. The argument must be EmoticonData, and the
 * call always returns null.
 */
public final class EditEmoticonsCallback implements Function1 {
    public final EditEmoticonsActivity activity;

    public EditEmoticonsCallback(EditEmoticonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object emoticon) {
        activity.setupDialogActions((EmoticonData) emoticon);

        return null;
    }
}
