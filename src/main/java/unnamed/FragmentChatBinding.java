package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatWeatherView;

/**
 * View binding for layout/fragment_chat.xml: its root and one field per view with an id.
 */
public final class FragmentChatBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final ChatWeatherView weatherView;

    public final FrameLayout addFriendLayout;

    public final View createDiscussionView;

    public final View friendListView;

    public final FrameLayout rootLayout;

    public final RecyclerView listContainer;

    public final FrameLayout emptyLayout;

    private FragmentChatBinding(ConstraintLayout rootView, RecyclerView recyclerView, ChatWeatherView weatherView, FrameLayout addFriendLayout, View createDiscussionView, View friendListView, FrameLayout rootLayout, RecyclerView listContainer, FrameLayout emptyLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.weatherView = weatherView;
        this.addFriendLayout = addFriendLayout;
        this.createDiscussionView = createDiscussionView;
        this.friendListView = friendListView;
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChatBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.weather_view;
            ChatWeatherView weatherView = (ChatWeatherView) rootView.findViewById(id);
            if (weatherView == null) {
                break missingId;
            }
            id = R.id.add_friend_layout;
            FrameLayout addFriendLayout = (FrameLayout) rootView.findViewById(id);
            if (addFriendLayout == null) {
                break missingId;
            }
            id = R.id.create_discussion_view;
            View createDiscussionView = rootView.findViewById(id);
            if (createDiscussionView == null) {
                break missingId;
            }
            id = R.id.friend_list_view;
            View friendListView = rootView.findViewById(id);
            if (friendListView == null) {
                break missingId;
            }
            id = R.id.root_layout;
            FrameLayout rootLayout = (FrameLayout) rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.list_container;
            RecyclerView listContainer = (RecyclerView) rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            FrameLayout emptyLayout = (FrameLayout) rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }
            return new FragmentChatBinding((ConstraintLayout) rootView, recyclerView, weatherView, addFriendLayout, createDiscussionView, friendListView, rootLayout, listContainer, emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
