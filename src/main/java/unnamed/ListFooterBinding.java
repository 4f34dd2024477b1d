/*
 * Holds typed references to the children of the listFooter layout. inflate or inflateAttached
 * builds the view tree and hands it to bind. bind looks up each required child by id and fails at
 * once if one is absent. getRoot returns the top ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class ListFooterBinding implements RootViewHolder {
    public final ConstraintLayout rootView;
    public final RecyclerView rvTag;
    public final ScaleButton closeButton;
    public final ScaleButton confirmButton;
    public final TextView titleText;
    public final View dividerView;

    /**
     * Field names differ from the layout ids: bind passes footerRecyclerView as rvTag,
     * primaryButton as closeButton, secondaryButton as confirmButton and infoText as titleText.
     */
    public ListFooterBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                             ScaleButton primaryButton,
                             ScaleButton secondaryButton,
                             TextView titleText,
                             View dividerView) {
        this.rootView = rootView;
        this.rvTag = recyclerView;
        this.closeButton = primaryButton;
        this.confirmButton = secondaryButton;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    public static ListFooterBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ListFooterBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and only then added by hand, so the
        // inflated layout is what gets bound. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.listFooter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListFooterBinding bind(View view) {
        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names exactly that missing view.
        int id = R.id.footerRecyclerView;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.primaryButton;
            ScaleButton primaryButton = view.findViewById(id);
            if (primaryButton != null) {
                id = R.id.secondaryButton;
                ScaleButton secondaryButton = view.findViewById(id);
                if (secondaryButton != null) {
                    id = R.id.infoText;
                    TextView titleText = view.findViewById(id);
                    if (titleText != null) {
                        id = R.id.footerDivider;
                        View dividerView = view.findViewById(id);
                        if (dividerView != null) {
                            // The root itself must be a ConstraintLayout, or this cast throws.
                            return new ListFooterBinding((ConstraintLayout) view, recyclerView,
                                    primaryButton,
                                    secondaryButton,
                                    titleText,
                                    dividerView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
