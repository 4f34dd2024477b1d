/*
 * Receives progress updates as ProgressInfo and errors tagged with a numeric id.
 */
package unnamed;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener2 {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
