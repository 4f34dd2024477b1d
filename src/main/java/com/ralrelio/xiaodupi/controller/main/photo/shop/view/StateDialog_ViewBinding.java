/*
 * Binds StateDialog's view fields and click handlers to views found in a source view, and releases
 * them again through ButterKnife. The constructor looks up each required view by id and stores it
 * in the matching field. For the five clickable views it installs a debouncing listener that first
 * calls ClickInvoker and only calls the dialog's handler when that returns false. unbind clears
 * the target, each bound field and each listener, and a second call throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.DPImgButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class StateDialog_ViewBinding implements Unbinder {
  public StateDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners. This includes the layout
   * and close views, which have no field on the target.
   */
  public View viewAvatar;

  public View viewLeftBtn;

  public View viewRightBtn;

  public View viewLayout;

  public View viewClose;

  /**
   * source is the root view searched for every id. target receives the fields and handles the
   * clicks.
   */
  public StateDialog_ViewBinding(final StateDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of another type, makes ButterKnife throw with the quoted
    // description, so a layout change fails here rather than later.
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.wq, "field 'statusTitle'", TextView.class);
    target.productCountText = Utils.findRequiredViewAsType(source, R.id.si, "field 'productCountText'", TextView.class);
    target.orderStateText = Utils.findRequiredViewAsType(source, R.id.vq, "field 'orderStateText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.B6, "field 'contentLayout'", RelativeLayout.class);
    target.reputationImg = Utils.findRequiredViewAsType(source, R.id.Ak, "field 'reputationImg'", ImageView.class);
    // The avatar is looked up once and then cast, so the same view serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.y, "field 'avatarView' and method 'clickAvatar'");
    target.avatarView = Utils.castView(view, R.id.y, "field 'avatarView'", RoundedAvatarView.class);
    viewAvatar = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When ClickInvoker returns true the click counts as handled and the dialog's method is
        // skipped.
        if(ClickInvoker.onClick(p0)) return;
        target.clickAvatar();
      }
    });
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.Vy, "field 'userNameText'", TextView.class);
    target.gradeView = Utils.findRequiredViewAsType(source, R.id.w9, "field 'gradeView'", GradeView.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.oj, "field 'productNameText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.ij, "field 'priceText'", TextView.class);
    target.useCommentImg = Utils.findRequiredViewAsType(source, R.id.Ry, "field 'useCommentImg'", ImageView.class);
    target.statusTimeText = Utils.findRequiredViewAsType(source, R.id.Qo, "field 'statusTimeText'", TextView.class);
    target.orderTimeText = Utils.findRequiredViewAsType(source, R.id.Ei, "field 'orderTimeText'", TextView.class);
    target.reputationInfo = Utils.findRequiredViewAsType(source, R.id.ja, "field 'reputationInfo'", TextView.class);
    target.userCommentLayout = Utils.findRequiredViewAsType(source, R.id.Sy, "field 'userCommentLayout'", LinearLayout.class);
    target.sendTimeLayout = Utils.findRequiredViewAsType(source, R.id.Po, "field 'sendTimeLayout'", LinearLayout.class);
    target.orderCommentLayout = Utils.findRequiredViewAsType(source, R.id.Bi, "field 'orderCommentLayout'", LinearLayout.class);
    target.orderCommentImg = Utils.findRequiredViewAsType(source, R.id.Ai, "field 'orderCommentImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Nf, "field 'leftBtn' and method 'clickLeft'");
    target.leftBtn = Utils.castView(view, R.id.Nf, "field 'leftBtn'", DPImgButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(ClickInvoker.onClick(p0)) return;
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.Gk, "field 'rightBtn' and method 'clickRight'");
    target.rightBtn = Utils.castView(view, R.id.Gk, "field 'rightBtn'", DPImgButton.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(ClickInvoker.onClick(p0)) return;
        target.clickRight();
      }
    });
    // This view binds only a method, so it is stored in viewLayout and not on the target.
    view = Utils.findRequiredView(source, R.id.R5, "method 'clickLayout'");
    viewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(ClickInvoker.onClick(p0)) return;
        target.clickLayout();
      }
    });
    // Like the layout view, the close view is kept only here for unbinding.
    view = Utils.findRequiredView(source, R.id.U5, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(ClickInvoker.onClick(p0)) return;
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    StateDialog target = this.target;
    // unbind may run once only; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even a call that fails partway through cannot be
    // repeated.
    this.target = null;

    target.statusTitle = null;
    target.productCountText = null;
    target.orderStateText = null;
    target.contentLayout = null;
    target.reputationImg = null;
    target.avatarView = null;
    target.userNameText = null;
    target.gradeView = null;
    target.productNameText = null;
    target.priceText = null;
    target.useCommentImg = null;
    target.statusTimeText = null;
    target.orderTimeText = null;
    target.reputationInfo = null;
    target.userCommentLayout = null;
    target.sendTimeLayout = null;
    target.orderCommentLayout = null;
    target.orderCommentImg = null;
    target.leftBtn = null;
    target.rightBtn = null;

    // The listeners are removed so these views no longer keep the dialog reachable through the
    // anonymous listeners that call target.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewLayout.setOnClickListener(null);
    viewLayout = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
