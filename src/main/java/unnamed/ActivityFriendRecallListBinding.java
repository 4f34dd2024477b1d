/*
 * Wraps the friend recall list layout in an object that holds its LinearLayout root, a
 * RecyclerView and a ScaleButton. inflate inflates the layout, attaches it only on request, and
 * passes the root to bind. bind looks up rv_friend_list and then btn_back, and throws a
 * NullPointerException naming the first one it cannot find.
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
 * View binding for layout/activity_friend_recall_list.xml: its root and one field per view with an id.
 */
public final class ActivityFriendRecallListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvFriendList;

    public final ScaleButton btnBack;

    private ActivityFriendRecallListBinding(LinearLayout rootView, RecyclerView rvFriendList, ScaleButton btnBack) {
        this.rootView = rootView;
        this.rvFriendList = rvFriendList;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFriendRecallListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent works only with attachToParent false; with true, addView throws
     * NullPointerException.
     */
    public static ActivityFriendRecallListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_friend_recall_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, and both views must exist somewhere beneath it with the
     * expected classes.
     */
    public static ActivityFriendRecallListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_friend_list;
            RecyclerView rvFriendList = (RecyclerView) rootView.findViewById(id);
            if (rvFriendList == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            // Example: if rv_friend_list is found but btn_back is not, id equals R.id.btn_back
            // when control leaves the block, so this line is not reached.
            return new ActivityFriendRecallListBinding((LinearLayout) rootView, rvFriendList, btnBack);
        }
        // Runs only after a break, turning the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
