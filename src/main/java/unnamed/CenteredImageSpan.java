/*
 * Draws an image span from a drawable resource so that the drawable's vertical middle sits halfway
 * between the font's ascent and descent lines around baseline y, not on the baseline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    // Draws the drawable vertically centered on the text line.
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Saving first lets restore undo the translate, so later text and spans on this canvas are
        // not shifted.
        canvas.save();
        // Ascent is negative, so (y + descent + y + ascent) / 2 is the text's vertical midpoint;
        // half the drawable's bottom bound is then subtracted. With y = 100, ascent = -40, descent
        // = 10 and bottom 30: 170 / 2 - 15 = 70, so the drawable spans 70 to 100 around midpoint
        // 85.
        canvas.translate(x, ((((fontMetricsInt.descent + y) + y) + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2));
        drawable.draw(canvas);
        canvas.restore();
    }
}
