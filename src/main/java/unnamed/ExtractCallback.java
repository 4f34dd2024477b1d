/*
 * Finishes unzipping a downloaded gift archive. The zip file is deleted on both error and
 * completion. On completion, each name containing ".json" in the extraction directory is recorded
 * in the cache's jsonPaths under the url and reported to the load callback.
 */
package unnamed;

import java.io.File;

public class ExtractCallback implements ZipUtils.ProgressListener{

    public final ZipDownloadCallback outer;
    public final File zipFile;

    public ExtractCallback(
            final ZipDownloadCallback outer,
            final File zipFile
    ) {
        this.outer = outer;
        this.zipFile = zipFile;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int percentDone) {
    }

    @Override
    public void onError(String errorMsg) {
        zipFile.delete();
    }

    @Override
    public void onComplete() {
        zipFile.delete();
        // With no callback, the extracted files are not scanned and jsonPaths stays unchanged.
        if (this.outer.callback != null) {
            File[] fList = new File(this.outer.extractDir).listFiles();
            for (int i = 0; i < fList.length; i++) {
                File file = fList[i];
                String fileName = file.getName();
                // With several matches, the callback fires once per match and the last one stays
                // in jsonPaths.
                if (fileName.contains(".json")) {
                    String absolutePath = file.getAbsolutePath();
                    this.outer.cache.jsonPaths.put(this.outer.url, absolutePath);
                    this.outer.callback.onLoaded(this.outer.url, absolutePath);
                }
            }
        }
    }

}
