/*
 * Wraps the gallery image dialog's layout so callers reach its root and nine child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each id in a fixed order and stops at the first one that is
 * absent, so a binding either holds every view or is never created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_gallery_image.xml: its root and one field per view with an id.
 */
public final class DialogGalleryImageBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the view it gets; a layout whose top element has
     * another type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final ScaleButton btnClose;

    public final TextView layoutContent;

    public final ScaleButton btnPublish;

    public final TextView tvName;

    public final RoundedAvatarView ivAvatar;

    public final ImageView ivContent;

    public final TextView tvDatetime;

    public final ScaleButton btnTag;

    public final ScaleButton btnReport;

    /**
     * Private, so instances come only from bind, which passes each view only after it has checked
     * that the view is non-null.
     */
    private DialogGalleryImageBinding(LinearLayout rootView, ScaleButton btnClose, TextView layoutContent, ScaleButton btnPublish, TextView tvName, RoundedAvatarView ivAvatar, ImageView ivContent, TextView tvDatetime, ScaleButton btnTag, ScaleButton btnReport) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.layoutContent = layoutContent;
        this.btnPublish = btnPublish;
        this.tvName = tvName;
        this.ivAvatar = ivAvatar;
        this.ivContent = ivContent;
        this.tvDatetime = tvDatetime;
        this.btnTag = btnTag;
        this.btnReport = btnReport;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogGalleryImageBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root
        // element's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static DialogGalleryImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout params, and the
        // root is attached by hand below, so the inflated view is what reaches bind rather than
        // the parent.
        View root = inflater.inflate(R.layout.dialog_gallery_image, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGalleryImageBinding bind(View rootView) {
        // Tracks the id of the current lookup, so after a break it still names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.btn_close;
            // findViewById searches rootView and its descendants. A view found under this id but
            // of another type fails the cast with a ClassCastException.
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.layout_content;
            TextView layoutContent = (TextView) rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.btn_publish;
            ScaleButton btnPublish = (ScaleButton) rootView.findViewById(id);
            if (btnPublish == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            RoundedAvatarView ivAvatar = (RoundedAvatarView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_content;
            ImageView ivContent = (ImageView) rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }
            id = R.id.tv_datetime;
            TextView tvDatetime = (TextView) rootView.findViewById(id);
            if (tvDatetime == null) {
                break missingId;
            }
            id = R.id.btn_tag;
            ScaleButton btnTag = (ScaleButton) rootView.findViewById(id);
            if (btnTag == null) {
                break missingId;
            }
            id = R.id.btn_report;
            ScaleButton btnReport = (ScaleButton) rootView.findViewById(id);
            if (btnReport == null) {
                break missingId;
            }
            return new DialogGalleryImageBinding((LinearLayout) rootView, btnClose, layoutContent, btnPublish, tvName, ivAvatar, ivContent, tvDatetime, btnTag, btnReport);
        }
        // Example: btn_close is found but layout_content is not, so id still holds
        // R.id.layout_content and the message ends with a name such as package:id/layout_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
