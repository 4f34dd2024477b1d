// Stand-in for Glide (com.bumptech.glide.RequestBuilder): one image load: the model (resource id,
// file, path, content/file/resource/asset uri, bitmap, drawable, bytes or http url), placeholder and
// error drawables, a target size and listeners. into(imageView) shows the placeholder at once,
// decodes the model with BitmapFactory and shows the result (posted on the main thread), or the
// error drawable (the placeholder when none is set) when it fails. There is no network: an http
// url loads only from this machine (localhost); any other host fails without a connection.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestBuilder<TranscodeType> {
    private static final ExecutorService SOURCE_EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<ImageView, Request<?>> ACTIVE = new WeakHashMap<>();
    private static Handler mainHandler;

    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private boolean isModelSet;
    private int placeholderId;
    private Drawable placeholderDrawable;
    private int errorId;
    private Drawable errorDrawable;
    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private boolean centerCrop;
    private DecodeFormat decodeFormat;
    private final List<RequestListener<TranscodeType>> listeners = new ArrayList<>();

    RequestBuilder(RequestManager requestManager, Class<TranscodeType> transcodeClass) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        this.isModelSet = true;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        return load((Object) string);
    }

    public RequestBuilder<TranscodeType> load(Uri uri) {
        return load((Object) uri);
    }

    public RequestBuilder<TranscodeType> load(File file) {
        return load((Object) file);
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        return load((Object) resourceId);
    }

    public RequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return load((Object) bitmap);
    }

    public RequestBuilder<TranscodeType> load(Drawable drawable) {
        return load((Object) drawable);
    }

    public RequestBuilder<TranscodeType> load(byte[] bytes) {
        return load((Object) bytes);
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        this.placeholderId = resourceId;
        this.placeholderDrawable = null;
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        this.placeholderDrawable = drawable;
        this.placeholderId = 0;
        return this;
    }

    public RequestBuilder<TranscodeType> error(int resourceId) {
        this.errorId = resourceId;
        this.errorDrawable = null;
        return this;
    }

    public RequestBuilder<TranscodeType> error(Drawable drawable) {
        this.errorDrawable = drawable;
        this.errorId = 0;
        return this;
    }

    public RequestBuilder<TranscodeType> override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public RequestBuilder<TranscodeType> override(int size) {
        return override(size, size);
    }

    public RequestBuilder<TranscodeType> centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public RequestBuilder<TranscodeType> fitCenter() {
        this.centerCrop = false;
        return this;
    }

    /** Bitmaps come in this pixel format: RGB_565 needs half the memory of ARGB_8888. */
    public RequestBuilder<TranscodeType> format(DecodeFormat format) {
        this.decodeFormat = format;
        return this;
    }

    /** The resource is shown without a cross-fade either way. */
    public RequestBuilder<TranscodeType> dontAnimate() {
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        listeners.clear();
        if (requestListener != null) listeners.add(requestListener);
        return this;
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        if (requestListener != null) listeners.add(requestListener);
        return this;
    }

    // ---- targets ----

    public Target<TranscodeType> into(ImageView view) {
        // Unlike Glide, which throws unless into(ImageView) runs on the main thread, this stub
        // accepts any thread. It also takes no size or scale type from the view, so without
        // override() the image is shown at full size.
        ImageViewTarget<TranscodeType> target = new ImageViewTarget<>(view);
        Request<TranscodeType> request = new Request<>(this, target);
        synchronized (ACTIVE) {
            Request<?> previous = ACTIVE.put(view, request);
            if (previous != null) previous.cancelled = true;
        }
        start(request);
        return target;
    }

    public <Y extends Target<TranscodeType>> Y into(Y target) {
        // Unlike Glide, a request still running for this same target is not cleared, so both may
        // deliver to it.
        start(new Request<>(this, target));
        return target;
    }

    public FutureTarget<TranscodeType> submit() {
        return submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public FutureTarget<TranscodeType> submit(int width, int height) {
        if (width != Target.SIZE_ORIGINAL || height != Target.SIZE_ORIGINAL) {
            // This changes the builder's size for every later into() or submit(), where Glide
            // gives the size only to the future's target.
            override(width, height);
        }
        FutureResult<TranscodeType> future = new FutureResult<>();
        Request<TranscodeType> request = new Request<>(this, future);
        request.direct = true;
        SOURCE_EXECUTOR.execute(() -> request.run());
        return future;
    }

    static void clear(ImageView view) {
        Request<?> request;
        synchronized (ACTIVE) {
            request = ACTIVE.remove(view);
        }
        if (request != null) {
            request.cancelled = true;
            // Glide hands the placeholder to onLoadCleared; this stub passes null, so a cleared
            // view goes blank.
            request.target.onLoadCleared(null);
        } else {
            view.setImageDrawable(null);
        }
    }

    private void start(Request<TranscodeType> request) {
        request.target.onLoadStarted(drawable(placeholderId, placeholderDrawable));
        // Glide never decodes on the caller's thread. Here a local model loaded from the main
        // thread is decoded and shown synchronously, before into() returns.
        if (isRemote(model) || Looper.myLooper() != Looper.getMainLooper()) {
            SOURCE_EXECUTOR.execute(request::run);
        } else {
            request.run();
        }
    }

    private Drawable drawable(int id, Drawable drawable) {
        if (drawable != null) return drawable;
        return id != 0 ? requestManager.context.getDrawable(id) : null;
    }

    private static void postToMain(Runnable runnable) {
        synchronized (RequestBuilder.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    private static boolean isRemote(Object model) {
        if (model instanceof Uri) model = model.toString();
        return model instanceof String && (((String) model).startsWith("http://") || ((String) model).startsWith("https://"));
    }

    // ---- decoding ----

    private Object decode() throws GlideException {
        // BitmapFactory gives only the first frame of a GIF or animated WebP and ignores EXIF
        // orientation, where Glide plays animations and rotates by EXIF. There is no memory or
        // disk cache either, so each request decodes again.
        Context context = requestManager.context;
        Object source = model;
        if (source == null) {
            throw new GlideException("Received null model");
        }
        if (source instanceof Integer) {
            int id = (Integer) source;
            if (transcodeClass == Drawable.class && overrideWidth <= 0) {
                Drawable drawable = context.getDrawable(id);
                if (drawable == null) throw new GlideException("No drawable for resource " + id);
                return drawable;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap == null) {
                Drawable drawable = context.getDrawable(id);
                if (drawable == null) throw new GlideException("No drawable for resource " + id);
                bitmap = toBitmap(drawable);
            }
            return bitmap;
        }
        if (source instanceof Drawable) {
            return transcodeClass == Drawable.class && overrideWidth <= 0 ? source : toBitmap((Drawable) source);
        }
        if (source instanceof Bitmap) {
            return source;
        }
        if (source instanceof byte[]) {
            byte[] bytes = (byte[]) source;
            return check(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), "bytes");
        }
        if (source instanceof File) {
            File file = (File) source;
            if (!file.exists()) throw new GlideException("No such file " + file);
            return check(BitmapFactory.decodeFile(file.getAbsolutePath()), file);
        }
        String string = source.toString();
        if (string.isEmpty()) {
            throw new GlideException("Received empty model");
        }
        if (isRemote(string)) {
            return loadUrl(string);
        }
        Uri uri = source instanceof Uri ? (Uri) source : Uri.parse(string);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            String path = uri.getScheme() == null ? string : uri.getPath();
            if (path != null && path.startsWith("/android_asset/")) {
                try (InputStream in = context.getAssets().open(path.substring("/android_asset/".length()))) {
                    return check(BitmapFactory.decodeStream(in), uri);
                } catch (IOException e) {
                    throw new GlideException("No such asset " + path, e);
                }
            }
            if (path == null || !new File(path).exists()) throw new GlideException("No such file " + path);
            return check(BitmapFactory.decodeFile(path), path);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new GlideException("Can't open " + uri);
            return check(BitmapFactory.decodeStream(in), uri);
        } catch (IOException | SecurityException e) {
            throw new GlideException("Can't open " + uri, e);
        }
    }

    /** Only this machine is reachable: other hosts fail at once, without a connection. */
    private static Bitmap loadUrl(String url) throws GlideException {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!"localhost".equals(host) && !"127.0.0.1".equals(host) && !"::1".equals(host) && !"[::1]".equals(host)) {
            throw new GlideException("No network: " + host + " is not reachable");
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(2500);
            connection.setReadTimeout(2500);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new GlideException("Request failed with status code: " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return check(BitmapFactory.decodeStream(in), url);
            }
        } catch (IOException e) {
            throw new GlideException("Fetching " + url + " failed", e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static Bitmap check(Bitmap bitmap, Object what) throws GlideException {
        if (bitmap == null) throw new GlideException("Can't decode " + what);
        return bitmap;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private Bitmap resize(Bitmap bitmap) {
        if (overrideWidth <= 0 || overrideHeight <= 0) {
            return bitmap;
        }
        float scaleX = overrideWidth / (float) bitmap.getWidth();
        float scaleY = overrideHeight / (float) bitmap.getHeight();
        if (centerCrop) {
            float scale = Math.max(scaleX, scaleY);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            int x = Math.max(0, (scaled.getWidth() - overrideWidth) / 2);
            int y = Math.max(0, (scaled.getHeight() - overrideHeight) / 2);
            return Bitmap.createBitmap(scaled, x, y, Math.min(overrideWidth, scaled.getWidth()),
                    Math.min(overrideHeight, scaled.getHeight()));
        }
        float scale = Math.min(scaleX, scaleY);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    @SuppressWarnings("unchecked")
    private TranscodeType transcode(Object decoded) {
        if (transcodeClass == Bitmap.class) {
            Bitmap bitmap = resize(decoded instanceof Bitmap ? (Bitmap) decoded : toBitmap((Drawable) decoded));
            // Glide's PREFER_RGB_565 keeps ARGB_8888 for images with alpha. Here every Bitmap
            // result is copied to RGB_565, which drops transparency, and a Drawable result ignores
            // the format.
            if (decodeFormat == DecodeFormat.PREFER_RGB_565 && bitmap.getConfig() != Bitmap.Config.RGB_565) {
                Bitmap converted = bitmap.copy(Bitmap.Config.RGB_565, false);
                bitmap = converted != null ? converted : bitmap;
            }
            return (TranscodeType) bitmap;
        }
        if (decoded instanceof Drawable) {
            return (TranscodeType) decoded;
        }
        return (TranscodeType) new BitmapDrawable(requestManager.context.getResources(), resize((Bitmap) decoded));
    }

    private static final class Request<R> implements Runnable {
        final RequestBuilder<R> builder;
        final Target<R> target;
        volatile boolean cancelled;
        boolean direct;

        Request(RequestBuilder<R> builder, Target<R> target) {
            this.builder = builder;
            this.target = target;
        }

        @Override
        public void run() {
            R resource = null;
            GlideException error = null;
            try {
                // Glide throws IllegalArgumentException from into() when load() was never called.
                // This stub instead reports it later as a load failure, through the listeners and
                // the error drawable.
                if (!builder.isModelSet) throw new GlideException("You must call load() before into()");
                resource = builder.transcode(builder.decode());
            } catch (GlideException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new GlideException("Decoding " + builder.model + " failed", e);
            }
            final R result = resource;
            final GlideException failure = error;
            if (direct) {
                deliver(result, failure);
            } else {
                postToMain(() -> deliver(result, failure));
            }
        }

        private void deliver(R resource, GlideException failure) {
            if (cancelled) {
                return;
            }
            Object model = builder.model;
            // With no caches, the source given to listeners is only ever REMOTE or LOCAL, never
            // one of the cache values.
            DataSource dataSource = isRemote(model) ? DataSource.REMOTE : DataSource.LOCAL;
            boolean handled = false;
            if (failure == null) {
                for (RequestListener<R> listener : builder.listeners) {
                    handled |= listener.onResourceReady(resource, model, target, dataSource, true);
                }
                if (!handled) target.onResourceReady(resource, null);
            } else {
                for (RequestListener<R> listener : builder.listeners) {
                    handled |= listener.onLoadFailed(failure, model, target, true);
                }
                if (!handled) {
                    Drawable error = builder.drawable(builder.errorId, builder.errorDrawable);
                    target.onLoadFailed(error != null ? error : builder.drawable(builder.placeholderId, builder.placeholderDrawable));
                }
                if (target instanceof FutureResult) ((FutureResult<R>) target).fail(failure);
            }
        }
    }

    private static final class ImageViewTarget<R> implements Target<R> {
        private final ImageView view;

        ImageViewTarget(ImageView view) {
            this.view = view;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }

        @Override
        public void onResourceReady(R resource, Transition<? super R> transition) {
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else {
                view.setImageDrawable((Drawable) resource);
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }
    }

    private static final class FutureResult<R> implements FutureTarget<R> {
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile R resource;
        private volatile GlideException exception;
        private volatile boolean cancelled;

        @Override
        public void onLoadStarted(Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
        }

        void fail(GlideException e) {
            exception = e;
            done.countDown();
        }

        @Override
        public void onResourceReady(R resource, Transition<? super R> transition) {
            this.resource = resource;
            done.countDown();
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            if (isDone()) return false;
            cancelled = true;
            // Unlike Glide, cancelling here does not stop the load: the request runs on and still
            // calls the builder's listeners.
            done.countDown();
            return true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public boolean isDone() {
            return done.getCount() == 0;
        }

        @Override
        public R get() throws InterruptedException, ExecutionException {
            assertBackgroundThread();
            done.await();
            return result();
        }

        @Override
        public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            assertBackgroundThread();
            if (!done.await(timeout, unit)) throw new TimeoutException();
            return result();
        }

        private static void assertBackgroundThread() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
        }

        private R result() throws ExecutionException {
            if (cancelled) throw new java.util.concurrent.CancellationException();
            if (exception != null) throw new ExecutionException(exception);
            return resource;
        }
    }
}
