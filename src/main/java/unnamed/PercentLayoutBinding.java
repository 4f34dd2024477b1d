/*
 * Binds the percent_layout layout. inflate builds the view tree with a given parent and attach
 * flag, and bind looks up seven required children by ID in a fixed order and wraps them with the
 * root. The first child not found ends the lookup with a NullPointerException naming that ID's
 * resource. Only the three-argument inflate is offered, so callers must supply the parent
 * arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

public final class PercentLayoutBinding implements RootViewHolder {
    public final PercentRelativeLayout rootView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView titleView;
    /**
     * The four child views are typed only as View, so any widget under their IDs is accepted.
     */
    public final View childView1;
    public final View childView2;
    public final View childView3;
    public final View childView4;

    public PercentLayoutBinding(PercentRelativeLayout rootView, ImageView imageView,
            LinearLayout linearLayout, TextView titleView, View childView1, View childView2,
            View childView3, View childView4) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.titleView = titleView;
        this.childView1 = childView1;
        this.childView2 = childView2;
        this.childView3 = childView3;
        this.childView4 = childView4;
    }

    public static PercentLayoutBinding bind(View view) {
        // Each lookup first stores its ID in id, so the throw after the nested checks reports
        // whichever ID returned null.
        int id = R.id.percent_image;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.percent_linear_layout;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.percent_title;
                TextView titleView = (TextView) view.findViewById(id);
                if (titleView != null) {
                    id = R.id.percent_child_view_1;
                    View childView1 = view.findViewById(id);
                    if (childView1 != null) {
                        id = R.id.percent_child_view_2;
                        View childView2 = view.findViewById(id);
                        if (childView2 != null) {
                            id = R.id.percent_child_view_3;
                            View childView3 = view.findViewById(id);
                            if (childView3 != null) {
                                id = R.id.percent_child_view_4;
                                View childView4 = view.findViewById(id);
                                if (childView4 != null) {
                                    // The bound view must itself be a PercentRelativeLayout; a
                                    // root of any other type fails this cast with
                                    // ClassCastException.
                                    return new PercentLayoutBinding((PercentRelativeLayout) view,
                                            imageView, linearLayout, titleView, childView1,
                                            childView2, childView3, childView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PercentLayoutBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that bind() sees the layout root. attachToParent with a null
        // viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.percent_layout, viewGroup, false);
        // The view is added after inflation, so it keeps layout params generated from viewGroup
        // even when it is not attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public PercentRelativeLayout getRoot() {
        // Returns the same object that was passed to bind.
        return rootView;
    }
}
