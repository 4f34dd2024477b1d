/*
 * One cell of the sidebar index. It inflates its layout and shows either a text label or a star
 * icon, and on selection it switches the text colour and an indicator. SidebarView creates these
 * through the one-argument constructor and drives them with setSelected and setText.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;

public class SidebarItemView extends ConstraintLayout {

	public Context mContext;
	public ConstraintLayout itemLayout;
	public TextView tvText;
	public ImageView ivStar;
	public int screenWidth;
	public View selectedIndicator;

	public SidebarItemView(Context context) {
		this(context, null, 0);
	}

	public SidebarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(context);
	}

	public final void init(Context context) {
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.view_sidebar_item, this);

		itemLayout = (ConstraintLayout) findViewById(R.id.item_layout);
		tvText = (TextView) findViewById(R.id.tv_item_text);
		ivStar = (ImageView) findViewById(R.id.iv_star);
		selectedIndicator = findViewById(R.id.selected_indicator);

		screenWidth = getScreenWidth();
	}
	/**
	 * Reads the full display width in pixels through WindowManager, and init stores it in
	 * screenWidth.
	 */
	public int getScreenWidth() {
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	@Override
	public void setSelected(boolean selected) {
		selectedIndicator.setVisibility(selected ? VISIBLE : GONE);
		TextView textView = tvText;
		textView.setTextColor(Color.parseColor(selected ? "#800000" : "#362A66"));
	}

	public void setText(String text) {
		// The entry "*" is drawn as the star icon, and its text is still set but hidden.
		if (TextUtils.equals(text, "*")) {
			tvText.setVisibility(GONE);
			tvText.setText(text);
			ivStar.setVisibility(VISIBLE);
		} else {
			tvText.setVisibility(VISIBLE);
			tvText.setText(text);
			ivStar.setVisibility(GONE);
		}
	}
}
