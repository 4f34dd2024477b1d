/*
 * Connects NicknameUpdateView's previousNicknameTv to the required text view in the source view
 * tree, and clears that field in unbind. Calling unbind twice throws, since the first call sets
 * target to null.
 */
package com.ralrelio.xiaodupi.controller.main.photo.contentView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class NicknameUpdateView_ViewBinding implements Unbinder {
    public NicknameUpdateView target;

    public NicknameUpdateView_ViewBinding(NicknameUpdateView target, View source) {
        this.target = target;
        // The field is never left null here: a missing view, or a view of another type, raises an
        // error instead.
        target.previousNicknameTv = Utils.findRequiredViewAsType(source, R.id.px, "field 'previousNicknameTv'", XDPTextView.class);
    }

    @Override
    public void unbind() {
        NicknameUpdateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.previousNicknameTv = null;
    }
}
