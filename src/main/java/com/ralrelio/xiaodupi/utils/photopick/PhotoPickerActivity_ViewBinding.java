/*
 * Butter Knife binding for PhotoPickerActivity. The constructor finds the required views in
 * source, stores them in the activity's fields and installs debounced click listeners that call
 * clickCheck and clickEmotion. unbind undoes this by clearing those fields and listeners, and it
 * can succeed only once.
 */
package com.ralrelio.xiaodupi.utils.photopick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
  public PhotoPickerActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View checkBtnView;

  public View emotionBtnView;

  public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch shows up at bind time.
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.pl, "field 'contentRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.S3, "field 'checkBtn' and method 'clickCheck'");
    target.checkBtn = Utils.castView(view, R.id.S3, "field 'checkBtn'", LinearLayout.class);
    checkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When ClickInvoker.onClick returns true the click is consumed and the activity method is
        // skipped.
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        
        target.clickCheck();
      }
    });
    target.checkIV = Utils.findRequiredViewAsType(source, R.id.T3, "field 'checkIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.w7, "method 'clickEmotion'");
    emotionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        
        target.clickEmotion();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPickerActivity target = this.target;
    // target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRl = null;
    target.checkBtn = null;
    target.checkIV = null;

    // The listeners are removed so these views no longer refer to this binding or the activity.
    checkBtnView.setOnClickListener(null);
    checkBtnView = null;
    emotionBtnView.setOnClickListener(null);
    emotionBtnView = null;
  }
}
