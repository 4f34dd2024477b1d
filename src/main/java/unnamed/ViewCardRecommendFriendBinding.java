/*
 * Holds the views of one recommend-friend card. inflate builds the layout and hands it to bind,
 * which finds the add and invite buttons and the RecyclerView by id and throws at the first one
 * missing. Every field of a built instance is therefore non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/view_card_recommend_friend.xml: its root and one field per view with an id.
 */
public final class ViewCardRecommendFriendBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton addButton;

    public final ScaleButton inviteButton;

    public final RecyclerView recyclerView;

    private ViewCardRecommendFriendBinding(LinearLayout rootView, ScaleButton addButton, ScaleButton inviteButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.inviteButton = inviteButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCardRecommendFriendBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent, so no layout params are made for the root and it is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ViewCardRecommendFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false uses parent only for layout params; the root is
        // attached below only when asked, and a null parent then throws.
        View root = inflater.inflate(R.layout.view_card_recommend_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCardRecommendFriendBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the first view not found,
        // in this order.
        missingId: {
            id = R.id.add_button;
            // Casting an unchecked lookup means a view with this id of another type throws
            // ClassCastException rather than taking the missing-view path.
            ScaleButton addButton = (ScaleButton) rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.invite_button;
            ScaleButton inviteButton = (ScaleButton) rootView.findViewById(id);
            if (inviteButton == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, which throws ClassCastException if the layout's
            // root is another type.
            return new ViewCardRecommendFriendBinding((LinearLayout) rootView, addButton, inviteButton, recyclerView);
        }
        // Reached only through a break; id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
