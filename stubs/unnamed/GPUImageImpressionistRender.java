// Stand-in for the app's GL "impressionist" filter of the image-filter engine (its shader is not in
// the sources). In software: stronger colors posterized to four levels a channel.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class GPUImageImpressionistRender extends Renderer {

    public GPUImageImpressionistRender(Context context) {
    }

    @Override
    public Bitmap filter(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.4f);
        Bitmap output = applyColorMatrix(source, matrix);
        int width = output.getWidth();
        int height = output.getHeight();
        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Each channel drops to the middle of its quarter (32, 96, 160, 224).
            int r = ((p >> 16) & 0xFF) / 64 * 64 + 32;
            int g = ((p >> 8) & 0xFF) / 64 * 64 + 32;
            int b = (p & 0xFF) / 64 * 64 + 32;
            pixels[i] = (p & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }
}
