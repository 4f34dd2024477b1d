/*
 * Holds typed references to the views of one panel layout. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then hands the root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is missing,
 * throwing a NullPointerException that names that resource. The root must be a ConstraintLayout,
 * because it is cast and stored as both rootView and containerLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * getRoot from RootViewHolder exposes the inflated root so callers can install it as a content
 * view or add it to a container.
 */
public final class ControlPanelBinding implements RootViewHolder {
    public final ConstraintLayout rootView;

    public final ScaleButton backButton;

    public final ScaleButton closeButton;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final LottieAnimationView animationView;

    /**
     * Not looked up by id: bind passes the root view itself here, so this is the same object as
     * rootView.
     */
    public final ConstraintLayout containerLayout;

    public final ScaleButton firstActionButton;

    public final ScaleButton secondActionButton;

    public final ScaleButton thirdActionButton;

    public final ScaleButton fourthActionButton;

    public final ScaleButton fifthActionButton;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final View firstDivider;

    public final View secondDivider;

    public final ConstraintLayout footerLayout;

    /**
     * Stores references without checks; bind is the path that guarantees every argument is
     * non-null.
     */
    public ControlPanelBinding(ConstraintLayout rootView,
                               ScaleButton backButton,
                               ScaleButton closeButton,
                               ConstraintLayout contentLayout,
                               ImageView imageView,
                               LottieAnimationView animationView,
                               ConstraintLayout containerLayout,
                               ScaleButton firstActionButton,
                               ScaleButton secondActionButton,
                               ScaleButton thirdActionButton,
                               ScaleButton fourthActionButton,
                               ScaleButton fifthActionButton,
                               TextView firstLabel,
                               TextView secondLabel,
                               TextView thirdLabel,
                               View firstDivider,
                               View secondDivider,
                               ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.animationView = animationView;
        this.containerLayout = containerLayout;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.fourthActionButton = fourthActionButton;
        this.fifthActionButton = fifthActionButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.footerLayout = footerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ControlPanelBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a parent and is
        // not added anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds {@link ControlPanelBinding} without pre-created root view.
     *
     * @param inflater  {@link LayoutInflater} instance
     * @param parent    Parent view
     * @param attachToParent Whether if inflated root view should be attached to parent.
     * @return Binding class
     * @throws NullPointerException if there there are missing views.
     */
    public static ControlPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The attach flag passed to the inflater is always false, so a given parent only supplies
        // layout params here; attaching is done by the next step. When attachToParent is true,
        // parent must be non-null or addView fails.
        View itemView = inflater.inflate(R.layout.Y1, parent, false);

        if (attachToParent) {
            parent.addView(itemView);
        }

        // Binding happens after attaching, so a missing view throws while the root is already in
        // the parent.
        return bind(itemView);
    }

    /**
     * Binds views for {@link ControlPanelBinding} with pre-created root view.
     *
     * @param itemView Root Layout
     * @return Binding class
     * @throws NullPointerException if there are missing views.
     */
    public static ControlPanelBinding bind(View itemView) {
        // missingId is assigned only on the break paths, so it is always set when the code after
        // the labeled block runs.
        int missingId;
        int id;

        // Every failed lookup breaks out of this block and skips the return at its end, so falling
        // out of the block means a view was missing.
        missingView: {
        // Lookups run in this order, and only the first missing id is reported; for example, if
        // both G0 and J0 are absent, the message names G0.
        id = R.id.G0;
        ScaleButton backButton = itemView.findViewById(id);
        if (backButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.J0;
        ScaleButton closeButton = itemView.findViewById(id);
        if (closeButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.i4;
        ConstraintLayout contentLayout = itemView.findViewById(id);
        if (contentLayout == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.gc;
        ImageView imageView = itemView.findViewById(id);
        if (imageView == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.sf;
        LottieAnimationView animationView = itemView.findViewById(id);
        if (animationView == null) {
            missingId = id;
            break missingView;
        }

        // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
        // here, before the remaining ids are checked.
        ConstraintLayout containerLayout = (ConstraintLayout) itemView;

        id = R.id.eo;
        ScaleButton firstActionButton = itemView.findViewById(id);
        if (firstActionButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.fo;
        ScaleButton secondActionButton = itemView.findViewById(id);
        if (secondActionButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.go;
        ScaleButton thirdActionButton = itemView.findViewById(id);
        if (thirdActionButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.ho;
        ScaleButton fourthActionButton = itemView.findViewById(id);
        if (fourthActionButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.io;
        ScaleButton fifthActionButton = itemView.findViewById(id);
        if (fifthActionButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Jt;
        TextView firstLabel = itemView.findViewById(id);
        if (firstLabel == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Yt;
        TextView secondLabel = itemView.findViewById(id);
        if (secondLabel == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.qu;
        TextView thirdLabel = itemView.findViewById(id);
        if (thirdLabel == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Ey;
        View firstDivider = itemView.findViewById(id);
        if (firstDivider == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Hy;
        View secondDivider = itemView.findViewById(id);
        if (secondDivider == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Mz;
        ConstraintLayout footerLayout = itemView.findViewById(id);
        if (footerLayout == null) {
            missingId = id;
            break missingView;
        }

        // itemView is passed as rootView and again through containerLayout, so both fields point
        // at the root.
        return new ControlPanelBinding(
                (ConstraintLayout) itemView,
                backButton,
                closeButton,
                contentLayout,
                imageView,
                animationView,
                containerLayout,
                firstActionButton,
                secondActionButton,
                thirdActionButton,
                fourthActionButton,
                fifthActionButton,
                firstLabel,
                secondLabel,
                thirdLabel,
                firstDivider,
                secondDivider,
                footerLayout
        );
        }
        // getResourceName returns the full package:type/entry name, which makes the message
        // identify the layout child that was absent.
        String missingId2 = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
