package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Lazy initializer that inflates a RecyclerListBinding with the fragment's own inflater. It can
 * only run once the fragment is attached.
 */
public final class BindingFactory extends Lambda implements ResultSupplier {
   public final Fragment fragment;

   @Override
   public final RootViewHolder invoke() {
      LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
      Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
      return RecyclerListBinding.inflate(layoutInflater);
   }

   public BindingFactory(Fragment fragment) {
      // 0 is the arity: invoke takes no arguments.
      super(0);
      this.fragment = fragment;
   }
}
