/*
 * Binds a root LinearLayout and two TextViews from the mine_number_view layout. Both inflate
 * overloads end in bind, which can also take a view that was already inflated; bind looks up each
 * required child and either returns a binding holding them all or throws at the first one it
 * cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/mine_number_view.xml: its root and one field per view with an id.
 */
public final class MineNumberViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;

    public final TextView tvNum;

    private MineNumberViewBinding(LinearLayout rootView, TextView tvTitle, TextView tvNum) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvNum = tvNum;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MineNumberViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent but never attaches, so the root picks up layout params from parent;
     * the view is added by hand only when attachToParent is true, and that case needs a non-null
     * parent.
     */
    public static MineNumberViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_number_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in field order. The id variable always holds the id tried last, so a null
     * result breaks out with that id and the message names it, e.g. tv_num when only tv_title is
     * found.
     */
    public static MineNumberViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_num;
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }
            return new MineNumberViewBinding((LinearLayout) rootView, tvTitle, tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
