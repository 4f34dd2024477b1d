/*
 * Connects a chat-list row's subviews to the fields of FriendChatItemView and sends taps on three
 * of them to that view's handlers. The constructor looks up every view in the row's layout, stores
 * the three clickable ones in this binding's own fields, and gives each a listener. unbind clears
 * the row's fields, removes those listeners and drops the target. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.XdpAutoTextView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class FriendChatItemView_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so it can clear the row's fields; a null value means the bindings are
   * already cleared.
   */
  public FriendChatItemView target;

  /**
   * The pin button, kept here because the row's setTopBtn field is nulled first and this reference
   * is still needed to remove its listener.
   */
  public View setTopView;

  /**
   * The delete view is bound only for its click, so this field is the only reference that lets
   * unbind detach the listener.
   */
  public View deleteView;

  /**
   * The whole-item view, kept for the same reason as deleteView: only unbind uses it.
   */
  public View itemView;

  public FriendChatItemView_ViewBinding(final FriendChatItemView target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.Bm, "field 'rootLayout'", SwipeMenuLayout.class);
    target.roundHead = Utils.findRequiredViewAsType(source, R.id.Gm, "field 'roundHead'", RoundedAvatarView.class);
    target.chatCount = Utils.findRequiredViewAsType(source, R.id.M3, "field 'chatCount'", TextView.class);
    target.friendName = Utils.findRequiredViewAsType(source, R.id.F8, "field 'friendName'", VipNameView.class);
    target.genderLogo = Utils.findRequiredViewAsType(source, R.id.Nd, "field 'genderLogo'", ImageView.class);
    target.chatFailIV = Utils.findRequiredViewAsType(source, R.id.N3, "field 'chatFailIV'", ImageView.class);
    target.friendWord = Utils.findRequiredViewAsType(source, R.id.H8, "field 'friendWord'", XdpAutoTextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.P3, "field 'chatTime'", TextView.class);
    target.ivStick = Utils.findRequiredViewAsType(source, R.id.ef, "field 'ivStick'", ImageView.class);
    // Looks the view up untyped first so the same reference can both be cast into setTopBtn and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.Wo, "field 'setTopBtn' and method 'onSetTop'");
    target.setTopBtn = Utils.castView(view, R.id.Wo, "field 'setTopBtn'", ScaleButton.class);
    setTopView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks. If ClickInvoker.onClick
    // returns true for the tapped view, the row handler is skipped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if(ClickInvoker.onClick(v))return;
        target.onSetTop();
      }
    });
    target.ivNotDisturb = Utils.findRequiredViewAsType(source, R.id.O3, "field 'ivNotDisturb'", ImageView.class);
    // This view has no field on the row, so it is only found, kept and wired to onDelete.
    view = Utils.findRequiredView(source, R.id.R6, "method 'onDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if(ClickInvoker.onClick(v))return;
        target.onDelete();
      }
    });
    // Any tap on this view that gets past ClickInvoker reaches the row's clickItem.
    view = Utils.findRequiredView(source, R.id.Dm, "method 'clickItem'");
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if(ClickInvoker.onClick(v))return;
        target.clickItem();
      }
    });
  }

  @Override
  public void unbind() {
    FriendChatItemView target = this.target;
    // A second unbind throws here, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.roundHead = null;
    target.chatCount = null;
    target.friendName = null;
    target.genderLogo = null;
    target.chatFailIV = null;
    target.friendWord = null;
    target.chatTime = null;
    target.ivStick = null;
    target.setTopBtn = null;
    target.ivNotDisturb = null;

    // Each anonymous listener holds the row, so removing the listeners stops these views from
    // keeping it reachable.
    setTopView.setOnClickListener(null);
    setTopView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
