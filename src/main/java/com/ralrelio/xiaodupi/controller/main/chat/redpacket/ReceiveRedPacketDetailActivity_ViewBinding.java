/*
 * Binds the back button of ReceiveRedPacketDetailActivity and routes its clicks to clickBack. The
 * view is kept in backView so that unbind can remove the listener. unbind also clears target, so a
 * second call throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.chat.redpacket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ReceiveRedPacketDetailActivity_ViewBinding implements Unbinder {
    public ReceiveRedPacketDetailActivity target;

    public View backView;

    public ReceiveRedPacketDetailActivity_ViewBinding(final ReceiveRedPacketDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'clickBack'");
        // castView throws if btn_back is not a ScaleButton.
        target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ScaleButton.class);
        backView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession. When
        // ClickInvoker.onClick returns true, the click stops there and clickBack is not called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveRedPacketDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
