/*
 * View binding for a login layout. inflate creates the layout and hands its root to bind. bind
 * runs 21 findViewById lookups in a fixed order and stores each result, plus the root, in final
 * fields through the constructor. If a lookup returns null, bind stops there and throws with that
 * ID's resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.login.R;

/**
 * Implements ViewBinding so callers reach the inflated hierarchy through getRoot.
 */
public final class LoginBinding2 implements ViewBinding {
    public final ImageView avatarImage;
    /**
     * Bound from R.id.I, which must be a RoundedImageView in the layout, or bind throws
     * ClassCastException.
     */
    public final RoundedImageView avatarView;
    public final ImageView badgeImage;
    public final ScaleButton eighthButton;
    public final ConstraintLayout centerLayout;
    public final ScaleButton fifthButton;
    /**
     * The nine buttons come from R.id.g, h, i, j, k, l, n, o and q, mapped in that order from
     * firstButton to ninthButton.
     */
    public final ScaleButton firstButton;
    /**
     * Typed as plain View, so any view class at R.id.P fits.
     */
    public final View dividerView;
    /**
     * Same object as rootLayout; bind passes the root view for both.
     */
    public final ConstraintLayout container;
    public final ScaleButton fourthButton;
    /**
     * leftLayout, centerLayout and rightLayout come from R.id.w, R.id.z and R.id.A.
     */
    public final ConstraintLayout leftLayout;
    /**
     * Image fields map as avatarImage to R.id.H, coverImage to R.id.J, iconImage to R.id.K and
     * badgeImage to R.id.N.
     */
    public final ImageView coverImage;
    public final TextView subtitleText;
    public final ScaleButton secondButton;
    /**
     * From R.id.Q; titleText comes from R.id.S, which must be an XDPTextView, and subtitleText
     * from R.id.X.
     */
    public final RecyclerView listView;
    public final ImageView iconImage;
    public final ScaleButton ninthButton;
    public final ConstraintLayout rightLayout;
    public final ScaleButton sixthButton;
    public final ScaleButton seventhButton;
    public final XDPTextView titleText;
    public final ScaleButton thirdButton;
    public final ConstraintLayout rootLayout;

