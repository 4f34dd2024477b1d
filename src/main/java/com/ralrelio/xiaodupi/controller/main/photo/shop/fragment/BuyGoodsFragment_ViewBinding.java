/*
 * Binds BuyGoodsFragment's view fields to children of its layout and attaches the click handlers
 * for the close, buy, store and report buttons. Each clickable child is looked up once, cast into
 * its field, kept in a field of this binding and given a debouncing listener. That listener first
 * offers the click to ClickInvoker and calls the fragment's handler only when ClickInvoker returns
 * false. Keeping the four views here lets unbind detach their listeners after it nulls the
 * fragment's fields. Unbind may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.DPViewPager;
import com.ralrelio.xiaodupi.view.widget.PageControl;

import unnamed.ClickInvoker;

public class BuyGoodsFragment_ViewBinding implements Unbinder {
    public BuyGoodsFragment target;
    /**
     * Kept so unbind can remove the listener; the three View fields below play the same role for
     * the buy, store and report buttons.
     */
    public View closeIvView;
    public View buyBtnView;
    public View storeBtnView;
    public View btnReportView;

    /**
     * Every child is required: a missing child or one of the wrong class makes the lookup throw an
     * exception that names the field, so the constructor either fills all fields or fails.
     */
    public BuyGoodsFragment_ViewBinding(final BuyGoodsFragment buyGoodsFragment, View view) {
        this.target = buyGoodsFragment;
        buyGoodsFragment.nameTv = Utils.findRequiredViewAsType(view, R.id.Cv, "field 'nameTv'", TextView.class);
        // Clickable children are found as a plain View first, so the same reference can be stored
        // for unbind and then cast into the typed field.
        View findRequiredView = Utils.findRequiredView(view, R.id.Zc, "field 'closeIv' and method 'close'");
        buyGoodsFragment.closeIv = Utils.castView(findRequiredView, R.id.Zc, "field 'closeIv'", ImageView.class);
        this.closeIvView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the next frame
        // after one has been handled, so a fast double tap runs close once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // A true result means ClickInvoker took the click and close is skipped; the same
                // check guards buy, skipToStore and clickReport below.
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                buyGoodsFragment.close();
            }
        });
        buyGoodsFragment.photoViewRLayout = Utils.findRequiredViewAsType(view, R.id.xm, "field 'photoViewRLayout'", RelativeLayout.class);
        buyGoodsFragment.photoViewPager = Utils.findRequiredViewAsType(view, R.id.qD, "field 'photoViewPager'", DPViewPager.class);
        buyGoodsFragment.photoPageControl = Utils.findRequiredViewAsType(view, R.id.Ti, "field 'photoPageControl'", PageControl.class);
        buyGoodsFragment.numTV = Utils.findRequiredViewAsType(view, R.id.hx, "field 'numTV'", TextView.class);
        buyGoodsFragment.monthTV = Utils.findRequiredViewAsType(view, R.id.Mw, "field 'monthTV'", TextView.class);
        buyGoodsFragment.positiveRatioTV = Utils.findRequiredViewAsType(view, R.id.ox, "field 'positiveRatioTV'", TextView.class);
        buyGoodsFragment.priceTV = Utils.findRequiredViewAsType(view, R.id.qx, "field 'priceTV'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.uo, "field 'buyBtn' and method 'buy'");
        buyGoodsFragment.buyBtn = Utils.castView(findRequiredView2, R.id.uo, "field 'buyBtn'", XDPTextView.class);
        this.buyBtnView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                // buy returns at once while the fragment's productInfo is still null, so a tap
                // before the item info loads has no effect.
                buyGoodsFragment.buy();
            }
        });
        buyGoodsFragment.ownProductTV = Utils.findRequiredViewAsType(view, R.id.lx, "field 'ownProductTV'", TextView.class);
        buyGoodsFragment.priceDpSugarIV = Utils.findRequiredViewAsType(view, R.id.Be, "field 'priceDpSugarIV'", ImageView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.q3, "field 'storeBtn' and method 'skipToStore'");
        buyGoodsFragment.storeBtn = Utils.castView(findRequiredView3, R.id.q3, "field 'storeBtn'", ScaleButton.class);
        this.storeBtnView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                buyGoodsFragment.skipToStore();
            }
        });
        buyGoodsFragment.rlIsMyItem = Utils.findRequiredViewAsType(view, R.id.Jl, "field 'rlIsMyItem'", RelativeLayout.class);
        buyGoodsFragment.dialogLayout = Utils.findRequiredViewAsType(view, R.id.W6, "field 'dialogLayout'", RelativeLayout.class);
        buyGoodsFragment.llPrice = Utils.findRequiredViewAsType(view, R.id.rg, "field 'llPrice'", LinearLayout.class);
        // The report button gets the same wiring; fillInfo later shows or hides it depending on
        // whether the item is the user's own.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.c3, "field 'btnReport' and method 'clickReport'");
        buyGoodsFragment.btnReport = Utils.castView(findRequiredView4, R.id.c3, "field 'btnReport'", ImageButton.class);
        this.btnReportView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                buyGoodsFragment.clickReport();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Nulls the fragment's fields and then detaches the four listeners; target is cleared
        // first, so a second call throws IllegalStateException.
        BuyGoodsFragment buyGoodsFragment = this.target;
        if (buyGoodsFragment != null) {
            this.target = null;
            buyGoodsFragment.nameTv = null;
            buyGoodsFragment.closeIv = null;
            buyGoodsFragment.photoViewRLayout = null;
            buyGoodsFragment.photoViewPager = null;
            buyGoodsFragment.photoPageControl = null;
            buyGoodsFragment.numTV = null;
            buyGoodsFragment.monthTV = null;
            buyGoodsFragment.positiveRatioTV = null;
            buyGoodsFragment.priceTV = null;
            buyGoodsFragment.buyBtn = null;
            buyGoodsFragment.ownProductTV = null;
            buyGoodsFragment.priceDpSugarIV = null;
            buyGoodsFragment.storeBtn = null;
            buyGoodsFragment.rlIsMyItem = null;
            buyGoodsFragment.dialogLayout = null;
            buyGoodsFragment.llPrice = null;
            buyGoodsFragment.btnReport = null;
            // The anonymous listeners capture the fragment, so removing them from the stored views
            // stops those views from keeping it reachable.
            this.closeIvView.setOnClickListener(null);
            this.closeIvView = null;
            this.buyBtnView.setOnClickListener(null);
            this.buyBtnView = null;
            this.storeBtnView.setOnClickListener(null);
            this.storeBtnView = null;
            this.btnReportView.setOnClickListener(null);
            this.btnReportView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
