/*
 * Wraps the photo picker group dialog's layout: a LinearLayout root with a single required
 * ListView. bind throws if that list is absent, and inflate builds the tree before binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/dialog_photo_picker_group.xml: its root and one field per view with an id.
 */
public final class DialogPhotoPickerGroupBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ListView albumList;

    private DialogPhotoPickerGroupBinding(LinearLayout rootView, ListView albumList) {
        this.rootView = rootView;
        this.albumList = albumList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPhotoPickerGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPhotoPickerGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, lends only layout params; addView below does the attaching when it
        // is requested.
        View root = inflater.inflate(R.layout.dialog_photo_picker_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPhotoPickerGroupBinding bind(View rootView) {
        int id;
        // There is a single lookup, so a break here always means album_list was not found.
        missingId: {
            id = R.id.album_list;
            // A view found under album_list that is not a ListView fails this cast.
            ListView albumList = (ListView) rootView.findViewById(id);
            if (albumList == null) {
                break missingId;
            }
            // Fails with a ClassCastException if the top element is not a LinearLayout.
            return new DialogPhotoPickerGroupBinding((LinearLayout) rootView, albumList);
        }
        // Turns the numeric id into its resource name for the message, for example a name ending
        // in id/album_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
