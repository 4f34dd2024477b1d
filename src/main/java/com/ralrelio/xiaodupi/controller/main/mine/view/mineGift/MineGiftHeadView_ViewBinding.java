/*
 * Binds MineGiftHeadView's six slot views and two gift layouts, and sends taps on both layouts to
 * showBox. Each layout is looked up once, cast to RelativeLayout for its field, and also kept here
 * as a plain View so that unbind can remove its click listener. DebouncingOnClickListener drops
 * taps that come in too quickly after one another. If ClickInvoker.onClick returns true, showBox
 * is not called. unbind clears target first so that a second call throws, then nulls the fields
 * and detaches both listeners.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class MineGiftHeadView_ViewBinding implements Unbinder {
    public MineGiftHeadView target;

    /**
     * References held here only so that unbind can remove the listeners set in the constructor.
     */
    public View oneGiftLayoutView;
    public View twoGiftLayoutView;

    public MineGiftHeadView_ViewBinding(MineGiftHeadView target, View source) {
        this.target = target;

        target.oneGiftView = Utils.findRequiredViewAsType(source, R.id.one_gift_view, "field 'oneGiftView'", MineHeadItemView.class);
        target.twoGiftView = Utils.findRequiredViewAsType(source, R.id.two_gift_view, "field 'twoGiftView'", MineHeadItemView.class);
        target.threeGiftView = Utils.findRequiredViewAsType(source, R.id.three_gift_view, "field 'threeGiftView'", MineHeadItemView.class);
        target.fourGiftView = Utils.findRequiredViewAsType(source, R.id.four_gift_view, "field 'fourGiftView'", MineHeadItemView.class);
        target.fiveGiftView = Utils.findRequiredViewAsType(source, R.id.five_gift_view, "field 'fiveGiftView'", MineHeadItemView.class);
        target.sixGiftView = Utils.findRequiredViewAsType(source, R.id.six_gift_view, "field 'sixGiftView'", MineHeadItemView.class);
        View view;
        // The message names both the field and the method, because this one view backs both of
        // them.
        view = Utils.findRequiredView(source, R.id.one_gift_layout, "field 'oneGiftLayout' and method 'showBox'");
        target.oneGiftLayout = Utils.castView(view, R.id.one_gift_layout, "field 'oneGiftLayout'", RelativeLayout.class);
        oneGiftLayoutView = view;
        // The anonymous listener holds the constructor's target, so the tap still reaches showBox
        // through it even though this.target is cleared.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // If ClickInvoker takes the tap, showBox is skipped.
                if (ClickInvoker.onClick(clickView)) return;
                target.showBox();
            }
        });
        view = Utils.findRequiredView(source, R.id.two_gift_layout, "field 'twoGiftLayout' and method 'showBox'");
        target.twoGiftLayout = Utils.castView(view, R.id.two_gift_layout, "field 'twoGiftLayout'", RelativeLayout.class);
        twoGiftLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                if (ClickInvoker.onClick(clickView)) return;
                target.showBox();
            }
        });
    }

    @Override
    public void unbind() {
        MineGiftHeadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This runs before anything else is cleared, which is what makes a repeated unbind throw.
        this.target = null;

        target.oneGiftView = null;
        target.twoGiftView = null;
        target.threeGiftView = null;
        target.fourGiftView = null;
        target.fiveGiftView = null;
        target.sixGiftView = null;
        target.oneGiftLayout = null;
        target.twoGiftLayout = null;

        // The listeners are removed here because the views may outlive this binding.
        oneGiftLayoutView.setOnClickListener(null);
        oneGiftLayoutView = null;
        twoGiftLayoutView.setOnClickListener(null);
        twoGiftLayoutView = null;
    }
}
