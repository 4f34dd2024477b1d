// Stand-in for the app's GL "JFT" filter of the image-filter engine (its shader is not in the
// sources). In software: a cool, teal film look.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class GPUImageJFTRender extends Renderer {

    public GPUImageJFTRender(Context context) {
    }

    @Override
    public Bitmap filter(Bitmap source) {
        return applyColorMatrix(source, new ColorMatrix(new float[]{
                0.85f, 0, 0, 0, 0,
                0, 1.0f, 0.05f, 0, 10,
                0, 0.05f, 1.1f, 0, 20,
                0, 0, 0, 1, 0}));
    }
}
