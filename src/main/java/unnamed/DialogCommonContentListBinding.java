/*
 * Gives typed access to the dialog_common_content_list layout, which holds one RecyclerView under
 * a LinearLayout root. inflate builds the tree and bind resolves the list or throws, so rvItem is
 * never null in a built holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/dialog_common_content_list.xml: its root and one field per view with an id.
 */
public final class DialogCommonContentListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvItem;

    private DialogCommonContentListBinding(LinearLayout rootView, RecyclerView rvItem) {
        this.rootView = rootView;
        this.rvItem = rvItem;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent, so the root is inflated without a container's
     * layout params.
     */
    public static DialogCommonContentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The false given to the inflater keeps attaching under this method's control; a true
     * attachToParent needs a non-null parent.
     */
    public static DialogCommonContentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_content_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommonContentListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_item;
            // The cast throws ClassCastException if the view with this id is not a RecyclerView.
            RecyclerView rvItem = (RecyclerView) rootView.findViewById(id);
            if (rvItem == null) {
                break missingId;
            }
            return new DialogCommonContentListBinding((LinearLayout) rootView, rvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
