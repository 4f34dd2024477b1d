/*
 * Clips a plain image view to a rounded rectangle whose corner radius comes from the radius
 * attribute of the XdpRoundedImageView styleable. The constructor reads that attribute before
 * setting up the paints. onLayout stores the view size in bounds. draw paints a white rounded
 * rectangle there and layers the view's content over it with SRC_IN, so only the rounded area
 * keeps the image.
 */
package com.ralrelio.xiaodupi.view.widget.mine;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralrelio.xiaodupi.R;

public class XdpRoundedImageView extends ImageView {

  public final RectF bounds = new RectF();
  public final Paint xferPaint;
  public final Paint fillPaint;

  public float radius;

  public XdpRoundedImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public XdpRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.xferPaint = new Paint();
    this.fillPaint = new Paint();
    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XdpRoundedImageView);
      // getDimensionPixelSize converts the dimension to whole pixels, so no density scaling is
      // needed here. If the attribute is unset, radius becomes -1; with null attrs, it stays 0.
      radius = ta.getDimensionPixelSize(R.styleable.XdpRoundedImageView_radius, -1);
      ta.recycle();
    }
    initPaints();
  }

  public final void initPaints() {
    xferPaint.setAntiAlias(true);
    xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    fillPaint.setAntiAlias(true);
    fillPaint.setColor(Color.WHITE);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
    canvas.drawRoundRect(bounds, radius, radius, fillPaint);
    // Content drawn into this layer is merged with SRC_IN onto the rounded rectangle when restore
    // pops it.
    canvas.saveLayer(bounds, xferPaint, Canvas.ALL_SAVE_FLAG);
    super.draw(canvas);
    canvas.restore();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    int w = getWidth();
    int h = getHeight();
    bounds.set(0, 0, w, h);
  }

  /**
   * The value is used as pixels directly, and the view is redrawn with it.
   */
  public void setRadius(float radius) {
    this.radius = radius;
    invalidate();
  }
}
