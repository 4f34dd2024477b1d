/*
 * Links ShareToPostView to its layout: shareBtn comes from k3 and shareTv from Wx. Clicks on k3
 * and on the area view em both call clickShareBtn. Both clicked views are kept so unbind can
 * remove their listeners after clearing the fields.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ShareToPostView_ViewBinding implements Unbinder {
    public ShareToPostView target;

    public View shareBtnView;
    public View shareAreaView;

    public ShareToPostView_ViewBinding(final ShareToPostView target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first, so one reference serves as the click target and, once
        // castView checks it is an ImageView, as shareBtn.
        view = Utils.findRequiredView(source, R.id.k3, "field 'shareBtn' and method 'clickShareBtn'");
        target.shareBtn = Utils.castView(view, R.id.k3, "field 'shareBtn'", ImageView.class);
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A true result from ClickInvoker.onClick skips clickShareBtn, leaving the
                // selection as it was.
                if (ClickInvoker.onClick(v)) return;
                target.clickShareBtn();
            }
        });
        target.shareTv = Utils.findRequiredViewAsType(source, R.id.Wx, "field 'shareTv'", XDPTextView.class);
        view = Utils.findRequiredView(source, R.id.em, "method 'clickShareBtn'");
        shareAreaView = view;
        // A click on the area flips the same selected state as a click on the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickShareBtn();
            }
        });
    }

    @Override
    public void unbind() {
        ShareToPostView target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareBtn = null;
        target.shareTv = null;

        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
        shareAreaView.setOnClickListener(null);
        shareAreaView = null;
    }
}
