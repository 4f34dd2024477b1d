// Stand-in for the GPU image-filter engine's base filter (GPUImageFilter of the GPUImage library, which
// the app's GlBitmapRenderer names Renderer). No GL here: a filter works on the Bitmap in software.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Renderer {

    public Renderer() {
    }

    /**
     * Returns a new bitmap with the filter applied; the source is left as it is. The base filter
     * copies it unchanged.
     */
    public Bitmap filter(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Called by GlBitmapRenderer once a frame with this filter is done, where the engine frees
     * the filter's GL program. There is nothing to free here.
     */
    public void drawFrame() {
    }

    /** Draws the source through the color matrix into a new bitmap. */
    public static Bitmap applyColorMatrix(Bitmap source, ColorMatrix matrix) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(output).drawBitmap(source, 0, 0, paint);
        return output;
    }
}
