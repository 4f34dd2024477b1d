/*
 * Binds the views of the editInput layout to typed fields. inflate builds the layout, attaches it
 * if asked, then passes the root to bind. bind looks up each required child by id. It returns a
 * binding that holds them all, or throws with the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.editText.DelEditText;

public final class EditInputBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout constraintLayout;

    public final DelEditText searchInput;

    public final ScaleButton submitButton;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public EditInputBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout,
            DelEditText searchInput, ScaleButton submitButton, View firstView, View secondView,
            View thirdView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.searchInput = searchInput;
        this.submitButton = submitButton;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditInputBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labelled block
        // leaves id set to the missing view for the message below.
        missingId: {
            // The root itself becomes the constraintLayout field, so it is cast, not looked up; a
            // root of any other type throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.searchInput;
            DelEditText searchInput = (DelEditText) rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.submitButton;
            ScaleButton submitButton = (ScaleButton) rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.firstView;
            View firstView = rootView.findViewById(id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.secondView;
            View secondView = rootView.findViewById(id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.thirdView;
            View thirdView = rootView.findViewById(id);
            if (thirdView == null) {
                break missingId;
            }

            return new EditInputBinding((ConstraintLayout) rootView, constraintLayout, searchInput,
                    submitButton, firstView, secondView, thirdView);
        }
        // getResourceName turns the numeric id into its "package:id/name" form, so the exception
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EditInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so parent must be
        // non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.editInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
