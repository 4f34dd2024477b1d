/*
 * Wraps an inflated level_detail layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate creates the view tree and hands its root to bind. bind looks up each
 * id in a fixed order and throws at the first one it cannot find; otherwise it builds the binding
 * in one constructor call. Nothing is looked up again later, so the fields keep the views found at
 * bind time for the life of the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.LevelStageView;

/**
 * View binding for layout/level_detail.xml: its root and one field per view with an id.
 */
public final class LevelDetailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind fills it by casting the view it was given, so that view
     * must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final LevelStageView stage1;

    public final TextView tvLevel;

    public final ImageView ivProgressBar;

    public final ImageView ivFinish;

    public final RecyclerView rvAward;

    public final TextView tvTip;

    public final LevelStageView stage2;

    public final LevelStageView stage3;

    public final ImageView ivProgressFrame;

    public final ImageView ivProgress;

    public final ScaleButton btnBack;

    public final RoundedAvatarView avatarView;

    public final RoundedAvatarView levelHeader;

    /**
     * Private, so a binding only comes from bind, which has already checked every argument for
     * null.
     */
    private LevelDetailBinding(LinearLayout rootView, LevelStageView stage1, TextView tvLevel, ImageView ivProgressBar, ImageView ivFinish, RecyclerView rvAward, TextView tvTip, LevelStageView stage2, LevelStageView stage3, ImageView ivProgressFrame, ImageView ivProgress, ScaleButton btnBack, RoundedAvatarView avatarView, RoundedAvatarView levelHeader) {
        this.rootView = rootView;
        this.stage1 = stage1;
        this.tvLevel = tvLevel;
        this.ivProgressBar = ivProgressBar;
        this.ivFinish = ivFinish;
        this.rvAward = rvAward;
        this.tvTip = tvTip;
        this.stage2 = stage2;
        this.stage3 = stage3;
        this.ivProgressFrame = ivProgressFrame;
        this.ivProgress = ivProgress;
        this.btnBack = btnBack;
        this.avatarView = avatarView;
        this.levelHeader = levelHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LevelDetailBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static LevelDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it. Attaching is
        // left to addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.level_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the whole subtree under rootView, so nested views are found from the
     * root.
     */
    public static LevelDetailBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the view that was missing,
        // and the lookups after it never run. For example, if stage1 is found and tv_level is
        // absent, the block exits at the second check and the message ends in id/tv_level.
        missingId: {
            id = R.id.stage1;
            // Each cast assumes the view with this id is of the stated class. A view of another
            // class throws ClassCastException here instead of reaching the null check.
            LevelStageView stage1 = (LevelStageView) rootView.findViewById(id);
            if (stage1 == null) {
                break missingId;
            }
            id = R.id.tv_level;
            TextView tvLevel = (TextView) rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }
            id = R.id.iv_progress_bar;
            ImageView ivProgressBar = (ImageView) rootView.findViewById(id);
            if (ivProgressBar == null) {
                break missingId;
            }
            id = R.id.iv_finish;
            ImageView ivFinish = (ImageView) rootView.findViewById(id);
            if (ivFinish == null) {
                break missingId;
            }
            id = R.id.rv_award;
            RecyclerView rvAward = (RecyclerView) rootView.findViewById(id);
            if (rvAward == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.stage2;
            LevelStageView stage2 = (LevelStageView) rootView.findViewById(id);
            if (stage2 == null) {
                break missingId;
            }
            id = R.id.stage3;
            LevelStageView stage3 = (LevelStageView) rootView.findViewById(id);
            if (stage3 == null) {
                break missingId;
            }
            id = R.id.iv_progress_frame;
            ImageView ivProgressFrame = (ImageView) rootView.findViewById(id);
            if (ivProgressFrame == null) {
                break missingId;
            }
            id = R.id.iv_progress;
            ImageView ivProgress = (ImageView) rootView.findViewById(id);
            if (ivProgress == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.avatar_view;
            RoundedAvatarView avatarView = (RoundedAvatarView) rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.level_header;
            RoundedAvatarView levelHeader = (RoundedAvatarView) rootView.findViewById(id);
            if (levelHeader == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeeded, so no field of the binding is
            // null.
            return new LevelDetailBinding((LinearLayout) rootView, stage1, tvLevel, ivProgressBar, ivFinish, rvAward, tvTip, stage2, stage3, ivProgressFrame, ivProgress, btnBack, avatarView, levelHeader);
        }
        // getResourceName gives the full package:id/name form of the missing id, and the failure
        // is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
