/*
 * Wraps the inflated text select item layout, which holds a single TextButtonView. inflate passes
 * the root to bind. bind returns a binding when tv_photo_text is found and otherwise throws a
 * NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.controller.main.photo.view.TextButtonView;

/**
 * View binding for layout/view_photo_text_select.xml: its root and one field per view with an id.
 */
public final class ViewPhotoTextSelectBinding implements ViewBinding {
    /**
     * Layout root. bind casts it to LinearLayout, so a different root class raises a
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextButtonView tvPhotoText;

    private ViewPhotoTextSelectBinding(LinearLayout rootView, TextButtonView tvPhotoText) {
        this.rootView = rootView;
        this.tvPhotoText = tvPhotoText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPhotoTextSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by addView after inflating, and only when attachToParent is true. A null parent on
     * that path throws.
     */
    public static ViewPhotoTextSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_text_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With just one required id, the only possible failure message names tv_photo_text.
     */
    public static ViewPhotoTextSelectBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_photo_text;
            TextButtonView tvPhotoText = (TextButtonView) rootView.findViewById(id);
            if (tvPhotoText == null) {
                break missingId;
            }
            return new ViewPhotoTextSelectBinding((LinearLayout) rootView, tvPhotoText);
        }
        // Builds the message from the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
