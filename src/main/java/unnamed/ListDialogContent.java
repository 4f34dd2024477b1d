package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.ralrelio.component.base.view.CommonDialog;

/**
 * CommonDialog content of type 4: a list of items to pick from.
 */
public final class ListDialogContent implements CommonDialog.ContentCreator<DialogCommonContentListBinding> {
    @Override
    public DialogCommonContentListBinding createContent(Context context) {
        return DialogCommonContentListBinding.inflate(LayoutInflater.from(context));
    }
}
