/*
 * Finds the inner and outer ring images of PickItemView by id in the source view and assigns them
 * to its fields; unbind clears them.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class PickItemView_ViewBinding implements Unbinder {
    public PickItemView target;

    public PickItemView_ViewBinding(PickItemView target, View source) {
        this.target = target;

        // Each lookup fails if its id is absent or the view is not an ImageView.
        target.innerRound = Utils.findRequiredViewAsType(source, R.id.inner_round, "field 'innerRound'", ImageView.class);
        target.outerRound = Utils.findRequiredViewAsType(source, R.id.outer_round, "field 'outerRound'", ImageView.class);
    }

    @Override
    public void unbind() {
        PickItemView target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.innerRound = null;
        target.outerRound = null;
    }
}
