package unnamed;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the binding of the fragment that owns it, with the fragment's own layout inflater and
 * no parent view: DrawTicketDialogBinding for ChargeDialogFragment, RecyclerListBinding for
 * PrizePoolDetailFragment. Lazy initializer that inflates a RecyclerListBinding with the fragment's
 * own inflater. It can only run once the fragment is attached.
 */
public final class BindingFactory extends Lambda implements ResultSupplier {
    public final Fragment $this_viewBinding;

    public BindingFactory(Fragment fragment) {
        // 0 is the arity: invoke takes no arguments.
        super(0);
        this.$this_viewBinding = fragment;
    }

    @Override
    public final ViewBinding invoke() {
        Fragment fragment = this.$this_viewBinding;
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        if (fragment instanceof PrizePoolDetailFragment) {
            return RecyclerListBinding.inflate(layoutInflater);
        }
        return DrawTicketDialogBinding.inflate(layoutInflater);
    }
}
