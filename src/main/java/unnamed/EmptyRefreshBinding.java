/*
 * Gives typed access to the four children of the layout R.layout.B2: a button, an empty-state
 * view, a refresh layout and a list. inflate builds the layout and passes its root to bind. bind
 * finds each child by id in a fixed order and throws for the first one missing. getRoot hands back
 * the top ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;
import com.ralrelio.xiaodupi.view.recycerview.DPSmartRefreshLayout;

/**
 * Binding for R.layout.B2 with four required children. bind either returns a fully populated
 * instance or throws.
 */
public final class EmptyRefreshBinding implements ViewBinding {
    public final ScaleButton btnEmpty;
    public final CommonEmptyView emptyView;
    public final RecyclerView recyclerView;
    public final DPSmartRefreshLayout refreshLayout;
    public final ConstraintLayout rootView;

    /**
     * Arguments come root first, then button, empty view, refresh layout and list, which is the
     * order bind finds them.
     */
    public EmptyRefreshBinding(ConstraintLayout constraintLayout, ScaleButton scaleButton, CommonEmptyView commonEmptyView, DPSmartRefreshLayout dPSmartRefreshLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.btnEmpty = scaleButton;
        this.emptyView = commonEmptyView;
        this.refreshLayout = dPSmartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * i tracks the id being looked up, so the message names the first missing child. If R.id.C7
     * and R.id.in are both absent, only R.id.C7 is reported.
     */
    public static EmptyRefreshBinding bind(View view) {
        // R.id.X0 fills btnEmpty.
        int i = R.id.X0;
        ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
        if (scaleButton != null) {
            // R.id.C7 fills emptyView.
            i = R.id.C7;
            CommonEmptyView commonEmptyView = (CommonEmptyView) view.findViewById(i);
            if (commonEmptyView != null) {
                // R.id.uk fills refreshLayout.
                i = R.id.uk;
                DPSmartRefreshLayout dPSmartRefreshLayout = (DPSmartRefreshLayout) view.findViewById(i);
                if (dPSmartRefreshLayout != null) {
                    // R.id.in fills recyclerView; the search starts from the root, not from inside
                    // the refresh layout.
                    i = R.id.in;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                    if (recyclerView != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new EmptyRefreshBinding((ConstraintLayout) view, scaleButton, commonEmptyView, dPSmartRefreshLayout, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static EmptyRefreshBinding inflate(LayoutInflater layoutInflater) {
        // Returns a root that has no parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The view is added before bind and stays
     * attached if bind throws.
     */
    public static EmptyRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.B2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
