/*
 * Wraps the inflated photo list score layout: a RecyclerView of score images, a click target, and
 * two score text views. inflate passes the new root to bind. bind checks the four ids in
 * declaration order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/view_photo_list_score.xml: its root and one field per view with an id.
 */
public final class ViewPhotoListScoreBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It must be a LinearLayout, because bind casts it without checking.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvScoreImageList;

    /**
     * Kept as an uncast View, so any view class with the vie_click id is accepted.
     */
    public final View vieClick;

    public final TextView tvScore;

    public final TextView tvScoreTip;

    private ViewPhotoListScoreBinding(LinearLayout rootView, RecyclerView rvScoreImageList, View vieClick, TextView tvScore, TextView tvScoreTip) {
        this.rootView = rootView;
        this.rvScoreImageList = rvScoreImageList;
        this.vieClick = vieClick;
        this.tvScore = tvScore;
        this.tvScoreTip = tvScoreTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPhotoListScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflating, not by the inflater. When attachToParent is
     * true, a null parent throws.
     */
    public static ViewPhotoListScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_list_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if rv_score_image_list and vie_click are found but tv_score is not, the break
     * happens there, and the exception names tv_score without tv_score_tip being checked.
     */
    public static ViewPhotoListScoreBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_score_image_list;
            RecyclerView rvScoreImageList = (RecyclerView) rootView.findViewById(id);
            if (rvScoreImageList == null) {
                break missingId;
            }
            id = R.id.vie_click;
            View vieClick = rootView.findViewById(id);
            if (vieClick == null) {
                break missingId;
            }
            id = R.id.tv_score;
            TextView tvScore = (TextView) rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }
            id = R.id.tv_score_tip;
            TextView tvScoreTip = (TextView) rootView.findViewById(id);
            if (tvScoreTip == null) {
                break missingId;
            }
            return new ViewPhotoListScoreBinding((LinearLayout) rootView, rvScoreImageList, vieClick, tvScore, tvScoreTip);
        }
        // Resolves the failed numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
