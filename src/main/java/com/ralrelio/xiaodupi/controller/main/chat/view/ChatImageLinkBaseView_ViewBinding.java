/*
 * Extends the base message binding with ChatImageLinkBaseView's card views and sends taps on the
 * card container to clickImageLink. Superclass fields are bound first and released last. Each
 * child here is found by resource id and checked for type, failing if absent. The clickable
 * container is also kept in this binding so unbind can remove its listener after clearing the
 * target's fields.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ChatImageLinkBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
    public ChatImageLinkBaseView target;
    /**
     * This is the same view as the target's contentLayout, held here because unbind nulls that
     * field before detaching the listener.
     */
    public View contentLayoutView;

    public ChatImageLinkBaseView_ViewBinding(final ChatImageLinkBaseView chatImageLinkBaseView, View view) {
        super(chatImageLinkBaseView, view);
        this.target = chatImageLinkBaseView;
        chatImageLinkBaseView.tvTitle = Utils.findRequiredViewAsType(view, R.id.ry, "field 'tvTitle'", TextView.class);
        chatImageLinkBaseView.ivLinkImage = Utils.findRequiredViewAsType(view, R.id.fd, "field 'ivLinkImage'", RoundedImageView.class);
        chatImageLinkBaseView.ivContentBg = Utils.findRequiredViewAsType(view, R.id.gd, "field 'ivContentBg'", ImageView.class);
        chatImageLinkBaseView.tvMessage = Utils.findRequiredViewAsType(view, R.id.Jw, "field 'tvMessage'", TextView.class);
        // contentLayout is declared as a plain View, so it needs no cast, unlike the other four
        // fields.
        View clickView = Utils.findRequiredView(view, R.id.B6, "field 'contentLayout' and method 'clickImageLink'");
        chatImageLinkBaseView.contentLayout = clickView;
        this.contentLayoutView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // A true result from ClickInvoker.onClick consumes the tap before clickImageLink
                // runs.
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                chatImageLinkBaseView.clickImageLink();
            }
        });
    }

    @Override
    public void unbind() {
        ChatImageLinkBaseView chatImageLinkBaseView = this.target;
        if (chatImageLinkBaseView != null) {
            this.target = null;
            chatImageLinkBaseView.tvTitle = null;
            chatImageLinkBaseView.ivLinkImage = null;
            chatImageLinkBaseView.ivContentBg = null;
            chatImageLinkBaseView.tvMessage = null;
            chatImageLinkBaseView.contentLayout = null;
            this.contentLayoutView.setOnClickListener(null);
            this.contentLayoutView = null;
            super.unbind();
            return;
        }
        // Reached on a second unbind, because the first one cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
