/*
 * Rebuilds the ordered file list for a slice from a metadata folder. loadSliceFiles sorts the
 * metadata files by the number before the first dash in each name. It then adds each metadata
 * file, and for marked files also adds the asset file named in that file's header. Any gap,
 * duplicate or missing asset throws nu0.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class SliceFileUtils {
    public static final Pattern PATTERN = Pattern.compile("");

    /**
     * matches() requires the whole string to fit PATTERN, not just a part of it.
     */
    public static final boolean matchesPattern(String value) {
        return PATTERN.matcher(value).matches();
    }

    public static List<File> loadSliceFiles(File assetDir, File metadataDir) throws IOException {
        File[] orderedFiles;
        List<File> result = new ArrayList<>();
        File[] listedFiles = metadataDir.listFiles(gw0.a);
        // A null listing yields an empty result instead of an error.
        if (listedFiles == null) {
            orderedFiles = new File[0];
        } else {
            File[] sortedFiles = new File[listedFiles.length];
            // Each metadata file name starts with its position, e.g. "0-..."
            for (File metadataFile : listedFiles) {
                int index = Integer.parseInt(metadataFile.getName().split("-")[0]);
                // The numbers must be exactly 0 to n-1, each used once. With two files, 0-a and
                // 1-b sort fine, while 2-x or a second 0-y throws. A non-numeric prefix throws
                // NumberFormatException from parseInt.
                if (index >= listedFiles.length || sortedFiles[index] != null) {
                    throw new nu0("Metadata folder ordering corrupt.");
                }
                sortedFiles[index] = metadataFile;
            }
            orderedFiles = sortedFiles;
        }
        for (File metadataFile : orderedFiles) {
            result.add(metadataFile);
            if (metadataFile.getName().contains("")) {
                FileInputStream fileInputStream = new FileInputStream(metadataFile);
                try {
                    lw0 header = new eu0(fileInputStream).e();
                    if (header.d() == null) {
                        throw new nu0("Metadata files corrupt. Could not read local file header.");
                    }
                    // The header's name is resolved against assetDir, and the asset goes into the
                    // list right after its metadata file.
                    File assetFile = new File(assetDir, header.d());
                    if (!assetFile.exists()) {
                        throw new nu0(String.format("Missing asset file %s during slice reconstruction.", assetFile.getCanonicalPath()));
                    }
                    result.add(assetFile);
                    fileInputStream.close();
                } catch (Throwable e) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable closeError) {
                        jy0.a(e, closeError);
                    }
                    throw e;
                }
            }
        }
        return result;
    }
}
