/*
 * Binds layout message_list to its ViewPager2 and RecyclerView: inflate creates the root and
 * optionally adds it to the parent, then bind finds both ids, throwing a NullPointerException that
 * names the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for layout/message_list.xml: its root and one field per view with an id.
 */
public final class MessageListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ViewPager2 vpList;

    public final RecyclerView rvTag;

    private MessageListBinding(LinearLayout rootView, ViewPager2 vpList, RecyclerView rvTag) {
        this.rootView = rootView;
        this.vpList = vpList;
        this.rvTag = rvTag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MessageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.vp_list;
            // A view of another class at R.id.vp_list throws ClassCastException here instead of
            // the missing-id error.
            ViewPager2 vpList = (ViewPager2) rootView.findViewById(id);
            if (vpList == null) {
                break missingId;
            }
            id = R.id.rv_tag;
            RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
            if (rvTag == null) {
                break missingId;
            }
            // Reached only when both views were found; the root must be a LinearLayout.
            return new MessageListBinding((LinearLayout) rootView, vpList, rvTag);
        }
        // id holds whichever of the two lookups failed, vp_list being checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
