/*
 * Holds typed references to the views of the charge dialog layout, built either by inflating that
 * layout or by binding an existing root view. bind looks up each child by id and fails with a
 * NullPointerException naming the first id it could not find. inflate always ends in bind, so
 * callers get either a complete binding or that exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class ChargeDialogBinding implements RootViewHolder {
    public final ScaleButton btnCancel;
    public final ScaleButton btnMinus;
    public final ImageView btnPlus;
    public final ConstraintLayout containerLayout;
    public final ImageView ivIcon;
    public final ImageView ivPreview;
    public final ConstraintLayout rootView;
    public final TextView tvCount;
    public final TextView tvPrice;
    public final TextView tvTitle;

    /**
     * Arguments come in lookup order, not field order: root, cancel button, title, container,
     * minus, plus, preview, icon, count and price.
     */
    public ChargeDialogBinding(ConstraintLayout constraintLayout, ScaleButton scaleButton, TextView textView, ConstraintLayout constraintLayout2, ScaleButton scaleButton2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.btnCancel = scaleButton;
        this.tvTitle = textView;
        this.containerLayout = constraintLayout2;
        this.btnMinus = scaleButton2;
        this.btnPlus = imageView;
        this.ivPreview = imageView2;
        this.ivIcon = imageView3;
        this.tvCount = textView2;
        this.tvPrice = textView3;
    }

    /**
     * The root itself is cast to ConstraintLayout, so bind only works on the root view of this
     * layout.
     */
    public static ChargeDialogBinding bind(View view) {
        // i always holds the id of the latest lookup, and any null result falls through to the
        // throw with that id, so the message names exactly the missing view. Example: if btnCancel
        // and tvTitle resolve but containerLayout is absent, i is R.id.containerLayout at the
        // throw.
        int i = R.id.btnCancel;
        ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
        if (scaleButton != null) {
            i = R.id.tvTitle;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.containerLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                if (constraintLayout != null) {
                    i = R.id.btnMinus;
                    ScaleButton scaleButton2 = (ScaleButton) view.findViewById(i);
                    if (scaleButton2 != null) {
                        i = R.id.btnPlus;
                        ImageView imageView = (ImageView) view.findViewById(i);
                        if (imageView != null) {
                            i = R.id.ivPreview;
                            ImageView imageView2 = (ImageView) view.findViewById(i);
                            if (imageView2 != null) {
                                i = R.id.ivIcon;
                                ImageView imageView3 = (ImageView) view.findViewById(i);
                                if (imageView3 != null) {
                                    i = R.id.tvCount;
                                    TextView textView2 = (TextView) view.findViewById(i);
                                    if (textView2 != null) {
                                        i = R.id.tvPrice;
                                        TextView textView3 = (TextView) view.findViewById(i);
                                        if (textView3 != null) {
                                            return new ChargeDialogBinding((ConstraintLayout) view, scaleButton, textView, constraintLayout, scaleButton2, imageView, imageView2, imageView3, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChargeDialogBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    public static ChargeDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches, so the parent only supplies layout params. Adding happens
        // below only when attachToParent is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.chargeDialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same root view that bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
