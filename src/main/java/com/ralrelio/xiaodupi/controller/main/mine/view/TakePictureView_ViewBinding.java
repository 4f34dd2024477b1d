/*
 * ButterKnife binding for TakePictureView. The constructor finds the picture, rotate and
 * background views in the source tree and stores them in the target's fields, and unbind clears
 * them.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class TakePictureView_ViewBinding implements Unbinder {
    public TakePictureView target;

    /**
     * Each lookup throws if the id is missing or if the view has a different type.
     */
    public TakePictureView_ViewBinding(TakePictureView target, View source) {
        this.target = target;
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.qa, "field 'ivPicture'", ImageView.class);
        target.ivRotate = Utils.findRequiredViewAsType(source, R.id.Re, "field 'ivRotate'", ImageView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.cl, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, because the first call sets target to null.
        TakePictureView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivPicture = null;
            target.ivRotate = null;
            target.rlBg = null;
        }
    }
}
