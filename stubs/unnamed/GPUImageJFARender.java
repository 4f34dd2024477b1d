// Stand-in for the app's GL "JFA" filter of the image-filter engine (its shader is not in the
// sources). In software: a faded, warm film look (lower contrast, lifted blacks).
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class GPUImageJFARender extends Renderer {

    public GPUImageJFARender(Context context) {
    }

    @Override
    public Bitmap filter(Bitmap source) {
        return applyColorMatrix(source, new ColorMatrix(new float[]{
                0.85f, 0.05f, 0, 0, 30,
                0.05f, 0.8f, 0.05f, 0, 22,
                0, 0.05f, 0.7f, 0, 15,
                0, 0, 0, 1, 0}));
    }
}
