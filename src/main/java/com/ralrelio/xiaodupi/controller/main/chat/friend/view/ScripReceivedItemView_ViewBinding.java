/*
 * Assigns the content and index text views of a ScripReceivedItemView from its inflated hierarchy
 * and clears them again in unbind. Each lookup throws if its id is absent or the view has the
 * wrong type.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ScripReceivedItemView_ViewBinding implements Unbinder {
	public ScripReceivedItemView target;

	public ScripReceivedItemView_ViewBinding(ScripReceivedItemView target, View source) {
		this.target = target;

		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", NoteStyleTextView.class);
		target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", XDPTextView.class);
	}

	@Override
	public void unbind() {
		ScripReceivedItemView target = this.target;
		// Unbinding twice throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvContent = null;
		target.tvIndex = null;
	}
}
