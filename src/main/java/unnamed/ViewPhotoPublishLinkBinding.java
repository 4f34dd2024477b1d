/*
 * Wraps the inflated link preview layout used while publishing. It exposes a delete icon, two
 * nested ConstraintLayouts, a cover image, and title and description text. inflate passes the new
 * root to bind. bind checks all six ids in declaration order and returns a binding only when every
 * view is found. Otherwise the first missing id ends the search and is named in a
 * NullPointerException.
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
 * View binding for layout/view_photo_publish_link.xml: its root and one field per view with an id.
 */
public final class ViewPhotoPublishLinkBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind requires it to be a LinearLayout through an unchecked cast.
     */
    private final LinearLayout rootView;

    public final ImageView ivDelete;

    public final ConstraintLayout clContent;

    public final ConstraintLayout clBackground;

    public final ImageView ivCover;

    public final TextView tvTitle;

    public final TextView tvDesc;

    private ViewPhotoPublishLinkBinding(LinearLayout rootView, ImageView ivDelete, ConstraintLayout clContent, ConstraintLayout clBackground, ImageView ivCover, TextView tvTitle, TextView tvDesc) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.clContent = clContent;
        this.clBackground = clBackground;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPhotoPublishLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never attaches during inflation. addView runs only when attachToParent is true, and then
     * parent must be non-null.
     */
    public static ViewPhotoPublishLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_publish_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order: iv_delete, cl_content, cl_background, iv_cover, tv_title,
     * tv_desc. For example, a layout missing only iv_cover fails on the fourth check, and tv_title
     * and tv_desc are not searched.
     */
    public static ViewPhotoPublishLinkBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.cl_background;
            ConstraintLayout clBackground = (ConstraintLayout) rootView.findViewById(id);
            if (clBackground == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) rootView.findViewById(id);
            // A failed check jumps to the code after the labeled block, skipping every later
            // lookup and the constructor call.
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            return new ViewPhotoPublishLinkBinding((LinearLayout) rootView, ivDelete, clContent, clBackground, ivCover, tvTitle, tvDesc);
        }
        // id still holds the lookup that failed, so the message names exactly that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
