/*
 * Holds the views of layout/activity_add_friend.xml, found once so callers reach them as fields.
 * inflate builds the layout and passes the root to bind. bind looks up nine ids in a fixed order
 * and stops at the first one absent, throwing a NullPointerException that names it. A layout
 * without one of these views therefore fails at once rather than later, when the view is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CardRecommendFriendView;

/**
 * View binding for layout/activity_add_friend.xml: its root and one field per view with an id.
 */
public final class ActivityAddFriendBinding implements ViewBinding {
    /**
     * Private and typed as the layout's root, a ConstraintLayout, which getRoot returns.
     */
    private final ConstraintLayout rootView;

    public final CardRecommendFriendView recommendCard;

    public final FrameLayout topBarLayout;

    public final ScaleButton backButton;

    public final TextView searchEditText;

    public final ConstraintLayout clearButton;

    public final ListView searchList;

    /**
     * Kept as a plain View, like recommendHeader, so no cast is made and the layout may use any
     * view type for it.
     */
    public final View emptyView;

    public final View recommendHeader;

    public final FrameLayout hintLayout;

    private ActivityAddFriendBinding(ConstraintLayout rootView, CardRecommendFriendView recommendCard, FrameLayout topBarLayout, ScaleButton backButton, TextView searchEditText, ConstraintLayout clearButton, ListView searchList, View emptyView, View recommendHeader, FrameLayout hintLayout) {
        this.rootView = rootView;
        this.recommendCard = recommendCard;
        this.topBarLayout = topBarLayout;
        this.backButton = backButton;
        this.searchEditText = searchEditText;
        this.clearButton = clearButton;
        this.searchList = searchList;
        this.emptyView = emptyView;
        this.recommendHeader = recommendHeader;
        this.hintLayout = hintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAddFriendBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated on its own and its layout_ attributes from XML go
        // unused until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static ActivityAddFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout params for the root
        // from that parent without adding it. When adding is asked for, it happens on the next
        // line instead.
        View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddFriendBinding bind(View rootView) {
        int id;
        // A break leaves this block when a view is missing. id then still holds that view's id,
        // because each step sets id before the lookup.
        missingId: {
            id = R.id.recommend_card;
            CardRecommendFriendView recommendCard = (CardRecommendFriendView) rootView.findViewById(id);
            if (recommendCard == null) {
                break missingId;
            }
            id = R.id.top_bar_layout;
            FrameLayout topBarLayout = (FrameLayout) rootView.findViewById(id);
            if (topBarLayout == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.search_edit_text;
            TextView searchEditText = (TextView) rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.clear_button;
            ConstraintLayout clearButton = (ConstraintLayout) rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.search_list;
            ListView searchList = (ListView) rootView.findViewById(id);
            if (searchList == null) {
                break missingId;
            }
            id = R.id.empty_view;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.recommend_header;
            View recommendHeader = rootView.findViewById(id);
            if (recommendHeader == null) {
                break missingId;
            }
            id = R.id.hint_layout;
            FrameLayout hintLayout = (FrameLayout) rootView.findViewById(id);
            if (hintLayout == null) {
                break missingId;
            }
            // All nine views were found. The root is cast to ConstraintLayout, which throws
            // ClassCastException instead if the layout's root is of another type.
            return new ActivityAddFriendBinding((ConstraintLayout) rootView, recommendCard, topBarLayout, backButton, searchEditText, clearButton, searchList, emptyView, recommendHeader, hintLayout);
        }
        // getResourceName gives the full name of the id, in the form package:id/name, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
