/*
 * Binds the views of refresh_layout to typed final fields. inflate creates the layout and passes
 * it to bind, which looks up six children by id in order. bind builds the binding only if all six
 * are found; otherwise it reports the first missing id's resource name in a NullPointerException.
 * The root RelativeLayout serves as both rootView and containerLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrelio.component.base.widget.button.ScaleButton;

public final class RefreshLayoutBinding implements RootViewHolder {
	public final RelativeLayout rootView;
	/**
	 * Same object as rootView: bind passes the root for both and looks up no separate container.
	 */
	public final RelativeLayout containerLayout;
	public final ImageView imageView;
	public final TextView titleView;
	public final ScaleButton actionButton;
	public final SmartRefreshLayout refreshLayout;
	public final RecyclerView recyclerView;
	public final View divider;
	/**
	 * The parameter order, with title before image and the container after them, differs from the
	 * field order; bind follows this parameter order.
	 */
	public RefreshLayoutBinding(RelativeLayout rootView, TextView titleView, ImageView imageView, RelativeLayout containerLayout, ScaleButton actionButton, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, View divider) {
		this.rootView = rootView;
		this.containerLayout = containerLayout;
		this.imageView = imageView;
		this.titleView = titleView;
		this.actionButton = actionButton;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
		this.divider = divider;
	}
	
	@Override
	public RelativeLayout getRoot() {
		return this.rootView;
	}
	
	public static RefreshLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	/**
	 * parent must be non-null when attachToParent is true.
	 */
	public static RefreshLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing false makes inflate return the layout root itself, which bind needs; parent
		// still supplies the layout params.
		View view = inflater.inflate(R.layout.refresh_layout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		
		return bind(view);
	}
	
	/**
	 * Example: if title_view and image_view exist but action_button does not, missingId stays at
	 * R.id.action_button and that name is reported.
	 */
	public static RefreshLayoutBinding bind(View rootView) {
		// Tracks the id being looked up so a missing view can be named in the error.
		int missingId = R.id.title_view;
		TextView titleView = (TextView)rootView.findViewById(missingId);
		if (titleView != null) {
			missingId = R.id.image_view;
			ImageView imageButton = (ImageView)rootView.findViewById(missingId);
			if (imageButton != null) {
				// The root is cast between lookups, so a root that is not a RelativeLayout fails
				// with ClassCastException once title_view and image_view are found.
				RelativeLayout layout = (RelativeLayout)rootView;
				missingId = R.id.action_button;
				ScaleButton scaleButton = (ScaleButton)rootView.findViewById(missingId);
				if (scaleButton != null) {
					missingId = R.id.smart_refresh_layout;
					SmartRefreshLayout refreshLayout = (SmartRefreshLayout)rootView.findViewById(missingId);
					if (refreshLayout != null) {
						missingId = R.id.recycler_view;
						RecyclerView recyclerView = (RecyclerView)rootView.findViewById(missingId);
						if (recyclerView != null) {
							missingId = R.id.divider;
							View divider = rootView.findViewById(missingId);
							if (divider != null) {
								return new RefreshLayoutBinding(layout, titleView, imageButton, layout, scaleButton, refreshLayout, recyclerView, divider);
							}
						}
					}
				}
			}
		}
		
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
}
