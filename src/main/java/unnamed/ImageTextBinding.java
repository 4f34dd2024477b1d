/*
 * Holds typed references to the views of layout_image_text, built either by inflating that layout
 * or by binding an existing view tree. inflate always inflates without attaching, adds the root to
 * the parent only on request, and passes the result to bind. bind looks up each required child by
 * id and throws NullPointerException naming the first one it can't find, so every field of a
 * returned binding is non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView baseBaseView;
    @NonNull
    public final ImageView baseMiddleView;
    @NonNull
    public final ImageView baseUpView;
    @NonNull
    public final ImageView baseView;
    /**
     * This is the same object as rootView, because bind casts the root itself instead of looking
     * up a child.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final View divider;
    
    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView baseBaseView,
            @NonNull ImageView baseMiddleView, @NonNull ImageView baseUpView,
            @NonNull ImageView baseView, @NonNull ConstraintLayout container,
            @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull View divider) {
        this.rootView = rootView;
        this.baseBaseView = baseBaseView;
        this.baseMiddleView = baseMiddleView;
        this.baseUpView = baseUpView;
        this.baseView = baseView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * This overload inflates with no parent and never attaches.
     */
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, which bind needs; with
        // true it would return the parent instead.
        View root = inflater.inflate(R.layout.layout_image_text, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break jumps past the return to the throw below, with id still holding the lookup that
        // failed.
        missingId: {
            id = R.id.iv_base_base;
            ImageView baseBaseView = rootView.findViewById(id);
            if (baseBaseView == null) {
                break missingId;
            }
            
            id = R.id.iv_base_middle;
            ImageView baseMiddleView = rootView.findViewById(id);
            if (baseMiddleView == null) {
                break missingId;
            }
            
            id = R.id.iv_base_up;
            ImageView baseUpView = rootView.findViewById(id);
            if (baseUpView == null) {
                break missingId;
            }
            
            id = R.id.iv_base;
            ImageView baseView = rootView.findViewById(id);
            if (baseView == null) {
                break missingId;
            }
            
            // Because the root is cast directly, a root that is not a ConstraintLayout throws
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;
            
            id = R.id.tv_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            
            id = R.id.tv_subtitle;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }
            
            id = R.id.view_divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            
            return new ImageTextBinding((ConstraintLayout) rootView, baseBaseView, baseMiddleView,
                    baseUpView, baseView, container, titleView, subtitleView, divider);
        }
        // getResourceName gives the full package:type/entry name of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
