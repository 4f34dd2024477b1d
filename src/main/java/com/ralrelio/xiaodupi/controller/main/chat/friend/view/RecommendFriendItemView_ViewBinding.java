/*
 * ButterKnife binder for RecommendFriendItemView. It finds eleven required child views in source,
 * stores each in its field, and puts debouncing listeners on totalView and ivVoiceSign that call
 * clickUserHead and clickVoiceSign. unbind clears all the fields and both listeners; a second call
 * throws.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class RecommendFriendItemView_ViewBinding implements Unbinder {
  public RecommendFriendItemView target;

  /**
   * Holds the totalView instance so unbind can remove its listener after target.totalView is
   * nulled.
   */
  public View userHeadView;

  public View voiceSignView;

  public RecommendFriendItemView_ViewBinding(final RecommendFriendItemView target, View source) {
    this.target = target;

    View view;
    // Views that have handlers use findRequiredView and then castView, which keeps one View object
    // for both the field and the listener. Plain fields use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.Lr, "field 'totalView' and method 'clickUserHead'");
    target.totalView = Utils.castView(view, R.id.Lr, "field 'totalView'", RelativeLayout.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Rapid repeat clicks are dropped by the debouncing listener, and a true result from
        // ClickInvoker.tryDoClick skips the handler.
        if (ClickInvoker.tryDoClick(v)) return;
        target.clickUserHead();
      }
    });
    target.itemSpace = Utils.findRequiredViewAsType(source, R.id.pa, "field 'itemSpace'", RelativeLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.Kr, "field 'topView'", RelativeLayout.class);
    target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.Ty, "field 'userHeadIV'", RoundedAvatarView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.ai, "field 'tvUserName'", VipNameView.class);
    target.tvUserSignature = Utils.findRequiredViewAsType(source, R.id.dy, "field 'tvUserSignature'", XDPTextView.class);
    view = Utils.findRequiredView(source, R.id.nf, "field 'ivVoiceSign' and method 'clickVoiceSign'");
    target.ivVoiceSign = Utils.castView(view, R.id.nf, "field 'ivVoiceSign'", ImageView.class);
    voiceSignView = view;
    // Same wiring as totalView, calling clickVoiceSign, which decides between play and stop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.tryDoClick(v)) return;
        target.clickVoiceSign();
      }
    });
    // addFriendBtn gets no listener from this binder.
    target.addFriendBtn = Utils.findRequiredViewAsType(source, R.id.l, "field 'addFriendBtn'", DPButton.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.Uq, "field 'tvTagName'", XDPTextView.class);
    target.photoTextTV = Utils.findRequiredViewAsType(source, R.id.cj, "field 'photoTextTV'", XDPTextView.class);
    target.photoImageIV = Utils.findRequiredViewAsType(source, R.id.aj, "field 'photoImageIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendFriendItemView target = this.target;
    // Nulling target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalView = null;
    target.itemSpace = null;
    target.topView = null;
    target.userHeadIV = null;
    target.tvUserName = null;
    target.tvUserSignature = null;
    target.ivVoiceSign = null;
    target.addFriendBtn = null;
    target.tvTagName = null;
    target.photoTextTV = null;
    target.photoImageIV = null;

    // Removing the listeners drops their reference to the target.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    voiceSignView.setOnClickListener(null);
    voiceSignView = null;
  }
}
