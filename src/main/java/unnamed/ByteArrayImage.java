package unnamed;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Region decoder source for an image held in memory (an encoded stream, e.g. a bitmap just
 * compressed to JPEG), the in-memory twin of FileRegionDecoderFactory.
 */
public class ByteArrayImage implements RegionDecoderProvider {
    public InputStream inputStream;

    public ByteArrayImage(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public BitmapRegionDecoder newDecoder() throws IOException {
        return BitmapRegionDecoder.newInstance(inputStream, false);
    }
}
