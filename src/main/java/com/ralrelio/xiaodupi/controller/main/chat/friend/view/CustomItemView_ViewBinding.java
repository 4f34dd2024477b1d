/*
 * Looks up the four child views of a CustomItemView by resource id and stores them in its public
 * fields, then nulls those fields again on unbind. The constructor needs the item's layout already
 * inflated under source, and each lookup throws if its view is missing or is not of the field's
 * type.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class CustomItemView_ViewBinding implements Unbinder {
    public CustomItemView target;

    public CustomItemView_ViewBinding(CustomItemView target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.X9, "field 'imageView'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.Dm, "field 'rootView'", RelativeLayout.class);
        target.checkStatusImg = Utils.findRequiredViewAsType(source, R.id.V3, "field 'checkStatusImg'", ImageView.class);
        target.voiceIV = Utils.findRequiredViewAsType(source, R.id.zC, "field 'voiceIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomItemView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.rootView = null;
        target.checkStatusImg = null;
        target.voiceIV = null;
    }
}
