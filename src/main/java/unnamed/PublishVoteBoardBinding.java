/*
 * Binds the views of the publish_vote_board layout: inflate creates the layout and hands its root
 * to bind, which looks up twelve required views by id in a fixed order and builds the binding from
 * them. The first id not found stops the lookups and raises a NullPointerException naming that id,
 * so a layout that drops or renames one of these views fails when the binding is made, not later
 * when a field is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/publish_vote_board.xml: its root and one field per view with an id.
 */
public final class PublishVoteBoardBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it by casting the view it is given, so that view must be a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView tvTitle;

    public final TextView tvListTitle;

    public final ConstraintLayout clBoard;

    public final ConstraintLayout clVote;

    public final DPButton btnConfirm;

    public final RecyclerView rvList;

    public final TextView tvVote1;

    public final TextView tvVote2;

    public final ScaleButton btnClose;

    public final TextView tvBoardTitle;

    public final TextView tvChoice1;

    public final TextView tvChoice2;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null.
     */
    private PublishVoteBoardBinding(LinearLayout rootView, TextView tvTitle, TextView tvListTitle, ConstraintLayout clBoard, ConstraintLayout clVote, DPButton btnConfirm, RecyclerView rvList, TextView tvVote1, TextView tvVote2, ScaleButton btnClose, TextView tvBoardTitle, TextView tvChoice1, TextView tvChoice2) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvListTitle = tvListTitle;
        this.clBoard = clBoard;
        this.clVote = clVote;
        this.btnConfirm = btnConfirm;
        this.rvList = rvList;
        this.tvVote1 = tvVote1;
        this.tvVote2 = tvVote2;
        this.btnClose = btnClose;
        this.tvBoardTitle = tvBoardTitle;
        this.tvChoice1 = tvChoice1;
        this.tvChoice2 = tvChoice2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PublishVoteBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PublishVoteBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the returned view is the
        // layout's own root rather than parent; it is then added by hand and passed to bind.
        View root = inflater.inflate(R.layout.publish_vote_board, parent, false);
        // With attachToParent true, parent must not be null, or addView throws; the one-argument
        // inflate passes null and false, so it never attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PublishVoteBoardBinding bind(View rootView) {
        // Holds the id looked up most recently; when a lookup fails it is the id the exception
        // below reports.
        int id;
        // Every break leaves this block and falls through to the throw; the return inside is
        // reached only when all twelve views were found.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_list_title;
            TextView tvListTitle = (TextView) rootView.findViewById(id);
            if (tvListTitle == null) {
                break missingId;
            }
            id = R.id.cl_board;
            ConstraintLayout clBoard = (ConstraintLayout) rootView.findViewById(id);
            if (clBoard == null) {
                break missingId;
            }
            id = R.id.cl_vote;
            ConstraintLayout clVote = (ConstraintLayout) rootView.findViewById(id);
            if (clVote == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            DPButton btnConfirm = (DPButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.tv_vote1;
            TextView tvVote1 = (TextView) rootView.findViewById(id);
            if (tvVote1 == null) {
                break missingId;
            }
            id = R.id.tv_vote2;
            TextView tvVote2 = (TextView) rootView.findViewById(id);
            if (tvVote2 == null) {
                // Example: if tv_vote2 is absent, id still holds R.id.tv_vote2 when this break
                // runs, the four later lookups are skipped, and the message names tv_vote2.
                break missingId;
            }
            id = R.id.btn_close;
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.tv_board_title;
            TextView tvBoardTitle = (TextView) rootView.findViewById(id);
            if (tvBoardTitle == null) {
                break missingId;
            }
            id = R.id.tv_choice1;
            TextView tvChoice1 = (TextView) rootView.findViewById(id);
            if (tvChoice1 == null) {
                break missingId;
            }
            id = R.id.tv_choice2;
            TextView tvChoice2 = (TextView) rootView.findViewById(id);
            if (tvChoice2 == null) {
                break missingId;
            }
            return new PublishVoteBoardBinding((LinearLayout) rootView, tvTitle, tvListTitle, clBoard, clVote, btnConfirm, rvList, tvVote1, tvVote2, btnClose, tvBoardTitle, tvChoice1, tvChoice2);
        }
        // getResourceName turns the numeric id into its full resource name, which the message
        // shows in place of the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
