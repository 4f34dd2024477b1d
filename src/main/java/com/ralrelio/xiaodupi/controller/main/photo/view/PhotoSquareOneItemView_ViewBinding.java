/*
 * Connects PhotoSquareOneItemView's bound fields to the views in its inflated layout and routes
 * taps on the no-new-photo tip to clickLook. Each lookup in the constructor fails if its id is
 * missing from the layout. unbind clears the same fields and the click listener, and may run only
 * once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.NewMessageView;

import unnamed.ClickInvoker;

public class PhotoSquareOneItemView_ViewBinding implements Unbinder {
    public PhotoSquareOneItemView target;

    public View noNewPhotoClickView;

    public PhotoSquareOneItemView_ViewBinding(PhotoSquareOneItemView target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootView'", RelativeLayout.class);
        target.newMessageView = Utils.findRequiredViewAsType(source, R.id.nmv_message, "field 'newMessageView'", NewMessageView.class);
        target.newMessageLayout = Utils.findRequiredViewAsType(source, R.id.ll_new_message, "field 'newMessageLayout'", LinearLayout.class);
        // A single lookup serves both the field and the click binding. The view is kept so that
        // unbind can detach its listener after the field is nulled.
        View view = Utils.findRequiredView(source, R.id.rl_no_new_photo, "field 'noNewPhotoView' and method 'clickLook'");
        target.noNewPhotoView = Utils.castView(view, R.id.rl_no_new_photo, "field 'noNewPhotoView'", RelativeLayout.class);
        noNewPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // When ClickInvoker.onClick returns true, the tap stops here. Otherwise the
                // debounced click reaches clickLook.
                if(ClickInvoker.onClick(view))return;
                target.clickLook();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoSquareOneItemView target = this.target;
        // A second unbind throws IllegalStateException instead of acting on cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.newMessageView = null;
        target.newMessageLayout = null;
        target.noNewPhotoView = null;

        // Removing the listener drops its captured reference to the target.
        noNewPhotoClickView.setOnClickListener(null);
        noNewPhotoClickView = null;
    }
}
