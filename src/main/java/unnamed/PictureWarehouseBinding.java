/*
 * Gives the picture warehouse screen typed access to its layout: inflate builds the
 * picture_warehouse tree and passes it to bind, which fetches seven views in a fixed order. It
 * either wraps them all with the root or throws for the first one that is absent, so every field
 * comes from the same inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for layout/picture_warehouse.xml: its root and one field per view with an id.
 */
public final class PictureWarehouseBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final DPButton btnDelete;

    public final ConstraintLayout clDelete;

    public final ScaleButton addBtn;

    public final SmartRefreshLayout refreshLayout;

    public final ScaleButton backBtn;

    public final ScaleButton btnCancel;

    public final TextView tvText;

    private PictureWarehouseBinding(LinearLayout rootView, DPButton btnDelete, ConstraintLayout clDelete, ScaleButton addBtn, SmartRefreshLayout refreshLayout, ScaleButton backBtn, ScaleButton btnCancel, TextView tvText) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.clDelete = clDelete;
        this.addBtn = addBtn;
        this.refreshLayout = refreshLayout;
        this.backBtn = backBtn;
        this.btnCancel = btnCancel;
        this.tvText = tvText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PictureWarehouseBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with false, the one combination in which a null parent is allowed.
        return inflate(inflater, null, false);
    }

    public static PictureWarehouseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the root is added to parent by hand only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.picture_warehouse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PictureWarehouseBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup, so breaking out of this block leaves id naming the
        // view that was not found. Only a full set of seven views reaches the return.
        missingId: {
            id = R.id.btn_delete;
            DPButton btnDelete = (DPButton) rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.cl_delete;
            ConstraintLayout clDelete = (ConstraintLayout) rootView.findViewById(id);
            if (clDelete == null) {
                break missingId;
            }
            id = R.id.add_btn;
            ScaleButton addBtn = (ScaleButton) rootView.findViewById(id);
            if (addBtn == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            // The back button, which the activity also finds by this id to place it below the status bar.
            id = R.id.backBtn;
            ScaleButton backBtn = (ScaleButton) rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            ScaleButton btnCancel = (ScaleButton) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }
            // The root itself is cast to LinearLayout, which throws ClassCastException if the
            // layout's top element is some other kind of view.
            return new PictureWarehouseBinding((LinearLayout) rootView, btnDelete, clDelete, addBtn, refreshLayout, backBtn, btnCancel, tvText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // so a missing add button is reported under the name add_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
