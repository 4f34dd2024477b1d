/*
 * Looks up the cell's nicknameUpdateView after the base binding has bound its own views, and
 * clears it again on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.view.View;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.contentView.NicknameUpdateView;

public class PhotoNicknameUpdateItemView_ViewBinding extends PhotoBaseItemView_ViewBinding {
    public PhotoNicknameUpdateItemView target;

    public PhotoNicknameUpdateItemView_ViewBinding(PhotoNicknameUpdateItemView target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is of another type.
        target.nicknameUpdateView = Utils.findRequiredViewAsType(source, R.id.RB, "field 'nicknameUpdateView'", NicknameUpdateView.class);
    }

    @Override
    public void unbind() {
        PhotoNicknameUpdateItemView target = this.target;
        // A second unbind throws. This class clears its own field before the base binding clears
        // its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nicknameUpdateView = null;
        super.unbind();
    }
}
