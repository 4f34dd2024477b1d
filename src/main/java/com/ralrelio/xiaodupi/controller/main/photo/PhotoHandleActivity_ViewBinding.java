/*
 * Binds PhotoHandleActivity's views and click handlers for ButterKnife.bind and releases them on
 * unbind. The constructor resolves each required view from source and stores it in the activity's
 * field. For clickable views it installs a debouncing listener that first asks
 * ClickInvoker.onClick and calls the activity's handler only when that returns false. Each
 * clickable view is also kept in a private field, so unbind can clear the activity's fields and
 * then detach every listener. unbind may run only once per binding.
 */
package com.ralrelio.xiaodupi.controller.main.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class PhotoHandleActivity_ViewBinding implements Unbinder {
  private PhotoHandleActivity target;

  /**
   * Clickable views are held here only so unbind can detach their listeners. Some of them, such as
   * dressBtnView, back no activity field.
   */
  private View rlContentView;

  private View rlTopView;

  private View rlBottomView;

  private View svOutContentView;

  private View finishBtnView;

  private View stickerEmptyClickView;

  private View dressBtnView;

  private View watermarkView;

  private View doodleBtnView;

  private View textBtnView;

  private View leftBtnView;

  private View jumpStickerBtnView;

  public PhotoHandleActivity_ViewBinding(final PhotoHandleActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view before it is stored in its private field.
    View view;
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.bj, "field 'photoRecyclerView'", RecyclerView.class);
    target.rlSticker = Utils.findRequiredViewAsType(source, R.id.lm, "field 'rlSticker'", RelativeLayout.class);
    // viewHeader is bound as a plain View, so no type cast is checked.
    target.viewHeader = Utils.findRequiredView(source, R.id.EB, "field 'viewHeader'");
    target.stickerRecyclerView = Utils.findRequiredViewAsType(source, R.id.zq, "field 'stickerRecyclerView'", RecyclerView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.fd, "field 'ivContent'", ImageView.class);
    // The message names both the field and the handler, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.pl, "field 'rlContent' and method 'clickRlContent'");
    target.rlContent = Utils.castView(view, R.id.pl, "field 'rlContent'", RelativeLayout.class);
    rlContentView = view;
    // Taps on the content, top and bottom layouts and on the scroll view each go to their own
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickRlContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.qm, "field 'rlTop' and method 'clickRlTop'");
    target.rlTop = Utils.castView(view, R.id.qm, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickRlTop();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.dm, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.el, "field 'rlBottom' and method 'clickRlBottom'");
    target.rlBottom = Utils.castView(view, R.id.el, "field 'rlBottom'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickRlBottom();
      }
    });
    view = Utils.findRequiredView(source, R.id.Iq, "field 'svOutContent' and method 'clickSvOutContent'");
    target.svOutContent = Utils.castView(view, R.id.Iq, "field 'svOutContent'", ScrollView.class);
    svOutContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickSvOutContent();
      }
    });
    // clSVContainer, like viewHeader, is kept as a plain View.
    target.clSVContainer = Utils.findRequiredView(source, R.id.c5, "field 'clSVContainer'");
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.yl, "field 'rlFilter'", RelativeLayout.class);
    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.o8, "field 'filterRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.H2, "field 'finishBtn' and method 'clickFinishBtn'");
    target.finishBtn = Utils.castView(view, R.id.H2, "field 'finishBtn'", ScaleButton.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickFinishBtn();
      }
    });
    target.watermarkCheck = Utils.findRequiredViewAsType(source, R.id.tD, "field 'watermarkCheck'", ImageView.class);
    // The empty-sticker view and the j1 button both call clickBtnJumpSticker, so a tap on either
    // reaches the same handler.
    view = Utils.findRequiredView(source, R.id.xq, "field 'stickerEmptyView' and method 'clickBtnJumpSticker'");
    target.stickerEmptyView = view;
    stickerEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickBtnJumpSticker();
      }
    });
    // From here on, views are looked up only for their click handlers, and none is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.mm, "method 'clickDressBtn'");
    dressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickDressBtn();
      }
    });
    // Taps on this view call clickWatermark. The watermarkCheck image bound above is a separate
    // view.
    view = Utils.findRequiredView(source, R.id.O5, "method 'clickWatermark'");
    watermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickWatermark();
      }
    });
    view = Utils.findRequiredView(source, R.id.D5, "method 'clickDoodleBtn'");
    doodleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickDoodleBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.M5, "method 'clickTextBtn'");
    textBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickTextBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.Nf, "method 'clickLeftBtn'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickLeftBtn();
      }
    });
    // Second route to clickBtnJumpSticker. Its listener is tracked separately, so unbind clears
    // both.
    view = Utils.findRequiredView(source, R.id.j1, "method 'clickBtnJumpSticker'");
    jumpStickerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickBtnJumpSticker();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoHandleActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before the listeners are removed. After this, any access to these
    // fields on the activity finds null.
    target.photoRecyclerView = null;
    target.rlSticker = null;
    target.viewHeader = null;
    target.stickerRecyclerView = null;
    target.ivContent = null;
    target.rlContent = null;
    target.rlTop = null;
    target.rlRoot = null;
    target.rlBottom = null;
    target.svOutContent = null;
    target.clSVContainer = null;
    target.rlFilter = null;
    target.filterRecyclerView = null;
    target.finishBtn = null;
    target.watermarkCheck = null;
    target.stickerEmptyView = null;

    // Every listener the constructor installed is removed, including those on views bound only for
    // a method, so none of these views calls into the activity again.
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    svOutContentView.setOnClickListener(null);
    svOutContentView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    stickerEmptyClickView.setOnClickListener(null);
    stickerEmptyClickView = null;
    dressBtnView.setOnClickListener(null);
    dressBtnView = null;
    watermarkView.setOnClickListener(null);
    watermarkView = null;
    doodleBtnView.setOnClickListener(null);
    doodleBtnView = null;
    textBtnView.setOnClickListener(null);
    textBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    jumpStickerBtnView.setOnClickListener(null);
    jumpStickerBtnView = null;
  }
}
