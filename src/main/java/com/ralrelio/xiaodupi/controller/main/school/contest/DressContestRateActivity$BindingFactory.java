/*
 * Supplies the lazy value for DressContestRateActivity's binding: invoke inflates a
 * ContestRateBinding using the activity's own LayoutInflater. The lazy delegate calls it once, on
 * the first getBinding, and caches the result.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ContestRateBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DressContestRateActivity$BindingFactory extends Lambda implements Function0 {
   public final Activity activity;

   public DressContestRateActivity$BindingFactory(Activity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewBinding invoke() {
      LayoutInflater inflater = this.activity.getLayoutInflater();
      Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
      // Inflates with no parent view, so the activity must pass the binding's root to
      // setContentView itself.
      ContestRateBinding binding = ContestRateBinding.inflate(inflater);
      return binding;
   }
}
