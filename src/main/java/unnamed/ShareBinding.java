/*
 * Binds layout share to typed fields: a LinearLayout root, a list, back and search buttons and a
 * title. inflate builds the view tree and passes it to bind, which finds the four views by id and
 * builds an instance only when every one is present. Otherwise bind throws, naming the first
 * absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/share.xml: its root and one field per view with an id.
 */
public final class ShareBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to LinearLayout, so bind fails with
     * ClassCastException for a root of another type.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ScaleButton backButton;

    public final TextView titleView;

    public final ScaleButton searchButton;

    private ShareBinding(LinearLayout rootView, RecyclerView recyclerView, ScaleButton backButton, TextView titleView, ScaleButton searchButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.searchButton = searchButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root has no parent
     * layout params until the caller adds it.
     */
    public static ShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater but not attached by it. addView attaches the root only
     * when attachToParent is true, and then parent must be non-null.
     */
    public static ShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareBinding bind(View rootView) {
        int id;
        // Lookups run recycler_view, back_button, title_view, then search_button. A break jumps
        // past the return to the throw, with id left on the missing view; when the first two are
        // found and the title is not, the message names title_view.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.search_button;
            ScaleButton searchButton = (ScaleButton) rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }
            return new ShareBinding((LinearLayout) rootView, recyclerView, backButton, titleView, searchButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
