/*
 * Connects MineHeadItemView's three annotated fields to views found by id in the given root.
 * unbind clears them and the target, and unbind can run only once.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

public class MineHeadItemView_ViewBinding implements Unbinder {
    public MineHeadItemView target;

    public MineHeadItemView_ViewBinding(MineHeadItemView mineHeadItemView, View view) {
        this.target = mineHeadItemView;
        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted field text names the field in that error message.
        mineHeadItemView.giftNumber = Utils.findRequiredViewAsType(view, R.id.o9, "field 'giftNumber'", XDPTextView.class);
        mineHeadItemView.giftName = Utils.findRequiredViewAsType(view, R.id.n9, "field 'giftName'", XDPTextView.class);
        mineHeadItemView.dpGiftView = Utils.findRequiredViewAsType(view, R.id.d7, "field 'dpGiftView'", DPGiftView.class);
    }

    @Override
    public void unbind() {
        MineHeadItemView mineHeadItemView = this.target;
        // A second unbind finds target already null and throws, so bindings cannot be cleared
        // twice.
        if (mineHeadItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mineHeadItemView.giftNumber = null;
        mineHeadItemView.giftName = null;
        mineHeadItemView.dpGiftView = null;
    }
}
