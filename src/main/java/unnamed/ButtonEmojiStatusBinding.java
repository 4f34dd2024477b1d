/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its four required views as
 * final fields. The inflate methods always inflate without attaching, add the root to parent
 * themselves only when asked, and then hand the root to bind. bind looks each id up in a fixed
 * order and builds the binding only when every view is found; otherwise it throws, naming the
 * first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/button_emoji_status.xml: its root and one field per view with an id.
 */
public final class ButtonEmojiStatusBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; exposed only through getRoot.
     */
    private final LinearLayout rootView;

    public final ImageView viewCheeseIcon;

    public final TextView xtvCheeseNum;

    public final TextView sbEmoji;

    public final ConstraintLayout clRoot;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded; none of the
     * fields is ever null.
     */
    private ButtonEmojiStatusBinding(LinearLayout rootView, ImageView viewCheeseIcon, TextView xtvCheeseNum, TextView sbEmoji, ConstraintLayout clRoot) {
        this.rootView = rootView;
        this.viewCheeseIcon = viewCheeseIcon;
        this.xtvCheeseNum = xtvCheeseNum;
        this.sbEmoji = sbEmoji;
        this.clRoot = clRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes from XML are not applied against
     * any container until a parent adds it.
     */
    public static ButtonEmojiStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonEmojiStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach set to false so that inflate returns the layout root
        // rather than parent, and bind gets the view it expects; parent still supplies the layout
        // params.
        View root = inflater.inflate(R.layout.button_emoji_status, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonEmojiStatusBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the single error path below; only
        // a complete set reaches the return.
        missingId: {
            id = R.id.view_cheese_icon;
            ImageView viewCheeseIcon = (ImageView) rootView.findViewById(id);
            if (viewCheeseIcon == null) {
                break missingId;
            }
            id = R.id.xtv_cheese_num;
            TextView xtvCheeseNum = (TextView) rootView.findViewById(id);
            if (xtvCheeseNum == null) {
                break missingId;
            }
            id = R.id.sb_emoji;
            TextView sbEmoji = (TextView) rootView.findViewById(id);
            if (sbEmoji == null) {
                break missingId;
            }
            id = R.id.cl_root;
            ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here, even when all four
            // views were found.
            return new ButtonEmojiStatusBinding((LinearLayout) rootView, viewCheeseIcon, xtvCheeseNum, sbEmoji, clRoot);
        }
        // Turns the numeric id into its resource name, so the message names the view rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
