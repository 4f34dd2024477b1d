package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

/**
 * Binds ChatLinkBaseView's own views on top of the base bubble views, which super binds first.
 */
public class ChatLinkBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
    public ChatLinkBaseView target8;
    public View contentLayoutView;

    public ChatLinkBaseView_ViewBinding(ChatLinkBaseView target, View contentView) {
        super(target, contentView);
        this.target8 = target;
        target.textView = Utils.findRequiredViewAsType(contentView, R.id.C6, "field 'textView'", XDPTextView.class);
        target.ivLinkImage = Utils.findRequiredViewAsType(contentView, R.id.Xf, "field 'ivLinkImage'", RoundedImageView.class);
        int contentView_ = R.id.B6;
        // The click target is kept in a field so that unbind can detach its listener.
        contentLayoutView = Utils.findRequiredView(contentView, contentView_, "field 'contentLayout' and method 'ClickLink'");
        target.contentLayout = Utils.castView(contentLayoutView, contentView_, "field 'contentLayout'", RelativeLayout.class);
        contentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // A fast click is dropped here, in addition to the debounce that
                // DebouncingOnClickListener already applies.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                target.ClickLink();
            }
        });
        target.groupMemberName = Utils.findRequiredViewAsType(contentView, R.id.jw, "field 'groupMemberName'", VipNameView.class);
        target.tvRole = Utils.findRequiredViewAsType(contentView, R.id.Mx, "field 'tvRole'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call throws because target8 is already null. This class's fields and listener
        // are cleared before super.unbind clears the base fields.
        ChatLinkBaseView target = this.target8;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target8 = null;
            target.textView = null;
            target.ivLinkImage = null;
            target.contentLayout = null;
            target.groupMemberName = null;
            target.tvRole = null;
            this.contentLayoutView.setOnClickListener(null);
            this.contentLayoutView = null;
            super.unbind();
        }
    }
}
