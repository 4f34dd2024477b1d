/*
 * Assigns MineGiftBoxItemView's three gift slots from the inflated layout and sets them back to
 * null on unbind. Each lookup must find a MineHeadItemView, or binding fails at once.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class MineGiftBoxItemView_ViewBinding implements Unbinder {
    public MineGiftBoxItemView target;

    public MineGiftBoxItemView_ViewBinding(MineGiftBoxItemView target, View source) {
        this.target = target;

        target.oneGift = Utils.findRequiredViewAsType(source, R.id.one_gift, "field 'oneGift'", MineHeadItemView.class);
        target.twoGift = Utils.findRequiredViewAsType(source, R.id.two_gift, "field 'twoGift'", MineHeadItemView.class);
        target.threeGift = Utils.findRequiredViewAsType(source, R.id.three_gift, "field 'threeGift'", MineHeadItemView.class);
    }

    @Override
    public void unbind() {
        MineGiftBoxItemView target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oneGift = null;
        target.twoGift = null;
        target.threeGift = null;
    }
}
