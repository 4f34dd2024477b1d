package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.ralrelio.component.base.view.CommonDialog;

/**
 * CommonDialog content of types 1 and 3: a title above a text.
 */
public final class TitleDialogContent implements CommonDialog.ContentCreator<DialogCommonContentTitleBinding> {
    @Override
    public DialogCommonContentTitleBinding createContent(Context context) {
        return DialogCommonContentTitleBinding.inflate(LayoutInflater.from(context));
    }
}
