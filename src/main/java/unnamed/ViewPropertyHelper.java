/*
 * Draws a view with alpha, rotation, scale, translation and pivot values stored in this object. It
 * does so by attaching itself to the view as a zero-duration Animation that fills after, and by
 * supplying the transform in applyTransformation. get keeps one helper per view in a weak map and
 * replaces it once the view's current animation is no longer that helper. Every transform setter
 * records the view's old on-screen bounds, updates its field, then invalidates the parent over the
 * union of the old and new bounds. prepareMatrix builds the single matrix used both for drawing
 * and for those bounds, so the redrawn area matches what is drawn. Scroll is passed straight to
 * the real view, and X and Y are derived from the view's layout position plus the stored
 * translation.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Maps <a href="http://developer.android.com/reference/android/view/View.html">View</a>
 * property accessors like setAlpha, setRotationX, etc. to an underlying
 * <a href="http://developer.android.com/reference/android/view/animation/Animation.html">Animation</a>
 * set on the wrapped View.
 */
public final class ViewPropertyHelper extends Animation {

    /**
     * True when the API level, parsed from the string SDK field, is below Honeycomb.
     */
    public static final boolean LEGACY = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;

    /**
     * Keys are weak, and each value holds its view only through a weak reference, so a cache entry
     * does not keep its view from being collected.
     */
    public static final WeakHashMap<View, ViewPropertyHelper> helpers = new WeakHashMap<View, ViewPropertyHelper>();

    /**
     * Held weakly so the helper never keeps the view alive; each accessor copes with the view
     * having been collected.
     */
    public final WeakReference<View> viewRef;
    /**
     * Used only inside prepareMatrix, where save and restore around the rotations return it to its
     * prior state for the next call.
     */
    public final Camera camera = new Camera();

    /**
     * Until either pivot setter runs, prepareMatrix uses the view's center as the pivot. After
     * that, both pivotX and pivotY are used, so setting only pivotX leaves pivotY at 0.
     */
    public boolean pivotSet;
    /**
     * Scratch rectangles in parent coordinates. before holds the bounds from before a change;
     * after holds the bounds following it, and then the union of the two.
     */
    public final RectF before = new RectF();
    public final RectF after = new RectF();
    /**
     * Scratch matrix for calculateBounds; it is reset before each use, and applyTransformation
     * does not use it.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Defaults match an untransformed view: full opacity, unit scale, no rotation or translation.
     */
    public float alpha = 1f, pivotX, pivotY, rotation, rotationX, rotationY, scaleX =
            1f, scaleY = 1f, translationX, translationY;

    /**
     * Duration 0 with fill-after means the animation's transformation keeps being applied, so the
     * stored values stay visible. setAnimation replaces whatever animation the view had.
     */
    public ViewPropertyHelper(View target) {
        setDuration(0);
        setFillAfter(true);
        target.setAnimation(this);
        viewRef = new WeakReference<>(target);
    }

