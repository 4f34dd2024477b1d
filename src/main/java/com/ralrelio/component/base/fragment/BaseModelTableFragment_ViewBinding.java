/*
 * Binds the optional back button of BaseModelTableFragment to the btn_back view of the inflated
 * layout, and clears that field again on unbind.
 */
package com.ralrelio.component.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.widget.button.ScaleButton;

public class BaseModelTableFragment_ViewBinding implements Unbinder {
  public BaseModelTableFragment target;

  @UiThread
  public BaseModelTableFragment_ViewBinding(BaseModelTableFragment target, View source) {
    this.target = target;

    target.backBtn = Utils.findOptionalViewAsType(source, R.id.btn_back, "field 'backBtn'", ScaleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseModelTableFragment target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
  }
}
