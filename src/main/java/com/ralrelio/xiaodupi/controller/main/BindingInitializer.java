/*
 * A zero-argument function that inflates a GiftPanelBinding from the given activity's layout
 * inflater. TestLottieActivity passes it to a lazy, so inflation happens once, on first access to
 * the binding.
 */
package com.ralrelio.xiaodupi.controller.main;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.GiftPanelBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import unnamed.RootViewHolder;

public final class BindingInitializer extends Lambda implements ResultSupplier {
   public final Activity activity;

   public BindingInitializer(Activity activity) {
      // Arity 0 marks it as a no-argument lambda.
      super(0);
      this.activity = activity;
   }

   @Override
   public final RootViewHolder invoke() {
      LayoutInflater layoutInflater = this.activity.getLayoutInflater();
      Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
      return GiftPanelBinding.inflate(layoutInflater);
   }
}
