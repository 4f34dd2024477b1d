/*
 * Connects a NewKeyboardView to its child views. The constructor looks up each view in source by
 * id, failing if one is missing or of the wrong type, and stores it in the target's fields. It
 * also wires click handlers for the speech, two face and multimedia buttons, and a touch handler
 * for the chat field. Each click passes through ClickInvoker first, which can consume it. unbind
 * clears every field and detaches the listeners; a second call throws.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.EmoticonsEditText;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.sticklayout.NRStickyLayout;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.sticklayout.NonScrollViewPager;

import unnamed.ClickInvoker;

public class NewKeyboardView_ViewBinding implements Unbinder {
  public NewKeyboardView target;

  /**
   * These references exist so unbind can still remove the listeners after the target's fields have
   * been set to null.
   */
  public View viewBtnSpeech;

  public View viewBtnLeftFace;

  public View viewEtChat;

  public View viewBtnFace;

  public View viewBtnMultiMedia;

  @SuppressLint("ClickableViewAccessibility")
  public NewKeyboardView_ViewBinding(final NewKeyboardView target, View source) {
    this.target = target;

    target.viewSticky = Utils.findRequiredViewAsType(source, R.id.Aq, "field 'viewSticky'", NRStickyLayout.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.sm, "field 'rlTopView'", RelativeLayout.class);
    target.clStickView = Utils.findRequiredViewAsType(source, R.id.J5, "field 'clStickView'", ConstraintLayout.class);
    target.viewInputTheme = Utils.findRequiredView(source, R.id.HB, "field 'viewInputTheme'");
    View view;
    view = Utils.findRequiredView(source, R.id.n3, "field 'btnSpeech' and method 'clickVoice'");
    target.btnSpeech = Utils.castView(view, R.id.n3, "field 'btnSpeech'", ImageView.class);
    viewBtnSpeech = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession; when
    // ClickInvoker.onClick returns true, the click counts as handled and clickVoice is skipped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ClickInvoker.onClick(clicked)){
        return;
        }
        target.clickVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.P2, "field 'btnLeftFace' and method 'clickFace'");
    target.btnLeftFace = Utils.castView(view, R.id.P2, "field 'btnLeftFace'", ImageButton.class);
    viewBtnLeftFace = view;
    // The left face button and btnFace both lead to clickFace.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ClickInvoker.onClick(clicked)){
        return;
        }
        target.clickFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.T7, "field 'etChat' and method 'touchEtChat'");
    target.etChat = Utils.castView(view, R.id.T7, "field 'etChat'", EmoticonsEditText.class);
    viewEtChat = view;
    // touchEtChat's return value decides whether the touch is consumed; unlike the buttons,
    // touches bypass ClickInvoker and debouncing.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.touchEtChat(touched, event);
      }
    });
    // rlInput, btnVoice, rightBtnLayout, tvSend and the other plain lookups get no listener here.
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.Gl, "field 'rlInput'", RelativeLayout.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.s3, "field 'btnVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.G2, "field 'btnFace' and method 'clickFace'");
    target.btnFace = Utils.castView(view, R.id.G2, "field 'btnFace'", ImageButton.class);
    viewBtnFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ClickInvoker.onClick(clicked)){
        return;
        }
        target.clickFace();
      }
    });
    target.rightBtnLayout = Utils.findRequiredViewAsType(source, R.id.Hk, "field 'rightBtnLayout'", RelativeLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.Rx, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.S2, "field 'btnMultiMedia' and method 'clickMultiMedia'");
    target.btnMultiMedia = Utils.castView(view, R.id.S2, "field 'btnMultiMedia'", ImageButton.class);
    viewBtnMultiMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ClickInvoker.onClick(clicked)){
        return;
        }
        target.clickMultiMedia();
      }
    });
    // The view under this id must be a NonScrollViewPager, or binding fails.
    target.viewPagerStick = Utils.findRequiredViewAsType(source, R.id.oC, "field 'viewPagerStick'", NonScrollViewPager.class);
  }

  @Override
  public void unbind() {
    NewKeyboardView target = this.target;
    // Clearing target first makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSticky = null;
    target.rlTopView = null;
    target.clStickView = null;
    target.viewInputTheme = null;
    target.btnSpeech = null;
    target.btnLeftFace = null;
    target.etChat = null;
    target.rlInput = null;
    target.btnVoice = null;
    target.btnFace = null;
    target.rightBtnLayout = null;
    target.tvSend = null;
    target.btnMultiMedia = null;
    target.viewPagerStick = null;

    // Listeners are removed through the saved views because the target's fields were cleared
    // above.
    viewBtnSpeech.setOnClickListener(null);
    viewBtnSpeech = null;
    viewBtnLeftFace.setOnClickListener(null);
    viewBtnLeftFace = null;
    viewEtChat.setOnTouchListener(null);
    viewEtChat = null;
    viewBtnFace.setOnClickListener(null);
    viewBtnFace = null;
    viewBtnMultiMedia.setOnClickListener(null);
    viewBtnMultiMedia = null;
  }
}
