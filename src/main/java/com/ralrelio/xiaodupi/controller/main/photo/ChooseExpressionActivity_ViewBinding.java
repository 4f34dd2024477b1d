/*
 * Wires ChooseExpressionActivity's views and click handlers for ButterKnife.bind and detaches them
 * on unbind. The constructor looks each view up in source and assigns it to the activity's field.
 * It routes clicks on the done and picture buttons through a debouncing listener to clickDone and
 * clickPicture. unbind reverses all of this, once.
 */
package com.ralrelio.xiaodupi.controller.main.photo;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ChooseExpressionActivity_ViewBinding implements Unbinder {
  private ChooseExpressionActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View doneBtnView;

  private View pictureBtnView;

  public ChooseExpressionActivity_ViewBinding(final ChooseExpressionActivity target,
      View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.x9, "field 'gridView'", GridView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tr, "field 'titleText'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.Z6, "field 'doneBtn' and method 'clickDone'");
    target.doneBtn = Utils.castView(view, R.id.Z6, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When ClickInvoker.onClick returns true, the click stops here and the activity method is
        // not called.
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickDone();
      }
    });
    target.pictureDisableIV = Utils.findRequiredViewAsType(source, R.id.fj, "field 'pictureDisableIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ej, "field 'pictureBtn' and method 'clickPicture'");
    target.pictureBtn = Utils.castView(view, R.id.ej, "field 'pictureBtn'", ScaleButton.class);
    pictureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickPicture();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseExpressionActivity target = this.target;
    // A second unbind fails here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.titleText = null;
    target.doneBtn = null;
    target.pictureDisableIV = null;
    target.pictureBtn = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    pictureBtnView.setOnClickListener(null);
    pictureBtnView = null;
  }
}
