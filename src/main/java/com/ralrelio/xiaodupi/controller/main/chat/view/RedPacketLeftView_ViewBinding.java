/*
 * Extends the base red-packet binding for the left view. After the parent has bound the shared
 * widgets, it binds rlMessage and attaches another debounced listener to iv_red_packet.
 * setOnClickListener replaces a previous listener, so this one is the listener that stays. Like
 * the parent's, it calls the target's overridden clickIvRedPacket and skips the call when
 * ClickInvoker.onClick returns true.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class RedPacketLeftView_ViewBinding extends RedPacketBaseView_ViewBinding {

    public RedPacketLeftView leftTarget;

    public View ivRedPacketClickView;

    public RedPacketLeftView_ViewBinding(final RedPacketLeftView target, View source) {
        super(target, source);

        this.leftTarget = target;

        View view;
        // rlMessage is required; a missing id or wrong type throws here.
        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        // This is the same view the parent already found; setting a listener here replaces the
        // parent's.
        view = Utils.findRequiredView(source, R.id.iv_red_packet, "method 'clickIvRedPacket'");
        ivRedPacketClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.clickIvRedPacket();
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketLeftView target = this.leftTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.leftTarget = null;

        target.rlMessage = null;

        // The parent's unbind later clears the listener on this same view again, which has no
        // further effect.
        ivRedPacketClickView.setOnClickListener(null);
        ivRedPacketClickView = null;

        super.unbind();
    }
}
