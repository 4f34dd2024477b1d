/*
 * Binds the nickname_history layout: a LinearLayout root holding a RecyclerView and an ImageView.
 * Both inflate overloads pass the new view to bind, which finds the two children by id in order
 * and returns a binding only when both exist, otherwise throwing an exception that names the
 * missing id.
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
 * View binding for layout/nickname_history.xml: its root and one field per view with an id.
 */
public final class NicknameHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvNicknames;

    public final ImageView ivBack;

    private NicknameHistoryBinding(LinearLayout rootView, RecyclerView rvNicknames, ImageView ivBack) {
        this.rootView = rootView;
        this.rvNicknames = rvNicknames;
        this.ivBack = ivBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout params from the XML are not
     * applied.
     */
    public static NicknameHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while keeping the inflater from attaching lets parent shape the layout
     * params; addView then attaches only when asked, which needs a non-null parent.
     */
    public static NicknameHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nickname_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NicknameHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_nicknames;
            RecyclerView rvNicknames = (RecyclerView) rootView.findViewById(id);
            if (rvNicknames == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            return new NicknameHistoryBinding((LinearLayout) rootView, rvNicknames, ivBack);
        }
        // id holds whichever lookup returned null, e.g. iv_back when rv_nicknames was found but
        // iv_back was not, and getResourceName turns it into the full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
