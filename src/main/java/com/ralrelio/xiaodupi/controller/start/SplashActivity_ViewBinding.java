/*
 * Binds SplashActivity's views by id in the constructor and wires the advert image and skip button
 * to jumpAd and skipLoading. It does this through debouncing click listeners that first offer each
 * click to ClickInvoker. unbind clears the fields and listeners.
 */
package com.ralrelio.xiaodupi.controller.start;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public View mainBgView;

  public View skipBtnView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Rg, "field 'mainBg' and method 'jumpAd'");
    target.mainBg = Utils.castView(view, R.id.Rg, "field 'mainBg'", ImageView.class);
    mainBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When ClickInvoker.onClick returns true, the click goes no further and the activity
        // method is not called.
        if (ClickInvoker.onClick(p0)) return;

        target.jumpAd();
      }
    });
    target.defaultMainBg = Utils.findRequiredViewAsType(source, R.id.Q6, "field 'defaultMainBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Hp, "field 'skipBtn' and method 'skipLoading'");
    target.skipBtn = Utils.castView(view, R.id.Hp, "field 'skipBtn'", ScaleButton.class);
    skipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) return;

        target.skipLoading();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBg = null;
    target.defaultMainBg = null;
    target.skipBtn = null;

    mainBgView.setOnClickListener(null);
    mainBgView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
  }
}
