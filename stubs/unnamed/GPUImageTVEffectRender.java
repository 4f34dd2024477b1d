// Stand-in for the app's GL "TV effect" filter of the image-filter engine (its shader is not in the
// sources). In software: slightly faded colors with dark scan lines on every other row.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Paint;

public class GPUImageTVEffectRender extends Renderer {

    public GPUImageTVEffectRender(Context context) {
    }

    @Override
    public Bitmap filter(Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.7f);
        Bitmap output = applyColorMatrix(source, matrix);
        Canvas canvas = new Canvas(output);
        Paint line = new Paint();
        line.setColor(0x4C000000);
        for (int y = 1; y < output.getHeight(); y += 2) {
            canvas.drawRect(0, y, output.getWidth(), y + 1, line);
        }
        return output;
    }
}
