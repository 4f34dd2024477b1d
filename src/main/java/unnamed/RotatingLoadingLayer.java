/*
 * Pull-to-refresh loading indicator that turns its header image. While the user pulls, the angle
 * follows the pull progress through the image matrix; while refreshing, an endless rotation
 * animation runs. onDrawableSet records the pivot, onPull rotates about it, and onReset stops the
 * animation and clears the matrix.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotatingLoadingLayer extends LoadingDrawableBase {

    public final boolean autoRotate;
    public final Animation rotateAnimation;
    public final Matrix matrix;
    public float centerX;
    public float centerY;

    public RotatingLoadingLayer(Context context, RefreshView.Mode mode, RefreshView.Orientation orientation, TypedArray attrs) {
        super(context, mode, orientation, attrs);

        // Defaults to true when the attribute is absent.
        autoRotate = attrs.getBoolean(LoadingAttrs.rotateWhilePulling, true);

        // The MATRIX scale type makes the view draw through its image matrix, so setImageMatrix
        // controls the rotation.
        headerImage.setScaleType(ImageView.ScaleType.MATRIX);
        matrix = new Matrix();
        headerImage.setImageMatrix(matrix);

        // Two full turns about the view's own center every 1200 ms, repeated endlessly from the
        // start.
        rotateAnimation = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void onDrawableSet(Drawable drawable) {
        if (drawable != null) {
            // The pivot is the drawable's center, rounded: an intrinsic width of 45 gives 22.5 and
            // then 23. A null drawable keeps the previous pivot.
            centerX = Math.round(drawable.getIntrinsicWidth() / 2f);
            centerY = Math.round(drawable.getIntrinsicHeight() / 2f);
        }
    }

    @Override
    public void onPull(float progress) {
        // With autoRotate, the angle is 90 degrees per unit of progress, so 2.0 gives 180.
        // Otherwise it is progress*360-180 clamped to 0..180: no turn up to 0.5, 90 at 0.75, and
        // 180 from 1.0 on.
        float angle = autoRotate ? progress * 90f : Math
                .max(0, Math.min(180f, progress * 360f - 180f));
        matrix.setRotate(angle, centerX, centerY);
        headerImage.setImageMatrix(matrix);
    }

    @Override
    public int getDefaultDrawableResId() {
        return SpinnerResIds.rotateDrawable;
    }

    @Override
    public void onPullToRefresh() {

    }

    @Override
    public void onRefreshing() {
        headerImage.startAnimation(rotateAnimation);
    }

    @Override
    public void onReleaseToRefresh() {

    }

    @Override
    public void onReset() {
        headerImage.clearAnimation();
        resetMatrix();
    }

    public final void resetMatrix() {
        if (matrix != null) {
            matrix.reset();
            headerImage.setImageMatrix(matrix);
        }
    }
}
