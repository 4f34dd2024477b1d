/*
 * Holds typed references to the views of the emoji picker layout: a constraint-layout root, a
 * ScaleButton used as a touch area, a content layout, a recycler view for the emojis and a title
 * text. The inflate methods build the layout with a LayoutInflater and pass it to bind. bind looks
 * up each child by ID and returns a binding only when all four are found. Otherwise it throws,
 * naming the first ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class EmojiPickerBinding implements RootViewHolder {
	
	public final ConstraintLayout contentLayout;
	public final RecyclerView rvEmotionPick;
	public final TextView titleText;
	public final ScaleButton touchArea;
	public final ConstraintLayout rootView;

	public EmojiPickerBinding(ConstraintLayout rootView, ScaleButton touchArea, ConstraintLayout contentLayout, RecyclerView rvEmotionPick, TextView titleText) {
		this.rootView = rootView;
		this.touchArea = touchArea;
		this.contentLayout = contentLayout;
		this.rvEmotionPick = rvEmotionPick;
		this.titleText = titleText;
	}

	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	/**
	 * The lookups run in a fixed order and id keeps the last one tried, so on failure the message
	 * names the first missing view. The root view is cast to ConstraintLayout without a check.
	 */
	public static EmojiPickerBinding bind(View view) {
		String resourceName;
		int id;
		id = R.id.btn_touch_area;
		ScaleButton touchArea = (ScaleButton)view.findViewById(id);
		if (touchArea != null) {
			id = R.id.cl_content;
			ConstraintLayout contentLayout = (ConstraintLayout)view.findViewById(id);
			if (contentLayout != null) {
				id = R.id.rv_emotion_pick;
				RecyclerView rvEmotionPick = (RecyclerView)view.findViewById(id);
				if (rvEmotionPick != null) {
					id = R.id.tv_title;
					TextView titleText = (TextView)view.findViewById(id);
					if (titleText != null) {
						return new EmojiPickerBinding((ConstraintLayout) view, touchArea, contentLayout, rvEmotionPick, titleText);
					}
				}
			}
		}

		resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static EmojiPickerBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup)null, false);
	}

	public static EmojiPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The view is always inflated unattached and then added by hand, so parent must be
		// non-null whenever attachToParent is true.
		View view = inflater.inflate(R.layout.layout_emoji_picker, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}

		return bind(view);
	}

}
