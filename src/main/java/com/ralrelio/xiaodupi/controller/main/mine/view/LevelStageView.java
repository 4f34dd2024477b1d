/*
 * Shows one level stage (1, 2 or 3) with its name, icon, colour and level text, styled by how it
 * compares to the user's current stage. The layout is inflated through a generated view binding
 * kept in mBinding. bindStage is the entry point: it picks name, icon and colour by stage,
 * classifies the stage with getStageState, then either dims the icon of an unreached stage or
 * writes a level mark. A passed stage shows a fixed 99, and the current stage shows the real
 * level.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;

import unnamed.ViewLevelStageBinding;

public final class LevelStageView extends ConstraintLayout {
    public static final Companion Companion = new Companion();
    public final ViewLevelStageBinding mBinding;

    public static final class Companion {
        public Companion() {
        }
    }

    public LevelStageView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public LevelStageView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        mBinding = ViewLevelStageBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Any stage other than 2 or 3 falls back to the first-stage string, including 0 and negative
     * values.
     */
    public final String getStageName(int stage) {
        int res;
        if (stage != 2) {
            if (stage != 3) {
                res = R.string.level_stage_first;
            } else {
                res = R.string.level_stage_third;
            }
        } else {
            res = R.string.level_stage_second;
        }

        return getContext().getString(res);
    }

    // 2: stage not reached yet, 1: current stage, 0: stage already passed
    public final int getStageState(int stage, int currentStage) {
        // For stage 2: currentStage 1 gives 2, currentStage 2 gives 1, currentStage 3 gives 0.
        int state;
        if (currentStage < stage) {
            state = 2;
        } else if (currentStage == stage) {
            state = 1;
        } else {
            state = 0;
        }

        return state;
    }

    public final void bindStage(int stage, int currentStage, int level) {
        mBinding.tvStageName.setText(getStageName(stage));
        int color;
        if (stage != 1) {
            if (stage != 2) {
                if (stage != 3) {
                    // A stage outside 1 to 3 keeps the icon's existing background and gets colour
                    // 0, which is fully transparent text.
                    color = 0;
                } else {
                    mBinding.ivIcon.setBackgroundResource(R.drawable.level_stage_icon_third);
                    color = Color.parseColor("#8067A6");
                }
            } else {
                mBinding.ivIcon.setBackgroundResource(R.drawable.level_stage_icon_second);
                color = Color.parseColor("#CB7558");
            }
        } else {
            mBinding.ivIcon.setBackgroundResource(R.drawable.level_stage_icon_first);
            color = Color.parseColor("#3F5F92");
        }

        mBinding.tvStageName.setTextColor(color);
        mBinding.tvLevel.setTextColor(color);
        // Name and colour are set for every stage before this point; only the level, tip and
        // unactivated label depend on the state.
        int state = getStageState(stage, currentStage);
        String levelText;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    return;
                }
                // A stage not reached shows only its label, with
                // no level.
                mBinding.tvLevel.setVisibility(View.INVISIBLE);
                mBinding.tvTip.setVisibility(View.INVISIBLE);
                mBinding.tvUnactived.setVisibility(View.VISIBLE);
                // dim the icon of a stage that is not reached yet
                PorterDuffColorFilter filter = new PorterDuffColorFilter(-1996488705, PorterDuff.Mode.SRC_ATOP);
                Drawable background = mBinding.ivIcon.getBackground();
                background.setColorFilter(filter);
                return;
            }
            // At the current stage the tip is hidden only above level 99, yet the real level is
            // still printed.
            if (level > 99) {
                mBinding.tvTip.setVisibility(View.INVISIBLE);
            }

            // The current stage formats an int and a passed stage formats the String "99" with the
            // same resource, so its specifier must accept both, as %s does; %d would throw for the
            // String.
            String format = getContext().getString(R.string.common_level_mark);
            levelText = String.format(format, level);
        } else {
            mBinding.tvTip.setVisibility(View.INVISIBLE);
            String format = getContext().getString(R.string.common_level_mark);
            levelText = String.format(format, "99");
        }
        mBinding.tvLevel.setText(levelText);
    }
}
