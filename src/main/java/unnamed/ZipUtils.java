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
}
