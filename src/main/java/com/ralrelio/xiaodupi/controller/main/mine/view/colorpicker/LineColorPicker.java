/*
 * Draws colors as equal-width vertical bands across the view and maps the x of a touch to the band
 * under it. Every touch event goes to pickerTouchListener first. Down, move and up events then set
 * selectedColor, and colorChangedListener hears only values that differ from the previous one.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorPickerTouchListener;
import unnamed.OnColorChangedListener;

/**
 * A line of equal colour cells side by side. Touching or dragging along it selects the colour
 * under the finger: the colour listener hears each new colour and the touch listener each event.
 */
public class LineColorPicker extends View {
    /**
     * Empty until setColors, which keeps the array it is given; with no colours nothing is drawn
     * and touches select nothing.
     */
    public int[] colors = new int[0];
    public int selectedColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnColorChangedListener colorChangedListener;
    public ColorPickerTouchListener pickerTouchListener;

    public LineColorPicker(Context context) {
        this(context, null);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.colorChangedListener = listener;
    }

    public void setOnTouchListener(ColorPickerTouchListener listener) {
        this.pickerTouchListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) {
            return;
        }
        // A float width lets the bands fill the view exactly even when the width does not divide
        // evenly by the count.
        float cellWidth = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * cellWidth, 0, (i + 1) * cellWidth, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pickerTouchListener != null) {
            pickerTouchListener.onTouch(event);
        }
        int action = event.getActionMasked();
        if (colors.length > 0 && getWidth() > 0
                && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            // Finds the band from the position: width 300 with 5 colours and x 130 gives 130*5/300
            // = 2.16, so band 2. The clamp covers drags past either edge; e.g. x equal to the
            // width gives 5, which becomes 4.
            int index = (int) (event.getX() * colors.length / getWidth());
            index = Math.max(0, Math.min(colors.length - 1, index));
            int color = colors[index];
            // Dragging within one band, or onto a band of the same colour, fires no callback.
            if (color != selectedColor) {
                selectedColor = color;
                invalidate();
                if (colorChangedListener != null) {
                    colorChangedListener.onColorChanged(color);
                }
            }
        }
        // Returning true for every event keeps the later move and up events of the gesture coming
        // to this view.
        return true;
    }
}
