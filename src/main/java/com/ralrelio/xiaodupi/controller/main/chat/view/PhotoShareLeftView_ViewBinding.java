/*
 * Extends the base photo share binding with the left layout's rl_message container, which is bound
 * after the shared views and cleared before them.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class PhotoShareLeftView_ViewBinding extends PhotoShareBaseView_ViewBinding {
    /**
     * Hides the parent's target field, so each class clears its own copy and the parent's unbind
     * does not hit the already-cleared check.
     */
    public PhotoShareLeftView target;

    public PhotoShareLeftView_ViewBinding(PhotoShareLeftView target, View source) {
        super(target, source);

        this.target = target;

        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PhotoShareLeftView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMessage = null;

        super.unbind();
    }
}
