/*
 * Connects a PhotoPublishBoardDialog to its inflated layout. The constructor looks up each
 * required child view by id, stores the typed ones in the dialog's fields, and attaches click
 * listeners that forward to the dialog's click methods; unbind reverses all of this. The View
 * fields here keep each clickable view so that unbind can detach its listener, while the dialog's
 * own code uses the dialog fields. The constructor needs a fully inflated layout, and unbind may
 * run only once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class PhotoPublishBoardDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public PhotoPublishBoardDialog target;

  /**
   * Each View field below holds a view that received a click listener, so unbind can remove it.
   * The back, container and background views have no matching dialog field and are reached only
   * through these fields.
   */
  public View rootView;

  public View confirmView;

  public View board1BgView;

  public View board2BgView;

  public View deleteBoard2View;

  public View recommendTitle1View;

  public View recommendTitle2View;

  public View recommendTitle3View;

  public View backView;

  public View containerView;

  public View bgView;

  /**
   * Binds against source, the root of the dialog's layout. Every lookup here is required, so a
   * layout that lacks one of these ids throws IllegalStateException, and so does a view of another
   * type where a cast is asked for. The exception message names the field or method given in the
   * description string.
   */
  public PhotoPublishBoardDialog_ViewBinding(PhotoPublishBoardDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.G5, "field 'clRoot' and method 'clickRoot'");
    target.clRoot = Utils.castView(view, R.id.G5, "field 'clRoot'", ConstraintLayout.class);
    rootView = view;
    // Each listener is a DebouncingOnClickListener, so a burst of taps is thinned out before it
    // reaches doClick. ClickInvoker.onClick is then asked first, and when it returns true the
    // dialog's handler is not called. Every listener below follows the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickRoot();
      }
    });
    view = Utils.findRequiredView(source, R.id.w2, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.w2, "field 'btnConfirm'", ScaleButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickConfirm();
      }
    });
    target.etBoardTitle = Utils.findRequiredViewAsType(source, R.id.S7, "field 'etBoardTitle'", EditText.class);
    // The board background is kept as a plain View, so no cast is done, and the same object goes
    // into both the dialog field and board1BgView.
    view = Utils.findRequiredView(source, R.id.iB, "field 'viewBoard1Bg' and method 'clickViewBoard1'");
    target.viewBoard1Bg = view;
    board1BgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickViewBoard1();
      }
    });
    target.etBoard1 = Utils.findRequiredViewAsType(source, R.id.Q7, "field 'etBoard1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kB, "field 'viewBoard2Bg' and method 'clickViewBoard2'");
    target.viewBoard2Bg = view;
    board2BgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickViewBoard2();
      }
    });
    target.etBoard2 = Utils.findRequiredViewAsType(source, R.id.R7, "field 'etBoard2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.A2, "field 'btnDeleteBoard2' and method 'clickDeleteBoard'");
    target.btnDeleteBoard2 = Utils.castView(view, R.id.A2, "field 'btnDeleteBoard2'", ScaleButton.class);
    deleteBoard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickDeleteBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.Ax, "field 'tvRecommendTitle1' and method 'clickRecommendTitle1'");
    target.tvRecommendTitle1 = Utils.castView(view, R.id.Ax, "field 'tvRecommendTitle1'", TextView.class);
    recommendTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickRecommendTitle1();
      }
    });
    view = Utils.findRequiredView(source, R.id.Bx, "field 'tvRecommendTitle2' and method 'clickRecommendTitle2'");
    target.tvRecommendTitle2 = Utils.castView(view, R.id.Bx, "field 'tvRecommendTitle2'", TextView.class);
    recommendTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickRecommendTitle2();
      }
    });
    view = Utils.findRequiredView(source, R.id.Cx, "field 'tvRecommendTitle3' and method 'clickRecommendTitle3'");
    target.tvRecommendTitle3 = Utils.castView(view, R.id.Cx, "field 'tvRecommendTitle3'", TextView.class);
    recommendTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickRecommendTitle3();
      }
    });
    // From here on the views only carry click handlers and are never written into the dialog.
    view = Utils.findRequiredView(source, R.id.i2, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.z5, "method 'clickContainer'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.fB, "method 'clickViewBg'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickViewBg();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPublishBoardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to the views of the bound layout.
    target.clRoot = null;
    target.btnConfirm = null;
    target.etBoardTitle = null;
    target.viewBoard1Bg = null;
    target.etBoard1 = null;
    target.viewBoard2Bg = null;
    target.etBoard2 = null;
    target.btnDeleteBoard2 = null;
    target.tvRecommendTitle1 = null;
    target.tvRecommendTitle2 = null;
    target.tvRecommendTitle3 = null;

    // Each listener is removed before its reference is dropped. The anonymous listener captures
    // the dialog as target, so a view that outlives this binding would otherwise keep the dialog
    // reachable.
    rootView.setOnClickListener(null);
    rootView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    board1BgView.setOnClickListener(null);
    board1BgView = null;
    board2BgView.setOnClickListener(null);
    board2BgView = null;
    deleteBoard2View.setOnClickListener(null);
    deleteBoard2View = null;
    recommendTitle1View.setOnClickListener(null);
    recommendTitle1View = null;
    recommendTitle2View.setOnClickListener(null);
    recommendTitle2View = null;
    recommendTitle3View.setOnClickListener(null);
    recommendTitle3View = null;
    backView.setOnClickListener(null);
    backView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
