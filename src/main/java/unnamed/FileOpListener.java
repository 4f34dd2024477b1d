/*
 * Callbacks for export, delete and save of a video, each keyed by its id.
 */
package unnamed;

import java.io.File;

public interface FileOpListener {
    void onExported(String videoId, File outputFile);

    void onDeleted(String videoId);

    void onSaved(String videoId, String outputFilePath);
}
