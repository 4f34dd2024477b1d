/*
 * Lazily builds the list-footer view binding for a fragment: invoke() asks the fragment for its
 * layout inflater and inflates ListFooterBinding with it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class BindingInflater extends Lambda implements ResultSupplier {

    public final Fragment fragment;

    public BindingInflater(Fragment fragment) {
        // Arity 0 matches invoke() taking no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final RootViewHolder invoke() {
        LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
        return ListFooterBinding.inflate(layoutInflater);
    }
}
