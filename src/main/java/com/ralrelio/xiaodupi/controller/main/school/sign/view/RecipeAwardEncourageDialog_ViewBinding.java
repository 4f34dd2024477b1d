/*
 * Butter Knife binding for the dialog. The constructor looks up four views in the source layout by
 * id, stores them in the dialog's public fields, and wires the view with id yf to call getIt.
 * unbind clears those fields and that listener, and it may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class RecipeAwardEncourageDialog_ViewBinding implements Unbinder {
  public RecipeAwardEncourageDialog target;

  public View getItView;

  public RecipeAwardEncourageDialog_ViewBinding(final RecipeAwardEncourageDialog target, View source) {
    this.target = target;

    View view;
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.Qe, "field 'closeImg'", ImageView.class);
    target.closeName = Utils.findRequiredViewAsType(source, R.id.Ix, "field 'closeName'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.Dm, "field 'rootView'", RelativeLayout.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.nr, "field 'tipsText'", TextView.class);
    // Kept in a field so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.yf, "method 'getIt'");
    getItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If ClickInvoker.onClick returns true, the click counts as handled and getIt is skipped.
        // DebouncingOnClickListener already drops rapid repeat clicks before this point.
        if (ClickInvoker.onClick(v)) return;
        target.getIt();
      }
    });
  }

  @Override
  public void unbind() {
    RecipeAwardEncourageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above instead
    // of running again.
    this.target = null;

    target.closeImg = null;
    target.closeName = null;
    target.rootView = null;
    target.tipsText = null;

    getItView.setOnClickListener(null);
    getItView = null;
  }
}
