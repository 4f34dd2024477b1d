/*
 * Gives typed access to the views of the avatarPanel layout. inflate and inflateWithParent inflate
 * the layout and pass its root to bind. bind looks up 33 child views by id in a fixed order. If
 * all are found, it builds the binding through the positional constructor; otherwise it throws,
 * naming the first id that came back null. After construction every field is final and points into
 * the tree rooted at root, which getRoot returns, so the binding holds no other state.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * Meets the ViewBinding contract through getRoot. The constructor copies its arguments without any
 * checks, so instances should come from bind or the inflate helpers, which guarantee that every
 * reference is non-null and of the declared class.
 */
public final class AvatarPanelBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout. Unlike every other field, it is not found
     * by id.
     */
    public final ConstraintLayout root;
    public final RoundedAvatarView avatarView;
    public final ImageView badgeImage;
    /**
     * Comes from panelBackButton, which is the first lookup in bind, so a view lacking this id
     * fails before any other child is searched.
     */
    public final ScaleButton backButton;
    /**
     * Filled from panelTopLayout, panelMiddleLayout, panelBottomLayout, panelLeftLayout and
     * panelRightLayout, in that order, at the start of bind.
     */
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final ImageView flagImage;
    /**
     * iconOne through iconSeven map one-to-one to panelIconOne through panelIconSeven and are
     * looked up consecutively.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final TextView countText;
    public final TextView dateText;
    public final TextView levelText;
    public final TextView nameText;
    public final TextView rankText;
    public final TextView scoreText;
    public final TextView titleText;
    /**
     * The views from here down are held as plain View. bind applies no cast to them, so any widget
     * class with the matching id satisfies the lookup.
     */
    public final View bottomDivider;
    public final View markerView;
    public final View slotViewB;
    public final View slotViewC;
    public final View slotViewD;
    public final View slotViewE;
    public final View slotViewF;
    public final View slotViewG;
    public final View slotViewH;
    public final View topDivider;

    /**
     * Parameters follow a different order from the field declarations: backButton is second,
     * avatarView eighth and markerView just before flagImage. Any caller must match this parameter
     * list, not the field list, and bind passes its arguments in exactly this order.
     */
    public AvatarPanelBinding(
        ConstraintLayout constraintLayout,
        ScaleButton scaleButton,
        ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,
        ConstraintLayout constraintLayout4,
        ConstraintLayout constraintLayout5,
        ConstraintLayout constraintLayout6,
        RoundedAvatarView roundedAvatarView,
        ImageView imageView,
        TextView textView,
        TextView textView2,
        TextView textView3,
        TextView textView4,
        TextView textView5,
        TextView textView6,
        TextView textView7,
        View view,
        View view2,
        ImageView imageView2,
        ImageView imageView3,
        ImageView imageView4,
        ImageView imageView5,
        ImageView imageView6,
        ImageView imageView7,
        ImageView imageView8,
        View view3,
        ImageView imageView9,
        View view4,
        View view5,
        View view6,
        View view7,
        View view8,
        View view9,
        View view10
    ) {
        // Each field is paired with a parameter purely by position. Swapping two same-typed
        // parameters, such as textView and textView2, would still compile but would silently
        // exchange nameText and levelText.
        root = constraintLayout;
        backButton = scaleButton;
        topLayout = constraintLayout2;
        middleLayout = constraintLayout3;
        bottomLayout = constraintLayout4;
        leftLayout = constraintLayout5;
        rightLayout = constraintLayout6;
        avatarView = roundedAvatarView;
        badgeImage = imageView;
        nameText = textView;
        levelText = textView2;
        titleText = textView3;
        scoreText = textView4;
        rankText = textView5;
        dateText = textView6;
        countText = textView7;
        topDivider = view;
        bottomDivider = view2;
        iconOne = imageView2;
        iconTwo = imageView3;
        iconThree = imageView4;
        iconFour = imageView5;
        iconFive = imageView6;
        iconSix = imageView7;
        iconSeven = imageView8;
        markerView = view3;
        flagImage = imageView9;
        slotViewB = view4;
        slotViewC = view5;
        slotViewD = view6;
        slotViewE = view7;
        slotViewF = view8;
        slotViewG = view9;
        slotViewH = view10;
    }

    /**
     * Each required child gets one nested null check. The first missing view ends the chain and
     * control falls through to the throw at the bottom. i is reassigned just before every lookup,
     * so at the throw it holds exactly the id that returned null. For example, if the layout lacks
     * panelIconThree, the lookups through panelIconTwo succeed, i equals R.id.panelIconThree, and
     * the message names that id. Nothing is constructed until all 33 lookups succeed.
     */
    public static AvatarPanelBinding bind(View view) {
        int i = R.id.panelBackButton;
        // findViewById checks view itself and then its descendants, and returns null when nothing
        // carries the id. If a view with the id exists but has another class, the cast throws
        // ClassCastException rather than the missing-view exception.
        ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
        if (scaleButton != null) {
            i = R.id.panelTopLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
            if (constraintLayout != null) {
                i = R.id.panelMiddleLayout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(i);
                if (constraintLayout2 != null) {
                    i = R.id.panelBottomLayout;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(i);
                    if (constraintLayout3 != null) {
                        i = R.id.panelLeftLayout;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) view.findViewById(i);
                        if (constraintLayout4 != null) {
                            i = R.id.panelRightLayout;
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) view.findViewById(i);
                            if (constraintLayout5 != null) {
                                // This id has no panel prefix and is also looked up by
                                // ViewGalleryPreviewPopBinding. findViewById returns the first match in the
                                // subtree, so a nested view with the same id could be picked.
                                i = R.id.avatarView;
                                // Cast to RoundedAvatarView, so the layout must declare that
                                // widget class under this id.
                                RoundedAvatarView roundedAvatarView = (RoundedAvatarView) view.findViewById(i);
                                if (roundedAvatarView != null) {
                                    i = R.id.panelBadgeImage;
                                    ImageView imageView = (ImageView) view.findViewById(i);
                                    if (imageView != null) {
                                        i = R.id.panelNameText;
                                        // The seven text views are looked up in the order name,
                                        // level, title, score, rank, date, count. The same order
                                        // is passed to the constructor, which assigns them to
                                        // nameText through countText.
                                        TextView textView = (TextView) view.findViewById(i);
                                        if (textView != null) {
                                            i = R.id.panelLevelText;
                                            TextView textView2 = (TextView) view.findViewById(i);
                                            if (textView2 != null) {
                                                i = R.id.panelTitleText;
                                                TextView textView3 = (TextView) view.findViewById(i);
                                                if (textView3 != null) {
                                                    i = R.id.panelScoreText;
                                                    TextView textView4 = (TextView) view.findViewById(i);
                                                    if (textView4 != null) {
                                                        i = R.id.panelRankText;
                                                        TextView textView5 = (TextView) view.findViewById(i);
                                                        if (textView5 != null) {
                                                            i = R.id.panelDateText;
                                                            TextView textView6 = (TextView) view.findViewById(i);
                                                            if (textView6 != null) {
                                                                i = R.id.panelCountText;
                                                                TextView textView7 = (TextView) view.findViewById(i);
                                                                if (textView7 != null) {
                                                                    i = R.id.panelTopDivider;
                                                                    // No cast is applied, so the divider lookups only
                                                                    // require the id to exist.
                                                                    View view2 = view.findViewById(i);
                                                                    if (view2 != null) {
                                                                        i = R.id.panelBottomDivider;
                                                                        View view3 = view.findViewById(i);
                                                                        if (view3 != null) {
                                                                            i = R.id.panelIconOne;
                                                                            ImageView imageView2 = (ImageView) view.findViewById(i);
                                                                            if (imageView2 != null) {
                                                                                i = R.id.panelIconTwo;
                                                                                ImageView imageView3 = (ImageView) view.findViewById(i);
                                                                                if (imageView3 != null) {
                                                                                    i = R.id.panelIconThree;
                                                                                    ImageView imageView4 = (ImageView) view.findViewById(i);
                                                                                    if (imageView4 != null) {
                                                                                        i = R.id.panelIconFour;
                                                                                        ImageView imageView5 = (ImageView) view.findViewById(i);
                                                                                        if (imageView5 != null) {
                                                                                            i = R.id.panelIconFive;
                                                                                            ImageView imageView6 = (ImageView) view.findViewById(i);
                                                                                            if (imageView6 != null) {
                                                                                                i = R.id.panelIconSix;
                                                                                                ImageView imageView7 = (ImageView) view.findViewById(i);
                                                                                                if (imageView7 != null) {
                                                                                                    i = R.id.panelIconSeven;
                                                                                                    ImageView imageView8 = (ImageView) view.findViewById(i);
                                                                                                    if (imageView8 != null) {
                                                                                                        i = R.id.panelMarkerView;
                                                                                                        View view4 = view.findViewById(i);
                                                                                                        if (view4 != null) {
                                                                                                            i = R.id.panelFlagImage;
                                                                                                            ImageView imageView9 = (ImageView) view.findViewById(i);
                                                                                                            if (imageView9 != null) {
                                                                                                                i = R.id.panelSlotViewB;
                                                                                                                // Slot views B through H are the final seven
                                                                                                                // lookups. panelSlotViewH being last means every
                                                                                                                // other required view has already been found once it
                                                                                                                // succeeds.
                                                                                                                View view5 = view.findViewById(i);
                                                                                                                if (view5 != null) {
                                                                                                                    i = R.id.panelSlotViewC;
                                                                                                                    View view6 = view.findViewById(i);
                                                                                                                    if (view6 != null) {
                                                                                                                        i = R.id.panelSlotViewD;
                                                                                                                        View view7 = view.findViewById(i);
                                                                                                                        if (view7 != null) {
                                                                                                                            i = R.id.panelSlotViewE;
                                                                                                                            View view8 = view.findViewById(i);
                                                                                                                            if (view8 != null) {
                                                                                                                                i = R.id.panelSlotViewF;
                                                                                                                                View view9 = view.findViewById(i);
                                                                                                                                if (view9 != null) {
                                                                                                                                    i = R.id.panelSlotViewG;
                                                                                                                                    View view10 = view.findViewById(i);
                                                                                                                                    if (view10 != null) {
                                                                                                                                        i = R.id.panelSlotViewH;
                                                                                                                                        View view11 = view.findViewById(i);
                                                                                                                                        if (view11 != null) {
                                                                                                                                            // The root is cast only here, after all children are
                                                                                                                                            // found. A root that is not a ConstraintLayout
                                                                                                                                            // therefore throws ClassCastException instead of the
                                                                                                                                            // missing-view exception. The local View names run
                                                                                                                                            // one above the constructor's because view is the
                                                                                                                                            // root. For example, view2 from panelTopDivider goes
                                                                                                                                            // to parameter view and becomes topDivider, view4
                                                                                                                                            // from panelMarkerView becomes markerView, and
                                                                                                                                            // view11 from panelSlotViewH becomes slotViewH.
                                                                                                                                            return new AvatarPanelBinding(
                                                                                                                                                (ConstraintLayout) view,
                                                                                                                                                scaleButton,
                                                                                                                                                constraintLayout,
                                                                                                                                                constraintLayout2,
                                                                                                                                                constraintLayout3,
                                                                                                                                                constraintLayout4,
                                                                                                                                                constraintLayout5,
                                                                                                                                                roundedAvatarView,
                                                                                                                                                imageView,
                                                                                                                                                textView,
                                                                                                                                                textView2,
                                                                                                                                                textView3,
                                                                                                                                                textView4,
                                                                                                                                                textView5,
                                                                                                                                                textView6,
                                                                                                                                                textView7,
                                                                                                                                                view2,
                                                                                                                                                view3,
                                                                                                                                                imageView2,
                                                                                                                                                imageView3,
                                                                                                                                                imageView4,
                                                                                                                                                imageView5,
                                                                                                                                                imageView6,
                                                                                                                                                imageView7,
                                                                                                                                                imageView8,
                                                                                                                                                view4,
                                                                                                                                                imageView9,
                                                                                                                                                view5,
                                                                                                                                                view6,
                                                                                                                                                view7,
                                                                                                                                                view8,
                                                                                                                                                view9,
                                                                                                                                                view10,
                                                                                                                                                view11
                                                                                                                                            );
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
        // Reached only when some lookup returned null. getResourceName turns the int id into a
        // package:type/entry string, so the message reads like "Missing required view with ID:
        // <package>:id/panelIconThree". If the id has no resource entry, getResourceName itself
        // throws Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and never attaches. With a null root, LayoutInflater ignores the
     * layout_ attributes of the layout's root element, so the view gets layout params only when it
     * is later added to a parent.
     */
    public static AvatarPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * attachToParent is never forwarded to LayoutInflater. Attaching there would make inflate
     * return the parent instead of the layout root, and bind would then cast and search the wrong
     * view. Passing viewGroup still lets the inflater build the root's layout params from the
     * parent.
     */
    public static AvatarPanelBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.avatarPanel, viewGroup, false);
        // With attachToParent true and a null viewGroup this throws NullPointerException. The view is
        // attached before bind, so a failed bind leaves it in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binds the layout root whether or not it was added to viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the same view that was passed to bind, so callers can add it to a hierarchy or use
     * it as content.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
