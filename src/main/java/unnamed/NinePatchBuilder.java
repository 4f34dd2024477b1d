/*
 * Collects a bitmap, stretch fractions and padding fractions through chained setters, then build
 * scales the fractions by the bitmap's size into pixel values. Those values are serialized into a
 * nine-patch chunk with one horizontal and one vertical stretch band and handed to
 * NinePatchDrawable together with the bitmap. setBitmap must be called before build.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wraps a plain bitmap as a nine-patch drawable (ImageLoaderKt.loadNinePatch): one horizontal and
 * one vertical stretch band, each given as start and end fractions of the bitmap's width or height,
 * and padding given as fractions of the same sizes.
 */
public final class NinePatchBuilder {
    /**
     * Written into every region's colour slot of the chunk.
     */
    private static final int NO_COLOR = 0x00000001;

    private final Resources resources;
    private Bitmap bitmap;
    private float stretchLeft;
    private float stretchRight;
    private float stretchTop;
    private float stretchBottom;
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    public NinePatchBuilder(Resources resources) {
        this.resources = resources;
    }

    public NinePatchBuilder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public NinePatchBuilder setHorizontalStretch(float start, float end) {
        this.stretchLeft = start;
        this.stretchRight = end;
        return this;
    }

    public NinePatchBuilder setVerticalStretch(float start, float end) {
        this.stretchTop = start;
        this.stretchBottom = end;
        return this;
    }

    public NinePatchBuilder setPadding(float left, float top, float right, float bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        return this;
    }

    public Drawable build() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each pair of divs is the band's start and end in pixels; for a 100-pixel-wide bitmap
        // with a horizontal stretch of 0.4 to 0.6, xDivs is {40, 60}. Unset fractions stay 0,
        // which gives a zero-width band at the edge.
        int[] xDivs = {Math.round(width * stretchLeft), Math.round(width * stretchRight)};
        int[] yDivs = {Math.round(height * stretchTop), Math.round(height * stretchBottom)};
        // The Rect holds padding amounts, not coordinates: right and bottom are the padding widths
        // themselves, e.g. 0.1 of a 200-pixel height gives a bottom padding of 20.
        Rect padding = new Rect(Math.round(width * paddingLeft), Math.round(height * paddingTop),
                Math.round(width * paddingRight), Math.round(height * paddingBottom));
        return new NinePatchDrawable(resources, bitmap, chunk(xDivs, yDivs, padding), padding, null);
    }

    /** The serialized Res_png_9patch chunk that NinePatch reads: header, padding, divs, region colours. */
    private static byte[] chunk(int[] xDivs, int[] yDivs, Rect padding) {
        int colors = (xDivs.length + 1) * (yDivs.length + 1);
        // The header takes 32 bytes and each div and colour takes 4; with two divs on each axis
        // there are 3 × 3 = 9 regions, so the buffer is 32 + 4 × (2 + 2 + 9) = 84 bytes. The
        // buffer uses the device's native byte order.
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + colors)).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1).put((byte) xDivs.length).put((byte) yDivs.length).put((byte) colors);
        buffer.putInt(0).putInt(0);
        // The chunk stores the padding as left, right, top, bottom, which is not the order of
        // Rect's constructor.
        buffer.putInt(padding.left).putInt(padding.right).putInt(padding.top).putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) buffer.putInt(x);
        for (int y : yDivs) buffer.putInt(y);
        for (int i = 0; i < colors; i++) buffer.putInt(NO_COLOR);
        return buffer.array();
    }
}
