/*
 * Fills the root, index and arrive-date fields of a ScripSendItemView from the source hierarchy
 * and sets them to null on unbind. The description strings appear in the exception thrown when a
 * required view is missing or has another type.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ScripSendItemView_ViewBinding implements Unbinder {
	public ScripSendItemView target;

	public ScripSendItemView_ViewBinding(ScripSendItemView target, View source) {
		this.target = target;

		target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
		target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", XDPTextView.class);
		target.tvArriveDate = Utils.findRequiredViewAsType(source, R.id.tv_arrive_date, "field 'tvArriveDate'", XDPTextView.class);
	}

	@Override
	public void unbind() {
		ScripSendItemView target = this.target;
		// A repeated unbind throws, because target is already null after the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rootView = null;
		target.tvIndex = null;
		target.tvArriveDate = null;
	}
}
