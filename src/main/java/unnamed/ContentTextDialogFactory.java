/*
 * Supplies dialog content by inflating a ContentTextBinding from the given context's layout
 * inflater.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;

import com.ralrelio.component.base.view.CommonDialog;

public final class ContentTextDialogFactory implements CommonDialog.ContentFactory<ContentTextBinding> {

    @Override
    public ContentTextBinding createContent(Context context) {
        // Throws at once on a null context, before any inflation happens.
        Intrinsics.checkNotNullParameter(context, "context");
        ContentTextBinding binding = ContentTextBinding.inflate(LayoutInflater.from(context));
        // Throws if inflate returned null; the label is only that exception's message text.
        Intrinsics.checkNotNullExpressionValue(binding, "DialogCommonContentTextL…utInflater.from(context))");
        return binding;
    }
}
