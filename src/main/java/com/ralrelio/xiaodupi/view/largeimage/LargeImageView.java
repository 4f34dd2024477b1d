package com.ralrelio.xiaodupi.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.IOException;

import unnamed.RegionDecoderProvider;

/**
 * Shows a (possibly very large) image fitted to the view's width: centred when it is shorter
 * than the view, scrolled vertically when it is taller. It can be zoomed (pinch or double tap,
 * from 1 to MAX_SCALE) and panned. An image from a decoder is decoded once, sub-sampled to about
 * the view's width so a large image never needs its full size in memory.
 * <p>
 * Subclasses hook into drawing: beforeDraw runs first on every draw, then drawImage, which draws
 * the image through drawBitmap.
 */
public class LargeImageView extends View {
    public static final float MAX_SCALE = 4f;

    public Bitmap bitmap;
    public RegionDecoderProvider decoderProvider;
    public int contentWidth;
    public int contentHeight;
    public float scale = 1f;
    /**
     * Where the image's top-left corner sits when it is smaller than the view (it is centred);
     * worked out again on each size, scale or image change.
     */
    public int offsetX, offsetY;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollByClamped((int) distanceX, (int) distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(scale > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void setImage(Bitmap bitmap) {
        this.decoderProvider = null;
        this.bitmap = bitmap;
        contentWidth = bitmap == null ? 0 : bitmap.getWidth();
        contentHeight = bitmap == null ? 0 : bitmap.getHeight();
        resetView();
    }

    /**
     * Decodes the whole image from the provider, sub-sampled to about the view's (or the
     * screen's) width. An image that cannot be read leaves the view empty.
     */
    public void setImage(RegionDecoderProvider provider) {
        this.decoderProvider = provider;
        this.bitmap = null;
        contentWidth = 0;
        contentHeight = 0;
        if (provider != null) {
            BitmapRegionDecoder decoder = null;
            try {
                decoder = provider.newDecoder();
                contentWidth = decoder.getWidth();
                contentHeight = decoder.getHeight();
                int targetWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (contentWidth / (options.inSampleSize * 2) >= targetWidth) {
                    options.inSampleSize *= 2;
                }
                bitmap = decoder.decodeRegion(new Rect(0, 0, contentWidth, contentHeight), options);
            } catch (IOException e) {
                contentWidth = 0;
                contentHeight = 0;
            } finally {
                if (decoder != null) {
                    decoder.recycle();
                }
            }
        }
        resetView();
    }

    public void resetView() {
        scale = 1f;
        scrollTo(0, 0);
        updateOffsets();
        notifyInvalidate();
    }

    public void updateOffsets() {
        int width = (int) displayWidth();
        int height = (int) displayHeight();
        offsetX = width < getWidth() ? (getWidth() - width) / 2 : 0;
        offsetY = height < getHeight() ? (getHeight() - height) / 2 : 0;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateOffsets();
    }

    public boolean hasLoad() {
        return bitmap != null;
    }

    /**
     * The image's own size in pixels; 0 before an image is set.
     */
    public int getContentWidth() {
        return contentWidth;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        scrollByClamped(0, 0);
        updateOffsets();
        notifyInvalidate();
    }

    public void notifyInvalidate() {
        postInvalidate();
    }

    /**
     * The image's width and height on screen at the current scale, fitted to the view's width.
     */
    public float displayWidth() {
        return getWidth() * scale;
    }

    public float displayHeight() {
        return contentWidth == 0 ? 0 : contentHeight * (getWidth() / (float) contentWidth) * scale;
    }

    public void scrollByClamped(int dx, int dy) {
        int maxX = (int) Math.max(0, displayWidth() - getWidth());
        int maxY = (int) Math.max(0, displayHeight() - getHeight());
        int x = Math.max(0, Math.min(maxX, getScrollX() + dx));
        int y = Math.max(0, Math.min(maxY, getScrollY() + dy));
        scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        int maxX = (int) Math.max(0, displayWidth() - getWidth());
        return direction < 0 ? getScrollX() > 0 : getScrollX() < maxX;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        int maxY = (int) Math.max(0, displayHeight() - getHeight());
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.save();
        beforeDraw(canvas);
        drawImage(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Runs before the image is drawn; subclasses may change the canvas here.
     */
    public void beforeDraw(Canvas canvas) {
    }

    /**
     * Draws the image fitted to the width at the current scale, placed at offsetX/offsetY.
     */
    public void drawImage(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        int width = (int) displayWidth();
        int height = (int) displayHeight();
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRect.set(offsetX, offsetY, offsetX + width, offsetY + height);
        drawBitmap(canvas, bitmap, srcRect, dstRect);
    }

    public void drawBitmap(Canvas canvas, Bitmap bitmap, Rect rect, Rect canvasRect) {
        canvas.drawBitmap(bitmap, rect, canvasRect, bitmapPaint);
    }
}
