/*
 * Wires the three child views of a HotItemUnitView (an image, a gold text and a name text) from an
 * inflated view tree, and clears them again on unbind. The binding keeps its target only until
 * unbind; a second unbind finds it null and throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class HotItemUnitView_ViewBinding implements Unbinder {
    public HotItemUnitView target;

    /**
     * Each lookup is required, so the view tree must hold all three ids with the matching widget
     * types, or the lookup fails at bind time.
     */
    public HotItemUnitView_ViewBinding(HotItemUnitView hotItemUnitView, View view) {
        this.target = hotItemUnitView;
        hotItemUnitView.contentImg = Utils.findRequiredViewAsType(view, R.id.contentImg, "field 'contentImg'", ImageView.class);
        hotItemUnitView.goldTextView = Utils.findRequiredViewAsType(view, R.id.goldTextView, "field 'goldTextView'", TextView.class);
        hotItemUnitView.nameText = Utils.findRequiredViewAsType(view, R.id.nameText, "field 'nameText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is dropped before the fields are cleared, so the check above catches any
        // later call.
        HotItemUnitView hotItemUnitView = this.target;
        if (hotItemUnitView != null) {
            this.target = null;
            hotItemUnitView.contentImg = null;
            hotItemUnitView.goldTextView = null;
            hotItemUnitView.nameText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
