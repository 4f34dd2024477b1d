/*
 * Wraps the inflated publish keyboard tab bar layout. It exposes a text view, two shadow views and
 * several tab views as typed fields. inflate passes the new root to bind. bind looks up the eight
 * ids in declaration order, casting only where the field type needs it. It builds the binding only
 * when every view is found, and otherwise throws a NullPointerException naming the first missing
 * id. Several fields are found through ids with short names such as Ij and Dj, so each field name,
 * not its id, tells callers which view they hold.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_publish_keyboard_tab.xml: its root and one field per view with an id.
 */
public final class ViewPublishKeyboardTabBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of
     * another class fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView publishTabText;

    public final View viewShadowLeft;

    public final View viewShadowRight;

    /**
     * This field, publishTabVote, publishTabBoard and publishTabRedPacket are uncast View lookups,
     * so any view class with the matching id is accepted.
     */
    public final View publishTabEmotion;

    public final ImageView publishTabImage;

    public final View publishTabVote;

    public final View publishTabBoard;

    public final View publishTabRedPacket;

    private ViewPublishKeyboardTabBinding(ConstraintLayout rootView, TextView publishTabText, View viewShadowLeft, View viewShadowRight, View publishTabEmotion, ImageView publishTabImage, View publishTabVote, View publishTabBoard, View publishTabRedPacket) {
        this.rootView = rootView;
        this.publishTabText = publishTabText;
        this.viewShadowLeft = viewShadowLeft;
        this.viewShadowRight = viewShadowRight;
        this.publishTabEmotion = publishTabEmotion;
        this.publishTabImage = publishTabImage;
        this.publishTabVote = publishTabVote;
        this.publishTabBoard = publishTabBoard;
        this.publishTabRedPacket = publishTabRedPacket;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewPublishKeyboardTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent only provides layout params. addView follows when
     * attachToParent is true, which then requires a non-null parent.
     */
    public static ViewPublishKeyboardTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_publish_keyboard_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field order fixes the lookup order: Ij, view_shadow_left, view_shadow_right, Dj, Fj, Lj, Cj,
     * Hj. If only Fj is absent, the fifth check fails, and Lj, Cj and Hj are never searched.
     */
    public static ViewPublishKeyboardTabBinding bind(View rootView) {
        int id;
        missingId: {
            // The publishTabText field is filled from the id Ij. A rename in the layout must keep
            // this pairing, or the field ends up holding the wrong view or bind throws.
            id = R.id.Ij;
            TextView publishTabText = (TextView) rootView.findViewById(id);
            if (publishTabText == null) {
                break missingId;
            }
            id = R.id.view_shadow_left;
            View viewShadowLeft = rootView.findViewById(id);
            if (viewShadowLeft == null) {
                break missingId;
            }
            id = R.id.view_shadow_right;
            View viewShadowRight = rootView.findViewById(id);
            if (viewShadowRight == null) {
                break missingId;
            }
            id = R.id.Dj;
            View publishTabEmotion = rootView.findViewById(id);
            if (publishTabEmotion == null) {
                break missingId;
            }
            id = R.id.Fj;
            // Cast to ImageView, unlike the other tab views. A view with id Fj that is not an
            // ImageView causes a ClassCastException here rather than the missing-id exception.
            ImageView publishTabImage = (ImageView) rootView.findViewById(id);
            if (publishTabImage == null) {
                break missingId;
            }
            id = R.id.Lj;
            View publishTabVote = rootView.findViewById(id);
            if (publishTabVote == null) {
                break missingId;
            }
            id = R.id.Cj;
            View publishTabBoard = rootView.findViewById(id);
            if (publishTabBoard == null) {
                break missingId;
            }
            id = R.id.Hj;
            View publishTabRedPacket = rootView.findViewById(id);
            if (publishTabRedPacket == null) {
                break missingId;
            }
            return new ViewPublishKeyboardTabBinding((ConstraintLayout) rootView, publishTabText, viewShadowLeft, viewShadowRight, publishTabEmotion, publishTabImage, publishTabVote, publishTabBoard, publishTabRedPacket);
        }
        // id holds whichever lookup failed, so the resource name in the message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
