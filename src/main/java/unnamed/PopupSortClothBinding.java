/*
 * Connects the popup_sort_cloth layout to code: bind looks up the level button, the time button
 * and the sort container under the root, in that order. inflate is a front end that builds the
 * tree first. The binding is built only once all three views are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/popup_sort_cloth.xml: its root and one field per view with an id.
 */
public final class PopupSortClothBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton btnLevel;

    public final ScaleButton btnTime;

    public final ConstraintLayout clSortView;

    private PopupSortClothBinding(LinearLayout rootView, ScaleButton btnLevel, ScaleButton btnTime, ConstraintLayout clSortView) {
        this.rootView = rootView;
        this.btnLevel = btnLevel;
        this.btnTime = btnTime;
        this.clSortView = clSortView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupSortClothBinding inflate(LayoutInflater inflater) {
        // A null parent with false is allowed here; the root then gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static PopupSortClothBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root, which bind needs.
        // Attaching is done afterwards by addView, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_sort_cloth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupSortClothBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_level;
            ScaleButton btnLevel = (ScaleButton) rootView.findViewById(id);
            if (btnLevel == null) {
                break missingId;
            }
            id = R.id.btn_time;
            ScaleButton btnTime = (ScaleButton) rootView.findViewById(id);
            if (btnTime == null) {
                break missingId;
            }
            id = R.id.cl_sort_view;
            ConstraintLayout clSortView = (ConstraintLayout) rootView.findViewById(id);
            if (clSortView == null) {
                break missingId;
            }
            return new PopupSortClothBinding((LinearLayout) rootView, btnLevel, btnTime, clSortView);
        }
        // Reached only through a break, with id holding the first missing view; that view's
        // resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
