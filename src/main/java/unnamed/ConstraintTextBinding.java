/*
 * View binding for a layout whose root is a ConstraintLayout holding one TextView. inflate builds
 * the view detached, optionally adds it to the parent, then bind looks up the text view and fails
 * fast if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding
        implements RootViewHolder {

    public final ConstraintLayout rootView;

    public final TextView textView;

    public ConstraintTextBinding(
            ConstraintLayout rootView,
            TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintTextBinding bind(
            View rootView) {

        int id;
        // The labelled block is left at the first missing view, with id still holding that view's
        // id so the exception below can name it.
        missingId:
        {
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new ConstraintTextBinding(
                    (ConstraintLayout) rootView,
                    textView
            );

        }

        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConstraintTextBinding inflate(
            LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static ConstraintTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        int id = R.layout.constraintText;
        // Inflating unattached and then adding the view by hand keeps bind receiving the layout
        // root rather than the parent; a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
