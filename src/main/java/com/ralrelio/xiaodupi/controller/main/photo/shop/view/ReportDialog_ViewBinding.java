/*
 * Binds a ReportDialog's two check images and two buttons to its fields and routes each view's
 * clicks to clickOne, clickTwo, clickCancel or clickOk. Each clickable view is also kept in its
 * own field, so that unbind can remove the listener before dropping the reference. unbind may run
 * only once; a second call throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ReportDialog_ViewBinding implements Unbinder {
    public ReportDialog target;
    public View viewCheckOneImg;
    public View viewCheckTwoImg;
    public View viewCancelBtn;
    public View viewOkBtn;

    public ReportDialog_ViewBinding(final ReportDialog target, View source) {
        this.target = target;
        // Each view is looked up once as a plain View, then cast into the dialog's field and given
        // its listener, so both use the same instance.
        View view = Utils.findRequiredView(source, R.id.U3, "field 'checkOneImg' and method 'clickOne'");
        target.checkOneImg = Utils.castView(view, R.id.U3, "field 'checkOneImg'", ImageView.class);
        this.viewCheckOneImg = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after another, and when
        // ClickInvoker.onClick returns true the click counts as handled and the dialog's handler
        // is skipped; the three listeners below follow the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickOne();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.W3, "field 'checkTwoImg' and method 'clickTwo'");
        target.checkTwoImg = Utils.castView(view2, R.id.W3, "field 'checkTwoImg'", ImageView.class);
        this.viewCheckTwoImg = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickTwo();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.D3, "field 'cancelBtn' and method 'clickCancel'");
        target.cancelBtn = Utils.castView(view3, R.id.D3, "field 'cancelBtn'", ScaleButton.class);
        this.viewCancelBtn = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickCancel();
            }
        });
        // clickOk sends the report, so debouncing keeps taps that land almost together from
        // reaching it twice.
        View view4 = Utils.findRequiredView(source, R.id.ui, "field 'okBtn' and method 'clickOk'");
        target.okBtn = Utils.castView(view4, R.id.ui, "field 'okBtn'", ScaleButton.class);
        this.viewOkBtn = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickOk();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ReportDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeat unbind fail at the check above.
        this.target = null;
        target.checkOneImg = null;
        target.checkTwoImg = null;
        target.cancelBtn = null;
        target.okBtn = null;
        // Listeners are detached before their views are dropped, so later taps no longer reach a
        // dialog whose fields are null.
        this.viewCheckOneImg.setOnClickListener(null);
        this.viewCheckOneImg = null;
        this.viewCheckTwoImg.setOnClickListener(null);
        this.viewCheckTwoImg = null;
        this.viewCancelBtn.setOnClickListener(null);
        this.viewCancelBtn = null;
        this.viewOkBtn.setOnClickListener(null);
        this.viewOkBtn = null;
    }
}
