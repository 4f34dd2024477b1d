/*
 * Connects PhotoCommonItemView's view fields to the views in the inflated source, found by
 * resource id and cast to each field's type. It also attaches debounced click listeners that call
 * clickShop, clickBuyOrAddEmotion, clickPlayVoice, clickVoteOne and clickVoteTwo. Each listener
 * first calls ClickInvoker.onClick and skips the handler when that returns true. unbind reverses
 * all of this, and the parent binding runs first in the constructor and last in unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoPublishLinkView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoRecommendFriendView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoShareImageLinkView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoShareShopView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoVoteView;
import com.ralrelio.xiaodupi.controller.main.photo.view.board.PhotoBoardView;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;
import com.ralrelio.xiaodupi.youtube.videoplayer.YTVideoPlayer;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ClickInvoker;

/**
 * ViewBinding for PhotoCommonItemView
 */
public class PhotoCommonItemView_ViewBinding extends PhotoTextItemView_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  public PhotoCommonItemView target;
  /**
   * These click-target views are kept only so that unbind can detach their listeners.
   */
  public View shopClickView;
  public View emotionClickView;
  public View emotionPlayClickView;
  public View voteOneView;
  public View voteTwoView;

  public PhotoCommonItemView_ViewBinding(PhotoCommonItemView target, View source) {
    // The parent binding runs first, so the parent's fields are assigned before this class's.
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing from the layout. The description string
    // names the field and method in that error message.
    target.shopView = Utils.castView(view = Utils.findRequiredView(source, R.id.tp, "field 'shopView' and method 'clickShop'"), R.id.tp, "field 'shopView'", PhotoShareShopView.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When ClickInvoker.onClick returns true, the click is treated as handled and clickShop is
        // skipped.
        if (ClickInvoker.onClick(p0)) return;
        target.clickShop();
      }
    });
    target.viewPlayRecording = Utils.findRequiredViewAsType(source, R.id.WB, "field 'viewPlayRecording'", RecordingPlayView.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.Yf, "field 'linkView'", PhotoPublishLinkView.class);
    target.recommendFriendView = Utils.findRequiredViewAsType(source, R.id.YB, "field 'recommendFriendView'", PhotoRecommendFriendView.class);
    target.rlIvContent = Utils.findRequiredViewAsType(source, R.id.Kl, "field 'rlIvContent'", RelativeLayout.class);
    target.voteView = Utils.findRequiredViewAsType(source, R.id.fD, "field 'voteView'", PhotoVoteView.class);
    target.rlEmotion = Utils.findRequiredViewAsType(source, R.id.wl, "field 'rlEmotion'", RelativeLayout.class);
    target.emotionIV = Utils.castView(view = Utils.findRequiredView(source, R.id.y7, "field 'emotionIV' and method 'clickBuyOrAddEmotion'"), R.id.y7, "field 'emotionIV'", GifImageView.class);
    emotionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) return;
        target.clickBuyOrAddEmotion();
      }
    });
    target.emotionPlayBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.z7, "field 'emotionPlayBtn' and method 'clickPlayVoice'"), R.id.z7, "field 'emotionPlayBtn'", ScaleButton.class);
    emotionPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) return;
        target.clickPlayVoice();
      }
    });
    target.boardView = Utils.findRequiredViewAsType(source, R.id.i0, "field 'boardView'", PhotoBoardView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.iC, "field 'viewStub'", ViewStub.class);
    target.imageLinkView = Utils.findRequiredViewAsType(source, R.id.Y9, "field 'imageLinkView'", PhotoShareImageLinkView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.uz, "field 'videoPlayer'", YTVideoPlayer.class);
    target.clVideoPlayer = Utils.findRequiredViewAsType(source, R.id.N5, "field 'clVideoPlayer'", ConstraintLayout.class);
    // The two vote buttons get click listeners only; no field on the target holds them.
    view = Utils.findRequiredView(source, R.id.ZC, "method 'clickVoteOne'");
    voteOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) return;
        target.clickVoteOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.aD, "method 'clickVoteTwo'");
    voteTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (ClickInvoker.onClick(p0)) return;
        target.clickVoteTwo();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCommonItemView target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.shopView = null;
    target.viewPlayRecording = null;
    target.linkView = null;
    target.recommendFriendView = null;
    target.rlIvContent = null;
    target.voteView = null;
    target.rlEmotion = null;
    target.emotionIV = null;
    target.emotionPlayBtn = null;
    target.boardView = null;
    target.viewStub = null;
    target.imageLinkView = null;
    target.videoPlayer = null;
    target.clVideoPlayer = null;
    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the target.
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    emotionClickView.setOnClickListener(null);
    emotionClickView = null;
    emotionPlayClickView.setOnClickListener(null);
    emotionPlayClickView = null;
    voteOneView.setOnClickListener(null);
    voteOneView = null;
    voteTwoView.setOnClickListener(null);
    voteTwoView = null;
    // The parent unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
