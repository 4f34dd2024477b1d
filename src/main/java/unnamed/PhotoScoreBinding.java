/*
 * Binds layout photo_score to fifteen typed view fields, including a Lottie animation view, eight
 * ScaleButtons (three named buttons and five score buttons) and several texts. inflate produces
 * the view tree, optionally adds it to a parent and hands it to bind. bind checks each view in
 * field order and calls the private constructor only when every lookup succeeded. A view that
 * cannot be found stops bind with a NullPointerException naming that id, so a returned binding has
 * no null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/photo_score.xml: its root and one field per view with an id.
 */
public final class PhotoScoreBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, and all other
     * fields are found inside that view.
     */
    private final ConstraintLayout rootView;

    public final LottieAnimationView laStar;

    public final TextView tvSuccess;

    public final ScaleButton btnCommit;

    public final ScaleButton btnDone;

    public final ScaleButton btnBack;

    /**
     * score1 to score5 are five separate fields rather than an array; bind fills them from ids Ao,
     * Bo, Co, Do and Eo, in that order.
     */
    public final ScaleButton score1;

    public final ScaleButton score2;

    public final ScaleButton score3;

    public final ScaleButton score4;

    public final ScaleButton score5;

    /**
     * viewGuide is typed as plain View, so bind applies no cast and accepts a view of any type
     * with id view_guide.
     */
    public final View viewGuide;

    public final FrameLayout guideAnchor;

    public final ImageView ivTop;

    public final TextView tvTitle;

    public final TextView tvScoreName;

    private PhotoScoreBinding(ConstraintLayout rootView, LottieAnimationView laStar, TextView tvSuccess, ScaleButton btnCommit, ScaleButton btnDone, ScaleButton btnBack, ScaleButton score1, ScaleButton score2, ScaleButton score3, ScaleButton score4, ScaleButton score5, View viewGuide, FrameLayout guideAnchor, ImageView ivTop, TextView tvTitle, TextView tvScoreName) {
        this.rootView = rootView;
        this.laStar = laStar;
        this.tvSuccess = tvSuccess;
        this.btnCommit = btnCommit;
        this.btnDone = btnDone;
        this.btnBack = btnBack;
        this.score1 = score1;
        this.score2 = score2;
        this.score3 = score3;
        this.score4 = score4;
        this.score5 = score5;
        this.viewGuide = viewGuide;
        this.guideAnchor = guideAnchor;
        this.ivTop = ivTop;
        this.tvTitle = tvTitle;
        this.tvScoreName = tvScoreName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without container-derived layout
     * params.
     */
    public static PhotoScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView does it afterward when asked, so this returns
        // the inflated root, not the parent. A true flag with a null parent throws on addView.
        View root = inflater.inflate(R.layout.photo_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoScoreBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it holding the id of the first missing
        // view, and no later view is searched.
        missingId: {
            id = R.id.la_star;
            LottieAnimationView laStar = (LottieAnimationView) rootView.findViewById(id);
            if (laStar == null) {
                break missingId;
            }
            id = R.id.tv_success;
            TextView tvSuccess = (TextView) rootView.findViewById(id);
            if (tvSuccess == null) {
                break missingId;
            }
            id = R.id.btn_commit;
            ScaleButton btnCommit = (ScaleButton) rootView.findViewById(id);
            if (btnCommit == null) {
                break missingId;
            }
            id = R.id.btn_done;
            ScaleButton btnDone = (ScaleButton) rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.Ao;
            ScaleButton score1 = (ScaleButton) rootView.findViewById(id);
            if (score1 == null) {
                break missingId;
            }
            id = R.id.Bo;
            ScaleButton score2 = (ScaleButton) rootView.findViewById(id);
            if (score2 == null) {
                break missingId;
            }
            id = R.id.Co;
            ScaleButton score3 = (ScaleButton) rootView.findViewById(id);
            if (score3 == null) {
                break missingId;
            }
            id = R.id.Do;
            ScaleButton score4 = (ScaleButton) rootView.findViewById(id);
            if (score4 == null) {
                break missingId;
            }
            id = R.id.Eo;
            ScaleButton score5 = (ScaleButton) rootView.findViewById(id);
            if (score5 == null) {
                break missingId;
            }
            id = R.id.view_guide;
            View viewGuide = rootView.findViewById(id);
            if (viewGuide == null) {
                break missingId;
            }
            id = R.id.guide_anchor;
            FrameLayout guideAnchor = (FrameLayout) rootView.findViewById(id);
            if (guideAnchor == null) {
                break missingId;
            }
            id = R.id.iv_top;
            ImageView ivTop = (ImageView) rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_score_name;
            TextView tvScoreName = (TextView) rootView.findViewById(id);
            if (tvScoreName == null) {
                break missingId;
            }
            // Runs only after all fifteen lookups returned non-null; the ConstraintLayout cast
            // throws ClassCastException if the root passed to bind is of another type.
            return new PhotoScoreBinding((ConstraintLayout) rootView, laStar, tvSuccess, btnCommit, btnDone, btnBack, score1, score2, score3, score4, score5, viewGuide, guideAnchor, ivTop, tvTitle, tvScoreName);
        }
        // Example: if tv_score_name is absent, id still holds R.id.tv_score_name, getResourceName
        // yields a name ending in id/tv_score_name, and the message is "Missing required view with
        // ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
