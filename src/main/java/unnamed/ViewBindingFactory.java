/*
 * A Kotlin no-argument function that builds the ticket dialog's binding from the fragment's layout
 * inflater; the dialog passes it to a lazy value, so inflation runs on the first getBinding call.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class ViewBindingFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewBindingFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewBinding invoke() {
        LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
        // Throws at once, naming layoutInflater, if the inflater is null.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return DialogBuyTicketBinding.inflate(layoutInflater);
    }
}
