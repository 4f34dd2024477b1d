/*
 * Binds a header row layout to typed fields: inflate builds the view tree from its layout resource
 * and passes it to bind, which finds the title and divider children and stores them with the root.
 * The root itself doubles as the content layout, so it must be a ConstraintLayout. If either child
 * is absent, bind throws a NullPointerException naming that child's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHeaderBinding implements RootViewHolder {
    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final TextView title;

    public final View divider;

    public ItemHeaderBinding(ConstraintLayout rootView, ConstraintLayout content,
                              TextView title, View divider) {
        this.root = rootView;
        this.content = content;
        this.title = title;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Passing the parent without attaching lets the root take the parent's layout params;
        // addView runs only when asked, so parent may be null only if attachToParent is false.
        View root = inflater.inflate(R.layout.itemHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemHeaderBinding.bind(root);
    }

    public static ItemHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            ConstraintLayout content = (ConstraintLayout) rootView;
            // id is set before each lookup so that, after a break, it still names the view that
            // was not found.
            id = R.id.headerTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.headerDivider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            return new ItemHeaderBinding((ConstraintLayout) rootView, content, title, divider
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
