package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Lazy initializer for the fragment's binding. The fragment must be able to supply a layout
 * inflater when this is first invoked.
 */
public final class BindingInitializer extends Lambda implements ResultSupplier {
   public final Fragment fragment;

   @Override
   public final RootViewHolder invoke() {
      Fragment owner = this.fragment;
      LayoutInflater layoutInflater = owner.getLayoutInflater();
      Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
      return MessageListBinding.inflate(layoutInflater);
   }

   public BindingInitializer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
