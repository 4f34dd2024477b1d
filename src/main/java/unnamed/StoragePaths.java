package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's storage folders. Downloaded files (such as voice clips played by AudioPlayer) are kept
 * in the download folder, named after the last segment of their url.
 */
public class StoragePaths {
    private static StoragePaths instance;

    private final Context context;

    private StoragePaths(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StoragePaths getInstance(Context context) {
        if (instance == null) {
            instance = new StoragePaths(context);
        }
        return instance;
    }

    /** The folder that downloads are kept in, ending with a separator. */
    public String getDownloadDir() {
        File dir = new File(context.getCacheDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
