package com.ralrelio.xiaodupi.controller.main.school.contest;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ContestRateBinding;
import unnamed.o83;
import unnamed.ri;
import unnamed.w93;
import unnamed.x93;

/**
 * Builds the activity's ContestRateBinding with that activity's own LayoutInflater.
 * binding$delegate uses it.
 */
public final class DressContestRateActivity$BindingFactory extends x93 implements o83 {
   public final Activity activity;

   public DressContestRateActivity$BindingFactory(Activity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ri invoke() {
      LayoutInflater inflater = this.activity.getLayoutInflater();
      w93.d(inflater, "layoutInflater");
      // Inflated with no parent. onCreate attaches the root through setContentView.
      ContestRateBinding binding = ContestRateBinding.inflate(inflater);
      return binding;
   }
}
