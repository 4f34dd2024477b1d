package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelio.xiaodupi.R;

import unnamed.DensityUtils;
import unnamed.DeviceUtils;

/**
 * 空布局: an empty-state view, an image above a tip text, centred in the height it is given.
 */
public class CommonEmptyView extends LinearLayout {
    public static final String DEFAULT_TEXT_COLOR = "#CDCADA";

    public ImageView emptyImage;
    public TextView emptyText;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        emptyImage = new ImageView(getContext());
        emptyImage.setImageResource(R.drawable.emptyImage);
        addView(emptyImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emptyText = new TextView(getContext());
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyText.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils.dp2px(getContext(), 10);
        addView(emptyText, textParams);
    }

    public void setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
    }

    /**
     * The tip in the default colour.
     */
    public void setEmptyTextAndColor(String text) {
        setEmptyTextAndColor(text, DEFAULT_TEXT_COLOR);
    }

    /**
     * The tip and its colour, e.g. "#706893".
     */
    public void setEmptyTextAndColor(String text, String color) {
        emptyText.setText(text);
        emptyText.setTextColor(Color.parseColor(color));
    }

    /**
     * The view's own height; the image and text stay centred in it.
     */
    public void setEmptyHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        setLayoutParams(params);
    }

    /**
     * Fills the screen below what sits above it: the screen height minus the top offset (e.g. a
     * header's height) and the status bar height.
     */
    public void setEmptyHeightFromScreen(int topOffset, int statusBarHeight) {
        setEmptyHeight(Math.max(0, DeviceUtils.getScreenHeight(getContext()) - topOffset - statusBarHeight));
    }
}
