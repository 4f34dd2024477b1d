package unnamed;

import android.app.Dialog;

import com.ralrelio.xiaodupi.controller.main.mine.settings.BirthdayUpdateCallback;

/**
 * Confirm of the under-18 dialog on the birthday screen: opens the teenager settings through the
 * callback that showed the dialog. The argument must be a Dialog, or the cast throws.
 */
public final class ConfirmTeenagerTransformer implements Transformer {
    public final BirthdayUpdateCallback callback;

    public ConfirmTeenagerTransformer(BirthdayUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object transform(Object o) {
        return callback.confirmTeenagerMode((Dialog) o);
    }
}
