// Stand-in for the GPU image-filter engine's offscreen buffer (PixelBuffer of the GPUImage library,
// which the app's GlBitmapRenderer names BitmapRenderer): renders a pipeline's frame of a fixed size
// into a Bitmap. No GL here: the pipeline draws in software.
package unnamed;

import android.graphics.Bitmap;

public class BitmapRenderer {
    private final int width;
    private final int height;
    private FilterPipeline filterPipeline;

    public BitmapRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The pipeline draws into this buffer's size from now on. */
    public void setFilterPipeline(FilterPipeline filterPipeline) {
        this.filterPipeline = filterPipeline;
        filterPipeline.setFrameSize(width, height);
    }

    /** One frame of the pipeline, or null when no pipeline is set. */
    public Bitmap render() {
        return filterPipeline == null ? null : filterPipeline.renderFrame();
    }

    public void release() {
        filterPipeline = null;
    }
}
