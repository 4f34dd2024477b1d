package unnamed;

import java.io.File;
import java.util.Iterator;

public class FileDeleteKt extends FilesKt__FileTreeWalkKt {
    /**
     * Walks bottom-up so the contents are removed before their directory. A file already gone
     * counts as deleted.
     */
    public static final boolean deleteRecursively(File $this$deleteRecursively) {
        Iterator<File> it = FilesKt__FileTreeWalkKt.walkBottomUp($this$deleteRecursively).iterator();
        boolean z = true;
        while (it.hasNext()) {
            File it2 = it.next();
            boolean delete = it2.delete();
            // keeps deleting after a failure; the result is true only if every file is gone
            z = (delete || !it2.exists()) && z;
        }
        return z;
    }
}
