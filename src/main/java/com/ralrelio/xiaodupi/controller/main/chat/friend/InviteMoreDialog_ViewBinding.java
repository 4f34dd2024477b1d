/*
 * Binds InviteMoreDialog's views and click handlers, and later undoes that binding. The
 * constructor looks up four required views in the inflated layout and stores the two image views
 * in the dialog's fields. It attaches a debouncing listener to each view that calls the matching
 * dialog method. The found views are kept so that unbind can detach their listeners and drop every
 * reference.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class InviteMoreDialog_ViewBinding implements Unbinder {
    public InviteMoreDialog target;
    public View viewInviteQQ;
    public View viewInviteWeChat;
    public View viewInviteMsg;
    public View viewClose;

    public InviteMoreDialog_ViewBinding(InviteMoreDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        View qqView = Utils.findRequiredView(source, R.id.ke, "field 'inviteQQIv' and method 'inviteQQ'");
        target.inviteQQIv = Utils.castView(qqView, R.id.ke, "field 'inviteQQIv'", ImageView.class);
        viewInviteQQ = qqView;
        viewInviteQQ.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // When ClickInvoker.onClick returns true, the tap is consumed and inviteQQ is not
                // called. The same guard wraps all four listeners.
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.inviteQQ();
            }
        });
        View weChatView = Utils.findRequiredView(source, R.id.le, "field 'inviteWeChatIv' and method 'inviteWeChat'");
        target.inviteWeChatIv = Utils.castView(weChatView, R.id.le, "field 'inviteWeChatIv'", ImageView.class);
        viewInviteWeChat = weChatView;
        viewInviteWeChat.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.inviteWeChat();
            }
        });
        // The message and close views are only click targets, so no dialog field receives them.
        viewInviteMsg = Utils.findRequiredView(source, R.id.je, "method 'inviteMsg'");
        viewInviteMsg.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.inviteMsg();
            }
        });
        viewClose = Utils.findRequiredView(source, R.id.U5, "method 'clickClose'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.clickClose();
            }
        });
    }

    public void unbind() {
        InviteMoreDialog target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviteQQIv = null;
        target.inviteWeChatIv = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the dialog.
        viewInviteQQ.setOnClickListener(null);
        viewInviteQQ = null;
        viewInviteWeChat.setOnClickListener(null);
        viewInviteWeChat = null;
        viewInviteMsg.setOnClickListener(null);
        viewInviteMsg = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
