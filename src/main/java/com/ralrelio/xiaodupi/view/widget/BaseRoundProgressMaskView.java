/*
 * Draws a progress image masked to a rounded bar shape. The constructor inflates the layout into
 * this view and binds the progress image and particle container. After the first layout,
 * updateProgressPath builds clipPath from the measured size. It then posts a change that offsets
 * the image by its own full length with a negative margin. dispatchDraw clips every child to
 * clipPath, and setProgressImgPosition later moves the image by margin. Subclasses supply the
 * direction and border width and may turn off rounding at either end.
 */
package com.ralrelio.xiaodupi.view.widget;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;


import unnamed.PreferenceHelper;

public abstract class BaseRoundProgressMaskView extends RelativeLayout {

    public Context context;
    public static int DIRECTION_VERTICAL = 1;
    public static int DIRECTION_HORIZONTAL = 2;
    @BindView(6435)
    public ImageView progressImg;
    public RelativeLayout.LayoutParams progressLayoutParams;
    public float progressWidth;
    public float progressHeight;
    public Path clipPath;
    @BindView(6401)
    public RelativeLayout particleParentView;
    /**
     * Makes onLayout build the path only on the first layout. When skipUpdate is true, onLayout
     * never builds it.
     */
    public boolean pendingUpdate = true;
    public boolean skipUpdate;

    public BaseRoundProgressMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.base_round_progress_mask, this, true);
        ButterKnife.bind(this, rootView);
        // This same params object is changed and reapplied by the runnables posted below.
        progressLayoutParams = (RelativeLayout.LayoutParams) progressImg.getLayoutParams();

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseRoundProgressMaskView);
            // Falls back to heart_light when the attribute is absent. With null attrs, no
            // background is set here.
            int progressImgBgRes = typedArray.getResourceId(R.styleable.BaseRoundProgressMaskView_progressImgBg, R.drawable.heart_light);
            progressImg.setBackgroundResource(progressImgBgRes);
            typedArray.recycle();
        }

        clipPath = new Path();
    }

    public static RelativeLayout.LayoutParams getProgressLayoutParams(BaseRoundProgressMaskView view) {
        return view.progressLayoutParams;
    }

    public static float getProgressWidth(BaseRoundProgressMaskView view) {
        return view.progressWidth;
    }

    public static float getProgressHeight(BaseRoundProgressMaskView view) {
        return view.progressHeight;
    }

    public void updateProgressPath() {
        progressWidth = getMeasuredWidth();
        progressHeight = getHeightSelf();
        // Thickness across the bar: a horizontal 300x40 view gives 40, and a vertical view gives
        // its width. Any other direction leaves it at 0, which gives square corners.
        float rounded = 0;
        if (getProgressDirection() == DIRECTION_HORIZONTAL) {
            rounded = progressHeight;
        } else if (getProgressDirection() == DIRECTION_VERTICAL) {
            rounded = progressWidth;
        }

        clipPath.reset();
        // Both ends are rounded by default, which selects the round-rect branch. If both ends are
        // false, neither inner branch matches and the path stays empty.
        if (!isStartRounded() || !isEndRounded()) {
            //start和end其中一个不圆的，才会单独处理
            if (isStartRounded() && !isEndRounded()) {
                // Square top, rounded bottom: down the right edge, a clockwise half arc from 0 to
                // 180 degrees across the bottom, then up the left edge. The arc box spans the full
                // width.
                clipPath.moveTo(progressWidth, 0);
                clipPath.lineTo(progressWidth, progressHeight - rounded);
                clipPath.arcTo(new RectF(0, progressHeight - rounded, progressWidth, progressHeight), 0, 180);
                clipPath.lineTo(0, 0);
                clipPath.lineTo(progressWidth, 0);
                clipPath.close();
            } else if (isEndRounded() && !isStartRounded()) {
                // Mirror case: up the left edge to rounded/2, a half arc over the top starting at
                // 180 degrees, then back along the bottom, which stays square.
                clipPath.moveTo(0, progressHeight);
                clipPath.lineTo(0, rounded / 2);
                clipPath.arcTo(new RectF(0, 0, rounded, rounded), 180, 180);
                clipPath.lineTo(progressWidth, progressHeight);
                clipPath.lineTo(0, progressHeight);
                clipPath.close();
            }
        } else {
            // Insets the left, right and bottom edges by the border width, but not the top. For
            // 300x40 with border 2, the rect is (2,0)-(298,38) with corner radius 20.
            clipPath.addRoundRect(new RectF(getBorderWidth(), 0, progressWidth - getBorderWidth(), progressHeight - getBorderWidth()), rounded / 2, rounded / 2, Path.Direction.CCW);
        }

        // Posted so the margin change runs after the current layout pass rather than inside it.
        progressImg.post(new Runnable() {
            @Override
            public void run() {
                if (getProgressDirection() == DIRECTION_HORIZONTAL) {
                    progressLayoutParams.width = (int) getProgressWidth(BaseRoundProgressMaskView.this);
                    progressLayoutParams.setMargins((int) -getProgressWidth(BaseRoundProgressMaskView.this), 0, 0, 0);
                } else if (getProgressDirection() == DIRECTION_VERTICAL) {
                    progressLayoutParams.height = (int) getProgressHeight(BaseRoundProgressMaskView.this);
                    PreferenceHelper.writeValue(context, "HealthProgressHeight", progressImg.getHeight());
                    progressLayoutParams.setMargins(0, 0, 0, (int) -getProgressHeight(BaseRoundProgressMaskView.this));
                }
                progressImg.setLayoutParams(progressLayoutParams);
            }
        });
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Clipping before super limits both the progress image and the particle container to the
        // bar shape.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingUpdate && !skipUpdate) {
            pendingUpdate = false;

            updateProgressPath();
        }
    }

    public void setProgressImgBg(int bgId) {
        // The new MATCH_PARENT params replace the image's current ones. progressLayoutParams still
        // holds the older object, and the runnable posted by updateProgressPath reapplies that
        // older object.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressImg.setLayoutParams(params);
        progressImg.setBackgroundResource(bgId);
        updateProgressPath();
    }

    public void setProgressImgPosition(int pos) {
        // pos is applied later from the image's queue. Horizontally it sets a left margin of -pos;
        // vertically it sets a top margin of pos. The image is also made visible.
        progressImg.post(new Runnable() {
            @Override
            public void run() {
                progressImg.setVisibility(VISIBLE);
                if (getProgressDirection() == DIRECTION_HORIZONTAL) {
                    progressLayoutParams.setMargins(-pos, 0, 0, 0);
                } else if (getProgressDirection() == DIRECTION_VERTICAL) {
                    progressLayoutParams.setMargins(0, pos, 0, 0);
                }
                progressImg.setLayoutParams(progressLayoutParams);
            }
        });
    }

    //控件自身的高度
    public int getHeightSelf() {
        return getMeasuredHeight();
    }

    public ViewGroup getParticleParentView() {
        return particleParentView;
    }

    /**
     * Both default to true. A subclass returning false for one end gets a path that is square at
     * that end.
     */
    public boolean isStartRounded() {
        return true;
    }

    public boolean isEndRounded() {
        return true;
    }

    /**
     * Must return DIRECTION_HORIZONTAL or DIRECTION_VERTICAL. Any other value leaves rounded at 0,
     * and the posted runnables change no margins.
     */
    public abstract int getProgressDirection();

    public abstract float getBorderWidth();
}
