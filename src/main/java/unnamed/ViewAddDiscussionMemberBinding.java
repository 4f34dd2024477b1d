/*
 * Holds the views of one add-discussion-member layout. inflate builds the view tree and passes it
 * to bind, which looks up the tip text and the selected-list RecyclerView by id and throws if
 * either is absent, so every public field is non-null once an instance exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_add_discussion_member.xml: its root and one field per view with an id.
 */
public final class ViewAddDiscussionMemberBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView createTip;

    public final RecyclerView rvSelectedList;

    private ViewAddDiscussionMemberBinding(LinearLayout rootView, TextView createTip, RecyclerView rvSelectedList) {
        this.rootView = rootView;
        this.createTip = createTip;
        this.rvSelectedList = rvSelectedList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewAddDiscussionMemberBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ViewAddDiscussionMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply only layout params; the root is
        // added below only when asked, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_add_discussion_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewAddDiscussionMemberBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the first missing
        // view for the error below.
        missingId: {
            id = R.id.create_tip;
            TextView createTip = (TextView) rootView.findViewById(id);
            if (createTip == null) {
                break missingId;
            }
            id = R.id.rv_selected_list;
            RecyclerView rvSelectedList = (RecyclerView) rootView.findViewById(id);
            if (rvSelectedList == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ViewAddDiscussionMemberBinding((LinearLayout) rootView, createTip, rvSelectedList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
