package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

/**
 * Loads a zipped Lottie animation by its url, through GiftAnimationCache (disk cache, download and
 * unpacking), and hands its folder to the listener on the main thread:
 * {@code LottieLoader.with(context).dir("theme_lottie").url(zipUrl).listener(l).load()}.
 */
public final class LottieLoader {
    private static final String TAG = "LottieLoader";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private String dir = "";
    private String url;
    private LottieLoadListener listener;

    private LottieLoader(Context context) {
        this.context = context;
    }

    public static LottieLoader with(Context context) {
        return new LottieLoader(context);
    }

    /** The group the animation belongs to (named in the log). */
    public LottieLoader dir(String dir) {
        this.dir = dir;
        return this;
    }

    public LottieLoader url(String url) {
        this.url = url;
        return this;
    }

    public LottieLoader listener(LottieLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * An empty url does nothing. The listener is called only when the package's json file is on
     * disk; a failed download, or one still running for the same url, calls nothing.
     */
    public void load() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Logger.d(TAG, dir + " load " + url);
        GiftAnimationCache.getInstance().loadJson(url, new GiftAnimationCache.LoadCallback() {
            @Override
            public void onLoaded(String loadedUrl, String path) {
                if (TextUtils.isEmpty(path) || listener == null) {
                    return;
                }
                final File folder = new File(path).getParentFile();
                if (folder == null) {
                    return;
                }
                final LottieLoadListener target = listener;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        target.onLoaded(new ThemeImageLoader(folder));
                    }
                });
            }
        });
    }
}
