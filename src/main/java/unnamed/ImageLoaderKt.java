/*
 * Loads an image from a string source as a bitmap and scales it by screen density divided by
 * three. It then wraps the bitmap in a nine-patch drawable with the given stretch values and
 * passes that drawable to action on the main thread. The Kotlin receiver string arrives as the
 * first parameter. If the bitmap is null or the load fails, the placeholder drawable is fetched
 * and action is not called.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderKt {
    public static final void loadNinePatch(String $this$getNinePatchDrawable,
                                             Context context,
                                             float width,
                                             float tension,
                                             float damping,
                                             float velosity,
                                             final Function1<? super Drawable, Unit> action) {

        Intrinsics.checkNotNullParameter($this$getNinePatchDrawable, "$this$getNinePatchDrawable");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        // Created up front on the main looper, so action always runs on the main thread, whatever
        // thread calls this method or fires the listener.
        final Handler handler = new Handler(Looper.getMainLooper());
        ImageLoader.with(context).load($this$getNinePatchDrawable).asBitmap().listener(new ImageLoadListener() {
            @Override
            public void onLoadSuccess(Bitmap bitmap, String str) {
                if (bitmap == null) {
                    context.getResources().getDrawable(R.drawable.placeholder);
                    return;
                }
                Matrix matrix = new Matrix();
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                // Density 3.0 gives a factor of 1.0, so there is no change. Density 2.0 gives
                // about 0.667, so a 300x150 image becomes 200x100.
                float dimension = resources.getDisplayMetrics().density / 3.0f;
                matrix.postScale(dimension, dimension);
                // Filtering is on for smooth scaling, and the scaled copy replaces the local
                // bitmap reference.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                final Drawable drawable =  (new NinePatchBuilder(context.getResources()))
                        .setBitmap(bitmap)
                        .setHorizontalStretch(width,  tension)
                        .setVerticalStretch(damping, velosity)
                        .setPadding(0.0f, 0.0f, 0.0f, 0.0f).build();
                handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            Function1 callback = action;
                            Drawable background = drawable;
                            Intrinsics.checkNotNullExpressionValue(background, "background");
                            callback.invoke(background);
                        }
                    }
                );
            }

            @Override
            public void onLoadFailed() {
                handler.post((new Runnable() {
                    @Override
                    public final void run() {
                            context.getResources().getDrawable(R.drawable.placeholder);
                        }
                    }
                ));
            }
        }).start();
    }
}
