/*
 * Wires VipNameView's child views. The constructor finds each required child in source by resource
 * id and stores it in the matching field of the target, and unbind clears those fields again. A
 * child that is absent or of the wrong type makes the lookup throw, with the field name in the
 * message.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.ColorfulTextView;
import com.ralrelio.xiaodupi.R;

public class VipNameView_ViewBinding implements Unbinder {
    public VipNameView target;

    public VipNameView_ViewBinding(VipNameView target, View source) {
        this.target = target;
        target.vipImg = Utils.findRequiredViewAsType(source, R.id.sC, "field 'vipImg'", ImageView.class);
        target.genderLogo = Utils.findRequiredViewAsType(source, R.id.Nd, "field 'genderLogo'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.Vy, "field 'userName'", ColorfulTextView.class);
        // Found as a plain View, matching the field type; no cast is needed.
        target.viewStar = Utils.findRequiredView(source, R.id.LA, "field 'viewStar'");

        target.ivStage = Utils.findRequiredViewAsType(source, R.id.cf, "field 'ivStage'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.rw, "field 'tvLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        VipNameView target = this.target;
        // Clearing target first makes any second unbind fall through to the exception below.
        if (target != null) {
            this.target = null;
            target.vipImg = null;
            target.genderLogo = null;
            target.userName = null;
            target.viewStar = null;
            target.ivStage = null;
            target.tvLevel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
