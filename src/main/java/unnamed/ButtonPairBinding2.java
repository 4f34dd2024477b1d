/*
 * Binds the button-pair layout. inflate builds the view tree unattached, adds it to the parent on
 * request, and hands the root to bind. bind finds four child views by ID in a fixed order and
 * wraps them with the root. It throws NullPointerException naming the first ID whose lookup comes
 * back null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.DPButton;

public final class ButtonPairBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final DPButton primaryButton;

    public final DPButton secondaryButton;

    public final ConstraintLayout contentLayout;

    public final TextView textView;

    public ButtonPairBinding2(ConstraintLayout rootView, DPButton primaryButton, DPButton secondaryButton, ConstraintLayout contentLayout,
                              TextView textView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    /**
     * Lookup order is primary button, secondary button, content layout, then text; the root itself
     * must be a ConstraintLayout or the final cast fails.
     */
    public static ButtonPairBinding2 bind(View rootView) {
        int id = R.id.buttonPairPrimary;
        DPButton primaryButton = (DPButton) rootView.findViewById(id);
        if (primaryButton != null) {
            id = R.id.buttonPairSecondary;
            DPButton secondaryButton = (DPButton) rootView.findViewById(id);
            if (secondaryButton != null) {
                id = R.id.contentLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
                if (constraintLayout != null) {
                    id = R.id.buttonPairText;
                    TextView textView = (TextView) rootView.findViewById(id);
                    if (textView != null) {
                        return new ButtonPairBinding2((ConstraintLayout) rootView, primaryButton,
                                secondaryButton, constraintLayout, textView);
                    }
                }
            }
        }
        // Each step assigns id before its findViewById, so here id still holds the ID whose lookup
        // returned null, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ButtonPairBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonPairBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Passing the parent with attachToParent false keeps the returned view as the layout root
        // that bind needs; the parent is added to by hand below.
        View root = inflater.inflate(R.layout.buttonPair, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
