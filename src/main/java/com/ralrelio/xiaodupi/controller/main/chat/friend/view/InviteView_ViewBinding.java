/*
 * Binds InviteView's five view fields from the source hierarchy and routes add-button clicks to
 * addClick. Every id must be present with the expected type, or the required lookups throw. The
 * add button view is kept so unbind can clear its listener. A binding can be unbound only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class InviteView_ViewBinding implements Unbinder {
  public InviteView target;

  public View addBtnView;

  public InviteView_ViewBinding(final InviteView target, View source) {
    this.target = target;

    View view;
    target.rotateView = Utils.findRequiredViewAsType(source, R.id.Em, "field 'rotateView'", RelativeLayout.class);
    target.outBtn = Utils.findRequiredViewAsType(source, R.id.p, "field 'outBtn'", ScaleButton.class);
    target.inBtn = Utils.findRequiredViewAsType(source, R.id.n, "field 'inBtn'", ScaleButton.class);
    view = Utils.findRequiredView(source, R.id.j, "field 'addBtn' and method 'addClick'");
    target.addBtn = Utils.castView(view, R.id.j, "field 'addBtn'", ScaleButton.class);
    // Kept apart from target.addBtn, which unbind nulls before the listener is removed.
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // If ClickInvoker reports the click as handled, addClick is not called.
        if (ClickInvoker.onClick(clicked)) {
          return;
        }

        target.addClick();
      }
    });
    // Bound after the click wiring, but it is still set before the constructor returns.
    target.addLogo = Utils.findRequiredViewAsType(source, R.id.o, "field 'addLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteView target = this.target;
    // Nulling target first means a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotateView = null;
    target.outBtn = null;
    target.inBtn = null;
    target.addBtn = null;
    target.addLogo = null;

    // Clearing the listener releases the anonymous class's hold on the target.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
