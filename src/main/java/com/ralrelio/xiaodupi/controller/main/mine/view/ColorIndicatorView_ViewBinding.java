/*
 * Looks up each bound child of ColorIndicatorView by id inside the source view and assigns it to
 * the matching public field. unbind clears those fields and the target again.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ColorIndicatorView_ViewBinding implements Unbinder {
    public ColorIndicatorView target;

    public ColorIndicatorView_ViewBinding(ColorIndicatorView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.indicatorImg = Utils.findRequiredViewAsType(source, R.id.indicator_img, "field 'indicatorImg'", ImageView.class);
        target.currentImg = Utils.findRequiredViewAsType(source, R.id.current_img, "field 'currentImg'", ImageView.class);
        target.doodleThree = Utils.findRequiredViewAsType(source, R.id.doodle_three, "field 'doodleThree'", ImageView.class);
        target.currentLayout = Utils.findRequiredViewAsType(source, R.id.current_layout, "field 'currentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ColorIndicatorView target = this.target;
        // unbind works once per binding: target is cleared right after being read, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicatorImg = null;
        target.currentImg = null;
        target.doodleThree = null;
        target.currentLayout = null;
    }
}
