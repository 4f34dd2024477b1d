/*
 * Binds contentImg, the one field the image message view adds, after the parent binding. unbind
 * clears it and then lets the parent clear the shared fields.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class XDPImageBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {

    public XDPImageBaseView imageTarget;

    public XDPImageBaseView_ViewBinding(XDPImageBaseView target, View source) {
        super(target, source);

        this.imageTarget = target;
        // The lookup throws if content_img is missing or is not an ImageView.
        target.contentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'contentImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        XDPImageBaseView target = this.imageTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.imageTarget = null;

        target.contentImg = null;

        super.unbind();
    }
}
