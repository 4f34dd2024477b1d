/*
 * Binds layout R.layout.i2 to typed fields. Both inflate overloads inflate the layout, optionally
 * add it to a parent and pass its root to bind. bind looks up seven child ids in a nested chain
 * and stores them with the root through the constructor. It throws naming the first id that is
 * missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

/**
 * Typed references to the views of layout R.layout.i2. Once bind returns, every field is non-null,
 * because a missing view makes bind throw.
 */
public final class PanelBinding implements ViewBinding {
    public final ImageView iconView;

    public final ScaleButton actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    /**
     * Typed as plain View, so any view class with this id is accepted; the other lookups also
     * require the matching class.
     */
    public final View divider;

    /**
     * A child found by id, separate from rootLayout unless the root itself carries R.id.fB.
     */
    public final ConstraintLayout contentLayout;

    public final ConstraintLayout rootLayout;

    public PanelBinding(final ConstraintLayout root, final ImageView iconView,
                        final ScaleButton actionButton, final TextView titleText, final TextView subtitleText,
                        final TextView priceText, final View divider, final ConstraintLayout contentLayout) {
        rootLayout = root;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.divider = divider;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root gets no layout parameters from a parent and is never attached.
     */
    public static PanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.i2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PanelBinding bind(View rootView) {
        // Updated before every lookup so the exception below names the lookup that failed. With
        // R.id.Nu missing, priceText is null and the message names R.id.Nu.
        int id;
        id = R.id.Ba;
        ImageView iconView = rootView.findViewById(id);
        if (iconView != null) {
            id = R.id.qo;
            // A view at R.id.qo that is not a ScaleButton throws ClassCastException here, not the
            // missing-view exception.
            ScaleButton actionButton = rootView.findViewById(id);
            if (actionButton != null) {
                id = R.id.ss;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.At;
                    TextView subtitleText = rootView.findViewById(id);
                    if (subtitleText != null) {
                        id = R.id.Nu;
                        TextView priceText = rootView.findViewById(id);
                        if (priceText != null) {
                            id = R.id.Iz;
                            View divider = rootView.findViewById(id);
                            if (divider != null) {
                                id = R.id.fB;
                                ConstraintLayout contentLayout = rootView.findViewById(id);
                                if (contentLayout != null) {
                                    return new PanelBinding((ConstraintLayout) rootView, iconView, actionButton,
                                            titleText, subtitleText, priceText, divider, contentLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
