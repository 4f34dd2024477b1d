/*
 * Binds each NewFriendItemView view field from the source hierarchy and routes voice-icon clicks
 * to clickVoiceSign. Every id must be present with the expected type, because the required lookups
 * throw otherwise. Only the voice icon gets a click listener, so only that view is kept for unbind
 * to detach. Unbind nulls all thirteen fields and can run once per binding; a second call throws.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.SwipeMenuLayout;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class NewFriendItemView_ViewBinding implements Unbinder {
  public NewFriendItemView target;

  /**
   * Held separately from target.ivVoiceSign, which unbind nulls before the listener is cleared.
   */
  public View voiceSignView;

  public NewFriendItemView_ViewBinding(final NewFriendItemView target, View source) {
    this.target = target;

    View view;
    target.allView = Utils.findRequiredViewAsType(source, R.id.s, "field 'allView'", RelativeLayout.class);
    target.roundedAvatarView = Utils.findRequiredViewAsType(source, R.id.Gm, "field 'roundedAvatarView'", RoundedAvatarView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.or, "field 'titleText'", VipNameView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.o0, "field 'btn'", ScaleButton.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.Jq, "field 'swipeLayout'", SwipeMenuLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.z2, "field 'btnDelete'", ImageButton.class);
    target.wrapLayout = Utils.findRequiredViewAsType(source, R.id.AD, "field 'wrapLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.B6, "field 'contentLayout'", LinearLayout.class);
    target.commonLayout = Utils.findRequiredViewAsType(source, R.id.t6, "field 'commonLayout'", LinearLayout.class);
    target.leftCommonLayout = Utils.findRequiredViewAsType(source, R.id.Of, "field 'leftCommonLayout'", LinearLayout.class);
    target.rightCommonLayout = Utils.findRequiredViewAsType(source, R.id.Ik, "field 'rightCommonLayout'", LinearLayout.class);
    // One lookup supplies both the ivVoiceSign field and the click wiring, so the error
    // description names both.
    view = Utils.findRequiredView(source, R.id.nf, "field 'ivVoiceSign' and method 'clickVoiceSign'");
    target.ivVoiceSign = Utils.castView(view, R.id.nf, "field 'ivVoiceSign'", ImageView.class);
    voiceSignView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot start and stop
    // playback within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // If ClickInvoker reports the click as handled, clickVoiceSign is skipped and the voice
        // state is unchanged.
        if (ClickInvoker.onClick(clicked)) {
          return;
        }

        target.clickVoiceSign();
      }
    });
    // signTV is bound last but still before the constructor returns, so it is set before any
    // setData call that comes after binding.
    target.signTV = Utils.findRequiredViewAsType(source, R.id.dy, "field 'signTV'", XDPTextView.class);
  }

  @Override
  public void unbind() {
    NewFriendItemView target = this.target;
    // Reading target into a local and nulling the field makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allView = null;
    target.roundedAvatarView = null;
    target.titleText = null;
    target.btn = null;
    target.swipeLayout = null;
    target.btnDelete = null;
    target.wrapLayout = null;
    target.contentLayout = null;
    target.commonLayout = null;
    target.leftCommonLayout = null;
    target.rightCommonLayout = null;
    target.ivVoiceSign = null;
    target.signTV = null;

    // Detaching the listener releases the anonymous class's reference to the item view.
    voiceSignView.setOnClickListener(null);
    voiceSignView = null;
  }
}
