/*
 * Binds the debug screen layout: inflate builds the tree, and bind finds the settings list, the
 * title bar and the back image by id. The private constructor then stores them with the root.
 * Lookups run in that order, and the first one that returns null ends binding with a
 * NullPointerException naming the absent id.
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
 * View binding for layout/activity_debug.xml: its root and one field per view with an id.
 */
public final class ActivityDebugBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvSettings;

    /**
     * Declared as plain View, so bind accepts any view type under title_bar without a cast.
     */
    public final View titleBar;

    public final ImageView ivBack;

    private ActivityDebugBinding(LinearLayout rootView, RecyclerView rvSettings, View titleBar, ImageView ivBack) {
        this.rootView = rootView;
        this.rvSettings = rvSettings;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDebugBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root to parent afterwards, so bind gets this layout's root;
     * with attachToParent true, parent must not be null.
     */
    public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDebugBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_settings;
            RecyclerView rvSettings = (RecyclerView) rootView.findViewById(id);
            if (rvSettings == null) {
                break missingId;
            }
            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            return new ActivityDebugBinding((LinearLayout) rootView, rvSettings, titleBar, ivBack);
        }
        // id still holds the lookup that failed, since the labeled block is left right after that
        // assignment and its null check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
