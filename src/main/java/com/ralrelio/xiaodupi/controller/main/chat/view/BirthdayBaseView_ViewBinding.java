/*
 * Looks up the required birthday_text view by id into the target's field, and unbind clears that
 * field. Calling unbind twice throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class BirthdayBaseView_ViewBinding implements Unbinder {
    public BirthdayBaseView target;

    public BirthdayBaseView_ViewBinding(BirthdayBaseView target, View source) {
        this.target = target;

        // Throws if the inflated layout has no view with this id or the view is not an
        // XDPTextView.
        target.birthday_text = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthday_text'", XDPTextView.class);
    }

    @Override
    public void unbind() {
        BirthdayBaseView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.birthday_text = null;
    }
}
