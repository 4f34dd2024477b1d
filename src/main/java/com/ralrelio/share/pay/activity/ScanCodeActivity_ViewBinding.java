/*
 * Binds views for ScanCodeActivity. The constructor looks up the four views in source, assigns
 * them to the activity's public fields and wires the back button to clickBack; unbind reverses all
 * of this. The lookups are required, so a missing or wrongly typed view fails when binding.
 */
package com.ralrelio.share.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.share.R;

import unnamed.ClickInvoker;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  public ScanCodeActivity target;

  public View backView;

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.payTextView = Utils.findRequiredViewAsType(source, R.id.B, "field 'payTextView'", TextView.class);
    target.codeContentImg = Utils.findRequiredViewAsType(source, R.id.o, "field 'codeContentImg'", ImageView.class);
    target.expireText = Utils.findRequiredViewAsType(source, R.id.r, "field 'expireText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c, "field 'backBtn' and method 'clickBack'");
    target.backBtn = Utils.castView(view, R.id.c, "field 'backBtn'", ScaleButton.class);
    backView = view;
    // Debounced, so a quick double tap triggers one call. When ClickInvoker.onClick returns true,
    // the click counts as handled and clickBack is skipped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (ClickInvoker.onClick(clickedView)) {
          return;
        }
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTextView = null;
    target.codeContentImg = null;
    target.expireText = null;
    target.backBtn = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
