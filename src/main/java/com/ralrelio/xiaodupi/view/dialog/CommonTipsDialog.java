/*
 * Shows a configurable tips dialog that is put together through the nested Builder. The setters
 * fill the Builder; create builds the dialog with the default style and copies every Builder field
 * onto it through configure and applyBuilder. onCreate then sets the content width from the
 * screen, fills the icon, message and optional view in bindContent, and shows buttons by
 * buttonMode in setupButtons. All fields therefore have to be set before the dialog is first
 * shown. A button click reports "leftButton" or "rightButton" to the listener and then closes the
 * dialog.
 */
package com.ralrelio.xiaodupi.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.R;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import unnamed.DialogCommonTipsBinding;
import kotlin.jvm.functions.Function1;

public class CommonTipsDialog extends BaseBindingDialog<DialogCommonTipsBinding>
    implements View.OnClickListener {

  /**
   * applyBuilder always overwrites this with builder.iconRes. The Builder has no setter for it, so
   * it keeps the default drawable unless the field is assigned directly.
   */
  public int iconRes = com.ralrelio.xiaodupi.R.drawable.m1;
  public int visibility;
  public boolean showIcon;
  public String iconText;
  public CharSequence message;
  public int buttonMode;
  public String leftText;
  public String rightText;
  public ViewGroup dialogView;
  public ViewGroup parentView;

  public ButtonClickListener listener;

  /**
   * Unset Builder fields keep Java defaults: visibility 0 (VISIBLE), showIcon false, buttonMode 0
   * (no buttons), and null texts, message and listener.
   */
  public static class Builder {
    public Context context;
    public int visibility;
    public boolean showIcon;
    public String iconText;
    public int iconRes = com.ralrelio.xiaodupi.R.drawable.m1;
    public CharSequence message;
    public int buttonMode;
    public String leftText;
    public String rightText;
    public ButtonClickListener listener;

    public Builder(Context context) {
      this.context = context;
    }

    public static Builder newBuilder(Context context) {
      return new Builder(context);
    }

    /**
     * Returns a configured dialog without showing it; the caller still has to call show.
     */
    public CommonTipsDialog create() {
      return CommonTipsDialog.configure(new CommonTipsDialog(context), this);
    }

    public Builder setShowIcon(boolean showIcon) {
      this.showIcon = showIcon;
      return this;
    }

    public Builder setVisibility(int visibility) {
      this.visibility = visibility;
      return this;
    }

    public Builder setIconText(String iconText) {
      this.iconText = iconText;
      return this;
    }

    public Builder setMessage(CharSequence message) {
      this.message = message;
      return this;
    }

    public Builder setButtonMode(int buttonMode) {
      this.buttonMode = buttonMode;
      return this;
    }

    public Builder setLeftText(String leftText) {
      this.leftText = leftText;
      return this;
    }

    public Builder setRightText(String rightText) {
      this.rightText = rightText;
      return this;
    }

    public Builder setListener(ButtonClickListener listener) {
      this.listener = listener;
      return this;
    }
  }

  public CommonTipsDialog(Context context) {
    this(context, R.style.c);
  }

  public CommonTipsDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  /**
   * The first argument is the dialog and the second is the Builder. The method only forwards to
   * applyBuilder and returns the same dialog instance.
   */
  public static CommonTipsDialog configure(CommonTipsDialog builder, Builder b) {
    return builder.applyBuilder(b);
  }

  /**
   * Every field is overwritten, including with null values from the Builder. Because the views are
   * filled only in onCreate, calling this after the first show changes the fields but not what is
   * on screen.
   */
  public final CommonTipsDialog applyBuilder(Builder builder) {
    this.visibility = builder.visibility;
    this.showIcon = builder.showIcon;
    this.iconText = builder.iconText;
    this.iconRes = builder.iconRes;
    this.message = builder.message;
    this.buttonMode = builder.buttonMode;
    this.leftText = builder.leftText;
    this.rightText = builder.rightText;
    this.listener = builder.listener;
    return this;
  }

  @Override
  public Function1<LayoutInflater, DialogCommonTipsBinding> getBindingFactory() {
    return DialogCommonTipsBinding::inflate;
  }

  public interface ButtonClickListener {
    public void onButtonClick(String type);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // A caller that sets dialogView must also set parentView, since only dialogView is checked.
    if (dialogView != null) {
      parentView.removeView(dialogView);
    }
  }

  // mode 0: no buttons, 1: right button only, 2: left and right buttons
  public void setupButtons() {
    // This is the only place the buttons get a click listener, because onCreate registers none
    // beforehand. In mode 0 neither button responds, and in mode 1 only the right one does. Mode 1
    // keeps the right button's visibility from the layout.
    switch (buttonMode) {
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

  public final void bindContent() {
    // optionalView takes the requested visibility. The Builder default of 0 (VISIBLE) shows it.
    getBinding().optionalView.setVisibility(visibility);
    // When showIcon is false, iconText and iconRes are not applied at all.
    if (showIcon) {
      getBinding().iconLabel.setBackgroundResource(iconRes);
      getBinding().iconLabel.setVisibility(View.VISIBLE);
      getBinding().iconLabel.setText(iconText);
    } else {
      getBinding().iconLabel.setVisibility(View.GONE);
    }
    getBinding().messageText.setText(message);
  }

  @Override
  public void onClick(View v) {
    // When ClickInvoker.onClick returns true, the click is ignored: no listener call and no
    // dismiss.
    if (ClickInvoker.onClick(v)) {
      return;
    }

    if (v.getId() == R.id.Nf) {
      if (listener != null) {
        listener.onButtonClick("leftButton");
      }
    } else if (v.getId() == R.id.Gk) {
      if (listener != null) {
        listener.onButtonClick("rightButton");
      }
    } else {
      // Clicks on other views return here without closing the dialog.
      return;
    }
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCanceledOnTouchOutside(false);

    ViewGroup.LayoutParams layoutParams = getBinding().contentLayout.getLayoutParams();
    // The width is a share of the screen width: 0.5 on tablets, 0.67 otherwise, with the float
    // result cut toward zero. For a 1080 px screen that gives 1080 * 0.67 = 723.6, stored as 723
    // on a phone, or 540 on a tablet.
    int width = (int) (DeviceUtils.getScreenWidth(getContext()) * (
        DeviceUtils.isTablet(getContext()) ? 0.5F : 0.67F));
    ((RelativeLayout.LayoutParams) layoutParams).width = width;
    // The params are set again so the view lays itself out with the new width.
    getBinding().contentLayout.setLayoutParams(layoutParams);

    // Both calls read fields that applyBuilder copied, so the Builder must be applied before the
    // first show.
    bindContent();
    setupButtons();
  }
}
