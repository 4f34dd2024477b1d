package unnamed;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's image loading: ImageLoader.with(context).load(url)... builds a load (see
 * ImageRequests). Downloaded images are kept in the image cache folder, one file per url.
 * While paused (a list is flinging), new loads wait until resume.
 */
public final class ImageLoader {
    private static final String CACHE_DIR = "image_cache";
    private static final List<Runnable> PENDING = new ArrayList<>();
    private static boolean paused;
    private static OkHttpClient httpClient;

    private ImageLoader() {
    }

    public static ImageRequests with(Context context) {
        return new ImageRequests(context);
    }

    public static ImageRequests with(View view) {
        return new ImageRequests(view.getContext());
    }

    /** Cancels the view's load; the view keeps nothing of it. */
    public static void clear(View view) {
        Glide.with(view.getContext()).clear(view);
    }

    public static void pause(Context context) {
        synchronized (PENDING) {
            paused = true;
        }
    }

    public static void resume(Context context) {
        List<Runnable> toRun;
        synchronized (PENDING) {
            paused = false;
            toRun = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (Runnable load : toRun) {
            load.run();
        }
    }

    static void enqueue(Runnable load) {
        synchronized (PENDING) {
            if (paused) {
                PENDING.add(load);
                return;
            }
        }
        load.run();
    }

    private static File cacheDir() {
        File dir = new File(SampleApplicationLike.getAppContext().getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Where the image of url is kept once downloaded (the file may not exist yet). */
    public static File getCacheFile(String url) {
        return new File(cacheDir(), md5(url));
    }

    /** The downloaded image of url, or null when it is not in the cache. */
    public static File getCachedFile(String url) {
        if (url == null) {
            return null;
        }
        File file = getCacheFile(url);
        return file.exists() && file.length() > 0 ? file : null;
    }

    /**
     * Downloads the image of url into the cache (unless it is there already) and returns its file.
     * Blocks: call it off the main thread. Throws IOException when the download fails.
     */
    public static File downloadImage(Context context, String url) throws IOException {
        File cached = getCachedFile(url);
        if (cached != null) {
            return cached;
        }
        File target = getCacheFile(url);
        File part = new File(target.getPath() + ".part");
        synchronized (ImageLoader.class) {
            if (httpClient == null) {
                httpClient = new OkHttpClient();
            }
        }
        try (Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code() + " " + url);
            }
            long length = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The photo browser shows the progress of an original that it asked for.
                    ProgressListenerManager.get().onProgress(url, done, length, false);
                }
            }
            ProgressListenerManager.get().onProgress(url, done, length, true);
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot store " + target);
        }
        return target;
    }

    /** Deletes every downloaded image. */
    public static void clearCache() {
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return String.format("%032x", new BigInteger(1, digest.digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
