package unnamed;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Inflates DrawTicketDialogBinding with the fragment's own layout inflater and no parent view.
 */
public final class BindingFactory extends FunctionBase implements ResultSupplier<RootViewHolder> {
    public final Fragment $this_viewBinding;

    public BindingFactory(Fragment fragment) {
        super(0);
        this.$this_viewBinding = fragment;
    }

    @Override
    public final RootViewHolder invoke() {
        Fragment fragment = this.$this_viewBinding;
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        Checks.checkExpressionNotNull(layoutInflater, "layoutInflater");
        return DrawTicketDialogBinding.inflate(layoutInflater);
    }
}