    /**
     * Stores the views with no checks; bind is what ensures that none are null.
     */
    public LoginBinding2(ConstraintLayout rootLayout2, ScaleButton firstButton2, ScaleButton secondButton2, ScaleButton thirdButton2, ScaleButton fourthButton2, ScaleButton fifthButton2, ScaleButton sixthButton2, ScaleButton seventhButton2, ScaleButton eighthButton2, ScaleButton ninthButton2, ConstraintLayout leftLayout2, ConstraintLayout centerLayout2, ConstraintLayout rightLayout2, ImageView avatarImage2, RoundedImageView avatarView2, ImageView coverImage2, ImageView iconImage2, ImageView badgeImage2, View dividerView2, ConstraintLayout container2, RecyclerView listView2, XDPTextView titleText2, TextView subtitleText2) {
        this.rootLayout = rootLayout2;
        this.firstButton = firstButton2;
        this.secondButton = secondButton2;
        this.thirdButton = thirdButton2;
        this.fourthButton = fourthButton2;
        this.fifthButton = fifthButton2;
        this.sixthButton = sixthButton2;
        this.seventhButton = seventhButton2;
        this.eighthButton = eighthButton2;
        this.ninthButton = ninthButton2;
        this.leftLayout = leftLayout2;
        this.centerLayout = centerLayout2;
        this.rightLayout = rightLayout2;
        this.avatarImage = avatarImage2;
        this.avatarView = avatarView2;
        this.coverImage = coverImage2;
        this.iconImage = iconImage2;
        this.badgeImage = badgeImage2;
        this.dividerView = dividerView2;
        this.container = container2;
        this.listView = listView2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Passes no parent, so the layout root's layout_* attributes have no parent to resolve
     * against, and nothing is attached.
     */
    public static LoginBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LoginBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false so inflate returns the layout root, not the
        // parent; a given parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.h, viewGroup, false);
        // Attachment is done by hand when z is true, which needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LoginBinding2 bind(View view) {
        // i always holds the ID being looked up, so when a lookup fails, the exception below names
        // exactly that ID.
        int i = R.id.g;
        // The nested checks stop at the first missing view; IDs after it are never looked up.
        ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
        if (scaleButton != null) {
            i = R.id.h;
            ScaleButton scaleButton2 = (ScaleButton) view.findViewById(i);
            if (scaleButton2 != null) {
                i = R.id.i;
                ScaleButton scaleButton3 = (ScaleButton) view.findViewById(i);
                if (scaleButton3 != null) {
                    i = R.id.j;
                    ScaleButton scaleButton4 = (ScaleButton) view.findViewById(i);
                    if (scaleButton4 != null) {
                        i = R.id.k;
                        ScaleButton scaleButton5 = (ScaleButton) view.findViewById(i);
                        if (scaleButton5 != null) {
                            i = R.id.l;
                            ScaleButton scaleButton6 = (ScaleButton) view.findViewById(i);
                            if (scaleButton6 != null) {
                                i = R.id.n;
                                ScaleButton scaleButton7 = (ScaleButton) view.findViewById(i);
                                if (scaleButton7 != null) {
                                    i = R.id.o;
                                    ScaleButton scaleButton8 = (ScaleButton) view.findViewById(i);
                                    if (scaleButton8 != null) {
                                        i = R.id.q;
                                        ScaleButton scaleButton9 = (ScaleButton) view.findViewById(i);
                                        if (scaleButton9 != null) {
                                            i = R.id.w;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                                            if (constraintLayout != null) {
                                                i = R.id.z;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(i);
                                                if (constraintLayout2 != null) {
                                                    i = R.id.A;
                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(i);
                                                    if (constraintLayout3 != null) {
                                                        i = R.id.H;
                                                        ImageView imageView = (ImageView) view.findViewById(i);
                                                        if (imageView != null) {
                                                            i = R.id.I;
                                                            RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(i);
                                                            if (roundedImageView != null) {
                                                                i = R.id.J;
                                                                ImageView imageView2 = (ImageView) view.findViewById(i);
                                                                if (imageView2 != null) {
                                                                    i = R.id.K;
                                                                    ImageView imageView3 = (ImageView) view.findViewById(i);
                                                                    if (imageView3 != null) {
                                                                        i = R.id.N;
                                                                        ImageView imageView4 = (ImageView) view.findViewById(i);
                                                                        if (imageView4 != null) {
                                                                            i = R.id.P;
                                                                            // Kept as a plain View, so no cast can fail for this
                                                                            // ID.
                                                                            View findViewById = view.findViewById(i);
                                                                            if (findViewById != null) {
                                                                                // The root is cast only after every earlier lookup
                                                                                // succeeded; a root of another type throws
                                                                                // ClassCastException here, not the
                                                                                // NullPointerException below.
                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) view;
                                                                                i = R.id.Q;
                                                                                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                                                                                if (recyclerView != null) {
                                                                                    i = R.id.S;
                                                                                    XDPTextView xDPTextView = (XDPTextView) view.findViewById(i);
                                                                                    if (xDPTextView != null) {
                                                                                        i = R.id.X;
                                                                                        TextView textView = (TextView) view.findViewById(i);
                                                                                        if (textView != null) {
                                                                                            // Argument order must follow the constructor's
                                                                                            // parameters, which differ from field declaration
                                                                                            // order; the root fills both rootLayout and
                                                                                            // container.
                                                                                            return new LoginBinding2(constraintLayout4, scaleButton, scaleButton2, scaleButton3, scaleButton4, scaleButton5, scaleButton6, scaleButton7, scaleButton8, scaleButton9, constraintLayout, constraintLayout2, constraintLayout3, imageView, roundedImageView, imageView2, imageView3, imageView4, findViewById, constraintLayout4, recyclerView, xDPTextView, textView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its
        // package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
