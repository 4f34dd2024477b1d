/*
 * Shows a message and closes itself 1.5 seconds after onCreate. The constructor changes the window
 * flags, and setMessage writes the text into the bound message view.
 */
package com.ralrelio.xiaodupi.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.WindowManager;

import unnamed.BaseBindingDialog;
import unnamed.DialogChestSaveBinding;
import kotlin.jvm.functions.Function1;

public class ChestSaveDialog extends BaseBindingDialog<DialogChestSaveBinding> {

  public Handler handler = new Handler();

  public ChestSaveDialog(Context context, int themeResId) {
    super(context, themeResId);

    // FLAG_ALT_FOCUSABLE_IM reverses how the window's focusable state affects the input method.
    // Clearing FLAG_FULLSCREEN keeps the status bar visible behind the dialog.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override
  public Function1<LayoutInflater, DialogChestSaveBinding> getBindingFactory() {
    return DialogChestSaveBinding::inflate;
  }

  public void setMessage(String message) {
    getBinding().messageText.setText(message);
  }

  private void closeDelayed() {
    this.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // onCreate runs once, on the first show, so the 1500 ms timer starts there, and showing the
    // dialog again does not restart it.
    handler.postDelayed(() -> {
      closeDelayed();
    }, 1500L);
  }
}
