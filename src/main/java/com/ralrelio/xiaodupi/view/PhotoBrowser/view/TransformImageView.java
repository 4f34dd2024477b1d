/*
 * Shows a LargeImageView image inside a clipped box that can animate between a thumbnail rectangle
 * and the image's fitted full-view position, drawing a black backdrop whose alpha follows the
 * animation. initStates derives thumbState and fullState from the view and content sizes on every
 * beforeDraw, and currentState holds the in-between values that beforeDraw turns into a canvas
 * translate, clip and scale. Animations interpolate currentState from one ImageState to another
 * through a ValueAnimator. A downward single-finger drag, when the image is unzoomed and
 * unscrolled, shrinks and fades currentState, and its release either animates back to fullState or
 * out to thumbState. The TransformListener is told when each transform starts and ends, and state
 * is reset to STATE_NOMAL after every animation.
 */
package com.ralrelio.xiaodupi.view.PhotoBrowser.view;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.ralrelio.xiaodupi.view.largeimage.LargeImageView;

import unnamed.DeviceUtils;

/**
 * View that animates the image between its thumbnail bounds and its full-screen bounds
 * 图片跳转动画
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class TransformImageView extends LargeImageView {

    public Matrix matrix;
    // Black fill drawn over the whole canvas before the image; its alpha follows
    // currentState.alpha, so the backdrop fades in and out with the animation.
    public Paint paint;

    public float downX, downY;
    /**
     * 手指移动的距离
     */
    public float deltaX, deltaY;
    // Set once a move passes the drag threshold in dispatchTouchEvent; cleared on the
    // single-pointer UP or CANCEL that ends the drag.
    public boolean dragging = false;

    // When true, the next beforeDraw starts the thumbnail-to-full animation, and the next
    // drawImage or drawBitmap call clears it instead of drawing.
    public boolean transformIn = false;    //首次载入启动时使用
    public ImageState fullState;           //全屏状态
    public ImageState currentState;        //当前状态
    public ImageState thumbState;          //缩略图状态
    public Rect thumbRect;                 //缩略图
    public TransformState state = TransformState.STATE_NOMAL;
    public ValueAnimator animator;
    public TransformListener transformListener;
    public String currentLoadUrl;          //当前加载的图片Url
    public String loadingUrl;              //正在加载的图片Url

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(0);
        matrix = new Matrix();
    }

    /**
     * 获取是否正在执行动画
     *
     * @return true:是
     */
    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public String getCurrentLoadUrl() {
        return currentLoadUrl;
    }

    public String getLoadingUrl() {
        return loadingUrl;
    }

    /**
     * 设置当前正在加载的图片url
     *
     * @param currentLoadUrl 图片url
     */
    public void setCurrentLoadUrl(String currentLoadUrl) {
        this.currentLoadUrl = currentLoadUrl;
    }

    /**
     * 设置正在加载的图片Url
     *
     * @param loadingUrl 图片url
     */
    public void setLoadingUrl(String loadingUrl) {
        this.loadingUrl = loadingUrl;
    }

    public static enum TransformState {
        STATE_NOMAL,
        STATE_IN,
        STATE_DRAG,
        STATE_OUT
    }

    public interface TransformListener {
        void onTransformStart(TransformState state);

        void onTransformEnd(TransformState state, int value);
    }

    public void setOnTransformAnimationEndListener(TransformListener transformListener) {
        this.transformListener = transformListener;
    }

    public void setIsTransformIn(boolean value) {
        transformIn = value;
    }

    public void setThumbRect(Rect rect) {
        this.thumbRect = rect;
    }

    @Override
    public void beforeDraw(Canvas canvas) {
        initStates();
        if (transformIn) {
            state = TransformState.STATE_IN;
            syncCurrentState();
            animateBetween(thumbState, fullState);
        } else {
            int saveCount = canvas.getSaveCount();
            if (currentState != null) {
                offsetX = 0;
                offsetY = 0;
                paint.setAlpha(currentState.alpha);
                canvas.drawPaint(paint);


                // Centres the scaled content inside the clip box. Example: content width 1000,
                // scale 0.5 and box width 400 give dx = -(500 - 400) / 2 = -50, so 50 px are cut
                // from each side.
                float dx = -(getContentWidth() * currentState.scale - currentState.width) / 2;
                float dy;
                // 大图不一定会占满全屏，所以高度需要重新计算。针对长图(显示区域高度小于全屏，不需要计算偏移)
                if (getHeight() > getContentHeight()) {
                    dy = -(getContentHeight() * currentState.scale - currentState.height) / 2;
                } else {
                    dy = 0;
                }
                matrix.setScale(currentState.scale, currentState.scale);
                matrix.postTranslate(dx, dy);
                canvas.translate(currentState.left, currentState.top);
                canvas.clipRect(0, 0, currentState.width, currentState.height);
                canvas.concat(matrix);
            } else {
                // With no animation in progress the backdrop is fully opaque black and the image
                // is drawn with an identity transform.
                paint.setAlpha(255);
                canvas.drawPaint(paint);
                matrix.setScale(1f, 1f);
                matrix.postTranslate(0, 0);
                canvas.translate(0, 0);
                canvas.concat(matrix);
                canvas.drawARGB(0, 0, 0, 0);
            }
            canvas.restoreToCount(saveCount);
        }
    }

    // Returns early while the view is unmeasured, which can leave both states null; callers check
    // for this.
    public final void initStates() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int contentWidth = getContentWidth();
        int contentHeight = getContentHeight();
        thumbState = new ImageState();
        // 如果未设置thumbRect，就从屏幕中心开始显示
        if (thumbRect != null) {
            float wRatio = (float) thumbRect.width() / contentWidth;
            float hRatio = (float) thumbRect.height() / contentHeight;
            // The larger ratio makes the scaled image cover the whole thumbnail box. Example: a
            // 200x100 rect on 1000x1000 content gives ratios 0.2 and 0.1, so scale 0.2 draws
            // 200x200 and beforeDraw crops 50 px above and below.
            thumbState.scale = Math.max(wRatio, hRatio);
            thumbState.alpha = 0;
            thumbState.left = thumbRect.left;
            // Shifts thumbRect's top up by the status bar height from DeviceUtils before using it
            // as this view's top.
            thumbState.top = thumbRect.top - DeviceUtils.getStatusBarHeight(getContext());
            thumbState.width = thumbRect.width();
            thumbState.height = thumbRect.height();
        } else {
            // With no thumbnail rect the image grows from, and shrinks to, a zero-size point at
            // the screen centre.
            thumbState.scale = 0;
            thumbState.alpha = 0;
            thumbState.left = DeviceUtils.getScreenWidth(getContext()) / 2;
            thumbState.top = DeviceUtils.getScreenHeight(getContext()) / 2;
            thumbState.width = 0;
            thumbState.height = 0;
        }
        // 大图不一定会占满全屏，所以高度需要重新计算。
        // 根据是缩放到宽度填充还是高度填充，这里有两种ImageState的计算法（针对长图(显示区域高度小于全屏，不需要计算偏移))
        if (getHeight() > getContentHeight()) {
            fullState = new ImageState();
            float wRatio = (float) getWidth() / contentWidth;
            float hRatio = (float) getHeight() / contentHeight;
            // The smaller ratio fits the whole image inside the view. Example: a 1080x1920 view
            // with 1000x500 content gives ratios 1.08 and 3.84, so scale 1.08, size 1080x540, left
            // 0 and top (1920 - 540) / 2 = 690.
            fullState.scale = Math.min(wRatio, hRatio);
            fullState.alpha = 255;
            int currentImageWidth = (int) (contentWidth * fullState.scale);
            int currentImageHeight = (int) (contentHeight * fullState.scale);
            fullState.left = (getWidth() - currentImageWidth) / 2;
            fullState.top = (getHeight() - currentImageHeight) / 2;
            fullState.width = currentImageWidth;
            fullState.height = currentImageHeight;
        } else {
            fullState = new ImageState();
            float wRatio = (float) getWidth() / contentWidth;
            // Content at least as tall as the view is scaled to the view width and pinned to the
            // top, so no vertical centring is applied.
            fullState.scale = wRatio;
            fullState.alpha = 255;
            int currentImageWidth = (int) (contentWidth * fullState.scale);
            int currentImageHeight = (int) (contentHeight * fullState.scale);
            fullState.left = (getWidth() - currentImageWidth) / 2;
            fullState.top = 0;
            fullState.width = currentImageWidth;
            fullState.height = currentImageHeight;
        }
    }

    public final void recordTouchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        deltaX = deltaY = 0;
    }

    public final void onDragMove() {
        // Disables the view for the whole drag; onDragRelease re-enables it.
        setEnabled(false);
        if (thumbState == null || fullState == null) {
            initStates();
        }
        syncCurrentState();
        // The shrink rate grows with downward distance only. Example: screen height 2000, downY
        // 500 and deltaY 350 give 350 / (4000 - 500) = 0.1, so alpha becomes 255 * 0.9 = 229 and
        // size and scale become 90% of fullState.
        float rate = deltaY > 0 ? deltaY / (DeviceUtils.getScreenHeight(getContext()) * 2 - downY) : 0;
        if (currentState == null) {
            currentState = new ImageState();
        }
        if (fullState != null) {
            currentState.alpha = (int) (fullState.alpha * (1 - rate));
            currentState.scale = fullState.scale * (1 - rate);
            currentState.width = fullState.width * (1 - rate);
            currentState.height = fullState.height * (1 - rate);
            // Position follows the finger from fullState's corner, so the shrinking image stays
            // anchored at its top-left rather than its centre.
            currentState.left = fullState.left + deltaX;
            currentState.top = fullState.top + deltaY;
            notifyInvalidate();
        }
        if (transformListener != null) {
            transformListener.onTransformStart(state);
        }
    }

    public final void onDragRelease() {
        setEnabled(true);
        if (currentState == null) {
            return;
        }
        ImageState targetState;
        // The release threshold is 10% of the display height, for example 200 px on a 2000 px
        // display; shorter drags animate back to fullState.
        if (deltaY > DeviceUtils.getDisplayHeight() * 0.1F) {
            state = TransformState.STATE_OUT;
            targetState = thumbState;
        } else {
            targetState = fullState;
        }

        // Passes a copy of the target state to animateBetween instead of the stored instance.
        targetState = targetState.clone();
        animateBetween(currentState, targetState);
    }

    /**
     * 根据两个状态的差给ValueAnimator设置初始值
     *
     * @param start 开始状态
     * @param end   结束状态
     */
    public final void animateBetween(final ImageState start, ImageState end) {

        // Without both states no animation is built; the view just redraws.
        if (start == null || end == null) {
            notifyInvalidate();
            return;
        }
        setEnabled(false);
        // Detaches the listeners of any earlier animator before replacing it, so its callbacks no
        // longer write to currentState.
        releaseAnimator();
        animator = new ValueAnimator();
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each property name here is read back by the same name in the update listener, so names
        // must match exactly.
        PropertyValuesHolder pvAnimScale = PropertyValuesHolder.ofFloat("animScale", start.scale, end.scale);
        PropertyValuesHolder pvAnimAlpha = PropertyValuesHolder.ofInt("animAlpha", start.alpha, end.alpha);
        PropertyValuesHolder pvAnimLeft = PropertyValuesHolder.ofFloat("animLeft", start.left, end.left);
        PropertyValuesHolder pvAnimTop = PropertyValuesHolder.ofFloat("animTop", start.top, end.top);
        PropertyValuesHolder pvAnimWidth = PropertyValuesHolder.ofFloat("animWidth", start.width, end.width);
        PropertyValuesHolder pvAnimHeight = PropertyValuesHolder.ofFloat("animHeight", start.height, end.height);
        animator.setValues(pvAnimScale, pvAnimAlpha, pvAnimLeft, pvAnimTop, pvAnimWidth, pvAnimHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (currentState == null) {
                    currentState = new ImageState();
                }
                currentState.alpha = (int) animation.getAnimatedValue("animAlpha");
                currentState.scale = (float) animation.getAnimatedValue("animScale");
                currentState.left = (float) animation.getAnimatedValue("animLeft");
                currentState.top = (float) animation.getAnimatedValue("animTop");
                currentState.width = (float) animation.getAnimatedValue("animWidth");
                currentState.height = (float) animation.getAnimatedValue("animHeight");
                notifyInvalidate();
            }
        });
        animator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (transformListener != null) {
                    transformListener.onTransformStart(state);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setEnabled(true);
                releaseAnimator();
                // Clearing currentState makes beforeDraw fall back to the opaque, untransformed
                // drawing.
                currentState = null;
                // After an exit animation no redraw is requested, leaving the image at its final
                // state for the listener to handle.
                if (state != TransformState.STATE_OUT) {
                    notifyInvalidate();
                }
                if (transformListener != null) {
                    // The listener sees the state that just finished, before it is reset to
                    // STATE_NOMAL; the value argument is always -1 here.
                    transformListener.onTransformEnd(state, -1);
                }
                state = TransformState.STATE_NOMAL;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    // 释放ValueAnimator
    public final void releaseAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
    }

    // Starts the exit animation from the full-view position to the thumbnail box.
    public void animateOut() {
        state = TransformState.STATE_OUT;
        animateBetween(fullState, thumbState);
    }

    public void animateOutFaded() {
        state = TransformState.STATE_OUT;
        if (fullState == null) {
            return;
        }
        // Changing fullState's alpha makes the image start the exit with a clear backdrop; the
        // change lasts only until the next initStates rebuilds fullState.
        fullState.alpha = 0;
        animateBetween(fullState, thumbState);
    }

    public final void syncCurrentState() {
        // STATE_IN starts from a copy of thumbState and STATE_OUT from a copy of fullState;
        // STATE_DRAG keeps an existing currentState, and STATE_NOMAL leaves it untouched.
        switch (state) {
            case STATE_IN:
                currentState = thumbState.clone();
                break;
            case STATE_OUT:
                currentState = fullState.clone();
                break;
            case STATE_DRAG:
                if (currentState != null) {
                    return;
                }
                currentState = new ImageState();
                break;
        }
    }

    @Override
    public void drawImage(Canvas canvas) {
        // While transformIn is set, one call is skipped and the flag cleared instead of drawing;
        // drawBitmap below follows the same rule.
        if (transformIn) {
            transformIn = false;
        } else {
            super.drawImage(canvas);
        }
    }

    @Override
    public void drawBitmap(Canvas canvas, Bitmap bitmap, Rect rect, Rect canvasRect) {
        if (transformIn) {
            transformIn = false;
        } else {
            super.drawBitmap(canvas, bitmap, rect, canvasRect);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Drag tracking starts only while the image is unzoomed and scrolled to the top, so zoomed
        // panning and scrolling are left to the parent class.
        if (getScale() == 1 && getScrollY() == 0) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    recordTouchDown(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaX = ev.getX() - downX;
                    deltaY = ev.getY() - downY;
                    // A drag starts after more than 20 px downward movement with deltaY above
                    // the horizontal distance moved in either direction.
                    if (!dragging && deltaY > 20 && deltaY > Math.abs(deltaX)) {
                        if (ev.getPointerCount() == 1) {
                            dragging = true;
                        }
                    }
                    if (dragging && ev.getPointerCount() == 1) {
                        state = TransformState.STATE_DRAG;
                        onDragMove();
                        // Consuming the move keeps the parent class from scrolling or zooming
                        // while the image is being dragged.
                        return true;
                    }
                    break;
            }
        }
        // Release is handled even if scale or scroll changed during the drag. The UP or CANCEL
        // event still goes to super.
        if (dragging && ev.getPointerCount() == 1 && (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            onDragRelease();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the animator's listeners, so an animation still running after detach no longer
        // updates currentState or calls the TransformListener.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
    }

    // One snapshot of the drawn box: scale applied to the content, backdrop alpha from 0 to 255,
    // and the box's left, top, width and height in view pixels.
    public class ImageState implements Cloneable {

        public float scale;
        public int alpha;
        public float left, top, width, height;

        @Override
        public ImageState clone() {
            ImageState result;
            try {
                result = (ImageState) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            return result;
        }
    }
}
