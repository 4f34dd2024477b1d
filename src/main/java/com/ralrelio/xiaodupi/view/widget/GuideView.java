/*
 * Draws a dimmed full-screen overlay with see-through holes cut into it. setClipList stores a list
 * of shape maps and refills an offscreen bitmap with translucent black. onDraw then cuts each
 * shape out of that bitmap and draws the bitmap onto the view. Nothing is drawn until setClipList
 * has run, because onDraw returns while the list is null.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.Map;

public class GuideView extends View {

    public Paint clipPaint;
    public List<Map> clipRects;
    public Bitmap clipBitmap;
    public Canvas clipCanvas;

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A transparent DST_IN paint clears the dimmed overlay wherever a shape is drawn
        clipPaint = new Paint();
        clipPaint.setColor(Color.TRANSPARENT);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        clipPaint.setAntiAlias(true);

        // The offscreen bitmap is sized to the display in pixels, not to the view, and is drawn at
        // the view's top-left corner.
        clipBitmap = Bitmap.createBitmap(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        clipCanvas = new Canvas(clipBitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (clipRects == null) {
            return;
        }
        // Each map is chosen by its "name" key, and entries with any other name are skipped.
        for (Map map : clipRects) {

            String name = (String) map.get("name");
            if (name.equals("rect")) {
                RectF rect = (RectF) map.get("rect");
                // A "rect" entry becomes a pill, because both corner radii are half its height: a
                // rect 80 px tall gets 40 px round ends.
                clipCanvas.drawRoundRect(rect, (rect.bottom - rect.top) / 2f, (rect.bottom - rect.top) / 2f, clipPaint);
            } else if (name.equals("customRect")) {
                RectF customRect = (RectF) map.get("customRect");
                int radius = (int) map.get("radius");
                clipCanvas.drawRoundRect(customRect, radius, radius, clipPaint);
            } else if (name.equals("round")) {
                Point center = (Point) map.get("center");
                int radius = (int) map.get("radius");
                clipCanvas.drawCircle(center.x, center.y, radius, clipPaint);
            }

        }
        canvas.drawBitmap(clipBitmap, 0, 0, null);
    }

    public void setClipList(List<Map> clipRects) {
        this.clipRects = clipRects;
        // Clearing first drops the holes cut for the previous list. The alpha 200 black fill then
        // dims every pixel again before onDraw cuts the new shapes.
        clipCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        clipCanvas.drawColor(Color.argb(200, 0, 0, 0));
        invalidate();
    }
}
