/*
 * Applies a FilterPipeline to bitmaps with OpenGL ES 2.0, either live on a GLSurfaceView when one
 * is assigned or offscreen into a new Bitmap. The Renderer, the pipeline and the stored bitmap are
 * shared state: setRenderer and setBitmap push changes into the pipeline and ask the view to
 * redraw. processBitmap first lets a queued frame run on the GL thread, then renders offscreen and
 * restores the live pipeline.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

public class GlBitmapRenderer {
    public final Context context;
    public final FilterPipeline filterPipeline;
    public GLSurfaceView surfaceView;
    public Renderer renderer;
    public Bitmap bitmap;
    public GlBitmapRenderer.ScaleType scaleType;

    /**
     * Fails with IllegalStateException when the device lacks ES 2.0, before the context, renderer
     * or pipeline are assigned.
     */
    public GlBitmapRenderer(Context context) {
        this.scaleType = GlBitmapRenderer.ScaleType.CENTER_CROP;
        if (!this.isOpenGlEs2Supported(context)) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        } else {
            this.context = context;
            this.renderer = new Renderer();
            this.filterPipeline = new FilterPipeline(this.renderer);
        }
    }

    public Bitmap getOutputBitmap() {
        return this.processBitmap(this.bitmap);
    }

    public Bitmap processBitmap(Bitmap bitmap) {
        if (this.surfaceView != null) {
            this.filterPipeline.clear();
            // A one-element array lets the anonymous Runnable set a flag this thread reads; both
            // touch it only under the renderer's monitor, so the notify cannot be missed.
            final boolean[] frameDone = new boolean[1];
            this.filterPipeline.queueEvent(new Runnable() {
                @Override
                public void run() {
                    synchronized (renderer) {
                        renderer.drawFrame();
                        frameDone[0] = true;
                        renderer.notify();
                    }

                }
            });
            // Block until the GL thread has run the queued frame.
            synchronized (this.renderer) {
                this.requestRender();

                boolean interrupted = false;
                // Rechecking the flag covers both the GL thread finishing before this lock was
                // taken and spurious wakeups of wait.
                while (!frameDone[0]) {
                    try {
                        this.renderer.wait();
                    } catch (InterruptedException e) {
                        // Keep waiting for the frame; the interrupt is restored afterwards.
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        // A separate pipeline at normal rotation, sized like the live one, renders the given
        // bitmap into a buffer of the bitmap's own size; a null bitmap throws NullPointerException
        // here.
        FilterPipeline pipeline = new FilterPipeline(this.renderer);
        pipeline.setRotation(Rotation.NORMAL, this.filterPipeline.getWidth(), this.filterPipeline.getHeight());
        pipeline.setScaleType(this.scaleType);
        BitmapRenderer bitmapRenderer = new BitmapRenderer(bitmap.getWidth(), bitmap.getHeight());
        bitmapRenderer.setFilterPipeline(pipeline);
        pipeline.setBitmap(bitmap, false);
        Bitmap outputBitmap = bitmapRenderer.render();
        this.renderer.drawFrame();
        pipeline.clear();
        bitmapRenderer.release();
        // Reattaches the renderer and reloads the stored bitmap so the on-screen pipeline shows it
        // again after the offscreen pass.
        this.filterPipeline.setRenderer(this.renderer);
        if (this.bitmap != null) {
            this.filterPipeline.setBitmap(this.bitmap, false);
        }

        this.requestRender();
        return outputBitmap;
    }

    public void requestRender() {
        if (this.surfaceView != null) {
            this.surfaceView.requestRender();
        }

    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        this.filterPipeline.setRenderer(this.renderer);
        this.requestRender();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.filterPipeline.setBitmap(bitmap, false);
        this.requestRender();
    }
    public final boolean isOpenGlEs2Supported(Context context) {
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 131072 (0x20000) means
        // 2.0.
        return ((ActivityManager)context.getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion >= 131072;
    }
    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP;

        private ScaleType() {
        }
    }
}
