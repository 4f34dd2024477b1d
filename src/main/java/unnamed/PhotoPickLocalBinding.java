/*
 * Ties layout photo_pick_local to typed view fields. inflate builds the view tree, may add it to a
 * parent, and passes it to bind. bind looks up seven views by id and calls the private constructor
 * only after every lookup succeeded. A binding therefore never holds a null field. A missing view
 * ends bind with a NullPointerException that names the absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.controller.main.photo.photopick.PhotoPickBottomView;

/**
 * View binding for layout/photo_pick_local.xml: its root and one field per view with an id.
 */
public final class PhotoPickLocalBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's top
     * element must be one.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvAlbumPick;

    public final TextView tvTitle;

    public final RecyclerView rvPhoto;

    public final PhotoPickBottomView bottomView;

    public final ImageView ivBack;

    public final TextView layoutTitle;

    public final View viewMask;

    private PhotoPickLocalBinding(LinearLayout rootView, RecyclerView rvAlbumPick, TextView tvTitle, RecyclerView rvPhoto, PhotoPickBottomView bottomView, ImageView ivBack, TextView layoutTitle, View viewMask) {
        this.rootView = rootView;
        this.rvAlbumPick = rvAlbumPick;
        this.tvTitle = tvTitle;
        this.rvPhoto = rvPhoto;
        this.bottomView = bottomView;
        this.ivBack = ivBack;
        this.layoutTitle = layoutTitle;
        this.viewMask = viewMask;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is not attached and gets no layout params from a
     * container; the caller places it later.
     */
    public static PhotoPickLocalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoPickLocalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and calling addView afterward still lets a given
        // parent supply the root's layout params, and keeps the returned root equal to the
        // inflated view rather than the parent. A true flag needs a non-null parent, since addView
        // is called on it.
        View root = inflater.inflate(R.layout.photo_pick_local, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoPickLocalBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break out of this block leaves id naming the
        // first view not found; views after it are not looked up.
        missingId: {
            id = R.id.rv_album_pick;
            RecyclerView rvAlbumPick = (RecyclerView) rootView.findViewById(id);
            if (rvAlbumPick == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.rv_photo;
            RecyclerView rvPhoto = (RecyclerView) rootView.findViewById(id);
            if (rvPhoto == null) {
                break missingId;
            }
            id = R.id.bottom_view;
            PhotoPickBottomView bottomView = (PhotoPickBottomView) rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.layout_title;
            TextView layoutTitle = (TextView) rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.view_mask;
            View viewMask = rootView.findViewById(id);
            if (viewMask == null) {
                break missingId;
            }
            return new PhotoPickLocalBinding((LinearLayout) rootView, rvAlbumPick, tvTitle, rvPhoto, bottomView, ivBack, layoutTitle, viewMask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
