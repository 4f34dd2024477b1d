/*
 * Masks a bitmap drawable into a circle, a rounded rectangle with one radius, or a rectangle with
 * per-corner radii. onDraw opens an offscreen layer and paints an opaque mask shape with the
 * drawable's own paint. It then switches that paint to SRC_IN and lets ImageView draw the bitmap,
 * so only pixels inside the mask remain. onSizeChanged supplies the layer size and the circle
 * radius. Drawables that are not BitmapDrawable are drawn without masking.
 */
package com.ralrelio.component.base.widget.roundImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrelio.component.base.R;

/**
 * 圆形及圆角图片
 */
public class DpRoundedImageView extends AppCompatImageView {
    /**
     * These are set in onSizeChanged. radius is half the smaller side: a 200x120 view gives 60.
     */
    public int viewWidth, viewHeight, radius;
    public PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public RectF rect = new RectF();
    //矩形圆角，默认为true
    public boolean roundCorners = true;

    public boolean circle;
    public float cornerRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    /**
     * Path.addRoundRect takes x,y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. That is why bottom-right fills indices 4 and 5 and bottom-left fills 6 and 7.
     */
    public float[] cornerRadii = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
    public Path clipPath = new Path();

    public DpRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DpRoundedImageView, 0, 0);
        if (a != null) {
            // Only attributes present in XML are visited, so absent ones keep their field
            // defaults.
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.DpRoundedImageView_cornerRadius) {
                    cornerRadius = a.getDimension(attr, 0);
                } else if (attr == R.styleable.DpRoundedImageView_circle) {
                    circle = a.getBoolean(attr, circle);
                } else if (attr == R.styleable.DpRoundedImageView_roundCorners) {
                    roundCorners = a.getBoolean(attr, true);
                } else if (attr == R.styleable.DpRoundedImageView_topLeftRadius) {
                    topLeftRadius = a.getDimension(attr, 0);
                    cornerRadii[0] = topLeftRadius;
                    cornerRadii[1] = topLeftRadius;
                } else if (attr == R.styleable.DpRoundedImageView_topRightRadius) {
                    topRightRadius = a.getDimension(attr, 0);
                    cornerRadii[2] = topRightRadius;
                    cornerRadii[3] = topRightRadius;
                } else if (attr == R.styleable.DpRoundedImageView_bottomLeftRadius) {
                    bottomLeftRadius = a.getDimension(attr, 0);
                    cornerRadii[6] = bottomLeftRadius;
                    cornerRadii[7] = bottomLeftRadius;
                } else if (attr == R.styleable.DpRoundedImageView_bottomRightRadius) {
                    bottomRightRadius = a.getDimension(attr, 0);
                    cornerRadii[4] = bottomRightRadius;
                    cornerRadii[5] = bottomRightRadius;
                }
            }
            a.recycle();
        }
    }

    public void insetBounds(RectF rect) {
        rect.top += 1;
        rect.left += 1;
        rect.right -= 1;
        rect.bottom -= 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Paint paint = ((BitmapDrawable) drawable).getPaint();
            Rect bound = drawable.getBounds();
            // The drawable bounds are in drawable coordinates. mapRect moves them into view
            // coordinates through the image matrix, so the mask follows the scale type: a 100x100
            // bitmap under a 2x matrix maps to a 200x200 rect.
            rect.set(bound);
            // The offscreen layer ensures SRC_IN composites against the mask alone and not against
            // whatever is already under the view.
            int layer = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
            Matrix matrix = getImageMatrix();
            matrix.mapRect(rect);
            // Shrinks the mask 1px per side, for example 0,0,200,200 becomes 1,1,199,199.
            // Subclasses can override this.
            insetBounds(rect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            // Only the mask's alpha matters. SRC_IN keeps the bitmap's colours where the mask is
            // opaque.
            paint.setColor(Color.BLACK);


            if (circle) {
                // The circle is centred in the view and uses radius, so it ignores the mapped and
                // inset rect.
                canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
            } else {
                if (roundCorners) {
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
                } else {
                    clipPath.reset();
                    clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
                    canvas.drawPath(clipPath, paint);
                }
            }
            // The previous xfermode is restored afterwards so the drawable's paint is left as it
            // was found.
            Xfermode mode = paint.getXfermode();
            paint.setXfermode(xfermode);
            super.onDraw(canvas);
            paint.setXfermode(mode);
            // Restoring the layer composites the masked image onto the real canvas.
            canvas.restoreToCount(layer);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        radius = Math.min(viewWidth, viewHeight) / 2;
    }

    /**
     * This affects drawing only when roundCorners is true. postInvalidate lets it be called from
     * outside the UI thread.
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        postInvalidate();
    }
}
