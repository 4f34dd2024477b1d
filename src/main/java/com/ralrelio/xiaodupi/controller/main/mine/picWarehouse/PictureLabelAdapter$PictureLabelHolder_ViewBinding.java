/*
 * Wires a PictureLabelHolder's two fields to views in its item layout and releases them again.
 * ButterKnife.bind locates this class by the holder's name. The constructor throws if either view
 * is missing or of the wrong type, and unbind nulls both fields and refuses a second call.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse;

import com.ralrelio.xiaodupi.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class PictureLabelAdapter$PictureLabelHolder_ViewBinding implements Unbinder {
	public PictureLabelAdapter.PictureLabelHolder target;

	public PictureLabelAdapter$PictureLabelHolder_ViewBinding(PictureLabelAdapter.PictureLabelHolder target, View view) {
		this.target = target;
		target.background = Utils.findRequiredViewAsType(view, R.id.background, "field 'background'", ConstraintLayout.class);
		target.titleText = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'titleText'", TextView.class);
	}

	@Override
	public void unbind() {
		PictureLabelAdapter.PictureLabelHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.background = null;
		target.titleText = null;
	}
}
