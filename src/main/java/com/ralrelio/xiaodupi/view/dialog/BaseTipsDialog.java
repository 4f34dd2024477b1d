/*
 * Shows a tips dialog with up to two buttons. A click on either button is reported to the optional
 * listener as "leftButton" or "rightButton", and the dialog then closes itself. onCreate stops
 * outside touches from closing it and points both buttons at onClick. Subclasses such as
 * GoldDeficiencyDialog call setButtons after super.onCreate to hide or relabel the buttons.
 * dismiss also removes dialogView from parentView when a caller has set dialogView.
 */
package com.ralrelio.xiaodupi.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrelio.xiaodupi.R;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogBaseTipsBinding;
import kotlin.jvm.functions.Function1;

public class BaseTipsDialog extends BaseBindingDialog<DialogBaseTipsBinding>
    implements View.OnClickListener {

  public ButtonClickListener listener;
  public int gravityOffset = 15;
  public ViewGroup dialogView;
  public ViewGroup parentView;

  public int maxLines = 3;

  public BaseTipsDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public Function1<LayoutInflater, DialogBaseTipsBinding> getBindingFactory() {
    return DialogBaseTipsBinding::inflate;
  }

  public interface ButtonClickListener {
    void onButtonClick(String type);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Only dialogView is checked, so a caller that sets dialogView must also set parentView.
    if (dialogView != null) {
      parentView.removeView(dialogView);
    }
  }

  // mode 0: no buttons, 1: right button only, 2: left and right buttons
  public void setButtons(int mode, String leftText, String rightText) {
    // Mode 1 does not change the right button's visibility, so after an earlier mode 0 call that
    // button stays hidden. Mode 0 leaves the texts and click listeners in place. Any mode other
    // than 0, 1 or 2 leaves both buttons as they are.
    switch (mode) {
      case 0:
        getBinding().leftButton.setVisibility(View.GONE);
        getBinding().rightButton.setVisibility(View.GONE);
        break;
      case 1:
        getBinding().leftButton.setVisibility(View.GONE);
        getBinding().rightButton.setText(rightText);
        getBinding().rightButton.setOnClickListener(this);
        break;
      case 2:
        getBinding().leftButton.setVisibility(View.VISIBLE);
        getBinding().leftButton.setText(leftText);
        getBinding().leftButton.setOnClickListener(this);
        getBinding().rightButton.setVisibility(View.VISIBLE);
        getBinding().rightButton.setText(rightText);
        getBinding().rightButton.setOnClickListener(this);
        break;
    }
  }

  @Override
  public void onClick(View v) {
    // When ClickInvoker.onClick returns true, the click is dropped completely: no listener call
    // and no dismiss.
    if (ClickInvoker.onClick(v)) {
      return;
    }

    if (v.getId() == R.id.left_button) {
      if (listener != null) {
        listener.onButtonClick("leftButton");
      }
    } else if (v.getId() == R.id.right_button) {
      if (listener != null) {
        listener.onButtonClick("rightButton");
      }
    } else {
      // A click from any other view returns here, so the dialog stays open.
      return;
    }
    // The listener runs before this call, so the dialog is still showing during the callback. The
    // dialog closes even when no listener is set.
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Tapping outside the dialog no longer closes it; only the buttons or an explicit dismiss do.
    setCanceledOnTouchOutside(false);
    // Both buttons answer from the start; setButtons only hides or relabels them.
    getBinding().leftButton.setOnClickListener(this);
    getBinding().rightButton.setOnClickListener(this);
  }
}
