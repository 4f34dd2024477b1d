/*
 * Gives typed access to the five children of the layout R.layout.L1: a list, two buttons, a title
 * and a divider. inflate builds the layout and hands its root to bind, which looks the children up
 * by id in a fixed order. bind stops at the first missing one with a NullPointerException. getRoot
 * returns the top ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

/**
 * Binding for R.layout.L1. bind either returns an instance whose fields are all non-null or
 * throws.
 */
public final class DialogBinding implements ViewBinding {
    public final View divider;
    public final ScaleButton negativeButton;
    public final ScaleButton positiveButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    /**
     * Parameter order differs from field order: the first ScaleButton becomes positiveButton and
     * the second becomes negativeButton.
     */
    public DialogBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ScaleButton scaleButton, ScaleButton scaleButton2, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.positiveButton = scaleButton;
        this.negativeButton = scaleButton2;
        this.titleText = textView;
        this.divider = view;
    }

    /**
     * Views are looked up one at a time, and i keeps the id of the current lookup. The exception
     * therefore names the first missing view only. If both buttons are absent, only R.id.fo is
     * reported.
     */
    public static DialogBinding bind(View view) {
        // R.id.tn fills recyclerView.
        int i = R.id.tn;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
        if (recyclerView != null) {
            // R.id.fo fills positiveButton.
            i = R.id.fo;
            ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
            if (scaleButton != null) {
                // R.id.no fills negativeButton.
                i = R.id.no;
                ScaleButton scaleButton2 = (ScaleButton) view.findViewById(i);
                if (scaleButton2 != null) {
                    // R.id.Nu fills titleText.
                    i = R.id.Nu;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        // R.id.Sz fills divider; as a plain View, only its presence is checked.
                        i = R.id.Sz;
                        View findViewById = view.findViewById(i);
                        if (findViewById != null) {
                            // The root must itself be a ConstraintLayout, or this cast throws
                            // ClassCastException after every lookup has passed.
                            return new DialogBinding((ConstraintLayout) view, recyclerView, scaleButton, scaleButton2, textView, findViewById);
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    public static DialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches the view. When z is true, addView then adds the root to
        // viewGroup, which must be non-null, and the root stays attached if bind throws.
        View inflate = layoutInflater.inflate(R.layout.L1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
