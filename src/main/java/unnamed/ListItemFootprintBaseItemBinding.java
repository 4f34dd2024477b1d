/*
 * Wraps an inflated list_item_footprint_base_item layout, giving typed access to the row's texts,
 * date, like icon, avatar, photo frame, vote area and two separator views. inflate builds the tree
 * under a RelativeLayout root and passes it to bind. bind looks up ten ids in order and either
 * throws on the first missing one or constructs the binding with all of them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed;

/**
 * View binding for layout/list_item_footprint_base_item.xml: its root and one field per view with an id.
 */
public final class ListItemFootprintBaseItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to RelativeLayout, so the layout's root must
     * be one.
     */
    private final RelativeLayout rootView;

    public final TextView tvCommonNumber;

    /**
     * Typed as TextViewEllipseEndFixed, so the view with id tv_content must be that class or the
     * cast in bind fails.
     */
    public final TextViewEllipseEndFixed tvContent;

    public final TextView tvFullText;

    public final TextView tvDate;

    public final ImageView ivLike;

    /**
     * Held as a plain View, so bind does no cast and the layout may use any view class here. The
     * same holds for separateLine.
     */
    public final View divider;

    public final ImageView avatarImage;

    public final FrameLayout sentTopPhotoLayout;

    public final View separateLine;

    public final RelativeLayout voteLayout;

    private ListItemFootprintBaseItemBinding(RelativeLayout rootView, TextView tvCommonNumber, TextViewEllipseEndFixed tvContent, TextView tvFullText, TextView tvDate, ImageView ivLike, View divider, ImageView avatarImage, FrameLayout sentTopPhotoLayout, View separateLine, RelativeLayout voteLayout) {
        this.rootView = rootView;
        this.tvCommonNumber = tvCommonNumber;
        this.tvContent = tvContent;
        this.tvFullText = tvFullText;
        this.tvDate = tvDate;
        this.ivLike = ivLike;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.sentTopPhotoLayout = sentTopPhotoLayout;
        this.separateLine = separateLine;
        this.voteLayout = voteLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ListItemFootprintBaseItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    public static ListItemFootprintBaseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so inflate returns the layout root itself, which bind then
        // casts. Attaching is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_footprint_base_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemFootprintBaseItemBinding bind(View rootView) {
        int id;
        // Each step stores the id before looking it up, so a break leaves id naming the view that
        // was not found. For example, if only tv_date is missing, tv_common_number, tv_content and
        // tv_full_text pass, the fourth check breaks, and the message ends in id/tv_date.
        missingId: {
            id = R.id.tv_common_number;
            TextView tvCommonNumber = (TextView) rootView.findViewById(id);
            if (tvCommonNumber == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextViewEllipseEndFixed tvContent = (TextViewEllipseEndFixed) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_full_text;
            TextView tvFullText = (TextView) rootView.findViewById(id);
            if (tvFullText == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.iv_like;
            ImageView ivLike = (ImageView) rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = (ImageView) rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.sent_top_photo_layout;
            FrameLayout sentTopPhotoLayout = (FrameLayout) rootView.findViewById(id);
            if (sentTopPhotoLayout == null) {
                break missingId;
            }
            id = R.id.separate_line;
            View separateLine = rootView.findViewById(id);
            if (separateLine == null) {
                break missingId;
            }
            id = R.id.vote_layout;
            RelativeLayout voteLayout = (RelativeLayout) rootView.findViewById(id);
            if (voteLayout == null) {
                break missingId;
            }
            // Reached only once all ten views were found, so no field of the binding is null.
            return new ListItemFootprintBaseItemBinding((RelativeLayout) rootView, tvCommonNumber, tvContent, tvFullText, tvDate, ivLike, divider, avatarImage, sentTopPhotoLayout, separateLine, voteLayout);
        }
        // The full resource name of the missing id goes into the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
