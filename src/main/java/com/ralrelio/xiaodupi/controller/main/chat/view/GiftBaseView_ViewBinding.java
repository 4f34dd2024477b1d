/*
 * Binds the gift message's own subviews on top of the bindings its parent class makes, and
 * releases them in reverse order.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class GiftBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
  /**
   * Separate from the parent binding's target, so each class clears only its own fields.
   */
  public GiftBaseView target;

  public GiftBaseView_ViewBinding(GiftBaseView target, View source) {
    // The parent binding runs first, so the shared chat-message views are bound before these gift
    // views.
    super(target, source);

    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.B6, "field 'contentLayout'", RelativeLayout.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gw, "field 'giftName'", TextView.class);
    target.dpGiftView = Utils.findRequiredViewAsType(source, R.id.d7, "field 'dpGiftView'", DPGiftView.class);
    target.groupMemberName = Utils.findRequiredViewAsType(source, R.id.jw, "field 'groupMemberName'", VipNameView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.Mx, "field 'tvRole'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ne, "field 'ivLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftBaseView target = this.target;
    // Calling unbind twice throws here, before super.unbind can run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.giftName = null;
    target.dpGiftView = null;
    target.groupMemberName = null;
    target.tvRole = null;
    target.ivLevel = null;

    // The parent is unbound after this class's fields are cleared, which undoes the constructor's
    // order.
    super.unbind();
  }
}
