/*
 * Records finger strokes as Stroke objects, each a Path with a Paint built from the colour and
 * width set when the finger went down, so later setPaintColor or setPaintWidth calls affect only
 * new strokes. Touches append to strokes. Undo and redo move the last stroke between strokes and
 * undone, and starting a new stroke clears undone. onDraw and createCapture both paint the strokes
 * list in order, so later strokes cover earlier ones. The bounds are recomputed when a stroke ends
 * and on undo or redo, not while a finger moves.
 */
package com.ralrelio.xiaodupi.controller.main.mine.takePicture.view.drawview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.CaptureType;

/**
 * A canvas drawn on with the finger. Each stroke keeps its own colour and width; strokes can be
 * undone and redone, and the drawn area's bounds (drawLeft/Top/Right/Bottom) follow the strokes
 * on the canvas.
 */
public class DrawView extends View {
    public interface OnDrawViewListener {
        void onStartDrawing();

        void onEndDrawing();

        void onCanvasChanged();
    }

    public static class Stroke {
        public final Path path = new Path();
        public final Paint paint;

        public Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Drawn strokes, oldest first; undo takes the last one.
     */
    public final List<Stroke> strokes = new ArrayList<>();
    /**
     * Undone strokes, most recently undone last, so redo restores them in the reverse of the order
     * they were undone.
     */
    public final List<Stroke> undone = new ArrayList<>();
    /**
     * The stroke being drawn now, or null between touches; move and up events that come without a
     * down are ignored.
     */
    public Stroke current;
    public int paintColor = Color.BLACK;
    public float paintWidth = 8f;
    public float lastX, lastY;
    public OnDrawViewListener onDrawViewListener;
    public float drawLeft, drawTop, drawRight, drawBottom;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawViewListener(OnDrawViewListener listener) {
        this.onDrawViewListener = listener;
    }

    public void setPaintColor(int color) {
        this.paintColor = color;
    }

    public void setPaintWidth(int width) {
        this.paintWidth = width;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            // Moves the newest stroke to undone, then canvasChanged recomputes the bounds and
            // tells the listener.
            undone.add(strokes.remove(strokes.size() - 1));
            canvasChanged();
        }
    }

    public void redo() {
        if (canRedo()) {
            strokes.add(undone.remove(undone.size() - 1));
            canvasChanged();
        }
    }

    public boolean hasDrawing() {
        return !strokes.isEmpty();
    }

    /**
     * The canvas as it is drawn now, at the view's size.
     */
    public Object createCapture(CaptureType type) {
        // Width and height are at least 1 because Bitmap.createBitmap rejects a zero size, as the
        // view has before layout; the type argument is not read, and the result is always an
        // ARGB_8888 Bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawStrokes(canvas);
        return bitmap;
    }

    public Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(paintColor);
        paint.setStrokeWidth(paintWidth);
        return paint;
    }

    public void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The Paint built here from paintColor and paintWidth stays with this stroke from
                // now on.
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                // A dot for a tap without a move.
                current.path.lineTo(x + 0.1f, y + 0.1f);
                strokes.add(current);
                // Starting a stroke discards the redo history.
                undone.clear();
                lastX = x;
                lastY = y;
                if (onDrawViewListener != null) {
                    onDrawViewListener.onStartDrawing();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Smooths the line: the previous touch point is the control point and the
                    // curve ends halfway to the new one; e.g. from last (0,0) to a touch at
                    // (10,4), the curve ends at (5,2), bending toward (0,0).
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // Joins the last midpoint to the point where the finger lifted, so the stroke
                    // reaches the end of the gesture.
                    current.path.lineTo(x, y);
                    current = null;
                    updateBounds();
                    invalidate();
                    if (onDrawViewListener != null) {
                        onDrawViewListener.onEndDrawing();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void canvasChanged() {
        updateBounds();
        invalidate();
        if (onDrawViewListener != null) {
            onDrawViewListener.onCanvasChanged();
        }
    }

    /**
     * The union of the strokes' bounds, widened by half of each stroke's width and kept inside the
     * view; all 0 when nothing is drawn.
     */
    public void updateBounds() {
        if (strokes.isEmpty()) {
            drawLeft = drawTop = drawRight = drawBottom = 0;
            return;
        }
        RectF all = null;
        RectF bounds = new RectF();
        for (Stroke stroke : strokes) {
            stroke.path.computeBounds(bounds, true);
            // Half the width is added on each side because a stroke is painted centred on its
            // path; e.g. a path from (10,10) to (50,30) with width 8 gives 6,6,54,34.
            float half = stroke.paint.getStrokeWidth() / 2;
            bounds.inset(-half, -half);
            if (all == null) {
                all = new RectF(bounds);
            } else {
                all.union(bounds);
            }
        }
        // Clamped to the view, so a stroke that runs past an edge yields bounds that stop at 0 or
        // at getWidth() and getHeight().
        drawLeft = Math.max(0, all.left);
        drawTop = Math.max(0, all.top);
        drawRight = Math.min(getWidth(), all.right);
        drawBottom = Math.min(getHeight(), all.bottom);
    }
}
