/*
 * Walks a view tree depth-first, clearing the callbacks of each descendant's background and
 * ImageView drawable and then removing those drawables. recycleActivity applies this from the
 * activity's content view and logs before and after the walk.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewRecycler {

	public static void recycleViews(View v) {
		// Leaves stop the recursion, and the root passed in keeps its own background because only
		// children are cleared.
		if(!(v instanceof ViewGroup)) {
			return;
		}

		ViewGroup ll = (ViewGroup) v;
		for (int i = 0; i < ll.getChildCount(); i++) {
			View view = ll.getChildAt(i);
			Drawable bg = view.getBackground();
			if (bg != null) {
				bg.setCallback(null);
			}

			view.setBackgroundDrawable(null);

			if (view instanceof ImageView) {
				ImageView iv = (ImageView) view;
				Drawable drawable = iv.getDrawable();
				if (drawable != null) {
					drawable.setCallback(null);
				}

				iv.setImageDrawable(null);
			}

			recycleViews(view);
		}

	}

	public static void recycleActivity(Activity activity) {
		Logger.log("resourceGc start Activity : " + activity.getLocalClassName());
		recycleViews(activity.findViewById(android.R.id.content));
		Logger.log("resourceGc end Activity : " + activity.getLocalClassName());
	}

}
