/*
 * Binds the six view fields of EmojiSoldInfoItemView by resource id when init calls
 * ButterKnife.bind. No clicks are wired here, because the row sets its own listener. unbind nulls
 * the fields and may be called only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class EmojiSoldInfoItemView_ViewBinding implements Unbinder {
  public EmojiSoldInfoItemView target;

  public EmojiSoldInfoItemView_ViewBinding(EmojiSoldInfoItemView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the inflated row lacks that id or the view has
    // another type.
    target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.Ty, "field 'userHeadIV'", RoundedAvatarView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.wg, "field 'llUserInfo'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.vy, "field 'tvUserName'", VipNameView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvBuyNum'", XDPTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.Nv, "field 'tvDate'", XDPTextView.class);
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.pw, "field 'tvLabelName'", TextView.class);
  }

  @Override
  public void unbind() {
    EmojiSoldInfoItemView target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadIV = null;
    target.llUserInfo = null;
    target.tvUserName = null;
    target.tvBuyNum = null;
    target.tvDate = null;
    target.tvLabelName = null;
  }
}
