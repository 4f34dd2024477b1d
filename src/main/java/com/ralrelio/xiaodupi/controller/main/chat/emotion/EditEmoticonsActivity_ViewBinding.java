/*
 * Binds the activity's views from its layout and wires the left-arrow, right-arrow and put-away
 * clicks to the activity's methods. Each click goes through a DebouncingOnClickListener, and a
 * true result from ClickInvoker.onClick consumes the click before the activity method runs. unbind
 * nulls every bound field and detaches the three listeners; a second call throws because target is
 * already null.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emotion;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.recyclerbanner.BannerLayout;

import unnamed.ClickInvoker;

public class EditEmoticonsActivity_ViewBinding implements Unbinder {
  public EditEmoticonsActivity target;

  public View viewLeftArrow;

  public View viewRightArrow;

  public View viewPutAway;

  public EditEmoticonsActivity_ViewBinding(final EditEmoticonsActivity target, View source) {
    this.target = target;

    View view;
    target.blEmoticons = Utils.findRequiredViewAsType(source, R.id.f0, "field 'blEmoticons'", BannerLayout.class);
    // The same view is also kept in viewLeftArrow, so unbind can remove its listener after the
    // field has been nulled.
    view = Utils.findRequiredView(source, R.id.O2, "field 'btnLeftArrow' and method 'clickLeftArrow'");
    target.btnLeftArrow = Utils.castView(view, R.id.O2, "field 'btnLeftArrow'", ScaleButton.class);
    viewLeftArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A true result means the click was consumed, and clickLeftArrow is not called.
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickLeftArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.e3, "field 'btnRightArrow' and method 'clickRightArrow'");
    target.btnRightArrow = Utils.castView(view, R.id.e3, "field 'btnRightArrow'", ScaleButton.class);
    viewRightArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickRightArrow();
      }
    });
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.Nn, "field 'rvLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.W2, "field 'btnPutAway' and method 'clickPutAwayEmoticons'");
    target.btnPutAway = Utils.castView(view, R.id.W2, "field 'btnPutAway'", ScaleButton.class);
    viewPutAway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickPutAwayEmoticons();
      }
    });
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.y0, "field 'btnBack'", ScaleButton.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.qy, "field 'tvTips'", TextView.class);
    target.spTop = Utils.findRequiredViewAsType(source, R.id.bq, "field 'spTop'", Space.class);
    // headerView is bound as a plain View with no cast.
    target.headerView = Utils.findRequiredView(source, R.id.header_view, "field 'headerView'");
  }

  @Override
  public void unbind() {
    EditEmoticonsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blEmoticons = null;
    target.btnLeftArrow = null;
    target.btnRightArrow = null;
    target.rvLabel = null;
    target.btnPutAway = null;
    target.btnBack = null;
    target.tvTips = null;
    target.spTop = null;
    target.headerView = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    viewLeftArrow.setOnClickListener(null);
    viewLeftArrow = null;
    viewRightArrow.setOnClickListener(null);
    viewRightArrow = null;
    viewPutAway.setOnClickListener(null);
    viewPutAway = null;
  }
}
