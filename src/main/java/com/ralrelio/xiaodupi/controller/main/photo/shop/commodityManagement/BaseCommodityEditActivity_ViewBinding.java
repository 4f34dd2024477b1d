/*
 * Binds the edit screen's views into BaseCommodityEditActivity and wires its three clear icons.
 * The constructor looks up each view by id in source, casts it and stores it in the matching
 * public field. The clear icons also get debounced click listeners that forward to
 * clearCommodityName, clearCommodityNumber and clearCommodityPrice unless ClickInvoker.onClick
 * returns true. unbind reverses this by nulling every field and removing those listeners.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class BaseCommodityEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which makes a second unbind throw.
     */
    public BaseCommodityEditActivity target;

    /**
     * The clear-icon views are kept so that unbind can detach their click listeners after the
     * activity's fields are nulled.
     */
    public View nameClearView;
    public View numberClearView;
    public View priceClearView;

    public BaseCommodityEditActivity_ViewBinding(final BaseCommodityEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup puts the quoted field description into the error it raises when a
        // view is missing or of the wrong type.
        target.titleImg = Utils.findRequiredViewAsType(source, R.id.sr, "field 'titleImg'", ImageView.class);
        target.nameRemindTv = Utils.findRequiredViewAsType(source, R.id.Dv, "field 'nameRemindTv'", TextView.class);
        target.numberRemindTv = Utils.findRequiredViewAsType(source, R.id.Ev, "field 'numberRemindTv'", TextView.class);
        target.priceRemindTv = Utils.findRequiredViewAsType(source, R.id.Fv, "field 'priceRemindTv'", TextView.class);
        target.nameEdtTxt = Utils.findRequiredViewAsType(source, R.id.U7, "field 'nameEdtTxt'", EditText.class);
        target.numberEdtTxt = Utils.findRequiredViewAsType(source, R.id.V7, "field 'numberEdtTxt'", EditText.class);
        target.priceEdtTxt = Utils.findRequiredViewAsType(source, R.id.W7, "field 'priceEdtTxt'", EditText.class);
        // findRequiredView followed by castView lets the same view both fill nameClearImg and
        // receive the click listener. The description names both uses.
        view = Utils.findRequiredView(source, R.id.Qc, "field 'nameClearImg' and method 'clearCommodityName'");
        target.nameClearImg = Utils.castView(view, R.id.Qc, "field 'nameClearImg'", ImageView.class);
        nameClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A true result from ClickInvoker.onClick skips the clear. The number and price
                // icons behave the same way.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clearCommodityName();
            }
        });
        view = Utils.findRequiredView(source, R.id.Rc, "field 'numberClearImg' and method 'clearCommodityNumber'");
        target.numberClearImg = Utils.castView(view, R.id.Rc, "field 'numberClearImg'", ImageView.class);
        numberClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clearCommodityNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.Sc, "field 'priceClearImg' and method 'clearCommodityPrice'");
        target.priceClearImg = Utils.castView(view, R.id.Sc, "field 'priceClearImg'", ImageView.class);
        priceClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clearCommodityPrice();
            }
        });
        // The remaining fields have no handlers and are plain typed lookups.
        target.editNoticeImg = Utils.findRequiredViewAsType(source, R.id.cd, "field 'editNoticeImg'", ImageView.class);
        target.photosRecyclerView = Utils.findRequiredViewAsType(source, R.id.En, "field 'photosRecyclerView'", RecyclerView.class);
        target.photosBacImg = Utils.findRequiredViewAsType(source, R.id.xe, "field 'photosBacImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseCommodityEditActivity target = this.target;
        // Guards against unbinding twice. target is cleared just below, so a repeat call finds
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImg = null;
        target.nameRemindTv = null;
        target.numberRemindTv = null;
        target.priceRemindTv = null;
        target.nameEdtTxt = null;
        target.numberEdtTxt = null;
        target.priceEdtTxt = null;
        target.nameClearImg = null;
        target.numberClearImg = null;
        target.priceClearImg = null;
        target.editNoticeImg = null;
        target.photosRecyclerView = null;
        target.photosBacImg = null;

        // Each listener captures the activity, so removing it stops the clear icons from holding
        // references into it.
        nameClearView.setOnClickListener(null);
        nameClearView = null;
        numberClearView.setOnClickListener(null);
        numberClearView = null;
        priceClearView.setOnClickListener(null);
        priceClearView = null;
    }
}
