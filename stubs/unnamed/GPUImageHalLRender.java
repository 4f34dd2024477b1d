// Stand-in for the app's GL "HalL" filter of the image-filter engine (its shader is not in the
// sources). In software: a warm, brighter tone.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class GPUImageHalLRender extends Renderer {

    public GPUImageHalLRender(Context context) {
    }

    @Override
    public Bitmap filter(Bitmap source) {
        return applyColorMatrix(source, new ColorMatrix(new float[]{
                1.1f, 0, 0, 0, 20,
                0, 1.05f, 0, 0, 10,
                0, 0, 0.9f, 0, 0,
                0, 0, 0, 1, 0}));
    }
}
