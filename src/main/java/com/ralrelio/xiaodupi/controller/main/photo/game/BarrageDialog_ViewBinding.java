/*
 * Connects a BarrageDialog to its single barrage view. unbind nulls that field and throws if it is
 * called again.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.LevelBarrageView;

public class BarrageDialog_ViewBinding implements Unbinder {
    public BarrageDialog target;

    public BarrageDialog_ViewBinding(BarrageDialog barrageDialog, View view) {
        this.target = barrageDialog;
        // Fails with an exception if the layout has no view with this id or the view is not a
        // LevelBarrageView.
        barrageDialog.barrageView = Utils.findRequiredViewAsType(view, R.id.X, "field 'barrageView'", LevelBarrageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BarrageDialog barrageDialog = this.target;
        // target doubles as the "already unbound" flag.
        if (barrageDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        barrageDialog.barrageView = null;
    }
}
