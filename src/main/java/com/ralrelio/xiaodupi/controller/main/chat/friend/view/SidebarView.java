/*
 * Vertical index bar. setSideData fills a column with one SidebarItemView per string. A touch on
 * that column selects the item under the finger, reports it to the listener and shows a floating
 * tag beside it. onTouch tracks whether a finger is down and passes every event to handleTouch,
 * which maps the y position to an item index. When the touch ends, the floating tag and star are
 * hidden, while the item last selected stays highlighted.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;

import java.util.List;

public class SidebarView extends ConstraintLayout implements View.OnTouchListener {

	/**
	 * Receives the index and tag string of the item under the finger, once for each touch event
	 * that lands on an item.
	 */
	public interface OnSidebarItemSelectedListener {
		void onItemSelected(int index, String text);
	}

	public Context mContext;
	public LinearLayout sidebarLayout;
	public TextView tvSlideTag;
	public ImageView ivStar;
	public OnSidebarItemSelectedListener listener;
	/**
	 * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL. The floating tag is shown only
	 * while it is set.
	 */
	public boolean isTouching = false;

	public SidebarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SidebarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(context);
	}

	public final void init(Context context) {
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.view_sidebar, this);

		sidebarLayout = (LinearLayout) findViewById(R.id.ll_sidebar);
		tvSlideTag = (TextView) findViewById(R.id.tv_slide_tag);
		ivStar = (ImageView) findViewById(R.id.iv_star);

		sidebarLayout.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			isTouching = true;
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
			tvSlideTag.setVisibility(View.GONE);
			ivStar.setVisibility(View.GONE);
			isTouching = false;
		}

		handleTouch((LinearLayout) view, motionEvent);
		// Returning true consumes the event, so the column keeps receiving the MOVE and UP events
		// of the gesture.
		return true;
	}

	public final void onItemTouched(int index, LinearLayout linearLayout) {
	}

	public final void handleTouch(LinearLayout linearLayout, MotionEvent motionEvent) {
		// The geometry uses the first child's top and height for every item, so setSideData must
		// have added at least one item before a touch arrives.
		SidebarItemView child0 = (SidebarItemView) linearLayout.getChildAt(0);
		float top = child0.getTop();
		float itemHeight = child0.getMeasuredHeight();
		float y = motionEvent.getY();
		ConstraintLayout.LayoutParams mTvSlideTag = (ConstraintLayout.LayoutParams) tvSlideTag.getLayoutParams();

		// All items are cleared first, so a touch outside the items leaves none selected.
		for (int i = 0; i < linearLayout.getChildCount(); ++i) {
			((SidebarItemView) linearLayout.getChildAt(i)).setSelected(false);
		}
		// Touches above the first item, below the last one, or outside the column are dropped
		// after the clear.
		if (motionEvent.getY() <= 0 || motionEvent.getY() >= linearLayout.getMeasuredHeight() || y <= top || y >= top + itemHeight * linearLayout.getChildCount()) {
			return;
		}
		// Index from y: with top 0 and itemHeight 40, y 95 gives (95 - 0) / 40 = 2.375, which
		// truncates to item 2.
		int position = (int) ((y - top) / itemHeight);
		String tag = (String) ((SidebarItemView) linearLayout.getChildAt(position)).getTag();
		tvSlideTag.setText(tag);
		OnSidebarItemSelectedListener itemSelectedListener = listener;
		if (itemSelectedListener != null) {
			itemSelectedListener.onItemSelected(position, (String) ((SidebarItemView) linearLayout.getChildAt(position)).getTag());
		}
		((SidebarItemView) linearLayout.getChildAt(position)).setSelected(true);
		// On ACTION_UP isTouching is already false, so the final event selects the item without
		// showing the tag again.
		if (isTouching) {
			if (TextUtils.equals(tag, "*")) {
				tvSlideTag.setVisibility(View.INVISIBLE);
				ivStar.setVisibility(View.VISIBLE);
			} else {
				ivStar.setVisibility(View.INVISIBLE);
				tvSlideTag.setVisibility(View.VISIBLE);
			}
			onItemTouched(position, linearLayout);
		}
		// Centres the tag on the item. For position 2, itemHeight 40 and tag height 30, this gives
		// 3 * 40 - 20 - 15 = 85 px of top margin, with the tag height halved by integer division.
		int pos = (int) ((position + 1) * itemHeight - itemHeight / 2.0F - mTvSlideTag.height / 2);
		mTvSlideTag.topMargin = pos;
		tvSlideTag.setLayoutParams(mTvSlideTag);
		// The star gets the same LayoutParams object, so it sits exactly where the tag does.
		ivStar.setLayoutParams(mTvSlideTag);
	}

	public void setOnSidebarViewListener(OnSidebarItemSelectedListener listener) {
		this.listener = listener;
	}


	/**
	 * Highlights only the item at index, so an index outside the range clears them all.
	 */
	public void setSelectedIndex(int index) {
		for (int i = 0; i < sidebarLayout.getChildCount(); ++i) {
			SidebarItemView itemView = (SidebarItemView) sidebarLayout.getChildAt(i);
			if (i == index) {
				itemView.setSelected(true);
			} else {
				itemView.setSelected(false);
			}
		}
	}

	/**
	 * Each string becomes both the item's tag and its label, and handleTouch reads the tag back to
	 * report and show it.
	 */
	public void setSideData(List<String> list) {
		sidebarLayout.removeAllViews();

		for (String item : list) {
			SidebarItemView itemView = new SidebarItemView(mContext);
			itemView.setTag(item);
			itemView.setText(item);
			sidebarLayout.addView(itemView);
		}
	}
}
