/*
 * Stateless singleton function that casts its argument to a Dialog, passes it to
 * ShareManager.dismissDialog and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Dialog;

public final class DismissDialogFunction implements Function1 {
    public static final DismissDialogFunction INSTANCE;

    static {
        INSTANCE = new DismissDialogFunction();
    }

    @Override
    public final Object invoke(final Object dialog) {
        ShareManager.dismissDialog((Dialog) dialog);
        return null;
    }
}
