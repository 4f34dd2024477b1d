/*
 * Binds each BuyEmojiHeaderView field to its child view by resource id and wires three click
 * listeners. The avatar and the name view both call clickUser, and the report button calls
 * clickReport. The constructor must run after the layout is inflated into source. unbind reverses
 * it: it nulls the target's fields and detaches the listeners. It may be called only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;

import unnamed.ClickInvoker;

public class BuyEmojiHeaderView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null value is also how a second unbind call is detected.
   */
  public BuyEmojiHeaderView target;

  /**
   * These three fields keep the clickable views, so unbind can remove their listeners after the
   * target's fields have been cleared.
   */
  public View userAvatarView;

  public View nameViewView;

  public View btnReportView;

  public BuyEmojiHeaderView_ViewBinding(final BuyEmojiHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is of
    // another type. A layout change that drops any of these ids therefore fails as soon as binding
    // runs.
    target.emojiIv = Utils.findRequiredViewAsType(source, R.id.Ok, "field 'emojiIv'", XdpRoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.ax, "field 'nameTv'", XDPTextView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.Px, "field 'salesTv'", XDPTextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.j2, "field 'buyBtn'", EmojiStatusButton.class);
    // The description string names both the field and the method, so the error message shows what
    // depended on the view.
    View view = Utils.findRequiredView(source, R.id.Hm, "field 'userAvatar' and method 'clickUser'");
    target.userAvatar = Utils.castView(view, R.id.Hm, "field 'userAvatar'", RoundedAvatarView.class);
    userAvatarView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has already
    // handled. Before that, if ClickInvoker.onClick returns true, the click goes no further.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickUser();
      }
    });
    // The name view shares clickUser with the avatar, so tapping either one opens the same
    // profile.
    view = Utils.findRequiredView(source, R.id.xh, "field 'nameView' and method 'clickUser'");
    target.nameView = Utils.castView(view, R.id.xh, "field 'nameView'", VipNameView.class);
    nameViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickUser();
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.ei, "field 'noDataView'", RelativeLayout.class);
    target.deleteTipsTV = Utils.findRequiredViewAsType(source, R.id.U6, "field 'deleteTipsTV'", XDPTextView.class);
    target.spTop = Utils.findRequiredViewAsType(source, R.id.hq, "field 'spTop'", Space.class);
    target.vLine = Utils.findRequiredView(source, R.id.ez, "field 'vLine'");
    target.vLine1 = Utils.findRequiredView(source, R.id.fz, "field 'vLine1'");
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.Nw, "field 'tvMore'", TextView.class);
    target.ivNoEmoji = Utils.findRequiredViewAsType(source, R.id.Eb, "field 'ivNoEmoji'", CommonEmptyView.class);
    target.spHolder = Utils.findRequiredViewAsType(source, R.id.cq, "field 'spHolder'", Space.class);
    target.titleBg = Utils.findRequiredView(source, R.id.pr, "field 'titleBg'");
    // The report button is bound the same way, but its listener calls clickReport.
    view = Utils.findRequiredView(source, R.id.F1, "field 'btnReport' and method 'clickReport'");
    target.btnReport = Utils.castView(view, R.id.F1, "field 'btnReport'", ScaleButton.class);
    btnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickReport();
      }
    });
  }

  @Override
  public void unbind() {
    BuyEmojiHeaderView target = this.target;
    // A second unbind would find target already null and throw here, instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiIv = null;
    target.nameTv = null;
    target.salesTv = null;
    target.buyBtn = null;
    target.userAvatar = null;
    target.nameView = null;
    target.noDataView = null;
    target.deleteTipsTV = null;
    target.spTop = null;
    target.vLine = null;
    target.vLine1 = null;
    target.tvMore = null;
    target.ivNoEmoji = null;
    target.spHolder = null;
    target.titleBg = null;
    target.btnReport = null;

    // Removing the listeners drops the anonymous classes, which each hold a reference to target.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    nameViewView.setOnClickListener(null);
    nameViewView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
  }
}
