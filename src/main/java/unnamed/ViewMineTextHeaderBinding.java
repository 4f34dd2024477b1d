/*
 * Gives typed access to a LinearLayout root holding a title TextView and a ScaleButton. inflate
 * builds the layout and calls bind. bind finds title_text, then btn_edit, and throws naming the
 * first one not found instead of returning a binding with a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/view_mine_text_header.xml: its root and one field per view with an id.
 */
public final class ViewMineTextHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final ScaleButton btnEdit;

    /**
     * Private, so bind is the only way to create an instance and its null checks always run first.
     */
    private ViewMineTextHeaderBinding(LinearLayout rootView, TextView titleText, ScaleButton btnEdit) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.btnEdit = btnEdit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewMineTextHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, addView throws NullPointerException after
     * inflation has already happened.
     */
    public static ViewMineTextHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_mine_text_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMineTextHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.btn_edit;
            // The cast assumes the view under btn_edit is a ScaleButton; a view of another type
            // throws ClassCastException rather than the missing-view error.
            ScaleButton btnEdit = (ScaleButton) rootView.findViewById(id);
            if (btnEdit == null) {
                break missingId;
            }
            return new ViewMineTextHeaderBinding((LinearLayout) rootView, titleText, btnEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
