/*
 * Connects the popup_cloth layout to code: inflate builds the view tree, and bind collects the
 * suit name text, the item name text, the icon and the tag list under its root. A binding is built
 * only when all four are found; an absent view, or a root of another type, ends in an exception
 * instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/popup_cloth.xml: its root and one field per view with an id.
 */
public final class PopupClothBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvSuitName;

    public final TextView tvName;

    public final ImageView ivIcon;

    public final RecyclerView rvTag;

    private PopupClothBinding(LinearLayout rootView, TextView tvSuitName, TextView tvName, ImageView ivIcon, RecyclerView rvTag) {
        this.rootView = rootView;
        this.tvSuitName = tvSuitName;
        this.tvName = tvName;
        this.ivIcon = ivIcon;
        this.rvTag = rvTag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupClothBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupClothBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false, so that bind receives this layout's own root
        // rather than the parent. The root is added to parent afterwards, and only on request.
        View root = inflater.inflate(R.layout.popup_cloth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupClothBinding bind(View rootView) {
        int id;
        // A lookup that returns null breaks out with id still set to that view, so the later
        // lookups are skipped and the message names the missing view.
        missingId: {
            id = R.id.tv_suit_name;
            TextView tvSuitName = (TextView) rootView.findViewById(id);
            if (tvSuitName == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.rv_tag;
            RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
            if (rvTag == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException if the top element of the
            // layout changes type.
            return new PopupClothBinding((LinearLayout) rootView, tvSuitName, tvName, ivIcon, rvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
