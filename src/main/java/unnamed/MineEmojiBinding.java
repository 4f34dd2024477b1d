/*
 * Gives typed, non-null references to the fourteen id-carrying views of the mine_emoji layout
 * under its ConstraintLayout root. Both inflate overloads end in bind, which finds every view by
 * id in a fixed order and builds the instance only when all are present. Otherwise it throws,
 * naming the first absent id. The fields are final, so a binding stays tied to the views of one
 * inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/mine_emoji.xml: its root and one field per view with an id.
 */
public final class MineEmojiBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Space spaceTop;

    public final ConstraintLayout clMore;

    public final ScaleButton sbBack;

    public final ScaleButton sbAdd;

    public final ScaleButton sbCancel;

    public final ScaleButton sbDelete;

    public final ConstraintLayout clPopup;

    public final TextView tvEdit;

    public final TextView tvShare;

    public final TextView tvMoreEmoji;

    public final RecyclerView rvEmoji;

    public final View viewPopLine1;

    public final View viewPopLine2;

    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references in the
     * layout, not the Group alone.
     */
    public final Group groupEdit;

    /**
     * Private: instances come only from bind, which has checked each argument for null first, so
     * every public field is non-null.
     */
    private MineEmojiBinding(ConstraintLayout rootView, Space spaceTop, ConstraintLayout clMore, ScaleButton sbBack, ScaleButton sbAdd, ScaleButton sbCancel, ScaleButton sbDelete, ConstraintLayout clPopup, TextView tvEdit, TextView tvShare, TextView tvMoreEmoji, RecyclerView rvEmoji, View viewPopLine1, View viewPopLine2, Group groupEdit) {
        this.rootView = rootView;
        this.spaceTop = spaceTop;
        this.clMore = clMore;
        this.sbBack = sbBack;
        this.sbAdd = sbAdd;
        this.sbCancel = sbCancel;
        this.sbDelete = sbDelete;
        this.clPopup = clPopup;
        this.tvEdit = tvEdit;
        this.tvShare = tvShare;
        this.tvMoreEmoji = tvMoreEmoji;
        this.rvEmoji = rvEmoji;
        this.viewPopLine1 = viewPopLine1;
        this.viewPopLine2 = viewPopLine2;
        this.groupEdit = groupEdit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater cannot build layout params for the root, and nothing is
     * attached, so the caller places the returned root itself.
     */
    public static MineEmojiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so bind runs on the layout's own root either way; parent,
        // when given, only supplies layout params. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.mine_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineEmojiBinding bind(View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the view that was not
        // found, skipping the constructor call.
        missingId: {
            id = R.id.space_top;
            // The cast throws ClassCastException if a view with this id exists but is not a Space;
            // that case is not turned into the missing-view message.
            Space spaceTop = (Space) rootView.findViewById(id);
            if (spaceTop == null) {
                break missingId;
            }
            id = R.id.cl_more;
            ConstraintLayout clMore = (ConstraintLayout) rootView.findViewById(id);
            if (clMore == null) {
                break missingId;
            }
            id = R.id.sb_back;
            ScaleButton sbBack = (ScaleButton) rootView.findViewById(id);
            if (sbBack == null) {
                break missingId;
            }
            id = R.id.sb_add;
            ScaleButton sbAdd = (ScaleButton) rootView.findViewById(id);
            if (sbAdd == null) {
                break missingId;
            }
            id = R.id.sb_cancel;
            ScaleButton sbCancel = (ScaleButton) rootView.findViewById(id);
            if (sbCancel == null) {
                break missingId;
            }
            id = R.id.sb_delete;
            ScaleButton sbDelete = (ScaleButton) rootView.findViewById(id);
            if (sbDelete == null) {
                break missingId;
            }
            id = R.id.cl_popup;
            ConstraintLayout clPopup = (ConstraintLayout) rootView.findViewById(id);
            if (clPopup == null) {
                break missingId;
            }
            id = R.id.tv_edit;
            TextView tvEdit = (TextView) rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }
            id = R.id.tv_share;
            TextView tvShare = (TextView) rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }
            id = R.id.tv_more_emoji;
            TextView tvMoreEmoji = (TextView) rootView.findViewById(id);
            if (tvMoreEmoji == null) {
                break missingId;
            }
            id = R.id.rv_emoji;
            RecyclerView rvEmoji = (RecyclerView) rootView.findViewById(id);
            if (rvEmoji == null) {
                break missingId;
            }
            id = R.id.view_pop_line1;
            View viewPopLine1 = rootView.findViewById(id);
            if (viewPopLine1 == null) {
                break missingId;
            }
            id = R.id.view_pop_line2;
            View viewPopLine2 = rootView.findViewById(id);
            if (viewPopLine2 == null) {
                break missingId;
            }
            id = R.id.group_edit;
            Group groupEdit = (Group) rootView.findViewById(id);
            if (groupEdit == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups succeeded; the root cast requires the
            // layout's top element to be a ConstraintLayout.
            return new MineEmojiBinding((ConstraintLayout) rootView, spaceTop, clMore, sbBack, sbAdd, sbCancel, sbDelete, clPopup, tvEdit, tvShare, tvMoreEmoji, rvEmoji, viewPopLine1, viewPopLine2, groupEdit);
        }
        // Example: if tv_share is absent, the lookups for tv_more_emoji and later never run, and
        // the message ends with the package-qualified name of id/tv_share. getResourceName itself
        // throws Resources.NotFoundException for an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
