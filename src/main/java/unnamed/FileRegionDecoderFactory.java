/*
 * Stores a file's absolute path at construction and opens a fresh BitmapRegionDecoder on that path
 * each time newDecoder is called.
 */
package unnamed;

import android.graphics.BitmapRegionDecoder;

import java.io.File;
import java.io.IOException;

public class FileRegionDecoderFactory implements RegionDecoderProvider {
    public String path;

    @Override
    public BitmapRegionDecoder newDecoder() throws IOException {
        return BitmapRegionDecoder.newInstance(path, false);
    }

    public FileRegionDecoderFactory(File file) {
        path = file.getAbsolutePath();
    }
}
