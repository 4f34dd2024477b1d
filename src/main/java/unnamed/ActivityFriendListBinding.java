/*
 * Wraps the friend list layout in an object that holds typed references to its nine id'd views.
 * Both inflate overloads inflate the layout, optionally attach it to a parent, and pass the root
 * to bind. bind looks up each id in a fixed order and casts each view to its field's type. It
 * throws a NullPointerException naming the first id it cannot find, so every field of a returned
 * binding is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.SidebarView;

/**
 * View binding for layout/activity_friend_list.xml: its root and one field per view with an id.
 */
public final class ActivityFriendListBinding implements ViewBinding {
    /**
     * The LinearLayout that bind casts its argument to; getRoot returns this same instance every
     * time.
     */
    private final LinearLayout rootView;

    public final ScaleButton btnBack;

    public final View layoutSearch;

    public final ScaleButton btnRight;

    public final RecyclerView rvFriendList;

    public final SidebarView sidebarView;

    public final EditText etSearch;

    public final View viewClearSearch;

    public final ConstraintLayout clHeader;

    public final ScaleButton btnCreate;

    private ActivityFriendListBinding(LinearLayout rootView, ScaleButton btnBack, View layoutSearch, ScaleButton btnRight, RecyclerView rvFriendList, SidebarView sidebarView, EditText etSearch, View viewClearSearch, ConstraintLayout clHeader, ScaleButton btnCreate) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutSearch = layoutSearch;
        this.btnRight = btnRight;
        this.rvFriendList = rvFriendList;
        this.sidebarView = sidebarView;
        this.etSearch = etSearch;
        this.viewClearSearch = viewClearSearch;
        this.clHeader = clHeader;
        this.btnCreate = btnCreate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFriendListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static ActivityFriendListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false, so it only supplies layout params for the
        // root; attaching is handled below.
        View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
        // The root is attached before bind runs, so a bind failure leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById on rootView searches its whole subtree, so views nested inside cl_header or
     * layout_search are found too.
     */
    public static ActivityFriendListBinding bind(View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block; id keeps the id that failed, for
        // the message below.
        missingId: {
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.layout_search;
            // Kept as a plain View without a cast, so any view class with this id passes.
            View layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }
            id = R.id.btn_right;
            ScaleButton btnRight = (ScaleButton) rootView.findViewById(id);
            if (btnRight == null) {
                break missingId;
            }
            id = R.id.rv_friend_list;
            RecyclerView rvFriendList = (RecyclerView) rootView.findViewById(id);
            if (rvFriendList == null) {
                break missingId;
            }
            id = R.id.sidebar_view;
            SidebarView sidebarView = (SidebarView) rootView.findViewById(id);
            if (sidebarView == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = (EditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.view_clear_search;
            // Also kept uncast, so it only has to exist under this id.
            View viewClearSearch = rootView.findViewById(id);
            if (viewClearSearch == null) {
                break missingId;
            }
            id = R.id.cl_header;
            ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }
            id = R.id.btn_create;
            ScaleButton btnCreate = (ScaleButton) rootView.findViewById(id);
            if (btnCreate == null) {
                break missingId;
            }
            // Example: if btn_back through sidebar_view resolve but et_search does not, control
            // leaves the block with id equal to R.id.et_search and this line is skipped.
            return new ActivityFriendListBinding((LinearLayout) rootView, btnBack, layoutSearch, btnRight, rvFriendList, sidebarView, etSearch, viewClearSearch, clHeader, btnCreate);
        }
        // Reached only after a break; getResourceName turns the int id into a readable name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
