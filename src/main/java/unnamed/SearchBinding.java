/*
 * Holds typed references to the views of a search layout with an input, a list and several
 * buttons. inflate inflates without attaching, optionally adds the root to the parent, and then
 * passes it to bind. bind looks up ten children by id in order and throws a NullPointerException
 * naming the first missing one. Only the three-argument inflate exists here, so callers must pass
 * a parent and an attach flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.view.editText.DelEditText;

public final class SearchBinding implements RootViewHolder {
    /**
     * The root passed to bind, cast to ConstraintLayout, rather than a child found by id.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the constructor's cancelButton argument, which bind takes from id f1; field and
     * parameter names differ, so go by position when changing this.
     */
    public final Button btnVoiceSwitch;

    /**
     * Filled from the confirmButton argument, which comes from id C1.
     */
    public final Button btnSend;

    public final TextView titleView;

    /**
     * Filled from the actionButton argument, which comes from id Y1.
     */
    public final Button btnVoice;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout searchLayout;

    /**
     * Filled from the searchInput argument, which comes from id A7.
     */
    public final DelEditText etInput;

    public final ImageView clearIcon;

    public final RecyclerView listView;

    public final TextView emptyText;

    /**
     * Arguments are matched to fields by position, not by name, as the assignments below show.
     */
    public SearchBinding(ConstraintLayout rootLayout,
                         Button cancelButton,
                         Button confirmButton,
                         TextView titleView,
                         Button actionButton,
                         ConstraintLayout contentLayout,
                         ConstraintLayout searchLayout,
                         DelEditText searchInput,
                         ImageView clearIcon,
                         RecyclerView listView,
                         TextView emptyText) {
        this.rootLayout = rootLayout;
        this.btnVoiceSwitch = cancelButton;
        this.btnSend = confirmButton;
        this.titleView = titleView;
        this.btnVoice = actionButton;
        this.contentLayout = contentLayout;
        this.searchLayout = searchLayout;
        this.etInput = searchInput;
        this.clearIcon = clearIcon;
        this.listView = listView;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                        boolean attachToParent) {
        // The attach flag passed to the inflater is false, so the parent only supplies layout
        // params; a non-null parent is needed when attachToParent is true, because addView is
        // called on it.
        View itemView = inflater.inflate(R.layout.A7, parent, false);

        if (attachToParent) {
            parent.addView(itemView);
        }

        return bind(itemView);
    }

    public static SearchBinding bind(View itemView) {
        int missingId;
        int id;

        // Any failed lookup breaks out of this block and skips the constructor call, so only the
        // first absent id is reported.
        missingView: {
        id = R.id.f1;
        Button cancelButton = itemView.findViewById(id);
        if (cancelButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.C1;
        Button confirmButton = itemView.findViewById(id);
        if (confirmButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.X1;
        TextView titleView = itemView.findViewById(id);
        if (titleView == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Y1;
        Button actionButton = itemView.findViewById(id);
        if (actionButton == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.I4;
        ConstraintLayout contentLayout = itemView.findViewById(id);
        if (contentLayout == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.M4;
        ConstraintLayout searchLayout = itemView.findViewById(id);
        if (searchLayout == null) {
            missingId = id;
            break missingView;
        }

        // R.id.A7 is an id in a different resource class from R.layout.A7, the layout inflated
        // above; the two are separate resources.
        id = R.id.A7;
        DelEditText searchInput = itemView.findViewById(id);
        if (searchInput == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.pb;
        ImageView clearIcon = itemView.findViewById(id);
        if (clearIcon == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Bk;
        RecyclerView listView = itemView.findViewById(id);
        if (listView == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Ns;
        TextView emptyText = itemView.findViewById(id);
        if (emptyText == null) {
            missingId = id;
            break missingView;
        }

        // The root is cast when the binding is built, so a non-ConstraintLayout root fails here
        // only after every child lookup has succeeded.
        return new SearchBinding(
                (ConstraintLayout) itemView,
                cancelButton,
                confirmButton,
                titleView,
                actionButton,
                contentLayout,
                searchLayout,
                searchInput,
                clearIcon,
                listView,
                emptyText
        );
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId2 = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
