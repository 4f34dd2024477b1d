package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearAll();

    Bitmap createBitmap(int i, int i2, Bitmap.Config config);

    /**
     * Both bitmap factories take the same two ints and a Bitmap.Config.
     */
    Bitmap getOrCreate(int i, int i2, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int i);
}
