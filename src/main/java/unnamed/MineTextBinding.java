/*
 * Binds the mine_text layout: a LinearLayout root with three ScaleButtons, a RecyclerView inside a
 * SmartRefreshLayout, a DPButton and a ConstraintLayout. Both inflate overloads hand the new view
 * to bind, which runs seven lookups in field order and either returns a binding with every field
 * set or throws on the first id it cannot find. Fields are final and set once in the private
 * constructor, so a binding reflects only the view tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for layout/mine_text.xml: its root and one field per view with an id.
 */
public final class MineTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton backButton;

    public final ScaleButton addBtn;

    public final RecyclerView rvTextList;

    public final SmartRefreshLayout refreshLayout;

    public final DPButton btnDelete;

    public final ScaleButton editButton;

    public final ConstraintLayout clDelete;

    private MineTextBinding(LinearLayout rootView, ScaleButton backButton, ScaleButton addBtn, RecyclerView rvTextList, SmartRefreshLayout refreshLayout, DPButton btnDelete, ScaleButton editButton, ConstraintLayout clDelete) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.addBtn = addBtn;
        this.rvTextList = rvTextList;
        this.refreshLayout = refreshLayout;
        this.btnDelete = btnDelete;
        this.editButton = editButton;
        this.clDelete = clDelete;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root's own layout params from the XML are not applied, so the caller sets
     * them or adds the view where defaults suffice.
     */
    public static MineTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null from any lookup breaks out of the labelled block with id still set to that lookup's
     * id, so the exception always names the first missing view; e.g. a layout without btn_delete
     * fails at the fifth lookup and the message names btn_delete.
     */
    public static MineTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.add_btn;
            ScaleButton addBtn = (ScaleButton) rootView.findViewById(id);
            if (addBtn == null) {
                break missingId;
            }
            id = R.id.rv_text_list;
            RecyclerView rvTextList = (RecyclerView) rootView.findViewById(id);
            if (rvTextList == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            // Each cast assumes the view with that id is of the field's type; a view of another
            // type throws ClassCastException instead of the missing-view exception.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.btn_delete;
            DPButton btnDelete = (DPButton) rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.edit_button;
            ScaleButton editButton = (ScaleButton) rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.cl_delete;
            ConstraintLayout clDelete = (ConstraintLayout) rootView.findViewById(id);
            if (clDelete == null) {
                break missingId;
            }
            // The root is cast last, after every child lookup, so a root that is not a
            // LinearLayout throws ClassCastException only once all seven children were found.
            return new MineTextBinding((LinearLayout) rootView, backButton, addBtn, rvTextList, refreshLayout, btnDelete, editButton, clDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
