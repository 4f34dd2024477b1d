/*
 * Assigns the fragment's gift RecyclerView from the inflated layout and sets it back to null on
 * unbind. A second unbind throws IllegalStateException, because target is cleared first.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class GiftListFragment_ViewBinding implements Unbinder {
    public GiftListFragment target;

    public GiftListFragment_ViewBinding(GiftListFragment target, View source) {
        this.target = target;

        // Fails during binding if the layout has no matching RecyclerView.
        target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGiftList = null;
    }
}
