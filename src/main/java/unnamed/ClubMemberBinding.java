/*
 * Holds typed references to the child views of one inflated layout and creates them by ID lookup.
 * inflate builds the view tree from a layout resource, adds it to a parent if asked, and passes it
 * to bind. bind looks up seven required children in a fixed order and throws on the first one not
 * found, naming its resource. The root view itself is cast to ConstraintLayout and stored as both
 * root and rootLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class ClubMemberBinding implements RootViewHolder {
    public final ConstraintLayout root;

    public final ScaleButton button;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout middleLayout;
    public final EditText editText;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout topLayout;

    public ClubMemberBinding(ConstraintLayout root, ScaleButton button, ConstraintLayout bottomLayout, ConstraintLayout middleLayout, EditText editText, View divider, ConstraintLayout rootLayout, RecyclerView recyclerView, ConstraintLayout topLayout) {
        this.root = root;
        this.button = button;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.editText = editText;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup result is assigned to a declared view type, so a view of another type under that
     * ID throws ClassCastException rather than reaching the null check. id is set before every
     * lookup so that the failure path below still holds the ID of the first missing view.
     */
    public static ClubMemberBinding bind(View root) {
        int id;
        id = R.id.u0;
        ScaleButton button = root.findViewById(id);
        if (button != null) {
            id = R.id.F4;
            ConstraintLayout bottomLayout = root.findViewById(id);
            if (bottomLayout != null) {
                id = R.id.X4;
                ConstraintLayout middleLayout = root.findViewById(id);
                if (middleLayout != null) {
                    id = R.id.E7;
                    EditText editText = root.findViewById(id);
                    if (editText != null) {
                        id = R.id.Pb;
                        View divider = root.findViewById(id);
                        if (divider != null) {
                            // The root is cast, not looked up, and only after the first five
                            // lookups succeed. A root that is not a ConstraintLayout therefore
                            // reports a missing ID if one of those five is absent, and throws
                            // ClassCastException otherwise.
                            final ConstraintLayout rootLayout = (ConstraintLayout) root;

                            id = R.id.Hm;
                            RecyclerView recyclerView = root.findViewById(id);
                            if (recyclerView != null) {
                                id = R.id.wz;
                                ConstraintLayout topLayout = root.findViewById(id);
                                if (topLayout != null) {
                                    // rootLayout is passed twice, so the root and rootLayout
                                    // fields refer to the same object.
                                    return new ClubMemberBinding(rootLayout, button, bottomLayout, middleLayout, editText, divider, rootLayout, recyclerView, topLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the RecyclerView lookup fails,
        // id still equals R.id.Hm, and getResourceName turns that ID into the name used in the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    public static ClubMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClubMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the parent only supplies layout params. The view
        // is added explicitly below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
