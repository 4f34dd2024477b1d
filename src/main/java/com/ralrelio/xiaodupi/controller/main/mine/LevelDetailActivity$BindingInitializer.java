/*
 * Supplies the factory that a Kotlin lazy calls on first access: invoke inflates
 * LevelDetailBinding with the given activity's layout inflater and builds a new binding on every
 * call.
 */
package com.ralrelio.xiaodupi.controller.main.mine;

import android.app.Activity;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.LevelDetailBinding;
import androidx.viewbinding.ViewBinding;

// Lazily inflates the activity's view binding
public final class LevelDetailActivity$BindingInitializer extends Lambda implements Function0 {
  public final Activity activity;

  public LevelDetailActivity$BindingInitializer(Activity activity) {
    // super(0) declares an arity of zero arguments, matching Function0.
    super(0);
    this.activity = activity;
  }

  @Override
  public final ViewBinding invoke() {
    LayoutInflater layoutInflater = activity.getLayoutInflater();
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
    return LevelDetailBinding.inflate(layoutInflater);
  }
}
