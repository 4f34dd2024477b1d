/*
 * Binds the children of a small layout, with its ConstraintLayout root, to eight final fields.
 * inflate and inflateAttached create the layout and pass it to bind. bind looks up seven children
 * by ID in order and throws a NullPointerException naming the first ID that has no view. getRoot
 * returns the view handed to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class ViewHolderBinding implements RootViewHolder {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ScaleButton scaleButton;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final View extraView;
    public final ConstraintLayout contentLayout;

    public ViewHolderBinding(ConstraintLayout root, ImageView imageView, ScaleButton scaleButton, TextView firstTextView, TextView secondTextView, TextView thirdTextView, View extraView, ConstraintLayout contentLayout) {
        this.root = root;
        this.imageView = imageView;
        this.scaleButton = scaleButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.extraView = extraView;
        this.contentLayout = contentLayout;
    }

    /**
     * Unlike PhotoProfileBinding.bind, this method casts the root only in the final constructor
     * call, after all seven lookups have succeeded. A non-ConstraintLayout root is therefore
     * detected last. i holds the most recent ID for the error message.
     */
    public static ViewHolderBinding bind(View view) {
        int i = R.id.sa;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.Un;
            ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
            if (scaleButton != null) {
                // The same ID is looked up in PhotoProfileBinding.bind, but here a plain TextView
                // is enough for the cast.
                i = R.id.Vr;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.dt;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.qu;
                        TextView textView3 = (TextView) view.findViewById(i);
                        if (textView3 != null) {
                            i = R.id.ez;
                            // Kept as a plain View with no cast, so only its presence is checked.
                            View findViewById = view.findViewById(i);
                            if (findViewById != null) {
                                i = R.id.BA;
                                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                                if (constraintLayout != null) {
                                    return new ViewHolderBinding((ConstraintLayout) view, imageView, scaleButton, textView, textView2, textView3, findViewById, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params derived from
     * a parent.
     */
    public static ViewHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * The parent is given to inflate only for layout params; the view is added when attachToParent
     * is true. attachToParent true with a null viewGroup throws NullPointerException.
     */
    public static ViewHolderBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.h2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a missing child throws after the view is already in
        // viewGroup.
        return bind(inflate);
    }

    @Override // unnamed.RootViewHolder
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received as its view argument.
        return this.root;
    }
}
