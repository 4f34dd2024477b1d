/*
 * View binding for a button-item layout: inflate builds the layout, and bind looks up its six
 * required child views by id, failing at the first one missing. The root must be a
 * ConstraintLayout and fills both rootView and contentLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class LayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ScaleButton button;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final ImageView imageView;
    public final View divider;

    public LayoutBinding(ConstraintLayout rootView, ScaleButton button, ConstraintLayout contentLayout, TextView titleView, TextView subtitleView, TextView actionView, ImageView imageView, View divider) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.imageView = imageView;
        this.divider = divider;
    }

    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so parent only supplies layout params. Attaching is
        // then done by addView, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.buttonItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // names exactly that view. Lookups stop at the first miss.
        int id = R.id.button;
        ScaleButton button = (ScaleButton) rootView.findViewById(id);
        if (button != null) {
            // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
            // instead of the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.titleView;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView != null) {
                id = R.id.subtitleView;
                TextView subtitleView = (TextView) rootView.findViewById(id);
                if (subtitleView != null) {
                    id = R.id.actionView;
                    TextView actionView = (TextView) rootView.findViewById(id);
                    if (actionView != null) {
                        id = R.id.imageView;
                        ImageView imageView = (ImageView) rootView.findViewById(id);
                        if (imageView != null) {
                            id = R.id.divider;
                            View divider = rootView.findViewById(id);
                            if (divider != null) {
                                return new LayoutBinding(constraintLayout, button, constraintLayout, titleView, subtitleView, actionView, imageView, divider);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the saved id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
