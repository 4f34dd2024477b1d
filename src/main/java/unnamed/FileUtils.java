package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The size of the app's cache folder, the one the settings page clears, as its row shows it.
     */
    public static String getCacheSize(Context context) throws Exception {
        return FileSizeUtils.formatSize(FileSizeUtils.getDirectorySize(context.getCacheDir()), false);
    }

    /**
     * Copies the bytes of source into dest, replacing what dest held.
     */
    public static void copyFile(File source, File dest) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Deletes file, and for a directory everything inside it first. A missing file is no error.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * True when path names an existing file or directory, as a plain path or a file:// uri (the
     * picker's form).
     */
    public static boolean exists(String path) {
        return path != null && !path.isEmpty()
                && new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path).exists();
    }
}
