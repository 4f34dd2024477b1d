/*
 * Turns an image URI string into a local File. If a file already exists at the URI's path it is
 * returned directly; anything else is fetched through the image loader. getCachedFile only looks
 * the URI up in a disk cache that is opened once and shared, and never fetches.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Future;

public class ImageFileUtils {

    public static File getFileFromUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        Uri loadUri = Uri.parse(uri);
        String path = loadUri.getPath();
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                // is local file
                return file;
            }
        }
        // Skips the memory cache and blocks the calling thread on get() until the loader finishes;
        // any failure yields null.
        Future submit = RequestManager.with(AppStartup.appContext).asFile().load(uri).skipMemoryCache(true).submit();
        try {
            return (File) submit.get();
        } catch (Exception e) {
            return null;
        }
    }

    private static DiskCache sDiskCache;

    private static synchronized DiskCache getDiskCache() throws IOException {
        // Opened on first use, under the class lock.
        if (sDiskCache == null) {
            sDiskCache = DiskCache.open(new File(AppStartup.appContext.getCacheDir(), "image_manager_disk_cache"), 1, 1, 100000000);
        }
        return sDiskCache;
    }

    /**
     * Builds the cache key from the URI string through KeyFactory, and returns null on a cache
     * miss or an IOException.
     */
    public static File getCachedFile(String uri) {
        DataCacheKey2 originalKey =
                new DataCacheKey2(
                        new StringModel(uri), Encoders.defaultEncoder());

        KeyFactory keyFactory = new KeyFactory();
        String safeKey = keyFactory.buildKey(originalKey);

        try {
            // The disk cache is opened once and shared by all calls.
            DiskCache diskCache = getDiskCache();
            DiskCache.CacheEntry entry = diskCache.get(safeKey);
            if (entry != null) {
                return entry.getFile(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
