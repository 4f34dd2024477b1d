// Stand-in for xUtils3's org.xutils.image.ImageManagerImpl: loads an image from an http(s) address
// (loopback only, see UriRequest), a file path or file:// address, or assets://, decodes it and
// sets it on the view on the main thread. Downloads are kept in a cache folder, decoded
// bitmaps in memory.
package org.xutils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import org.xutils.ImageManager;
import org.xutils.common.Callback;
import org.xutils.common.util.IOUtil;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.http.request.UriRequest;
import org.xutils.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageManagerImpl implements ImageManager {
    private static volatile ImageManagerImpl instance;
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "xImage");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Bounded at 64 bitmaps, since an LruCache without sizeOf counts entries; xUtils3 bounds its
     * memory cache by bitmap bytes.
     */
    private final LruCache<String, Bitmap> memory = new LruCache<>(64);
    // The address each view was last bound to: a late answer for an older address is dropped.
    private final Map<ImageView, String> bound = Collections.synchronizedMap(new WeakHashMap<>());

    private ImageManagerImpl() {
    }

    public static ImageManagerImpl registerInstance() {
        if (instance == null) {
            synchronized (ImageManagerImpl.class) {
                if (instance == null) {
                    instance = new ImageManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void bind(ImageView view, String url) {
        bind(view, url, null);
    }

    @Override
    public void bind(final ImageView view, final String url, final Callback.CommonCallback<Drawable> callback) {
        if (view == null) {
            return;
        }
        bound.put(view, url);
        final Handler main = new Handler(Looper.getMainLooper());
        Bitmap cached = url == null ? null : memory.get(url);
        if (cached != null) {
            show(view, url, cached, callback);
            return;
        }
        POOL.execute(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try {
                bitmap = decode(url);
                if (bitmap == null) {
                    error = new IOException("Not an image: " + url);
                } else {
                    memory.put(url, bitmap);
                }
            } catch (Throwable e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final Throwable failure = error;
            main.post(() -> {
                if (failure == null) {
                    show(view, url, result, callback);
                } else if (callback != null) {
                    callback.onError(failure, false);
                    callback.onFinished();
                }
            });
        });
    }

    private void show(ImageView view, String url, Bitmap bitmap, Callback.CommonCallback<Drawable> callback) {
        Object wanted = bound.get(view);
        // When the view has since been bound to another address, neither onSuccess nor onFinished
        // reaches the callback.
        if (wanted != null && !wanted.equals(url)) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        view.setImageDrawable(drawable);
        if (callback != null) {
            callback.onSuccess(drawable);
            callback.onFinished();
        }
    }

    /**
     * Decoding is always at full size; there are no ImageOptions to scale, crop or round the
     * bitmap.
     */
    private Bitmap decode(String url) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("No image address");
        }
        if (url.startsWith("assets://")) {
            try (InputStream in = x.app().getAssets().open(url.substring("assets://".length()))) {
                return BitmapFactory.decodeStream(in);
            }
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Downloaded files never expire here: the file named by the address's MD5 is reused
            // until clearCacheFiles deletes it.
            File file = new File(cacheDir(), MD5.md5(url));
            if (!file.exists()) {
                UriRequest request = new UriRequest(new RequestParams(url));
                try {
                    request.sendRequest();
                    if (request.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + request.getResponseCode() + " for " + url);
                    }
                    File temp = new File(file.getPath() + ".tmp");
                    try (InputStream in = request.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
                        IOUtil.copy(in, out);
                    }
                    temp.renameTo(file);
                } finally {
                    request.close();
                }
            }
            return BitmapFactory.decodeFile(file.getPath());
        }
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static File cacheDir() {
        File base = x.app() != null ? x.app().getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "xUtils_img");
        dir.mkdirs();
        return dir;
    }

    @Override
    public void clearMemCache() {
        memory.evictAll();
    }

    @Override
    public void clearCacheFiles() {
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
