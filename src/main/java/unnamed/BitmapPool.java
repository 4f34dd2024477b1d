/*
 * Contract for a pool of reusable bitmaps: callers put bitmaps back, fetch or create bitmaps by
 * size and config, and trim or clear the pool.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearAll();

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap getOrCreate(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);
}
