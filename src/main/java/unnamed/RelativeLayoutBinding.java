/*
 * Holds typed references to the views of layout_toast_box: an image, a title, left and right
 * buttons each with a text, and a percent-based inner layout. inflate builds the layout detached,
 * attaches it to the parent on request, and passes it to bind. bind resolves each child by id in
 * field order and throws NullPointerException naming the first id it can't find, so every view in
 * a returned binding is present.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;

public final class RelativeLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ScaleButton leftBtn;
    @NonNull
    public final XDPTextView leftText;
    @NonNull
    public final PercentRelativeLayout nViewToast;
    @NonNull
    public final ScaleButton rightBtn;
    @NonNull
    public final XDPTextView rightText;
    /**
     * rlToastBox is the root view itself, not a separate child; bind casts rootView to get it.
     */
    @NonNull
    public final RelativeLayout rlToastBox;
    @NonNull
    public final XDPTextView title;
    
    public RelativeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
            @NonNull ScaleButton leftBtn, @NonNull XDPTextView leftText,
            @NonNull PercentRelativeLayout nViewToast, @NonNull ScaleButton rightBtn,
            @NonNull XDPTextView rightText, @NonNull RelativeLayout rlToastBox,
            @NonNull XDPTextView title) {
        this.rootView = rootView;
        this.img = img;
        this.leftBtn = leftBtn;
        this.leftText = leftText;
        this.nViewToast = nViewToast;
        this.rightBtn = rightBtn;
        this.rightText = rightText;
        this.rlToastBox = rlToastBox;
        this.title = title;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    /**
     * This overload passes no parent and never attaches.
     */
    @NonNull
    public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the returned view is the layout root; with true the inflater
        // would return the parent instead.
        View root = inflater.inflate(R.layout.layout_toast_box, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static RelativeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order, so when several views are missing, the earliest one is
        // reported, starting with iv_toast_image.
        missingId: {
            id = R.id.iv_toast_image;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }
            
            id = R.id.btn_left;
            ScaleButton leftBtn = rootView.findViewById(id);
            if (leftBtn == null) {
                break missingId;
            }
            
            id = R.id.tv_left;
            XDPTextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }
            
            id = R.id.n_view_toast;
            // The type is checked only by the generic assignment from findViewById, so a view of
            // another type under this id throws ClassCastException.
            PercentRelativeLayout nViewToast = rootView.findViewById(id);
            if (nViewToast == null) {
                break missingId;
            }
            
            id = R.id.btn_right;
            ScaleButton rightBtn = rootView.findViewById(id);
            if (rightBtn == null) {
                break missingId;
            }
            
            id = R.id.tv_right;
            XDPTextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }
            
            // Unlike the other fields, this one comes from casting the root, so no id is checked;
            // a root that is not a RelativeLayout throws ClassCastException.
            RelativeLayout rlToastBox = (RelativeLayout) rootView;
            
            id = R.id.tv_toast_title;
            XDPTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            
            return new RelativeLayoutBinding((RelativeLayout) rootView, img, leftBtn, leftText,
                    nViewToast, rightBtn, rightText, rlToastBox, title);
        }
        // The id left by the break is turned into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
