/*
 * Connects a ChatNewMessageItemView to views in its inflated layout: the root layout becomes
 * target.rootView and sends debounced clicks to clickRootView, and a second view becomes
 * newMessageView. unbind undoes this once, clearing both fields and the click listener.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.NewMessageView;

import unnamed.ClickInvoker;

public class ChatNewMessageItemView_ViewBinding implements Unbinder {
  public ChatNewMessageItemView target;

  /**
   * Keeps the view that got the click listener, so unbind can remove the listener after
   * target.rootView is nulled.
   */
  public View viewRoot;

  public ChatNewMessageItemView_ViewBinding(ChatNewMessageItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without it fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.Dm, "field 'rootView' and method 'clickRootView'");
    target.rootView = Utils.castView(view, R.id.Dm, "field 'rootView'", RelativeLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When ClickInvoker.onClick returns true, the click is consumed and clickRootView is not
        // called.
        if (ClickInvoker.onClick(v)){return;}
        target.clickRootView();
      }
    });
    target.newMessageView = Utils.findRequiredViewAsType(source, R.id.Vh, "field 'newMessageView'", NewMessageView.class);
  }

  @Override
  public void unbind() {
    ChatNewMessageItemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.rootView = null;
    target.newMessageView = null;

    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
