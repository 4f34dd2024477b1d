/*
 * Draws a text view that looks like ruled note paper. The constructor loads a line bitmap, the
 * line spacing and the left offset from resources, then sets the background and padding. onDraw
 * paints the normal text first, then draws the bitmap once per row, lineSpacing apart, with the
 * whole block centred vertically.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class NoteStyleTextView extends XDPTextView {

    /**
     * Decoded once in the constructor and reused on every draw.
     */
    public Bitmap lineBitmap;
    public Paint linePaint;
    public int lineSpacing;
    public int leftOffset;

    public NoteStyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.H9);
        linePaint = new Paint();

        // getDimension returns pixels as a float, so the cast drops any fraction.
        lineSpacing = (int) getResources().getDimension(R.dimen.r0);
        leftOffset = (int) getResources().getDimension(R.dimen.n0);

        setBackgroundResource(R.drawable.I9);

        int paddingTopBottom = (int) getResources().getDimension(R.dimen.p0);
        int paddingLeftRight = (int) getResources().getDimension(R.dimen.t0);
        setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Lines are drawn after super.onDraw, so they sit on top of the background and the text.
        super.onDraw(canvas);

        // Ruled lines, one per lineSpacing, centered vertically in the view
        int count = getHeight() / lineSpacing;
        // count is the number of whole rows that fit. offsetY splits the leftover space evenly
        // above and below, e.g. height 300, spacing 40 and a bitmap 2 tall give count 7 and
        // offsetY (300 - 240 - 2) / 2 = 29, so the lines start at 29 and end at 269.
        int offsetY = (getHeight() - lineSpacing * (count - 1) - lineBitmap.getHeight()) / 2;

        for (int i = 0; i < count; i++) {
            canvas.drawBitmap(lineBitmap, leftOffset, offsetY + i * lineSpacing, linePaint);
        }
    }
}
