package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.ralrelio.component.base.view.CommonDialog;

public final class ContentTextDialogFactory implements CommonDialog.ContentFactory<ContentTextBinding> {

    /**
     * Inflates with no parent, so the caller attaches the root view. Each call creates a new
     * binding.
     */
    @Override
    public ContentTextBinding createContent(Context context) {
        w93.e(context, "context");
        ContentTextBinding binding = ContentTextBinding.inflate(LayoutInflater.from(context));
        w93.d(binding, "DialogCommonContentTextL…utInflater.from(context))");
        return binding;
    }
}
