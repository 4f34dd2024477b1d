// Stand-in for the GPU image-filter engine's renderer (GPUImageRenderer of the GPUImage library, which
// the app's GlBitmapRenderer names FilterPipeline): holds the image, its filter, rotation and scale
// type, and draws a frame. No GL here: a frame is drawn into a Bitmap in software.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.LinkedList;

public class FilterPipeline {
    private Renderer renderer;
    private Bitmap bitmap;
    private Rotation rotation = Rotation.NORMAL;
    private GlBitmapRenderer.ScaleType scaleType = GlBitmapRenderer.ScaleType.CENTER_CROP;
    /** Size of the frame that is drawn into. */
    private int width;
    private int height;
    private final LinkedList<Runnable> pending = new LinkedList<>();

    public FilterPipeline(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    /** The image to draw; recycle is the engine's flag to recycle the image once uploaded (kept here). */
    public void setBitmap(Bitmap bitmap, boolean recycle) {
        this.bitmap = bitmap;
    }

    /** Drops the image. */
    public void clear() {
        this.bitmap = null;
    }

    /** Runs the task at the start of the next frame. */
    public void queueEvent(Runnable task) {
        synchronized (pending) {
            pending.add(task);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Sets the image's rotation and the size of the frame it is drawn into. */
    public void setRotation(Rotation rotation, int width, int height) {
        this.rotation = rotation;
        setFrameSize(width, height);
    }

    public void setFrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setScaleType(GlBitmapRenderer.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Runs the queued tasks, then draws the rotated image, fitted to the frame by the scale type,
     * through the filter. Returns null while there is no image or no frame size.
     */
    public Bitmap renderFrame() {
        while (true) {
            Runnable task;
            synchronized (pending) {
                task = pending.poll();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.ordinal() * 90);
        boolean quarter = rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270;
        float imageWidth = quarter ? bitmap.getHeight() : bitmap.getWidth();
        float imageHeight = quarter ? bitmap.getWidth() : bitmap.getHeight();
        float scale = scaleType == GlBitmapRenderer.ScaleType.CENTER_CROP
                ? Math.max(width / imageWidth, height / imageHeight)
                : Math.min(width / imageWidth, height / imageHeight);
        matrix.postScale(scale, scale);
        // Centers the rotated, scaled image in the frame.
        android.graphics.RectF bounds = new android.graphics.RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate((width - bounds.width()) / 2f - bounds.left, (height - bounds.height()) / 2f - bounds.top);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (renderer == null) {
            return frame;
        }
        Bitmap output = renderer.filter(frame);
        if (output != frame) {
            frame.recycle();
        }
        return output;
    }
}
