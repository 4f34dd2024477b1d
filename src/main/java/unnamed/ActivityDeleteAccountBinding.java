/*
 * Binds the delete-account layout to two child references, a FrameLayout container and a back
 * ScaleButton, plus its LinearLayout root. The inflate methods produce the tree and pass it to
 * bind. bind checks both ids in that order before constructing the binding, whose fields are
 * final.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_delete_account.xml: its root and one field per view with an id.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * FrameLayout found under fl_container; only the container itself is bound, not any view
     * placed inside it.
     */
    public final FrameLayout flContainer;

    public final ScaleButton btnBack;

    private ActivityDeleteAccountBinding(LinearLayout rootView, FrameLayout flContainer, ScaleButton btnBack) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated with attachToRoot false and added by hand, so the returned binding's
     * root is this layout, not parent.
     */
    public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeleteAccountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            return new ActivityDeleteAccountBinding((LinearLayout) rootView, flContainer, btnBack);
        }
        // Runs only after a break, when id names the first absent child; if fl_container is
        // absent, the lookup of btn_back is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
