/*
 * View binding for the refresh_list layout, whose root is a DPSmartRefreshLayout: inflate creates
 * the views and bind fetches each required child by id into final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.recycerview.DPSmartRefreshLayout;

public final class RefreshListBinding implements RootViewHolder {
    public final ScaleButton backButton;
    public final ScaleButton cancelButton;
    /**
     * Holds the same root instance as refreshLayout; bind passes that one view for both.
     */
    public final DPSmartRefreshLayout contentRefreshLayout;
    /**
     * Bound to the child with id btn_action.
     */
    public final ScaleButton confirmButton;
    public final View emptyView;
    public final View footerView;
    public final EditText inputEdit;
    public final ScaleButton moreButton;
    public final RecyclerView recyclerView;
    public final DPSmartRefreshLayout refreshLayout;
    public final Space spacer;

    /**
     * The first and fifth arguments are both the root; the rest follow the lookup order in bind.
     */
    public RefreshListBinding(DPSmartRefreshLayout dPSmartRefreshLayout, ScaleButton scaleButton, EditText editText, View view, DPSmartRefreshLayout dPSmartRefreshLayout2, RecyclerView recyclerView, ScaleButton scaleButton2, ScaleButton scaleButton3, ScaleButton scaleButton4, Space space, View view2) {
        this.refreshLayout = dPSmartRefreshLayout;
        this.backButton = scaleButton;
        this.inputEdit = editText;
        // Set from the view_empty child, which may be any View subclass.
        this.emptyView = view;
        this.contentRefreshLayout = dPSmartRefreshLayout2;
        this.recyclerView = recyclerView;
        this.confirmButton = scaleButton2;
        this.cancelButton = scaleButton3;
        this.moreButton = scaleButton4;
        this.spacer = space;
        this.footerView = view2;
    }

    public static RefreshListBinding bind(View view) {
        // i tracks the id being looked up, so the exception at the end names the first missing
        // child.
        int i = R.id.btn_back;
        ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
        if (scaleButton != null) {
            i = R.id.et_input;
            EditText editText = (EditText) view.findViewById(i);
            if (editText != null) {
                i = R.id.view_empty;
                View findViewById = view.findViewById(i);
                if (findViewById != null) {
                    // The root cast happens only after the first three children are found; a root
                    // of another class then throws ClassCastException, not the missing-view error.
                    DPSmartRefreshLayout dPSmartRefreshLayout = (DPSmartRefreshLayout) view;
                    i = R.id.rv_list;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                    if (recyclerView != null) {
                        i = R.id.btn_action;
                        ScaleButton scaleButton2 = (ScaleButton) view.findViewById(i);
                        if (scaleButton2 != null) {
                            i = R.id.btn_cancel;
                            ScaleButton scaleButton3 = (ScaleButton) view.findViewById(i);
                            if (scaleButton3 != null) {
                                i = R.id.btn_more;
                                ScaleButton scaleButton4 = (ScaleButton) view.findViewById(i);
                                if (scaleButton4 != null) {
                                    i = R.id.space;
                                    Space space = (Space) view.findViewById(i);
                                    if (space != null) {
                                        i = R.id.view_footer;
                                        View findViewById2 = view.findViewById(i);
                                        if (findViewById2 != null) {
                                            return new RefreshListBinding(dPSmartRefreshLayout, scaleButton, editText, findViewById, dPSmartRefreshLayout, recyclerView, scaleButton2, scaleButton3, scaleButton4, space, findViewById2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only for a null lookup, with the resource name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RefreshListBinding inflate(LayoutInflater layoutInflater) {
        // No parent: the root gets no layout params from one and is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static RefreshListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below, when attachToParent is true,
        // which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.refresh_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws while the view is already in the
        // parent.
        return bind(inflate);
    }

    @Override
    public DPSmartRefreshLayout getRoot() {
        // Same object as contentRefreshLayout.
        return this.refreshLayout;
    }
}
