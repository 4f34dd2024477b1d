/*
 * Zero-argument function that creates a view binding for a dialog by handing the dialog's
 * LayoutInflater to a stored factory each time invoke runs.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.app.Dialog;
import android.view.LayoutInflater;

public final class DialogBindingInitializer extends Lambda implements ResultSupplier {
    public final Function1 $bindingFactory;
    public final Dialog this_dialogBinding;

    public DialogBindingInitializer(Dialog dialog, Function1 bindingFactory) {
        // super(0) records the function's arity as zero.
        super(0);
        this.this_dialogBinding = dialog;
        this.$bindingFactory = bindingFactory;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.this_dialogBinding.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // The factory's result is cast, so anything other than a ViewBinding throws
        // ClassCastException here.
        ViewBinding invoke = (ViewBinding) this.$bindingFactory.invoke(layoutInflater);
        return invoke;
    }
}
