/*
 * Wraps the inflated photo list comment item layout, giving typed access to its comment text and
 * avatar image. inflate creates the views and passes the root to bind. bind requires both ids,
 * checking tv_comment first, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_photo_list_comment_item.xml: its root and one field per view with an id.
 */
public final class ViewPhotoListCommentItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it receives to LinearLayout, so a different
     * root class causes a ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView tvComment;

    public final ImageView ivAvatar;

    private ViewPhotoListCommentItemBinding(LinearLayout rootView, TextView tvComment, ImageView ivAvatar) {
        this.rootView = rootView;
        this.tvComment = tvComment;
        this.ivAvatar = ivAvatar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPhotoListCommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view itself when attachToParent is true. In that
     * case parent must not be null.
     */
    public static ViewPhotoListCommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_list_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If tv_comment is missing, iv_avatar is never looked up. Only the first missing id reaches
     * the error message.
     */
    public static ViewPhotoListCommentItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_comment;
            TextView tvComment = (TextView) rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            return new ViewPhotoListCommentItemBinding((LinearLayout) rootView, tvComment, ivAvatar);
        }
        // id still holds the failing lookup, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
