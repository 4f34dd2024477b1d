/*
 * Finds the image of OccupationView by id in the source view and assigns it to its field; unbind
 * clears it.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class OccupationView_ViewBinding implements Unbinder {
    public OccupationView target;

    public OccupationView_ViewBinding(OccupationView target, View source) {
        this.target = target;

        // Fails if the id is missing or the view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        OccupationView target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
