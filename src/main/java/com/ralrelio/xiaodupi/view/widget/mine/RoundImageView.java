/*
 * Clips a GIF-capable image view to a rounded rectangle. onLayout records the view's size in
 * bounds. draw uses bounds to paint a white rounded rectangle into one layer, then paints the
 * view's own content into a second layer whose SRC_IN mode keeps only the pixels lying over that
 * rectangle.
 */
package com.ralrelio.xiaodupi.view.widget.mine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

public class RoundImageView extends GifImageView {

  public final RectF bounds = new RectF();
  public final Paint xferPaint;
  public final Paint fillPaint;

  public float radius = 14;

  public RoundImageView(Context context) {
    super(context);
    this.xferPaint = new Paint();
    this.fillPaint = new Paint();
    initPaints();
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.xferPaint = new Paint();
    this.fillPaint = new Paint();
    initPaints();
  }


  public final void initPaints() {
    xferPaint.setAntiAlias(true);
    xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    fillPaint.setAntiAlias(true);
    fillPaint.setColor(Color.WHITE);
    // The default 14 is in dp and is scaled once per constructor call; at density 2 it becomes 28
    // px.
    radius = radius * getResources().getDisplayMetrics().density;
  }

  @Override
  public void draw(Canvas canvas) {
    // The outer layer holds the white rounded shape that the SRC_IN layer below is masked against.
    canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
    canvas.drawRoundRect(bounds, radius, radius, fillPaint);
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
   * Takes pixels, not dp: the value is not multiplied by the density as the default was.
   */
  public void setRectAdius(float radius){
    this.radius = radius;
    invalidate();
  }
}
