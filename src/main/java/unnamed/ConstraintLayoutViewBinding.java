/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes thirteen of its child
 * views as final fields. bind looks up each child by id and fails fast if any is missing. inflate
 * builds the hierarchy from R.layout.constraintLayoutView and passes it to bind. A binding
 * returned by bind or inflate therefore has no null fields, and getRoot returns the same root view
 * that was bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * 视图绑定类
 */
public final class ConstraintLayoutViewBinding implements RootViewHolder {

    /**
     * Root of the hierarchy, returned unchanged by getRoot.
     */
    public final ConstraintLayout rootView;

    /**
     * Each child field below is set once in the constructor and never reassigned; bind fills them
     * with views found under the root.
     */
    public final ScaleButton firstButton;
    public final ScaleButton secondButton;
    public final ConstraintLayout container;
    public final ScaleButton thirdButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final Space spacer;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * Stores references only and does no lookup or null check, so a caller using it directly
     * instead of bind must supply non-null views.
     */
    public ConstraintLayoutViewBinding(ConstraintLayout rootView, ScaleButton firstButton,
            ScaleButton secondButton, ConstraintLayout container, ScaleButton thirdButton,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            ImageView fourthImage, Space spacer, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.thirdButton = thirdButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.spacer = spacer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Looks up the children in a fixed order and stops at the first missing one. The nested ifs
     * lead to a single exit point that can report the failing id, because id always holds the id
     * of the most recent lookup.
     */
    public static ConstraintLayoutViewBinding bind(View rootView) {
        // Updated before every lookup, so after a failure it still holds the id that produced
        // null; for example, if firstImage is missing, the chain falls through with id equal to
        // R.id.firstImage.
        int id;
        id = R.id.firstButton;
        ScaleButton firstButton = rootView.findViewById(id);
        if (firstButton != null) {
            id = R.id.secondButton;
            ScaleButton secondButton = rootView.findViewById(id);
            if (secondButton != null) {
                id = R.id.container;
                ConstraintLayout container = rootView.findViewById(id);
                if (container != null) {
                    id = R.id.thirdButton;
                    ScaleButton thirdButton = rootView.findViewById(id);
                    if (thirdButton != null) {
                        id = R.id.firstImage;
                        ImageView firstImage = rootView.findViewById(id);
                        if (firstImage != null) {
                            id = R.id.secondImage;
                            ImageView secondImage = rootView.findViewById(id);
                            if (secondImage != null) {
                                id = R.id.thirdImage;
                                ImageView thirdImage = rootView.findViewById(id);
                                if (thirdImage != null) {
                                    id = R.id.fourthImage;
                                    ImageView fourthImage = rootView.findViewById(id);
                                    if (fourthImage != null) {
                                        id = R.id.spacer;
                                        Space spacer = rootView.findViewById(id);
                                        if (spacer != null) {
                                            id = R.id.firstText;
                                            TextView firstText = rootView.findViewById(id);
                                            if (firstText != null) {
                                                id = R.id.secondText;
                                                TextView secondText = rootView.findViewById(id);
                                                if (secondText != null) {
                                                    id = R.id.thirdText;
                                                    TextView thirdText = rootView.findViewById(id);
                                                    if (thirdText != null) {
                                                        id = R.id.fourthText;
                                                        TextView fourthText = rootView.findViewById(
                                                                id);
                                                        if (fourthText != null) {
                                                            // The root is cast without a check, so a view that
                                                            // is not a ConstraintLayout throws
                                                            // ClassCastException here, after all lookups have
                                                            // succeeded.
                                                            return new ConstraintLayoutViewBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    firstButton, secondButton,
                                                                    container, thirdButton,
                                                                    firstImage, secondImage,
                                                                    thirdImage, fourthImage,
                                                                    spacer, firstText,
                                                                    secondText, thirdText,
                                                                    fourthText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message names the missing view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConstraintLayoutViewBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere and gets no layout
        // params from a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ConstraintLayoutViewBinding inflate(
            LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToParent false, so the returned view is the layout root
        // itself rather than the parent; attaching is done by hand below.
        View view = inflater.inflate(R.layout.constraintLayoutView, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, otherwise this throws
            // NullPointerException.
            viewGroup.addView(view);
        }
        // Binding happens after attaching, so a missing-view failure leaves the inflated view
        // already added to the parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
