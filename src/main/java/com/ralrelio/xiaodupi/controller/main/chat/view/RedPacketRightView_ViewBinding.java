/*
 * Extends the base red-packet binding for the right view by attaching one more debounced click
 * listener to iv_red_packet. It adds no fields of its own. Its listener replaces the one set by
 * the parent. unbind clears that listener and then defers to the parent.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class RedPacketRightView_ViewBinding extends RedPacketBaseView_ViewBinding {

    public RedPacketRightView rightTarget;

    public View ivRedPacketClickView;

    public RedPacketRightView_ViewBinding(final RedPacketRightView target, View source) {
        super(target, source);

        this.rightTarget = target;

        View view;
        // This is the same view the parent already bound; only the click listener is reset.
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
        // There are no view fields to null on the target here, so the stored reference is only
        // checked and cleared.
        if (rightTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.rightTarget = null;

        ivRedPacketClickView.setOnClickListener(null);
        ivRedPacketClickView = null;

        // The parent then nulls the shared fields and clears the listener on the same image view.
        super.unbind();
    }
}
