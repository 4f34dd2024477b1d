/*
 * Inflates or wraps layout/account_security.xml and checks that its list and back icon exist. Both
 * inflate methods build the layout and hand its root to bind. bind finds each view by id and
 * either builds the binding or throws, naming the first id it did not find.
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
 * View binding for layout/account_security.xml: its root and one field per view with an id.
 */
public final class AccountSecurityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvList;

    public final ImageView ivBack;

    private AccountSecurityBinding(LinearLayout rootView, RecyclerView rvList, ImageView ivBack) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.ivBack = ivBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountSecurityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand if asked, so with
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.account_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountSecurityBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the view that was
        // missing. On success the block returns and the throw is never reached.
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            return new AccountSecurityBinding((LinearLayout) rootView, rvList, ivBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
