/*
 * Wraps the friend_apply_list layout with its list and an ImageView, both required. inflate
 * inflates and optionally attaches the tree, then bind finds rv_friend_list and iv_back and builds
 * the binding, or throws naming whichever id is missing first.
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
 * View binding for layout/friend_apply_list.xml: its root and one field per view with an id.
 */
public final class FriendApplyListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvFriendList;

    public final ImageView ivBack;

    private FriendApplyListBinding(LinearLayout rootView, RecyclerView rvFriendList, ImageView ivBack) {
        this.rootView = rootView;
        this.rvFriendList = rvFriendList;
        this.ivBack = ivBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FriendApplyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the root's layout params be built for that container even when
     * attachToParent is false; when the flag is true, parent must not be null.
     */
    public static FriendApplyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.friend_apply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FriendApplyListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_friend_list;
            RecyclerView rvFriendList = (RecyclerView) rootView.findViewById(id);
            if (rvFriendList == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            // rootView becomes the root field as given, so bind can also wrap a tree inflated
            // elsewhere, as long as its top view is a LinearLayout holding both ids.
            return new FriendApplyListBinding((LinearLayout) rootView, rvFriendList, ivBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
