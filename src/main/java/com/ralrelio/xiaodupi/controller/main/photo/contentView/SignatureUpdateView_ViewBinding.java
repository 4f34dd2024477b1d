/*
 * Connects SignatureUpdateView's signatureView field to the required view of type SignatureView,
 * and clears it again in unbind. Only one unbind is allowed: a second call finds target null and
 * throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.photo.contentView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.SignatureView;

public class SignatureUpdateView_ViewBinding implements Unbinder {
    public SignatureUpdateView target;

    public SignatureUpdateView_ViewBinding(SignatureUpdateView target, View source) {
        this.target = target;
        // The description string names the field in the error raised when the view is missing.
        target.signatureView = Utils.findRequiredViewAsType(source, R.id.Dp, "field 'signatureView'", SignatureView.class);
    }

    @Override
    public void unbind() {
        SignatureUpdateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.signatureView = null;
    }
}
