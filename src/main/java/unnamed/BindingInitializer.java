package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

// Lazily inflates the pool detail dialog's binding from the fragment's inflater
public final class BindingInitializer extends Lambda implements ResultSupplier {
    public final Fragment fragment;

    public BindingInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Inflates with no parent, using the fragment's own inflater. Runs once, on the first read of
     * the dialog's lazy binding.
     */
    @Override
    public final RootViewHolder invoke() {
        LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return DialogPoolDetailBinding.inflate(layoutInflater);
    }
}
