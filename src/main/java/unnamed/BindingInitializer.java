/*
 * Builds a view binding on demand as a zero-argument Kotlin lambda for a lazy holder; it reads the
 * inflater from the held fragment and picks the binding class by that fragment's runtime type.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

// Lazily inflates the owning fragment's binding from the fragment's inflater: the pool detail
// dialog's, or MessageListBinding for MessageListFragment.
public final class BindingInitializer extends Lambda implements ResultSupplier {
    public final Fragment fragment;

    public BindingInitializer(Fragment fragment) {
        // Arity 0 matches invoke(), which takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        if (this.fragment instanceof MessageListFragment) {
            return MessageListBinding.inflate(layoutInflater);
        }
        return DialogPoolDetailBinding.inflate(layoutInflater);
    }
}
