/*
 * Butter Knife binding for PhotoPickerDetailActivity. It fills originCheckBtn and originCheckIV
 * and makes clicks on the original-picture button call clickCheck through a debounced listener,
 * unless ClickInvoker.onClick consumes the click. unbind clears the fields and the listener, and
 * it throws if called twice.
 */
package com.ralrelio.xiaodupi.utils.photopick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class PhotoPickerDetailActivity_ViewBinding implements Unbinder {
  public PhotoPickerDetailActivity target;

  public View originCheckBtnView;

  public PhotoPickerDetailActivity_ViewBinding(final PhotoPickerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Fi, "field 'originCheckBtn' and method 'clickCheck'");
    target.originCheckBtn = Utils.castView(view, R.id.Fi, "field 'originCheckBtn'", LinearLayout.class);
    // The view is kept so unbind can remove its listener.
    originCheckBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        
        target.clickCheck();
      }
    });
    target.originCheckIV = Utils.findRequiredViewAsType(source, R.id.Gi, "field 'originCheckIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoPickerDetailActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originCheckBtn = null;
    target.originCheckIV = null;

    originCheckBtnView.setOnClickListener(null);
    originCheckBtnView = null;
  }
}
