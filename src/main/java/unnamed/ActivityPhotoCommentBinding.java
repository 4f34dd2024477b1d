package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrelio.xiaodupi.view.jyKeyboard.PhotoDetailOverseaKeyboardTab;
import com.ralrelio.xiaodupi.view.jyKeyboard.PublishKeyboardTab;
import com.ralrelio.xiaodupi.view.jyKeyboard.ZsKeyBoardView;

/**
 * View binding for layout/activity_photo_comment.xml: its root and one field per view with an id.
 */
public final class ActivityPhotoCommentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ZsKeyBoardView keyboardView;

    public final PhotoDetailOverseaKeyboardTab overseaPublishKeyboardTab;

    public final PublishKeyboardTab publishKeyboardTab;

    public final PullToRefreshListView commentList;

    public final View titleBar;

    private ActivityPhotoCommentBinding(LinearLayout rootView, ZsKeyBoardView keyboardView, PhotoDetailOverseaKeyboardTab overseaPublishKeyboardTab, PublishKeyboardTab publishKeyboardTab, PullToRefreshListView commentList, View titleBar) {
        this.rootView = rootView;
        this.keyboardView = keyboardView;
        this.overseaPublishKeyboardTab = overseaPublishKeyboardTab;
        this.publishKeyboardTab = publishKeyboardTab;
        this.commentList = commentList;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPhotoCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPhotoCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPhotoCommentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.keyboard_view;
            ZsKeyBoardView keyboardView = (ZsKeyBoardView) rootView.findViewById(id);
            if (keyboardView == null) {
                break missingId;
            }
            id = R.id.oversea_publish_keyboard_tab;
            PhotoDetailOverseaKeyboardTab overseaPublishKeyboardTab = (PhotoDetailOverseaKeyboardTab) rootView.findViewById(id);
            if (overseaPublishKeyboardTab == null) {
                break missingId;
            }
            id = R.id.publish_keyboard_tab;
            PublishKeyboardTab publishKeyboardTab = (PublishKeyboardTab) rootView.findViewById(id);
            if (publishKeyboardTab == null) {
                break missingId;
            }
            id = R.id.comment_list;
            PullToRefreshListView commentList = (PullToRefreshListView) rootView.findViewById(id);
            if (commentList == null) {
                break missingId;
            }
            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            return new ActivityPhotoCommentBinding((LinearLayout) rootView, keyboardView, overseaPublishKeyboardTab, publishKeyboardTab, commentList, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
