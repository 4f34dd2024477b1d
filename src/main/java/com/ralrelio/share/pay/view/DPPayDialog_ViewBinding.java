/*
 * Fills DPPayDialog's view fields from its inflated layout and connects three views to buyBtn,
 * clickMorePayMethod and closeBtn. Each click first goes to ClickInvoker.onClick, and the handler
 * is skipped when that returns true. unbind() reverses all of this and may be called only once.
 */
package com.ralrelio.share.pay.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.share.R;

import unnamed.ClickInvoker;

public class DPPayDialog_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind(), which is how a second unbind is detected.
   */
  public DPPayDialog target;

  /**
   * Views with listeners are kept here so unbind() can detach them after the target's fields are
   * nulled; closeView has no matching target field.
   */
  public View buyView;

  public View morePayMethodView;

  public View closeView;

  public DPPayDialog_ViewBinding(DPPayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text appears in that error.
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.R, "field 'tvObjectName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.S, "field 'tvPrice'", TextView.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.z, "field 'llPayMethod'", LinearLayout.class);
    target.llPayMethodBottom = Utils.findRequiredViewAsType(source, R.id.A, "field 'llPayMethodBottom'", LinearLayout.class);
    // One lookup serves both the btnBuy field and the buyBtn click listener; castView then checks
    // the type.
    view = Utils.findRequiredView(source, R.id.f, "field 'btnBuy' and method 'buyBtn'");
    target.btnBuy = Utils.castView(view, R.id.f, "field 'btnBuy'", ScaleButton.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener already drops rapid repeat clicks, and this check lets
        // ClickInvoker consume a click before the dialog sees it.
        if(ClickInvoker.onClick(p0)) return;
        target.buyBtn();
      }
    });
    target.tvMorePayShow = Utils.findRequiredViewAsType(source, R.id.P, "field 'tvMorePayShow'", TextView.class);
    target.tvMorePayHide = Utils.findRequiredViewAsType(source, R.id.O, "field 'tvMorePayHide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.U, "field 'viewMorePayMethod' and method 'clickMorePayMethod'");
    target.viewMorePayMethod = view;
    morePayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(ClickInvoker.onClick(p0)) return;
        target.clickMorePayMethod();
      }
    });
    target.clTeenager = Utils.findRequiredViewAsType(source, R.id.l, "field 'clTeenager'", ConstraintLayout.class);
    target.clPay = Utils.findRequiredViewAsType(source, R.id.k, "field 'clPay'", ConstraintLayout.class);
    target.btnTeenager = Utils.findRequiredViewAsType(source, R.id.d, "field 'btnTeenager'", ScaleButton.class);
    // The close view is only wired to closeBtn and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.g, "method 'closeBtn'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(ClickInvoker.onClick(p0)) return;
        target.closeBtn();
      }
    });
  }

  @Override
  public void unbind() {
    DPPayDialog target = this.target;
    // A second unbind throws, because the target reference was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObjectName = null;
    target.tvPrice = null;
    target.llPayMethod = null;
    target.llPayMethodBottom = null;
    target.btnBuy = null;
    target.tvMorePayShow = null;
    target.tvMorePayHide = null;
    target.viewMorePayMethod = null;
    target.clTeenager = null;
    target.clPay = null;
    target.btnTeenager = null;

    // Detaching the listeners stops the views from keeping the binding and its dialog reachable.
    buyView.setOnClickListener(null);
    buyView = null;
    morePayMethodView.setOnClickListener(null);
    morePayMethodView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
