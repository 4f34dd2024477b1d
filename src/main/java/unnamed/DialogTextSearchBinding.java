/*
 * Gives typed access to the views of the text-search dialog layout. inflate builds the view tree
 * from the layout, adds it to a parent only when asked, and passes the root to bind. bind looks up
 * each required view by id under that root. It returns a binding holding all nine views, or throws
 * an exception naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_text_search.xml: its root and one field per view with an id.
 */
public final class DialogTextSearchBinding implements ViewBinding {
    /**
     * Held as a ConstraintLayout because bind casts the root it is given; a root of any other view
     * class fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView tvResult;

    public final ScaleButton btnMore;

    public final RecyclerView recyclerView;

    public final ImageView viewSearchIcon;

    public final EditText etSearch;

    /**
     * Typed as plain View, so bind accepts any view class under this id without a cast.
     */
    public final View viewClearSearch;

    public final ScaleButton btnClose;

    public final View viewBlank;

    public final ScaleButton btnCancel;

    private DialogTextSearchBinding(ConstraintLayout rootView, TextView tvResult, ScaleButton btnMore, RecyclerView recyclerView, ImageView viewSearchIcon, EditText etSearch, View viewClearSearch, ScaleButton btnClose, View viewBlank, ScaleButton btnCancel) {
        this.rootView = rootView;
        this.tvResult = tvResult;
        this.btnMore = btnMore;
        this.recyclerView = recyclerView;
        this.viewSearchIcon = viewSearchIcon;
        this.etSearch = etSearch;
        this.viewClearSearch = viewClearSearch;
        this.btnClose = btnClose;
        this.viewBlank = viewBlank;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root is not attached and gets no
     * layout parameters from a parent.
     */
    public static DialogTextSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTextSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // false keeps the inflater from adding it; the next lines add it only when attachToParent
        // is set.
        View root = inflater.inflate(R.layout.dialog_text_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTextSearchBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view it was looking
        // for. So only the first missing view in this order is reported: with both tv_result and
        // btn_cancel absent, the message names tv_result.
        missingId: {
            id = R.id.tv_result;
            TextView tvResult = (TextView) rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }
            id = R.id.btn_more;
            ScaleButton btnMore = (ScaleButton) rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.view_search_icon;
            ImageView viewSearchIcon = (ImageView) rootView.findViewById(id);
            if (viewSearchIcon == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = (EditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.view_clear_search;
            View viewClearSearch = rootView.findViewById(id);
            if (viewClearSearch == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.view_blank;
            View viewBlank = rootView.findViewById(id);
            if (viewBlank == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            ScaleButton btnCancel = (ScaleButton) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }
            return new DialogTextSearchBinding((ConstraintLayout) rootView, tvResult, btnMore, recyclerView, viewSearchIcon, etSearch, viewClearSearch, btnClose, viewBlank, btnCancel);
        }
        // getResourceName turns the numeric id back into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
