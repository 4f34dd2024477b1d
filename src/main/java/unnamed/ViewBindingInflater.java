/*
 * Lazy initializer used by PrizeDrawDialog: invoke inflates a new PrizeDrawBinding from the given
 * fragment's layout inflater each time it is called, and the Lazy wrapper around it keeps it to
 * one call. The zero passed to Lambda matches Function0's arity.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingInflater extends Lambda implements Function0 {
    public final Fragment $this_viewBinding;

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.$this_viewBinding.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return PrizeDrawBinding.inflate(layoutInflater);
    }

    public ViewBindingInflater(Fragment $receiver) {
        super(0);
        this.$this_viewBinding = $receiver;
    }
}
