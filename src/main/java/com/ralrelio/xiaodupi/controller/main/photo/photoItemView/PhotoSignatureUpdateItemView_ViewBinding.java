/*
 * Binds signatureUpdateView once the base binding has bound its views, and releases it on unbind
 * before the base fields are cleared.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.view.View;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.contentView.SignatureUpdateView;

public class PhotoSignatureUpdateItemView_ViewBinding extends PhotoBaseItemView_ViewBinding {
    public PhotoSignatureUpdateItemView target;

    public PhotoSignatureUpdateItemView_ViewBinding(PhotoSignatureUpdateItemView target, View source) {
        super(target, source);
        this.target = target;

        // Throws when the layout lacks this id, or when the view there has a different type.
        target.signatureUpdateView = Utils.findRequiredViewAsType(source, R.id.gC, "field 'signatureUpdateView'", SignatureUpdateView.class);
    }

    @Override
    public void unbind() {
        PhotoSignatureUpdateItemView target = this.target;
        // A second call throws; the target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signatureUpdateView = null;
        super.unbind();
    }
}
