/*
 * Wires a ChatExpressEmojiView's view fields to the children of its inflated layout and sends taps
 * on one child to the view's switchClick method. The constructor finds each required child by
 * resource id and fails at once if one is missing or has the wrong type. It also keeps the
 * clickable child so unbind can remove its listener. unbind then clears every reference it set,
 * and it may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ChatExpressEmojiView_ViewBinding implements Unbinder {
    public ChatExpressEmojiView target;
    /**
     * Kept only so unbind can remove the click listener; the target's own switchIV field is nulled
     * separately.
     */
    public View switchIVView;

    public ChatExpressEmojiView_ViewBinding(final ChatExpressEmojiView chatExpressEmojiView, View view) {
        this.target = chatExpressEmojiView;
        chatExpressEmojiView.expressEmojiRL = Utils.findRequiredViewAsType(view, R.id.xl, "field 'expressEmojiRL'", RelativeLayout.class);
        chatExpressEmojiView.rootView = Utils.findRequiredViewAsType(view, R.id.fm, "field 'rootView'", RelativeLayout.class);
        View clickView = Utils.findRequiredView(view, R.id.F2, "field 'switchIV' and method 'switchClick'");
        chatExpressEmojiView.switchIV = Utils.castView(clickView, R.id.F2, "field 'switchIV'", ScaleButton.class);
        this.switchIVView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // A true result from ClickInvoker.onClick consumes the tap, so switchClick is
                // skipped.
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                chatExpressEmojiView.switchClick();
            }
        });
        chatExpressEmojiView.expressEmojiRV = Utils.findRequiredViewAsType(view, R.id.In, "field 'expressEmojiRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChatExpressEmojiView chatExpressEmojiView = this.target;
        if (chatExpressEmojiView != null) {
            // Clearing target first makes any second unbind reach the exception below instead of
            // nulling the fields again.
            this.target = null;
            chatExpressEmojiView.expressEmojiRL = null;
            chatExpressEmojiView.rootView = null;
            chatExpressEmojiView.switchIV = null;
            chatExpressEmojiView.expressEmojiRV = null;
            this.switchIVView.setOnClickListener(null);
            this.switchIVView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
