package unnamed;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * Zip extraction helpers.
 */
public final class ZipUtils {

    /**
     * Extracts the whole archive into destinationPath on the calling thread. Returns false when
     * extraction fails, or when the archive is encrypted and no password is given (the same rule
     * as UnzipTask).
     */
    public static boolean unzip(File file, String destinationPath, String password) {
        try {
            ZipFile zipFile = new ZipFile(file);
            if (zipFile.isEncrypted()) {
                if (password == null || password.isEmpty()) {
                    return false;
                }
                zipFile.setPassword(password.toCharArray());
            }
            zipFile.extractAll(destinationPath);
            return true;
        } catch (ZipException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Extracts the archive on a background task and reports to listener on the main thread.
     */
    public static UnzipTask unzip(File file, String destinationPath, String password, ProgressListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        UnzipTask task = new UnzipTask(file, destinationPath, password, listener);
        task.execute();
        return task;
    }

    /**
     * Told how an extraction by unzip(file, destinationPath, password, listener) goes.
     */
    public interface ProgressListener {
        void onStart();

        void onProgress(int percentDone);

        void onError(String errorMsg);

        void onComplete();

        default void onCancelled() {
        }
    }
}
