/*
 * Draws a column of adapter items around currentItem, with scrollOffset shifting them while a
 * finger drags. Row height is twice the text size, and the view asks for VISIBLE_ROWS rows.
 * Dragging adds to scrollOffset, and each time the offset passes half a row, currentItem moves by
 * one and a row is taken off the offset. On release the leftover offset is dropped and currentItem
 * is reported. setAdapter and setCurrentItem change the selection without calling the listener.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.datepicker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import unnamed.WheelAdapter;
import unnamed.WheelItemSelectedListener;

/**
 * A vertical wheel of text items with the selected one in the middle row. Dragging scrolls the
 * items; on release the nearest item snaps to the middle and the listener hears its index. Items
 * show with the label after them (e.g. "2020" + "年").
 */
public class WheelView extends View {
    /**
     * Rows shown: the middle one and three above and below it.
     */
    public static final int VISIBLE_ROWS = 7;

    public WheelAdapter adapter;
    public WheelItemSelectedListener onItemSelectedListener;
    /**
     * Appended to each item's text; setLabel turns null into an empty string.
     */
    public String label = "";
    public int currentItem;
    /**
     * How far the items are dragged from the current item, in pixels.
     */
    public float scrollOffset;
    public float lastY;
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        setTextSize(20);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts at its first item with no drag offset.
        currentItem = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /**
     * The text size in sp.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        // The text size sets the row height and so the measured height, which is why layout is
        // requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(WheelItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Selects the item without telling the listener; an index outside the items is kept inside.
     */
    public void setCurrentItem(int index) {
        // Kept within 0..count-1, e.g. index 9 with 5 items becomes 4; with no items the lower
        // bound wins and the item is 0.
        currentItem = Math.max(0, Math.min(index, getItemsCount() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public float itemHeight() {
        // E.g. 20sp at a density of 3 is 60px text, giving a 120px row.
        return centerPaint.getTextSize() * 2f;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows, e.g. 840px with 120px rows, unless the parent's spec limits it.
        int height = (int) (itemHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // One row past the three visible on each side is drawn, so an item sliding in during a
        // drag shows at once.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            // Row centre: with 120px rows, item currentItem+1 sits 120px below the middle, and a
            // 30px drag moves it to 150px below.
            float y = centerY + (i - currentItem) * itemHeight + scrollOffset;
            // The dark paint goes to whichever item lies within half a row of the middle.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItem(i) + label, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops the parent, such as a scrolling container, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                scrollOffset += dy;
                // The offset is folded into the current item as it passes half a row, within the
                // items' bounds.
                float itemHeight = itemHeight();
                // With 120px rows, an offset of 150 passes 60, so currentItem drops by one and the
                // offset becomes 30. At the first or last item the loops stop and the offset is
                // left as it is, so the items just slide.
                while (scrollOffset > itemHeight / 2 && currentItem > 0) {
                    currentItem--;
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2 && currentItem < getItemsCount() - 1) {
                    currentItem++;
                    scrollOffset += itemHeight;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap: the current item returns to the middle, and the listener is told even
                // when the item did not change.
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
