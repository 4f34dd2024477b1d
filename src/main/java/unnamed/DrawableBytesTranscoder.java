/*
 * Turns a decoded drawable resource into encoded bytes by checking its runtime type and handing it
 * to one of two injected encoders: bitmap-backed drawables go to the bitmap encoder after their
 * bitmap is wrapped with the shared pool, and GIF drawables go to the GIF encoder as the same
 * resource under a narrower type. Any other drawable produces null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool,
                                   ResourceTranscoder<Bitmap, byte[]> bitmapEncoder,
                                   ResourceTranscoder<GifDrawable, byte[]> gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The bitmap encoder takes a Resource, so the bitmap pulled out of the drawable is
            // wrapped together with the pool before delegating.
            return bitmapEncoder.transcode(BitmapResources.obtain(bitmap, bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifEncoder.transcode(asGifResource(toTranscode), options);
        }
        // Vector, color and other drawable types reach here, so callers must handle a null result.
        return null;
    }

    // The drawable was checked to be a GifDrawable, so the resource can be reinterpreted.
    @SuppressWarnings("unchecked")
    public static Resource<GifDrawable> asGifResource(Resource<Drawable> toTranscode) {
        // Java rejects a direct cast between differently parameterised generic types, so the cast
        // goes through the raw type first.
        return (Resource<GifDrawable>) (Resource) toTranscode;
    }
}
