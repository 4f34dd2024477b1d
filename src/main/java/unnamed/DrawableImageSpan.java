/*
 * Inline image span that centers its drawable against the surrounding text. getSize reserves line
 * height around the image, and draw places it in the middle of the line it is given.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class DrawableImageSpan extends ImageSpan {
    public DrawableImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // Center the drawable vertically within the line
        int height = ((bottom - top) - drawable.getBounds().bottom) / 2;
        // Offset is half the spare line height: a 40-pixel line with bounds.bottom 30 gives (40 -
        // 30) / 2 = 5. save/restore keeps the translation from leaking into later drawing on the
        // canvas.
        canvas.save();
        canvas.translate(x, (float) (top + height));
        getDrawable().draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        // fm is null when only the width is wanted. Otherwise ascent and descent split the image
        // height around a point a quarter text-height above the baseline: image 40 and text 20
        // give ascent -25 and descent 15.
        if (fm != null) {
            int textHeight = paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top;
            int halfDrawableHeight = (bounds.bottom - bounds.top) / 2;
            int quarterTextHeight = textHeight / 4;
            int descent = halfDrawableHeight - quarterTextHeight;
            int ascent = -(halfDrawableHeight + quarterTextHeight);
            fm.ascent = ascent;
            fm.top = ascent;
            fm.bottom = descent;
            fm.descent = descent;
        }
        // Advance width is the right edge of the drawable's bounds.
        return bounds.right;
    }
}
