/*
 * Binds a PhotoLinkShareView to the views under a root view. The image and share-text fields are
 * filled by id, and a third view gets a debounced click listener that calls skipShare. unbind
 * undoes all of this and may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class PhotoLinkShareView_ViewBinding implements Unbinder {
    public PhotoLinkShareView target;
    public View skipShareView;

    public PhotoLinkShareView_ViewBinding(final PhotoLinkShareView photoLinkShareView, View view) {
        this.target = photoLinkShareView;
        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type, so a layout change shows up here rather than later.
        photoLinkShareView.imageView = Utils.findRequiredViewAsType(view, R.id.Xe, "field 'imageView'", ImageView.class);
        photoLinkShareView.tvShare = Utils.findRequiredViewAsType(view, R.id.Vx, "field 'tvShare'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.im, "method 'skipShare'");
        this.skipShareView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // When ClickInvoker.onClick returns true for the clicked view, the click is
                // consumed and skipShare is not called.
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                photoLinkShareView.skipShare();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoLinkShareView photoLinkShareView = this.target;
        if (photoLinkShareView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        photoLinkShareView.imageView = null;
        photoLinkShareView.tvShare = null;
        // The anonymous listener captures the target view, so it is detached before the reference
        // to the clicked view is dropped.
        this.skipShareView.setOnClickListener(null);
        this.skipShareView = null;
    }
}
