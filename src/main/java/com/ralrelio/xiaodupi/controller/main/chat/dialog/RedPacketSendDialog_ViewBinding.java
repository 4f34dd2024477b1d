/*
 * ButterKnife-style binder that looks up the dialog's views by id, stores them in its fields and
 * wires the send and close buttons to clickSend and clickBtnClose. The constructor does all
 * lookups at once and fails if a required view is missing; unbind clears those fields and the
 * listeners it set, and may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class RedPacketSendDialog_ViewBinding implements Unbinder {
  public RedPacketSendDialog target;

  public View closeView;

  public View sendView;

  public RedPacketSendDialog_ViewBinding(RedPacketSendDialog target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", ConstraintLayout.class);
    target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", XDPTextView.class);
    target.tvGoldMaxTip = Utils.findRequiredViewAsType(source, R.id.tv_gold_max_tip, "field 'tvGoldMaxTip'", XDPTextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvTipCount = Utils.findRequiredViewAsType(source, R.id.tv_tip_count, "field 'tvTipCount'", XDPTextView.class);
    target.etTotalGold = Utils.findRequiredViewAsType(source, R.id.et_total_gold, "field 'etTotalGold'", EditText.class);
    target.tvTipGold = Utils.findRequiredViewAsType(source, R.id.tv_tip_gold, "field 'tvTipGold'", XDPTextView.class);
    // The send button is both a bound field and a click target, so one lookup serves both and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'clickSend'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", ScaleButton.class);
    sendView = view;
    // The debouncing listener ignores rapid repeat taps, and ClickInvoker.onClick can also veto
    // the click before clickSend runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {return;}
        target.clickSend();
      }
    });
    // The close button is only a click target, so it has no field on the dialog.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'clickBtnClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {return;}
        target.clickBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketSendDialog target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.rlRedPacket = null;
    target.tvDialogTitle = null;
    target.tvGoldMaxTip = null;
    target.etCount = null;
    target.tvTipCount = null;
    target.etTotalGold = null;
    target.tvTipGold = null;
    target.btnSend = null;

    // Removing the listeners drops their references to the dialog so it can be collected.
    sendView.setOnClickListener(null);
    sendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
