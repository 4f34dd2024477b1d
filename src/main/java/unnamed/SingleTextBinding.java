/*
 * View binding for a layout holding one TextView. inflate builds the layout without attaching it
 * and adds it to parent only when asked. bind finds the text view by id and casts the root to
 * ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SingleTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textView;

    public SingleTextBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.singleText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SingleTextBinding bind(View rootView) {
        int id = R.id.textView;
        TextView textView = (TextView) rootView.findViewById(id);
        if (textView != null) {
            // The root cast happens only here, after the text view was found; a root of another
            // type throws ClassCastException.
            return new SingleTextBinding((ConstraintLayout) rootView, textView);
        }
        // Reached only when the text view is missing; the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
