/*
 * ButterKnife-style binder for EmojiSoldActivity. The constructor finds btn_back and empty_view
 * inside source, assigns them to the activity's fields, and routes back-button clicks through a
 * debouncing listener to clickBack. unbind clears those fields and the listener, and it may run
 * only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;

import unnamed.ClickInvoker;

public class EmojiSoldActivity_ViewBinding implements Unbinder {
  public EmojiSoldActivity target;

  public View backBtnView;

  public EmojiSoldActivity_ViewBinding(final EmojiSoldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and the
    // method only for that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ScaleButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When ClickInvoker.onClick returns true the click is consumed, and clickBack is not
        // called.
        if (ClickInvoker.onClick(p0)) return;
        target.clickBack();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    EmojiSoldActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.emptyView = null;

    // The listener is removed before the view reference is dropped, so the button no longer holds
    // the anonymous listener that captures target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
