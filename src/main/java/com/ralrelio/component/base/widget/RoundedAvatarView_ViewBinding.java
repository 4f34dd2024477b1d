/*
 * Fills RoundedAvatarView's five view fields from a source view by id, and nulls them all on
 * unbind.
 */
package com.ralrelio.component.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.view.RoundedRelativeLayout;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;

public class RoundedAvatarView_ViewBinding implements Unbinder {
  public RoundedAvatarView target;

  public RoundedAvatarView_ViewBinding(RoundedAvatarView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or has the wrong type, and the
    // message names the field. Binding therefore fails at once when the layout and the widget
    // disagree.
    target.ivUserHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_user_head_bg, "field 'ivUserHeadBg'", ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
    target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RoundedRelativeLayout.class);
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
  }

  @Override
  public void unbind() {
    RoundedAvatarView target = this.target;
    // Setting target to null first means a second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the widget keeping the views after unbind.
    target.ivUserHeadBg = null;
    target.ivUserHead = null;
    target.rlRedPacket = null;
    target.ivRedPacket = null;
    target.tvGold = null;
  }
}
