/*
 * Binds the xdp_recycle_header_delete_account layout: a LinearLayout root and one required text
 * view, tv_name. inflate builds the layout and passes its root to bind, which fails if tv_name is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/xdp_recycle_header_delete_account.xml: its root and one field per view with an id.
 */
public final class XdpRecycleHeaderDeleteAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvName;

    private XdpRecycleHeaderDeleteAccountBinding(LinearLayout rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static XdpRecycleHeaderDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static XdpRecycleHeaderDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The root is attached afterwards
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.xdp_recycle_header_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static XdpRecycleHeaderDeleteAccountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new XdpRecycleHeaderDeleteAccountBinding((LinearLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
