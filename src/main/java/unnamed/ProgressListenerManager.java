package unnamed;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * Keeps the progress of the original-image downloads of the photo browser, by url: the latest
 * progress of each download that was started, and the one listener that shows it.
 */
public final class ProgressListenerManager {
    public static final ProgressListenerManager INSTANCE = new ProgressListenerManager();

    public final Map<String, Key> infos = new HashMap<>();
    public final Map<String, ProgressListener2> listeners = new HashMap<>();

    public static ProgressListenerManager get() {
        return INSTANCE;
    }

    /** Marks the download of url as started. */
    public synchronized void add(String url, Key key) {
        infos.put(url, key);
    }

    public synchronized ProgressInfo getInfo(String url) {
        return url == null ? null : infos.get(url);
    }

    /** True from add() until the download of url reports that it finished. */
    public synchronized boolean isLoading(String url) {
        Key key = url == null ? null : infos.get(url);
        return key != null && !key.isFinish();
    }

    /** Makes listener the one that hears about url, replacing the one before. */
    public synchronized void register(String url, ProgressListener2 listener) {
        if (url != null) {
            listeners.put(url, listener);
        }
    }

    public synchronized void unregister(String url) {
        if (url != null) {
            listeners.remove(url);
        }
    }

    /** Drops every listener; the progress entries stay, so a finished original is not loaded again. */
    public synchronized void clear() {
        listeners.clear();
    }

    /** Called by the download of url as bytes arrive. */
    public void onProgress(String url, long currentBytes, long contentLength, boolean finish) {
        ProgressListener2 listener;
        Key key;
        synchronized (this) {
            key = infos.get(url);
            if (key == null) {
                return;
            }
            key.setCurrentbytes(currentBytes);
            key.setContentLength(contentLength);
            key.setFinish(finish);
            listener = listeners.get(url);
        }
        if (listener != null) {
            listener.onProgress(key);
        }
    }

    /** The progress entry of one download, keyed by its url. */
    public static final class Key extends ProgressInfo {
        public final String url;

        public Key(String url) {
            super(url == null ? 0 : url.hashCode());
            this.url = url;
        }
    }
}
