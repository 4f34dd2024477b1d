/*
 * Builds and holds the views of the constraintView2 layout. inflate creates the tree and passes it
 * to bind, which finds the five children by id and wraps them with the root. Through
 * RootViewHolder, callers reach the top view with getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for R.layout.constraintView2. Every child field is required to be non-null.
 */
public final class ConstraintView2Binding implements RootViewHolder {
    /**
     * This is the view that bind was given, so getRoot returns the layout's own top view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View footerView;

    /**
     * The constructor is public and stores whatever views it is given, so code that calls it
     * directly skips the checks in bind.
     */
    public ConstraintView2Binding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull View dividerView,
        @NonNull View footerView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passing the parent while not attaching lets the inflater give the root layout params of that
     * parent's kind. With a null parent, the root's layout attributes are dropped.
     */
    @NonNull
    public static ConstraintView2Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The view is inflated unattached and then added by hand, so the root returned is always
        // the inflated view. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.constraintView2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintView2Binding bind(@NonNull View rootView) {
        // The first missing child throws a NullPointerException naming its resource.
        int id;

        // Lookups run in the order clContent, tvTitle, tvSubtitle, viewDivider, viewFooter, so
        // when several children are missing the exception names the earliest in that order.
        id = R.id.clContent;
        // findViewById searches every descendant of rootView, so a child nested inside
        // contentLayout is found too.
        ConstraintLayout contentLayout = rootView.findViewById(id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvTitle;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvSubtitle;
        TextView subtitleText = rootView.findViewById(id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // dividerView and footerView are plain Views, so any view type with these ids passes. The
        // ConstraintLayout and TextView lookups throw ClassCastException on a wrong type.
        id = R.id.viewDivider;
        View dividerView = rootView.findViewById(id);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.viewFooter;
        View footerView = rootView.findViewById(id);
        if (footerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ConstraintView2Binding(
            (ConstraintLayout) rootView,
            contentLayout,
            titleText,
            subtitleText,
            dividerView,
            footerView
        );
    }
}
