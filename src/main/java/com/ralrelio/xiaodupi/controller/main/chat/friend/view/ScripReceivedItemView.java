/*
 * Item view that inflates its own layout into itself and then has ButterKnife fill its content and
 * index text fields.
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

public class ScripReceivedItemView extends RelativeLayout {

	@BindView(8228)
	public NoteStyleTextView tvContent;

	@BindView(8268)
	public XDPTextView tvIndex;

	public ScripReceivedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Inflating with attachToRoot set to true adds the layout's children to this
		// RelativeLayout, which must happen before bind(this) so the lookups can find them.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_scrip_received_item, this, true);
		ButterKnife.bind(this);
	}
}
