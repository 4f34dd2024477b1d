/*
 * Binds the container, body, toggle and title views of PhotoTextItemView after the base binding
 * has run, and routes taps on the toggle to clickFullText. The toggle view is kept in a field so
 * that unbind can detach its listener after clearing the target's fields.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed;

import unnamed.ClickInvoker;

public class PhotoTextItemView_ViewBinding extends PhotoBaseItemView_ViewBinding {
    public PhotoTextItemView target;

    public View fullTextView;

    public PhotoTextItemView_ViewBinding(final PhotoTextItemView target, View source) {
        super(target, source);
        this.target = target;

        target.flContent = Utils.findRequiredViewAsType(source, R.id.v8, "field 'flContent'", FrameLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.Hv, "field 'tvContent'", TextViewEllipseEndFixed.class);
        // One view serves both as the tvFullText field and as the click source, so it is found
        // once and then cast.
        fullTextView = Utils.findRequiredView(source, R.id.dw, "field 'tvFullText' and method 'clickFullText'");
        target.tvFullText = Utils.castView(fullTextView, R.id.dw, "field 'tvFullText'", TextView.class);
        // The debouncing listener drops rapid repeated taps. A true result from
        // ClickInvoker.onClick also stops the call.
        fullTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (ClickInvoker.onClick(view))
                    return;
                target.clickFullText();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.Nu, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoTextItemView target = this.target;
        // A second unbind throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContent = null;
        target.tvContent = null;
        target.tvFullText = null;
        target.tvTitle = null;

        // Detaching the listener drops its hold on the target before the parent binding unbinds.
        fullTextView.setOnClickListener(null);
        fullTextView = null;

        super.unbind();
    }
}
