/*
 * View binding for the friend recommendation layout. It holds typed references to the
 * ConstraintLayout root and twelve child views. inflate and inflateWithParent inflate the layout
 * and pass its root to bind. bind looks up every child by ID and throws, naming the resource, if
 * any child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CardRecommendFriendView;

public final class FriendRecommendBinding implements RootViewHolder {
    public final ScaleButton actionButton;
    public final ConstraintLayout contentLayout;
    public final EditText searchInput;
    public final View divider;
    public final ListView friendList;
    public final CardRecommendFriendView recommendCard;
    public final Space topSpace;
    public final Space bottomSpace;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View leftLine;
    public final View rightLine;
    /**
     * This is the inflated layout's own top view, not the parent it may be attached to.
     */
    public final ConstraintLayout rootView;

    /**
     * Nothing is null-checked here, because bind passes only views it has already found.
     */
    public FriendRecommendBinding(ConstraintLayout rootView, ScaleButton actionButton, ConstraintLayout contentLayout, EditText searchInput, View divider, ListView friendList, CardRecommendFriendView recommendCard, Space topSpace, Space bottomSpace, TextView titleText, TextView subtitleText, View leftLine, View rightLine) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.divider = divider;
        this.friendList = friendList;
        this.recommendCard = recommendCard;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FriendRecommendBinding inflate(LayoutInflater inflater) {
        // Without a parent, no parent layout params are applied and the view stays detached.
        return inflateWithParent(inflater, null, false);
    }

    public static FriendRecommendBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. The parent
        // is still used to build its layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.friendRecommendLayout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its ID in id, so the error after the block names the view that was
     * missing.
     */
    public static FriendRecommendBinding bind(View rootView) {
        int id;
        // A missing view breaks out of this labeled block to the throw below. Only a lookup where
        // every view is found returns from inside the block.
        missingId: {
            // The actionButton field is bound to the view with ID R.id.backButton.
            id = R.id.backButton;
            // findViewById searches the root and all of its descendants.
            ScaleButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.searchInput;
            EditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.friendList;
            ListView friendList = rootView.findViewById(id);
            if (friendList == null) {
                break missingId;
            }
            id = R.id.recommendCard;
            CardRecommendFriendView recommendCard = rootView.findViewById(id);
            if (recommendCard == null) {
                break missingId;
            }
            id = R.id.topSpace;
            Space topSpace = rootView.findViewById(id);
            if (topSpace == null) {
                break missingId;
            }
            id = R.id.bottomSpace;
            Space bottomSpace = rootView.findViewById(id);
            if (bottomSpace == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.leftLine;
            View leftLine = rootView.findViewById(id);
            if (leftLine == null) {
                break missingId;
            }
            id = R.id.rightLine;
            View rightLine = rootView.findViewById(id);
            if (rightLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FriendRecommendBinding((ConstraintLayout)rootView, actionButton, contentLayout, searchInput, divider, friendList, recommendCard, topSpace, bottomSpace, titleText, subtitleText, leftLine, rightLine);
        }
        // getResourceName gives the full "package:id/name" form, so a missing search box is
        // reported as one ending in "id/searchInput".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
