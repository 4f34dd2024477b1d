package unnamed;

/**
 * Largest bitmap side that the photo browser draws directly. A larger bitmap is shown through a
 * region decoder instead, as the 4096 limit of hardware textures would fail to draw it.
 */
public final class BitmapSizeChecker {
    public static final int MAX_SIZE = 4096;

    public static int getMaxSize() {
        return MAX_SIZE;
    }

    public static boolean isOversized(int side) {
        return side > MAX_SIZE;
    }
}
