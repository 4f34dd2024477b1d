/*
 * Binds the club member list layout. inflate builds the view tree, and bind finds the list, the
 * back button and the title bar by id. It returns an object holding them together with the root
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/club_member_list.xml: its root and one field per view with an id.
 */
public final class ClubMemberListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvMemberList;

    public final ImageView ivBack;

    public final View titleBar;

    private ClubMemberListBinding(LinearLayout rootView, RecyclerView rvMemberList, ImageView ivBack, View titleBar) {
        this.rootView = rootView;
        this.rvMemberList = rvMemberList;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ClubMemberListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClubMemberListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the returned root is the layout's
        // own view and not the parent. When asked to attach, the view is added by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.club_member_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClubMemberListBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before the null check. A break out of the labelled block
        // therefore leaves id set to the first missing view, and the exception names that view.
        missingId: {
            id = R.id.rv_member_list;
            RecyclerView rvMemberList = (RecyclerView) rootView.findViewById(id);
            if (rvMemberList == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new ClubMemberListBinding((LinearLayout) rootView, rvMemberList, ivBack, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
