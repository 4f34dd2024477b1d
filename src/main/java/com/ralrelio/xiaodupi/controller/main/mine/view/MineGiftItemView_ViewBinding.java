/*
 * Finds the count label and gift view of MineGiftItemView by id in the source view and assigns
 * them to its fields; unbind clears them.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

public class MineGiftItemView_ViewBinding implements Unbinder {
    public MineGiftItemView target;

    public MineGiftItemView_ViewBinding(MineGiftItemView target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the layout or the view has another type.
        target.GiftCountText = Utils.findRequiredViewAsType(source, R.id.gift_count_text, "field 'GiftCountText'", TextView.class);
        target.dpGiftView = Utils.findRequiredViewAsType(source, R.id.dp_gift_view, "field 'dpGiftView'", DPGiftView.class);
    }

    @Override
    public void unbind() {
        MineGiftItemView target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.GiftCountText = null;
        target.dpGiftView = null;
    }
}
