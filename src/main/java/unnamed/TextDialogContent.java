/*
 * Supplies a dialog's body by inflating DialogCommonContentTextBinding with no parent; each
 * createContent call returns a new, unattached binding built from the given context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.ralrelio.component.base.view.CommonDialog;

/**
 * CommonDialog content of types 0 and 2: a single text.
 */
public final class TextDialogContent implements CommonDialog.ContentCreator<DialogCommonContentTextBinding> {
    @Override
    public DialogCommonContentTextBinding createContent(Context context) {
        return DialogCommonContentTextBinding.inflate(LayoutInflater.from(context));
    }
}
