/*
 * Butter Knife binding for the base photo item: the constructor finds each item view in the source
 * view, stores it in the target's fields, and wires five clickable views to the target's click
 * methods. Required lookups fail when a view is absent, while optional lookups and the two plain
 * findViewById calls leave their field null. unbind may run only once; it nulls every field and
 * detaches the five listeners.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoAgreeTipItemView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoCommentView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class PhotoBaseItemView_ViewBinding implements Unbinder {
  public PhotoBaseItemView target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  public View headClickView;

  public View eggClickView;

  public View addFriendClickView;

  public View scoreClickView;

  public View agreeClickView;

  public PhotoBaseItemView_ViewBinding(final PhotoBaseItemView target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same pattern: find it as required, cast it into the target
    // field, remember it, then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.Gm, "method 'clickHead'");
    target.roundedAvatarView = Utils.castView(view, R.id.Gm, "field 'roundedAvatarView'", RoundedAvatarView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When ClickInvoker.onClick returns true for the view, the click counts as handled and
        // clickHead is not called. The other four listeners gate their target method the same way.
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickHead();
      }
    });
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.vy, "field 'tvUserName'", VipNameView.class);
    target.tvLikeNumber = Utils.findOptionalViewAsType(source, R.id.Aw, "field 'tvLikeNumber'", TextView.class);
    target.tvCommonNumber = Utils.findOptionalViewAsType(source, R.id.Gv, "field 'tvCommonNumber'", TextView.class);
    target.ivLike = Utils.findOptionalViewAsType(source, R.id.oe, "field 'ivLike'", ImageView.class);
    target.rlRoot = Utils.findOptionalViewAsType(source, R.id.dm, "field 'rlRoot'", ConstraintLayout.class);
    target.tvGetGoldRight = Utils.findOptionalViewAsType(source, R.id.fw, "field 'tvGetGoldRight'", TextView.class);
    target.ivTip = Utils.findOptionalViewAsType(source, R.id.hf, "field 'ivTip'", ImageView.class);
    // Plain lookups with no type check: these fields stay null when the layout lacks the ids.
    target.tipBtn = source.findViewById(R.id.kC);
    target.viewCommentClick = source.findViewById(R.id.rB);
    view = Utils.findRequiredView(source, R.id.Cd, "field 'ivEgg' and method 'clickEgg'");
    target.ivEgg = Utils.castView(view, R.id.Cd, "field 'ivEgg'", ImageView.class);
    eggClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickEgg();
      }
    });
    // Required lookups like this throw when the id is missing, so every layout bound with this
    // class must contain these ids; the optional ones in between may be absent.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.lg, "field 'llContent'", LinearLayout.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.ly, "field 'tvTime'", TextView.class);
    target.ivRedEnvelope = Utils.findOptionalViewAsType(source, R.id.Oe, "field 'ivRedEnvelope'", ImageView.class);
    target.rlLikeLayout = Utils.findRequiredViewAsType(source, R.id.Nl, "field 'rlLikeLayout'", RelativeLayout.class);
    target.btnImage = Utils.findRequiredViewAsType(source, R.id.h1, "field 'btnImage'", ImageView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.q6, "field 'commentView'", PhotoCommentView.class);
    target.photoIntroduceView = Utils.findOptionalViewAsType(source, R.id.IB, "field 'photoIntroduceView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uc, "method 'clickAddFriend'");
    target.ivAddFriend = Utils.castView(view, R.id.uc, "field 'ivAddFriend'", ImageView.class);
    addFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickAddFriend();
      }
    });
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.Zo, "field 'btnShare'", ScaleButton.class);
    target.itemSpace = Utils.findRequiredView(source, R.id.pa, "field 'itemSpace'");
    // Stored as a plain View, so the id only has to exist, with no type constraint.
    view = Utils.findRequiredView(source, R.id.Ho, "field 'scoreClick' and method 'clickScore'");
    target.scoreClick = view;
    scoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickScore();
      }
    });
    target.photoAgreeTipItemView = Utils.findRequiredViewAsType(source, R.id.Ui, "field 'photoAgreeTipItemView'", PhotoAgreeTipItemView.class);
    target.spaceDetailLeft = Utils.findRequiredViewAsType(source, R.id.fq, "field 'spaceDetailLeft'", Space.class);
    target.clScore = Utils.findRequiredView(source, R.id.H5, "field 'clScore'");
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.fu, "field 'tvScore'", TextView.class);
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.iu, "field 'tvScoreTip'", TextView.class);
    target.rxScoreImageList = Utils.findRequiredViewAsType(source, R.id.nn, "field 'rxScoreImageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Wy, "field 'vAgreeClick' and method 'clickAgreeList'");
    target.vAgreeClick = view;
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) {
          return;
        }
        target.clickAgreeList();
      }
    });
    target.viewLikeClick = Utils.findRequiredView(source, R.id.LB, "field 'viewLikeClick'");
  }

  @Override
  public void unbind() {
    PhotoBaseItemView target = this.target;
    // Nulling target marks the binding as spent, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundedAvatarView = null;
    target.tvUserName = null;
    target.tvLikeNumber = null;
    target.tvCommonNumber = null;
    target.ivLike = null;
    target.rlRoot = null;
    target.tvGetGoldRight = null;
    target.ivTip = null;
    target.tipBtn = null;
    target.viewCommentClick = null;
    target.ivEgg = null;
    target.llContent = null;
    target.tvTime = null;
    target.ivRedEnvelope = null;
    target.rlLikeLayout = null;
    target.btnImage = null;
    target.commentView = null;
    target.photoIntroduceView = null;
    target.ivAddFriend = null;
    target.btnShare = null;
    target.itemSpace = null;
    target.scoreClick = null;
    target.photoAgreeTipItemView = null;
    target.spaceDetailLeft = null;
    target.clScore = null;
    target.tvScore = null;
    target.tvScoreTip = null;
    target.rxScoreImageList = null;
    target.vAgreeClick = null;
    target.viewLikeClick = null;

    // Removing each listener drops the listener's reference to the target before the stored view
    // is released.
    headClickView.setOnClickListener(null);
    headClickView = null;
    eggClickView.setOnClickListener(null);
    eggClickView = null;
    addFriendClickView.setOnClickListener(null);
    addFriendClickView = null;
    scoreClickView.setOnClickListener(null);
    scoreClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
  }
}
