/*
 * Binds the view_publish_vote layout. inflate builds the views and hands the root to bind. bind
 * looks up the two vote texts and the delete button by id and keeps them in final fields for
 * callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/view_publish_vote.xml: its root and one field per view with an id.
 */
public final class ViewPublishVoteBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvVoteText1;

    public final TextView tvVoteText2;

    public final ScaleButton btnDelete;

    private ViewPublishVoteBinding(LinearLayout rootView, TextView tvVoteText1, TextView tvVoteText2, ScaleButton btnDelete) {
        this.rootView = rootView;
        this.tvVoteText1 = tvVoteText1;
        this.tvVoteText2 = tvVoteText2;
        this.btnDelete = btnDelete;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPublishVoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPublishVoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply the root's layout params,
        // and it returns the layout's own root rather than the parent. The root is added by hand
        // afterwards, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.view_publish_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPublishVoteBinding bind(View rootView) {
        int id;
        // Views are looked up in layout order, and id always holds the one being sought. On the
        // first null the block is left and the error below names that id; for example,
        // tv_vote_text2 when only the first text is found.
        missingId: {
            id = R.id.tv_vote_text1;
            TextView tvVoteText1 = (TextView) rootView.findViewById(id);
            if (tvVoteText1 == null) {
                break missingId;
            }
            id = R.id.tv_vote_text2;
            TextView tvVoteText2 = (TextView) rootView.findViewById(id);
            if (tvVoteText2 == null) {
                break missingId;
            }
            id = R.id.btn_delete;
            ScaleButton btnDelete = (ScaleButton) rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new ViewPublishVoteBinding((LinearLayout) rootView, tvVoteText1, tvVoteText2, btnDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
