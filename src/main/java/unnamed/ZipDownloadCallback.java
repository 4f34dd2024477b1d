package unnamed;

import java.io.File;

import org.xutils.common.Callback;

/**
 * Receives the xUtils result for a zip requested by fetchAndExtract. It clears the in-progress
 * marker on error, cancel or success, so the url can be fetched again.
 */
public class ZipDownloadCallback implements Callback.CommonCallback<File> {

    public final GiftAnimationCache cache;
    public final GiftAnimationCache.LoadCallback callback;
    public final String url;
    public final String extractDir;

    public ZipDownloadCallback(
            final GiftAnimationCache outer,
            final String url,
            final String extractDir,
            final GiftAnimationCache.LoadCallback callback
    ) {
        this.cache = outer;
        this.url = url;
        this.extractDir = extractDir;
        this.callback = callback;
    }

    @Override
    public void onCancelled(final Callback.CancelledException e) {
        Logger.log("onCancelled");
        this.cache.downloading.remove(this.url);
    }

    @Override
    public void onError(final Throwable throwable, final boolean isOnCallback) {
        this.cache.downloading.remove(this.url);
    }

    @Override
    public void onFinished() {
        Logger.log("onFinished");
    }

    @Override
    public void onSuccess(File zipFile) {
        this.cache.downloading.remove(this.url);
        // Extracts into the directory derived from the url, which is where later lookups search
        // for the .json file.
        ZipUtils.unzip(zipFile, extractDir, "", new ExtractCallback(this, zipFile));
    }
}
