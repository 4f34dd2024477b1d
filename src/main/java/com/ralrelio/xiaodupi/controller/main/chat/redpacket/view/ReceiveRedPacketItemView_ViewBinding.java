/*
 * Connects a ReceiveRedPacketItemView to its inflated layout. The constructor looks up each
 * required child by id, stores it in the matching field of the target, and routes taps on the item
 * view to clickItemView; unbind reverses all of it.
 */
package com.ralrelio.xiaodupi.controller.main.chat.redpacket.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class ReceiveRedPacketItemView_ViewBinding implements Unbinder {
    public ReceiveRedPacketItemView target;

    public View itemView;

    public ReceiveRedPacketItemView_ViewBinding(final ReceiveRedPacketItemView target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedAvatarView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", VipNameView.class);
        target.tvReceiveGold = Utils.findRequiredViewAsType(source, R.id.tv_receive_gold, "field 'tvReceiveGold'", XDPTextView.class);
        target.tvReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_receive_date, "field 'tvReceiveDate'", XDPTextView.class);
        target.tvLucky = Utils.findRequiredViewAsType(source, R.id.tv_lucky, "field 'tvLucky'", XDPTextView.class);
        // Kept in a field only so unbind can detach the listener again.
        itemView = Utils.findRequiredView(source, R.id.item_view, "method 'clickItemView'");
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When ClickInvoker.onClick returns true, the tap is consumed here and
                // clickItemView is not called.
                if (ClickInvoker.onClick(p0)){
                    return;
                }
                target.clickItemView();
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveRedPacketItemView target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvReceiveGold = null;
        target.tvReceiveDate = null;
        target.tvLucky = null;

        // Removing the listener drops the anonymous listener's reference to the target view.
        itemView.setOnClickListener(null);
        itemView = null;
    }
}
