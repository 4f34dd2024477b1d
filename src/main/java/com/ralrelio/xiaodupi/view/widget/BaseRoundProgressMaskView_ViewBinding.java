/*
 * Assigns the two child views of BaseRoundProgressMaskView by id from the inflated root. unbind
 * clears both fields and drops the target.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class BaseRoundProgressMaskView_ViewBinding implements Unbinder {
    public BaseRoundProgressMaskView target;

    public BaseRoundProgressMaskView_ViewBinding(BaseRoundProgressMaskView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.progressImg = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'progressImg'", ImageView.class);
        target.particleParentView = Utils.findRequiredViewAsType(source, R.id.particle_parent_view, "field 'particleParentView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BaseRoundProgressMaskView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressImg = null;
        target.particleParentView = null;
    }
}
