/*
 * Keeps reusable bitmaps grouped by exact width, height and config. put files a bitmap under a key
 * built from those three values, getBitmap looks one up with an equal key, and get takes whatever
 * groupedMap.removeLast yields regardless of size. Keys are recycled objects drawn from KeyPool
 * and re-initialized on each use, so they act as values only through equals and hashCode.
 */
package unnamed;

import android.graphics.Bitmap;

public class AttributeStrategy implements PoolStrategy {

    public static class Key implements Poolable {

        public final KeyPool pool;

        public int width;
        public int height;
        public Bitmap.Config config;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void offer() {
            pool.put(this);
        }

        /**
         * Overwrites all three fields, which lets one pooled Key serve any size; equality and hash
         * depend on these fields alone.
         */
        public void init(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key other = (Key) o;
                // Config is compared by reference, which works because Bitmap.Config is an enum;
                // the pool field plays no part in equality.
                return width == other.width
                        && height == other.height
                        && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: width 10, height 20 and a null config give 31 * 10 + 20 = 330, then 31 *
            // 330 + 0 = 10230.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return getBitmapString(width, height, config);
        }
    }

    public static class KeyPool extends BaseKeyPool<Key> {
        public Key getKey(int width, int height, Bitmap.Config config) {
            // The Key from the inherited get is re-initialized here, so no field from its earlier
            // use survives.
            Key result = get();
            result.init(width, height, config);
            return result;
        }

        @Override
        public Key create() {
            return new Key(this);
        }
    }

    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap<>();

    public static String getBitmapString(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    public static String getBitmapStringOf(Bitmap bitmap) {
        return getBitmapString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public String getKey(int width, int height, Bitmap.Config config) {
        return getBitmapString(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        Key key = keyPool.getKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        groupedMap.put(key, bitmap);
    }

    @Override
    public Bitmap get() {
        return groupedMap.removeLast();
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        Key key = keyPool.getKey(width, height, config);
        return groupedMap.get(key);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public String logBitmap(Bitmap bitmap) {
        return getBitmapStringOf(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groupedMap;
    }
}
