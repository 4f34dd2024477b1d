/*
 * Fills PhotoDressView's five view fields from the given root by id and clears them again on
 * unbind. Each lookup goes through ButterKnife's required-view helpers, so a missing id or a wrong
 * view type fails at bind time instead of leaving a null field.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;

public class PhotoDressView_ViewBinding implements Unbinder {
    public PhotoDressView target;

    public PhotoDressView_ViewBinding(PhotoDressView photoDressView, View view) {
        this.target = photoDressView;
        photoDressView.ivPicture = Utils.findRequiredViewAsType(view, R.id.qa, "field 'ivPicture'", ImageView.class);
        photoDressView.ivRotate = Utils.findRequiredViewAsType(view, R.id.Re, "field 'ivRotate'", ImageView.class);
        photoDressView.ivDelete = Utils.findRequiredViewAsType(view, R.id.nd, "field 'ivDelete'", ImageView.class);
        photoDressView.userName = Utils.findRequiredViewAsType(view, R.id.Vy, "field 'userName'", MagicTextView.class);
        photoDressView.stickerLayout = Utils.findRequiredViewAsType(view, R.id.yq, "field 'stickerLayout'", RelativeLayout.class);
    }

    /**
     * Can succeed only once. The first call clears target and the fields; a later call finds
     * target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        PhotoDressView photoDressView = this.target;
        if (photoDressView != null) {
            this.target = null;
            photoDressView.ivPicture = null;
            photoDressView.ivRotate = null;
            photoDressView.ivDelete = null;
            photoDressView.userName = null;
            photoDressView.stickerLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
