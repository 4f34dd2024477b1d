/*
 * Wraps the inflated shared image link layout: a click target, title and message text, a content
 * image and a background image. inflate hands the root to bind. bind looks up the five ids in
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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
 * View binding for layout/view_photo_share_image_link.xml: its root and one field per view with an id.
 */
public final class ViewPhotoShareImageLinkBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is cast to LinearLayout in bind, so another root class fails
     * there.
     */
    private final LinearLayout rootView;

    /**
     * Uncast View, so the view_click id may belong to any view class.
     */
    public final View viewClick;

    public final TextView tvTitle;

    public final TextView tvMessage;

    public final ImageView ivContent;

    public final ImageView ivBgImage;

    private ViewPhotoShareImageLinkBinding(LinearLayout rootView, View viewClick, TextView tvTitle, TextView tvMessage, ImageView ivContent, ImageView ivBgImage) {
        this.rootView = rootView;
        this.viewClick = viewClick;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.ivContent = ivContent;
        this.ivBgImage = ivBgImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPhotoShareImageLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the view itself when attachToParent is true. That path
     * requires a non-null parent.
     */
    public static ViewPhotoShareImageLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_share_image_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If view_click is present but tv_title is missing, the second check breaks out, and the
     * exception names tv_title.
     */
    public static ViewPhotoShareImageLinkBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_click;
            View viewClick = rootView.findViewById(id);
            if (viewClick == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = (TextView) rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.iv_content;
            ImageView ivContent = (ImageView) rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }
            id = R.id.iv_bg_image;
            ImageView ivBgImage = (ImageView) rootView.findViewById(id);
            if (ivBgImage == null) {
                break missingId;
            }
            return new ViewPhotoShareImageLinkBinding((LinearLayout) rootView, viewClick, tvTitle, tvMessage, ivContent, ivBgImage);
        }
        // Converts the numeric id of the failed lookup into a resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
