package unnamed;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

/**
 * A source that a LargeImageView decodes its image from, region by region.
 */
public interface RegionDecoderProvider {
    BitmapRegionDecoder newDecoder() throws IOException;
}
