/*
 * Binds the eight widgets of one gift-grid cell onto the public fields of a
 * GiftListItemViewHolder, and clears them again on unbind. The constructor looks up each widget by
 * id in the inflated item layout. Utils.findRequiredViewAsType fails at once if a view is missing
 * or has the wrong type, so a layout change shows up when the cell is created, not later as a null
 * field.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

public class GiftListFragment$GiftListAdapter$GiftListItemViewHolder_ViewBinding implements Unbinder {
    public GiftListFragment.GiftListAdapter.GiftListItemViewHolder target;

    public GiftListFragment$GiftListAdapter$GiftListItemViewHolder_ViewBinding(GiftListFragment.GiftListAdapter.GiftListItemViewHolder target, View source) {
        this.target = target;

        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.dpGiftView = Utils.findRequiredViewAsType(source, R.id.dp_gift_view, "field 'dpGiftView'", DPGiftView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        // The minus tap area is used only for visibility and click handling, so it is looked up as
        // a plain View with no cast.
        target.vMinusClick = Utils.findRequiredView(source, R.id.v_minus_click, "field 'vMinusClick'");
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    }

    @Override
    public void unbind() {
        GiftListFragment.GiftListAdapter.GiftListItemViewHolder target = this.target;
        // Clearing target before the fields are nulled makes any second unbind call throw instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clRoot = null;
        target.tvName = null;
        target.tvCount = null;
        target.dpGiftView = null;
        target.tvNum = null;
        target.ivMinus = null;
        target.vMinusClick = null;
        target.ivLevel = null;
    }
}
