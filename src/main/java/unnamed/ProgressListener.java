/*
 * Callbacks for per-id progress: start, progress updates, end and batched entries.
 */
package unnamed;

import java.util.List;

public interface ProgressListener {

    void onProgress(int id, float p, int total);

    void onStart(int id);

    void onEnd(int id);

    void onBatch(List<ProgressEntry> ids);
}
