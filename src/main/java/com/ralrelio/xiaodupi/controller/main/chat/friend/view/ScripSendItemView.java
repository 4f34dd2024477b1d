/*
 * Item view that inflates its own layout into itself and then binds the root, index and
 * arrive-date views through ButterKnife.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ScripSendItemView extends RelativeLayout {

	@BindView(7586)
	public RelativeLayout rootView;

	@BindView(8268)
	public XDPTextView tvIndex;

	@BindView(8199)
	public XDPTextView tvArriveDate;

	public ScripSendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Binding must come after inflation, because the bound views exist only once the layout
		// has been attached to this view.
		inflater.inflate(R.layout.view_scrip_send_item, this, true);
		ButterKnife.bind(this);
	}
}
