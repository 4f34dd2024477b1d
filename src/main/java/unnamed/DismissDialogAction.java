/*
 * Transformer that dismisses the dialog it is given through DialogUtils and returns null.
 */
package unnamed;

import android.app.Dialog;

public final class DismissDialogAction implements Transformer {
    public static final DismissDialogAction instance = new DismissDialogAction();

    @Override
    public final Object transform(Object dialog) {
        // Input that is not a Dialog fails here with a ClassCastException.
        DialogUtils.dismiss((Dialog) dialog);
        return null;
    }
}
