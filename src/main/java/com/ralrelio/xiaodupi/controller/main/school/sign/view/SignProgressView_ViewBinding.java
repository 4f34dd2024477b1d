/*
 * Binding for the progress bubble. The constructor assigns the label, wave view and background
 * into the target's fields, and makes the view with id Dm call getAward on click unless
 * ClickInvoker.onClick reports the click as handled. unbind clears those fields and that listener;
 * a second call throws because target is cleared first.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class SignProgressView_ViewBinding implements Unbinder {
  public SignProgressView target;

  public View getAwardView;

  public SignProgressView_ViewBinding(final SignProgressView target, View source) {
    this.target = target;

    View view;
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.jr, "field 'timeTextView'", TextView.class);
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.uD, "field 'waveLoadingView'", WaveLoadingViewApi17.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.Bc, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Dm, "method 'getAward'");
    // Kept so unbind can detach the click listener.
    getAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A true result from ClickInvoker stops the click here; the debouncing base class has
        // already dropped rapid repeats.
        if (ClickInvoker.onClick(v)) return;
        target.getAward();
      }
    });
  }

  @Override
  public void unbind() {
    SignProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.waveLoadingView = null;
    target.ivBackground = null;

    getAwardView.setOnClickListener(null);
    getAwardView = null;
  }
}
