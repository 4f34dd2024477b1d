/*
 * Gives typed access to a LinearLayout root holding one RecyclerView. inflate creates the layout
 * and passes its root to bind. bind finds rv_score_image_list and throws if it is absent, so a
 * returned binding never holds a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_photo_footprint_score.xml: its root and one field per view with an id.
 */
public final class ViewPhotoFootprintScoreBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvScoreImageList;

    private ViewPhotoFootprintScoreBinding(LinearLayout rootView, RecyclerView rvScoreImageList) {
        this.rootView = rootView;
        this.rvScoreImageList = rvScoreImageList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must add it
     * to a hierarchy itself.
     */
    public static ViewPhotoFootprintScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPhotoFootprintScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_footprint_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPhotoFootprintScoreBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_score_image_list;
            // findViewById searches rootView and all its descendants; the cast assumes a
            // RecyclerView sits under this id.
            RecyclerView rvScoreImageList = (RecyclerView) rootView.findViewById(id);
            if (rvScoreImageList == null) {
                break missingId;
            }
            return new ViewPhotoFootprintScoreBinding((LinearLayout) rootView, rvScoreImageList);
        }
        // Builds the message from the resource entry name of id rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
