/*
 * Gives typed access to the two views of the discussion group list layout. inflate builds the
 * layout and passes its root to bind, which finds each view by id and throws an exception naming
 * the first one it cannot find.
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
 * View binding for layout/discussion_group_list.xml: its root and one field per view with an id.
 */
public final class DiscussionGroupListBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout whose root is another view class fails
     * there.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvGroupList;

    public final ScaleButton btnBack;

    private DiscussionGroupListBinding(LinearLayout rootView, RecyclerView rvGroupList, ScaleButton btnBack) {
        this.rootView = rootView;
        this.rvGroupList = rvGroupList;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DiscussionGroupListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiscussionGroupListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the next lines add the root only when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.discussion_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiscussionGroupListBinding bind(View rootView) {
        int id;
        // A missing view breaks out of this block with id still naming it. With both views absent,
        // the message names rv_group_list, since it is looked up first.
        missingId: {
            id = R.id.rv_group_list;
            RecyclerView rvGroupList = (RecyclerView) rootView.findViewById(id);
            if (rvGroupList == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            return new DiscussionGroupListBinding((LinearLayout) rootView, rvGroupList, btnBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
