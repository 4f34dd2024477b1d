/*
 * Wraps the inflated photo pick bottom bar layout, exposing its RecyclerView and its completion
 * button as typed fields. inflate creates the views and passes the root to bind. bind requires
 * both ids and throws a NullPointerException naming whichever one is missing first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/view_photo_pick_bottom.xml: its root and one field per view with an id.
 */
public final class ViewPhotoPickBottomBinding implements ViewBinding {
    /**
     * Layout root. bind casts it to LinearLayout, so a root of another class fails with a
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ScaleButton completeButton;

    private ViewPhotoPickBottomBinding(LinearLayout rootView, RecyclerView recyclerView, ScaleButton completeButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.completeButton = completeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPhotoPickBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is passed to the inflater only to build layout params. The view is added to it
     * separately, and only when attachToParent is true, which requires a non-null parent.
     */
    public static ViewPhotoPickBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_pick_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * recycler_view is checked first, so if both views are missing, only recycler_view is
     * reported.
     */
    public static ViewPhotoPickBottomBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.complete_button;
            ScaleButton completeButton = (ScaleButton) rootView.findViewById(id);
            if (completeButton == null) {
                break missingId;
            }
            return new ViewPhotoPickBottomBinding((LinearLayout) rootView, recyclerView, completeButton);
        }
        // Uses the id of the failed lookup to produce a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
