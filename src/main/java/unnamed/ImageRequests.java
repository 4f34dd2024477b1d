/*
 * Collects the options of one image load in fields and turns them into a Glide RequestBuilder only
 * when the queued work runs. into and start hand a Runnable to ImageLoader.enqueue, which runs it
 * at once or holds it while loading is paused. configure applies the shared options, and
 * bitmapRequest and drawableRequest add their own plus a RequestListener. Each listener callback
 * is posted through MAIN.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * One image load, built step by step: ImageLoader.with(context).load(url).placeholder(id)
 * .into(imageView). The loading itself is Glide's; the listener hears of it on the main thread.
 */
public final class ImageRequests {
    /**
     * Shared by all requests, so listener callbacks run on the main thread whichever thread Glide
     * reports on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private Object model;
    private boolean asBitmap;
    private int placeholderId;
    /**
     * -1 means no size was set; configure calls override only when both width and height are above
     * 0.
     */
    private int width = -1;
    private int height = -1;
    private Bitmap.Config format;
    private boolean dontAnimate;
    private ImageLoadListener listener;

    ImageRequests(Context context) {
        this.context = context;
    }

    public ImageRequests load(Object model) {
        this.model = model;
        return this;
    }

    /** Loads the app's asset of that file name. */
    public ImageRequests loadAsset(String fileName) {
        return load("file:///android_asset/" + fileName);
    }

    /** The result is a Bitmap (for listeners and formats) instead of a Drawable. */
    public ImageRequests asBitmap() {
        this.asBitmap = true;
        return this;
    }

    public ImageRequests placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public ImageRequests override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** The image appears at once, without a fade-in. */
    public ImageRequests dontAnimate() {
        this.dontAnimate = true;
        return this;
    }

    /** Bitmap loads are converted to this pixel format, e.g. RGB_565 to halve the memory. */
    public ImageRequests format(Bitmap.Config config) {
        this.format = config;
        this.asBitmap = true;
        return this;
    }

    public ImageRequests listener(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView imageView) {
        // The fields are read when the Runnable runs, not now. While ImageLoader is paused, any
        // change made to this builder before resume still affects the load.
        ImageLoader.enqueue(() -> {
            if (asBitmap) {
                bitmapRequest().into(imageView);
            } else {
                drawableRequest().into(imageView);
            }
        });
    }

    /** Loads without a view; only the listener hears of the result. */
    public void into(ImageLoadListener listener) {
        listener(listener);
        start();
    }

    public void start() {
        ImageLoader.enqueue(() -> {
            if (asBitmap) {
                // submit starts the load with no view as its target, so the result reaches only
                // the RequestListener below.
                bitmapRequest().submit();
            } else {
                drawableRequest().submit();
            }
        });
    }

    private String url() {
        // For a File model this is its path, so listeners get what load() was given, not the
        // cached file that configure may substitute.
        return model == null ? null : String.valueOf(model);
    }

    private <T> RequestBuilder<T> configure(RequestBuilder<T> builder) {
        Object source = model;
        // The "http" prefix also matches https URLs. A hit in ImageLoader's cache swaps the URL
        // for the local file, so Glide reads the file instead of the network.
        if (source instanceof String && ((String) source).startsWith("http")) {
            // an image downloaded before is read from the cache
            java.io.File cached = ImageLoader.getCachedFile((String) source);
            if (cached != null) {
                source = cached;
            }
        }
        builder = builder.load(source);
        if (placeholderId != 0) {
            builder = builder.placeholder(placeholderId);
        }
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        if (dontAnimate) {
            builder = builder.dontAnimate();
        }
        return builder;
    }

    private RequestBuilder<Bitmap> bitmapRequest() {
        // Called inside the queued Runnable, so onLoadStart is posted when the load really begins
        // after any pause, not when into or start was called.
        notifyStart();
        RequestBuilder<Bitmap> builder = configure(Glide.with(context).asBitmap());
        // Only RGB_565 is passed to Glide as a decode format; any other config is reached only by
        // the copy in onResourceReady.
        if (format == Bitmap.Config.RGB_565) {
            builder = builder.format(DecodeFormat.PREFER_RGB_565);
        }
        return builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object m, Target<Bitmap> target, boolean isFirstResource) {
                notifyFailed();
                // Returning false lets Glide continue its normal handling, so a view target still
                // shows its failure state.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object m, Target<Bitmap> target,
                                           DataSource dataSource, boolean isFirstResource) {
                Bitmap bitmap = resource;
                // Example: a bitmap decoded as ARGB_8888 under format(RGB_565) gets an RGB_565
                // copy. If copy returns null, the original bitmap is delivered instead.
                if (format != null && bitmap.getConfig() != format) {
                    Bitmap copy = bitmap.copy(format, false);
                    if (copy != null) {
                        bitmap = copy;
                    }
                }
                final Bitmap result = bitmap;
                if (listener != null) {
                    MAIN.post(() -> listener.onLoadSuccess(result, url()));
                }
                // The listener gets the converted copy, but a view target still receives the
                // original resource, because returning false leaves delivery to Glide.
                return false;
            }
        });
    }

    private RequestBuilder<Drawable> drawableRequest() {
        notifyStart();
        return configure(Glide.with(context).asDrawable()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object m, Target<Drawable> target, boolean isFirstResource) {
                notifyFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object m, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    MAIN.post(() -> listener.onLoadSuccess(resource, url()));
                }
                return false;
            }
        });
    }

    private void notifyStart() {
        if (listener != null) {
            MAIN.post(listener::onLoadStart);
        }
    }

    private void notifyFailed() {
        if (listener != null) {
            MAIN.post(listener::onLoadFailed);
        }
    }
}
