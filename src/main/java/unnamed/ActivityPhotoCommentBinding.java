/*
 * Binds the photo comment layout to typed fields: a keyboard view, two keyboard tabs, a
 * pull-to-refresh list and four views held only as plain View. inflate builds the tree and passes
 * its root to bind. bind checks all eight ids in order and builds the binding only when each one
 * is found. Otherwise it throws with the resource name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrelio.xiaodupi.view.jyKeyboard.PhotoDetailOverseaKeyboardTab;
import com.ralrelio.xiaodupi.view.jyKeyboard.PhotoDetailKeyboardTab;
import com.ralrelio.xiaodupi.view.jyKeyboard.ZsKeyBoardView;

/**
 * View binding for layout/activity_photo_comment.xml: its root and one field per view with an id.
 */
public final class ActivityPhotoCommentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ZsKeyBoardView keyboardView;

    public final PhotoDetailOverseaKeyboardTab overseaPublishKeyboardTab;

    public final PhotoDetailKeyboardTab publishKeyboardTab;

    public final PullToRefreshListView commentList;

    /**
     * titleBar, ivBack, btnMore and sbCommon are typed as plain View, so callers must cast them to
     * use anything beyond View methods.
     */
    public final View titleBar;

    public final View ivBack;

    public final View btnMore;

    public final View sbCommon;

    private ActivityPhotoCommentBinding(LinearLayout rootView, ZsKeyBoardView keyboardView, PhotoDetailOverseaKeyboardTab overseaPublishKeyboardTab, PhotoDetailKeyboardTab publishKeyboardTab, PullToRefreshListView commentList, View titleBar, View ivBack, View btnMore, View sbCommon) {
        this.rootView = rootView;
        this.keyboardView = keyboardView;
        this.overseaPublishKeyboardTab = overseaPublishKeyboardTab;
        this.publishKeyboardTab = publishKeyboardTab;
        this.commentList = commentList;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.btnMore = btnMore;
        this.sbCommon = sbCommon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPhotoCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater only borrows parent for layout params. Attaching is done through addView, so
     * attachToParent true with a null parent fails.
     */
    public static ActivityPhotoCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in field order. Each break leaves id at the lookup that failed, and the code
     * after the block turns that id into the exception message.
     */
    public static ActivityPhotoCommentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.keyboard_view;
            // The cast runs before the null check, so a view of another class under keyboard_view
            // throws ClassCastException rather than the missing-view error; a null result passes
            // the cast and reaches the break.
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
            PhotoDetailKeyboardTab publishKeyboardTab = (PhotoDetailKeyboardTab) rootView.findViewById(id);
            if (publishKeyboardTab == null) {
                break missingId;
            }
            id = R.id.comment_list;
            PullToRefreshListView commentList = (PullToRefreshListView) rootView.findViewById(id);
            if (commentList == null) {
                break missingId;
            }
            id = R.id.title_bar;
            // No cast here: any view class under title_bar is accepted, and the check below only
            // rejects its absence.
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            View ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.btn_more;
            View btnMore = rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }
            id = R.id.sb_common;
            View sbCommon = rootView.findViewById(id);
            if (sbCommon == null) {
                break missingId;
            }
            // Built only when all eight views are present; the root itself must be a LinearLayout.
            return new ActivityPhotoCommentBinding((LinearLayout) rootView, keyboardView, overseaPublishKeyboardTab, publishKeyboardTab, commentList, titleBar, ivBack, btnMore, sbCommon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout without sb_common passes seven checks, breaks on the eighth, and the
        // message names sb_common's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
