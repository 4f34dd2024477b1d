/*
 * View binding for the pool_detail layout: inflate builds the view tree and bind looks up each
 * required child by id, keeping them in final fields with the root ConstraintLayout returned by
 * getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class PoolDetailBinding implements RootViewHolder {
    public final ScaleButton closeButton;
    public final View divider;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutTop;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final Space spacer;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments run root, top, bottom, list, button, space, title, subtitle, divider, matching the
     * lookup order in bind.
     */
    public PoolDetailBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, RecyclerView recyclerView, ScaleButton scaleButton, Space space, TextView textView, TextView textView2, View view) {
        this.rootView = constraintLayout;
        this.layoutTop = constraintLayout2;
        this.layoutBottom = constraintLayout3;
        this.recyclerView = recyclerView;
        this.closeButton = scaleButton;
        this.spacer = space;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view;
    }

    public static PoolDetailBinding bind(View view) {
        // i always holds the id of the lookup in progress, so the exception below names the first
        // view that is missing.
        int i = R.id.cl_top;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
        if (constraintLayout != null) {
            i = R.id.cl_bottom;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(i);
            if (constraintLayout2 != null) {
                i = R.id.rv_list;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                if (recyclerView != null) {
                    i = R.id.btn_action;
                    ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
                    if (scaleButton != null) {
                        i = R.id.space;
                        Space space = (Space) view.findViewById(i);
                        if (space != null) {
                            i = R.id.tv_title;
                            TextView textView = (TextView) view.findViewById(i);
                            if (textView != null) {
                                i = R.id.tv_subtitle;
                                TextView textView2 = (TextView) view.findViewById(i);
                                if (textView2 != null) {
                                    i = R.id.view_divider;
                                    View findViewById = view.findViewById(i);
                                    if (findViewById != null) {
                                        // The root is the passed view itself, cast to
                                        // ConstraintLayout; a root of another class fails with
                                        // ClassCastException rather than the missing-view message.
                                        return new PoolDetailBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, recyclerView, scaleButton, space, textView, textView2, findViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the id in i into its
        // resource name, so a layout without tv_title reports that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PoolDetailBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static PoolDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching happens
        // below and only when attachToParent is true, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.pool_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs on the inflated root after any attach, so a missing child throws while the
        // view is already in the parent.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the layout root that bind took from the inflated view.
        return this.rootView;
    }
}