    /**
     * Return a helper wrapping the provided target. A cached helper is reused
     * while it is still the target's current animation.
     * <p />
     * Consider the following use: <blockquote>
     *
     * <pre>
     * ViewPropertyHelper helper = ViewPropertyHelper.get(target);
     * helper.setAlpha(1);
     * helper.setScaleX(0);
     * </pre>
     *
     * </blockquote>
     *
     * @param target View instance to wrap.
     * @return ViewPropertyHelper instance.
     */
    public static ViewPropertyHelper get(View target) {
        ViewPropertyHelper helper = helpers.get(target);
        // A new helper starts from default values. For example, if a helper has alpha 0.5 and
        // another animation is then set on the view, the next get returns a helper with alpha 1
        // and the earlier values are lost.
        if (helper == null || helper != target.getAnimation()) {
            helper = new ViewPropertyHelper(target);
            helpers.put(target, helper);
        }
        return helper;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getAlpha()">
     * View.getAlpha()</a>.
     *
     * @return Opacity of the view between 0.0 and 1.0 where 0 is transparent and 1 is opaque.
     * @see #setAlpha(float)
     */
    public float getAlpha() {
        return alpha;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getPivotX()">
     * View.getPivotX()</a>.
     *
     * @return -
     */
    public float getPivotX() {
        return pivotX;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getPivotY()">
     * View.getPivotY()</a>.
     *
     * @return -
     */
    public float getPivotY() {
        return pivotY;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getRotationX()">
     * View.getRotationX()</a>.
     *
     * @return -
     */
    public float getRotationX() {
        return rotationX;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getRotationY()">
     * View.getRotationY()</a>.
     *
     * @return -
     */
    public float getRotationY() {
        return rotationY;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getRotation()">
     * View.getRotation()</a>.
     *
     * @return -
     */
    public float getRotation() {
        return rotation;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getScaleX()">
     * View.getScaleX()</a>.
     *
     * @return -
     */
    public float getScaleX() {
        return scaleX;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getScaleY()">
     * View.getScaleY()</a>.
     *
     * @return -
     */
    public float getScaleY() {
        return scaleY;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getScrollX()">
     * View.getScrollX()</a>.
     *
     * @return -
     */
    public int getScrollX() {
        // Returns 0 once the view has been collected; getScrollY does the same.
        View view = viewRef.get();
        if (view == null) {
            return 0;
        }
        return view.getScrollX();
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getScrollY()">
     * View.getScrollY()</a>.
     *
     * @return -
     */
    public int getScrollY() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        }
        return view.getScrollY();
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getTranslationX()">
     * View.getTranslationX()</a>.
     *
     * @return -
     */
    public float getTranslationX() {
        return translationX;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getTranslationY()">
     * View.getTranslationY()</a>.
     *
     * @return -
     */
    public float getTranslationY() {
        return translationY;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getX()">
     * View.getX()</a>.
     *
     * @return -
     */
    public float getX() {
        View view = viewRef.get();
        if (view == null) {
            return 0f;
        }
        // Layout left plus the stored translation, not the view's own translation. For example,
        // left 100 and translationX 20 give 120.
        return view.getLeft() + translationX;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#getY()">
     * View.getY()</a>.
     *
     * @return -
     */
    public float getY() {
        View view = viewRef.get();
        if (view == null) {
            return 0f;
        }
        return view.getTop() + translationY;
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setAlpha(float)">
     * View.setAlpha(float)</a>.
     *
     * @param value -
     */
    public void setAlpha(float value) {
        // Alpha does not change bounds, so only the view itself is invalidated, and only when the
        // value really changes.
        if (alpha != value) {
            alpha = value;
            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setPivotX(float)">
     * View.setPivotX(float)</a>.
     *
     * @param value -
     */
    public void setPivotX(float value) {
        // Also runs on the first call even when value equals the current pivotX, because the call
        // must switch prepareMatrix from the centered pivot to the stored pivots.
        if (!pivotSet || pivotX != value) {
            captureBounds();
            pivotSet = true;
            pivotX = value;
            invalidateBounds();
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setPivotY(float)">
     * View.setPivotY(float)</a>.
     *
     * @param value -
     */
    public void setPivotY(float value) {
        if (!pivotSet || pivotY != value) {
            captureBounds();
            pivotSet = true;
            pivotY = value;
            invalidateBounds();
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setRotationX(float)">
     * View.setRotationX(float)</a>.
     *
     * @param value -
     */
    public void setRotationX(float value) {
        // captureBounds must run before the field changes so that before holds the old footprint;
        // invalidateBounds then measures the new one. The other transform setters follow the same
        // order.
        if (rotationX != value) {
            captureBounds();
            rotationX = value;
            invalidateBounds();
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setRotationY(float)">
     * View.setRotationY(float)</a>.
     *
     * @param value -
     */
    public void setRotationY(float value) {
        if (rotationY != value) {
            captureBounds();
            rotationY = value;
            invalidateBounds();
        }
    }

    /** @noinspection SuspiciousNameCombination*/
    public void setRotation(float value) {
        // The value is passed negated to the Camera's Z rotation in prepareMatrix.
        if (rotation != value) {
            captureBounds();
            rotation = value;
            invalidateBounds();
        }
    }


    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setScaleX(float)">
     * View.setScaleX(float)</a>.
     *
     * @param value -
     */
    public void setScaleX(float value) {
        if (scaleX != value) {
            captureBounds();
            scaleX = value;
            invalidateBounds();
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setScaleY(float)">
     * View.setScaleY(float)</a>.
     *
     * @param value -
     */
    public void setScaleY(float value) {
        if (scaleY != value) {
            captureBounds();
            scaleY = value;
            invalidateBounds();
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setScrollX(int)">
     * View.setScrollX(int)</a>.
     *
     * @param value -
     */
    public void setScrollX(int value) {
        View view = viewRef.get();
        if (view != null) {
            // Scroll is not stored here; it moves the real view's content and keeps the other axis
            // as it is.
            view.scrollTo(value, view.getScrollY());
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setScrollY(int)">
     * View.setScrollY(int)</a>.
     *
     * @param value -
     */
    public void setScrollY(int value) {
        View view = viewRef.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), value);
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setTranslationX(float)">
     * View.setTranslationX(float)</a>.
     *
     * @param value -
     */
    public void setTranslationX(float value) {
        if (translationX != value) {
            captureBounds();
            translationX = value;
            invalidateBounds();
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setTranslationY(float)">
     * View.setTranslationY(float)</a>.
     *
     * @param value -
     */
    public void setTranslationY(float value) {
        if (translationY != value) {
            captureBounds();
            translationY = value;
            invalidateBounds();
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setX(float)">
     * View.setX(float)</a>.
     *
     * @param value -
     */
    public void setX(float value) {
        View view = viewRef.get();
        if (view != null) {
            // Turns an absolute position into a translation from the layout left. For example,
            // value 150 with left 100 sets translationX to 50.
            setTranslationX(value - view.getLeft());
        }
    }

    /**
     * See
     * <a href="http://developer.android.com/reference/android/view/View.html#setY(float)">
     * View.setY(float)</a>.
     *
     * @param value -
     */
    public void setY(float value) {
        View view = viewRef.get();
        if (view != null) {
            // Same as setX, measured from the layout top.
            setTranslationY(value - view.getTop());
        }
    }

    /**
     * Does nothing once the view is gone, which leaves before with its previous contents.
     */
    public final void captureBounds() {
        View view = viewRef.get();
        if (view != null) {
            calculateBounds(before, view);
        }
    }

    public final void invalidateBounds() {
        View view = viewRef.get();
        // Without a parent there is nothing to invalidate, but the new value is still stored and
        // is used at the next draw.
        if (view == null || view.getParent() == null) {
            return;
        }

        calculateBounds(after, view);
        // The union covers both the area the view left and the area it now occupies. The next call
        // rounds outward with floor and ceil so that partially covered edge pixels are repainted.
        after.union(before);
        ((View)view.getParent()).invalidate((int)Math.floor(after.left), (int)Math.floor(after.top),
                (int)Math.ceil(after.right), (int)Math.ceil(after.bottom));
    }

    /** @noinspection SuspiciousNameCombination*/
    public final void calculateBounds(RectF bounds, View view) {
        // Starts from the view's local rectangle, maps it through the same matrix used for
        // drawing, then offsets it by left and top into parent coordinates.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        matrix.reset();
        prepareMatrix(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        float oldValue;
        // Keeps left no greater than right and top no greater than bottom, swapping the edges if
        // they arrive reversed.
        if (bounds.right < bounds.left) {
            oldValue = bounds.right;
            bounds.right = bounds.left;
            bounds.left = oldValue;
        }
        if (bounds.bottom < bounds.top) {
            oldValue = bounds.bottom;
            bounds.bottom = bounds.top;
            bounds.top = oldValue;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // interpolatedTime is not used; each frame applies the current stored values, so a
        // setter's change shows at the next draw.
        View view = viewRef.get();
        if (view != null) {
            transformation.setAlpha(alpha);
            prepareMatrix(transformation.getMatrix(), view);
        }
    }

    public final void prepareMatrix(Matrix matrix, View view) {
        // An unset pivot defaults to the center. For example, a 200 by 100 view pivots at (100,
        // 50).
        float tempWidth = view.getWidth(), tempHeight = view.getHeight();
        float tempPivotX = pivotSet ? pivotX : tempWidth / 2f;
        float tempPivotY = pivotSet ? pivotY : tempHeight / 2f;
        float tempRotationX = rotationX;
        float tempRotationY = rotationY;
        float tempRotation = rotation;
        // Camera.getMatrix overwrites matrix, so this step must come first. The Camera rotates
        // about the origin, and the pre and post translations move that center to the pivot. The
        // whole step is skipped when all three rotations are 0.
        if (tempRotationX != 0 || tempRotationY != 0 || tempRotation != 0) {
            Camera tempCamera = camera;
            tempCamera.save();
            tempCamera.rotateX(tempRotationX);
            tempCamera.rotateY(tempRotationY);
            tempCamera.rotateZ(-tempRotation);
            tempCamera.getMatrix(matrix);
            tempCamera.restore();
            matrix.preTranslate(-tempPivotX, -tempPivotY);
            matrix.postTranslate(tempPivotX, tempPivotY);
        }
        float tempScaleX = scaleX;
        float tempScaleY = scaleY;
        // postScale scales about the origin, and the translation shifts back by the pivot's
        // fraction of the growth so that the pivot stays fixed. For example, width 200, pivotX 100
        // and scaleX 1.5 give a growth of 100 and a shift of -50, so x=100 maps to 150 and then
        // back to 100.
        if (tempScaleX != 1.0f || tempScaleY != 1.0f) {
            matrix.postScale(tempScaleX, tempScaleY);
            matrix.postTranslate(-(tempPivotX / tempWidth) * ((tempScaleX * tempWidth) - tempWidth),
                    -(tempPivotY / tempHeight) * ((tempScaleY * tempHeight) - tempHeight));
        }
        // Translation is applied last, so it is in unscaled, unrotated pixels.
        matrix.postTranslate(translationX, translationY);
    }
}
