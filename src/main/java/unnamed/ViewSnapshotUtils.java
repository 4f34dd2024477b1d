/*
 * Builds a static image copy of a view. snapshotView builds a matrix from the offset view's
 * scroll, passes it to vh.i and vh.j, and maps the view's bounds through it. It then draws the
 * view into a bitmap via drawViewToBitmap and returns an ImageView laid out at the mapped bounds.
 * drawViewToBitmap can draw a view that is not attached to a window by moving it into the group's
 * overlay for the draw and restoring it under its old parent afterwards. The SDK flags, fixed when
 * the class loads, choose which platform calls are used. mergeAnimators combines two optional
 * animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewSnapshotUtils
{
    public static final boolean SUPPORTS_JELLY_BEAN_MR2;
    public static final boolean SUPPORTS_KITKAT;
    public static final boolean SUPPORTS_PIE;
    
    static {
        // Each flag compares the running SDK level once, at class load, against 19, 18 and 28
        // respectively.
        SUPPORTS_KITKAT = (Build.VERSION.SDK_INT >= 19);
        SUPPORTS_JELLY_BEAN_MR2 = (Build.VERSION.SDK_INT >= 18);
        SUPPORTS_PIE = (Build.VERSION.SDK_INT >= 28);
    }
    
    public static View snapshotView(final ViewGroup viewGroup, final View view, final View offsetView) {
        final Matrix matrix = new Matrix();
        // The scroll is negated so that content scrolled inside offsetView is shifted back to its
        // on-screen place.
        matrix.setTranslate(-offsetView.getScrollX(), -offsetView.getScrollY());
        vh.i(view, matrix);
        vh.j(viewGroup, matrix);
        // The rectangle starts as the view's own bounds at the origin, and mapRect replaces it
        // with the axis-aligned box of those bounds after the matrix.
        final RectF rectF = new RectF(0.0f, 0.0f, (float)view.getWidth(), (float)view.getHeight());
        matrix.mapRect(rectF);
        // Each edge is rounded on its own; for example, left 10.4 and right 110.6 give 10 and 111,
        // a width of 101.
        final int round = Math.round(rectF.left);
        final int round2 = Math.round(rectF.top);
        final int round3 = Math.round(rectF.right);
        final int round4 = Math.round(rectF.bottom);
        final ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final Bitmap drawViewToBitmap = drawViewToBitmap(view, matrix, rectF, viewGroup);
        // A null bitmap, from an empty size or an undrawable detached view, leaves the ImageView
        // blank, but it is still measured and laid out.
        if (drawViewToBitmap != null) {
            imageView.setImageBitmap(drawViewToBitmap);
        }
        // Measuring and laying out with the rounded box places the ImageView exactly at the view's
        // mapped position.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(round3 - round, 1073741824), View.MeasureSpec.makeMeasureSpec(round4 - round2, 1073741824));
        imageView.layout(round, round2, round3, round4);
        return (View)imageView;
    }
    
    public static Bitmap drawViewToBitmap(final View view, final Matrix matrix, final RectF rectF, final ViewGroup viewGroup) {
        boolean viewDetached = false;
        ViewGroup parent = null;
        int indexOfChild = 0;
        // Breaking out of this labeled block skips the reset below, so parent and indexOfChild
        // keep the values needed to restore the view later.
        overlaySetup: {
            if (ViewSnapshotUtils.SUPPORTS_KITKAT) {
                viewDetached = !view.isAttachedToWindow();
                boolean groupAttached;
                if (viewGroup != null) {
                    groupAttached = viewGroup.isAttachedToWindow();
                }
                else {
                    groupAttached = false;
                }
                // A detached view is temporarily moved into the group's overlay so it can be drawn
                if (ViewSnapshotUtils.SUPPORTS_JELLY_BEAN_MR2 && viewDetached) {
                    // Returns before anything is moved when neither the view nor the group is
                    // attached, so there is nothing to undo.
                    if (!groupAttached) {
                        return null;
                    }
                    // The parent must be a ViewGroup, and the child index is kept so the view
                    // returns to the same position.
                    parent = (ViewGroup)view.getParent();
                    indexOfChild = parent.indexOfChild(view);
                    viewGroup.getOverlay().add(view);
                    break overlaySetup;
                }
            }
            // Reached when the view is not moved into the overlay, so nothing needs restoring
            // afterwards.
            parent = null;
            indexOfChild = 0;
        }
        final int round = Math.round(rectF.width());
        final int round2 = Math.round(rectF.height());
        Bitmap bitmap;
        // A zero or negative size yields no bitmap, but the overlay restore below still runs.
        if (round <= 0 || round2 <= 0) {
            bitmap = null;
        }
        else {
            // Caps the bitmap at 1048576 pixels: a 2048 by 1024 box has 2097152 pixels, which
            // gives a scale of 0.5 and a 1024 by 512 bitmap, while smaller boxes keep a scale of
            // 1.
            final float min = Math.min(1.0f, 1048576.0f / (round * round2));
            final int round3 = Math.round(round * min);
            final int round4 = Math.round(round2 * min);
            // Translating first moves the box's top-left to the origin, and scaling afterwards
            // shrinks the result, so the drawing fills the bitmap from 0,0.
            matrix.postTranslate(-rectF.left, -rectF.top);
            matrix.postScale(min, min);
            // From API 28 the view is recorded into a Picture and converted to a bitmap; older
            // levels draw straight into a software ARGB_8888 bitmap.
            if (ViewSnapshotUtils.SUPPORTS_PIE) {
                final Picture picture = new Picture();
                final Canvas beginRecording = picture.beginRecording(round3, round4);
                beginRecording.concat(matrix);
                view.draw(beginRecording);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            }
            else {
                bitmap = Bitmap.createBitmap(round3, round4, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }
        // Undoes the overlay move by taking the view out of the overlay and re-adding it to its
        // old parent at its old index.
        if (ViewSnapshotUtils.SUPPORTS_JELLY_BEAN_MR2 && viewDetached) {
            viewGroup.getOverlay().remove(view);
            parent.addView(view, indexOfChild);
        }
        return bitmap;
    }
    
    /**
     * Returns the other animator when one is null, null when both are, and otherwise an
     * AnimatorSet that starts both together.
     */
    public static Animator mergeAnimators(final Animator animator, final Animator animator2) {
        if (animator == null) {
            return animator2;
        }
        if (animator2 == null) {
            return animator;
        }
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[] { animator, animator2 });
        return (Animator)set;
    }
}
