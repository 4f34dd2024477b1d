/*
 * Shows a BaseTipsDialog with both buttons hidden that closes itself delayMillis after onCreate,
 * 3000 ms by default. Because onCreate runs on the first show, delayMillis must be changed before
 * then to take effect.
 */
package com.ralrelio.xiaodupi.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.ralrelio.xiaodupi.R;

public class GoldDeficiencyDialog extends BaseTipsDialog {

  public int delayMillis = 3000;

  public GoldDeficiencyDialog(Context context) {
    this(context, R.style.c);
  }

  public GoldDeficiencyDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        GoldDeficiencyDialog.this.dismiss();
      }
    }, delayMillis);

    setButtons(0, null, null);
  }
}
