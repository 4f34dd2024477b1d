/*
 * Wires the red packet dialog's views to its fields and its buttons to its handlers with
 * ButterKnife's helpers, and unbind undoes all of it. The constructor finds each view in the given
 * root, stores it in the dialog, and keeps the four clickable views so their listeners can be
 * removed later. Every listener first calls ClickInvoker.onClick and drops the click when it
 * returns true.
 */
package com.ralrelio.xiaodupi.controller.main.chat.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class RedPacketReceiveDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  public RedPacketReceiveDialog target;

  /**
   * These views are held only so unbind can clear their click listeners.
   */
  public View viewClose;

  public View viewReceive;

  public View viewRedPacketDetailSelf;

  public View viewRedPacketDetail;

  public RedPacketReceiveDialog_ViewBinding(RedPacketReceiveDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from the layout or the view has another type, so
    // the layout must contain every one of these ids.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_rp, "field 'rlRedPacket'", RelativeLayout.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'avatarView'", RoundedAvatarView.class);
    target.tvSendUserName = Utils.findRequiredViewAsType(source, R.id.tv_send_user_name, "field 'tvSendUserName'", XDPTextView.class);
    target.rlNotReceiveContent = Utils.findRequiredViewAsType(source, R.id.rl_not_receive_content, "field 'rlNotReceiveContent'", RelativeLayout.class);
    target.tvNotReceiveTip = Utils.findRequiredViewAsType(source, R.id.tv_not_receive_tip, "field 'tvNotReceiveTip'", XDPTextView.class);
    target.rlReceiveContent = Utils.findRequiredViewAsType(source, R.id.rl_receive_content, "field 'rlReceiveContent'", RelativeLayout.class);
    target.tvReceiveTip1 = Utils.findRequiredViewAsType(source, R.id.tv_receive_tip_1, "field 'tvReceiveTip1'", XDPTextView.class);
    target.tvReceiveTip2 = Utils.findRequiredViewAsType(source, R.id.tv_receive_tip_2, "field 'tvReceiveTip2'", XDPTextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_red_packet_detail_self, "field 'tvRedPacketDetailSelf' and method 'jumpToDetailPage'");
    target.tvRedPacketDetailSelf = Utils.castView(view, R.id.tv_red_packet_detail_self, "field 'tvRedPacketDetailSelf'", XDPTextView.class);
    viewRedPacketDetailSelf = view;
    // DebouncingOnClickListener filters rapid repeat clicks across bound views before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.jumpToDetailPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'clickBtnClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive, "method 'clickReceive'");
    viewReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickReceive();
      }
    });
    // Both detail views call jumpToDetailPage; the root and packet-area listeners are set by the
    // dialog itself in onViewReady.
    view = Utils.findRequiredView(source, R.id.tv_red_packet_detail, "method 'jumpToDetailPage'");
    viewRedPacketDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.jumpToDetailPage();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketReceiveDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields are cleared first, then each stored view loses its listener so it
    // no longer refers to the dialog.
    target.rlRoot = null;
    target.rlRedPacket = null;
    target.avatarView = null;
    target.tvSendUserName = null;
    target.rlNotReceiveContent = null;
    target.tvNotReceiveTip = null;
    target.rlReceiveContent = null;
    target.tvReceiveTip1 = null;
    target.tvReceiveTip2 = null;
    target.tvRedPacketDetailSelf = null;

    viewRedPacketDetailSelf.setOnClickListener(null);
    viewRedPacketDetailSelf = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewReceive.setOnClickListener(null);
    viewReceive = null;
    viewRedPacketDetail.setOnClickListener(null);
    viewRedPacketDetail = null;
  }
}
