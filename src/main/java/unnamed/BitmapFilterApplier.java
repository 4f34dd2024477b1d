/*
 * Runs a bitmap through one of five GPU image filters chosen by an integer index. Each supported
 * index builds a GlBitmapRenderer with the input bitmap and a filter renderer, then reads the
 * filtered bitmap back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapFilterApplier {
    /**
     * Indexes 2 to 6 choose a filter; any other index, including 0 and 1, returns the same bitmap
     * object untouched, without building a renderer.
     */
    public static Bitmap applyFilter(Bitmap originalBitmap,int filterIndex, Context context) {
        GlBitmapRenderer glYuvBitmapRenderer;
        Bitmap yuv = originalBitmap;

        switch (filterIndex){
            case 2:
                // Every case builds a fresh GlBitmapRenderer with the source bitmap before
                // setting its filter.
                glYuvBitmapRenderer = new GlBitmapRenderer(context);
                glYuvBitmapRenderer.setBitmap(yuv);
                glYuvBitmapRenderer.setRenderer(new GPUImageTVEffectRender(context));
                break;

            case 3:
                glYuvBitmapRenderer = new GlBitmapRenderer(context);
                glYuvBitmapRenderer.setBitmap(yuv);
                glYuvBitmapRenderer.setRenderer(new GPUImageHalLRender(context));
                break;

            case 4:
                glYuvBitmapRenderer = new GlBitmapRenderer(context);
                glYuvBitmapRenderer.setBitmap(yuv);
                 glYuvBitmapRenderer.setRenderer(new GPUImageImpressionistRender(context));
                 break;

            case 5:
                glYuvBitmapRenderer = new GlBitmapRenderer(context);
                glYuvBitmapRenderer.setBitmap(yuv);
                glYuvBitmapRenderer.setRenderer(new GPUImageJFARender(context));
                break;
            case 6:
                glYuvBitmapRenderer = new GlBitmapRenderer(context);
                glYuvBitmapRenderer.setBitmap(yuv);
                glYuvBitmapRenderer.setRenderer(new GPUImageJFTRender(context));
                break;

            default:
                return originalBitmap;
        }
        // Only reached after one of the filter cases, so the renderer is always assigned here.
        yuv = glYuvBitmapRenderer.getOutputBitmap();
        return yuv;
    }
}
