/*
 * Binds the price label, the buy icon and the root layout of EmojiStoreBuyButton by id. It runs
 * when the constructor calls ButterKnife.bind, after the layout has been inflated. unbind clears
 * the three fields.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class EmojiStoreBuyButton_ViewBinding implements Unbinder {
  public EmojiStoreBuyButton target;

  public EmojiStoreBuyButton_ViewBinding(EmojiStoreBuyButton target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes binding throw IllegalStateException.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.rx, "field 'priceTv'", XDPTextView.class);
    target.ivGoldBuy = Utils.findRequiredViewAsType(source, R.id.Zd, "field 'ivGoldBuy'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.Dm, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmojiStoreBuyButton target = this.target;
    // The null target marks the binding as cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.ivGoldBuy = null;
    target.rootView = null;
  }
}
