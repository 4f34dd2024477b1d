/*
 * Finds the weather widget's two text views and background layout by id in the source view and
 * assigns them to its fields; unbind nulls them and leaves the binding spent.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ChatWeatherView_ViewBinding implements Unbinder {
  public ChatWeatherView target;

  public ChatWeatherView_ViewBinding(ChatWeatherView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.temperatureTv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperatureTv'", XDPTextView.class);
    target.weatherTv = Utils.findRequiredViewAsType(source, R.id.weather_tv, "field 'weatherTv'", XDPTextView.class);
    target.weatherBg = Utils.findRequiredViewAsType(source, R.id.weather_bg, "field 'weatherBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChatWeatherView target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperatureTv = null;
    target.weatherTv = null;
    target.weatherBg = null;
  }
}
