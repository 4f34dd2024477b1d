/*
 * Gives typed access to the chat photo browser dialog layout. Both inflate overloads end in bind,
 * which looks up seven views in a fixed order and builds the holder only when every one is found.
 * The root is typed as ConstraintLayout, so the view passed to bind must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserViewPager;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_chat_photo_browser.xml: its root and one field per view with an id.
 */
public final class DialogChatPhotoBrowserBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final PhotoBrowserViewPager viewPager;

    /**
     * Held as plain View, so bind does no cast on it and accepts any view type with this id.
     */
    public final View bg;

    public final TextView tvShowOrigin;

    public final TextView tvFrom;

    public final ScaleButton btnReport;

    public final ScaleButton btnDelete;

    public final ScaleButton btnSave;

    private DialogChatPhotoBrowserBinding(ConstraintLayout rootView, PhotoBrowserViewPager viewPager, View bg, TextView tvShowOrigin, TextView tvFrom, ScaleButton btnReport, ScaleButton btnDelete, ScaleButton btnSave) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.bg = bg;
        this.tvShowOrigin = tvShowOrigin;
        this.tvFrom = tvFrom;
        this.btnReport = btnReport;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogChatPhotoBrowserBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root are not turned into layout
        // params here.
        return inflate(inflater, null, false);
    }

    public static DialogChatPhotoBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachToParent is true; addView below attaches it, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.dialog_chat_photo_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChatPhotoBrowserBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the id that failed.
        // Example: if view_pager and bg are found but tv_show_origin is not, id equals
        // R.id.tv_show_origin and the message ends with its resource name, of the form
        // package:id/tv_show_origin.
        missingId: {
            id = R.id.view_pager;
            // findViewById searches rootView itself and its descendants; the cast throws
            // ClassCastException if the view with this id is of another type.
            PhotoBrowserViewPager viewPager = (PhotoBrowserViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.bg;
            View bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }
            id = R.id.tv_show_origin;
            TextView tvShowOrigin = (TextView) rootView.findViewById(id);
            if (tvShowOrigin == null) {
                break missingId;
            }
            id = R.id.tv_from;
            TextView tvFrom = (TextView) rootView.findViewById(id);
            if (tvFrom == null) {
                break missingId;
            }
            id = R.id.btn_report;
            ScaleButton btnReport = (ScaleButton) rootView.findViewById(id);
            if (btnReport == null) {
                break missingId;
            }
            id = R.id.btn_delete;
            ScaleButton btnDelete = (ScaleButton) rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btn_save;
            ScaleButton btnSave = (ScaleButton) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }
            return new DialogChatPhotoBrowserBinding((ConstraintLayout) rootView, viewPager, bg, tvShowOrigin, tvFrom, btnReport, btnDelete, btnSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
