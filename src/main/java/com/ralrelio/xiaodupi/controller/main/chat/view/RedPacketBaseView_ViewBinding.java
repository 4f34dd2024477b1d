/*
 * Binds the widgets that the red-packet view adds, after the parent binding has done its own. It
 * looks up the packet image, stores it in the view, and gives it a debounced click listener that
 * calls clickIvRedPacket unless ClickInvoker.onClick returns true. It also binds the member-name
 * and role widgets. unbind clears this level's fields and listener first, then hands over to the
 * parent.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class RedPacketBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {

    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    public RedPacketBaseView redPacketTarget;

    public View ivRedPacketView;

    public RedPacketBaseView_ViewBinding(final RedPacketBaseView target, View source) {
        super(target, source);

        this.redPacketTarget = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.iv_red_packet, "field 'ivRedPacket' and method 'clickIvRedPacket'");
        target.ivRedPacket = Utils.castView(view, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
        ivRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When ClickInvoker.onClick returns true the tap is dropped and no packet event is
                // posted.
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.clickIvRedPacket();
            }
        });
        target.groupMemberName = Utils.findRequiredViewAsType(source, R.id.group_member_name, "field 'groupMemberName'", VipNameView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    }

    @Override
    public void unbind() {
        RedPacketBaseView target = this.redPacketTarget;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.redPacketTarget = null;

        target.ivRedPacket = null;
        target.groupMemberName = null;
        target.tvRole = null;

        // The listener is cleared so the image view no longer keeps a reference to the target.
        ivRedPacketView.setOnClickListener(null);
        ivRedPacketView = null;

        super.unbind();
    }
}
