// Stand-in for Calligraphy's uk.co.chrisjenx.calligraphy.TypefaceUtils: loads a typeface from the
// app's assets once per path and keeps it for later calls; null when the asset can't be read.
package uk.co.chrisjenx.calligraphy;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceUtils {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private TypefaceUtils() {
    }

    public static Typeface load(AssetManager assetManager, String filePath) {
        synchronized (CACHE) {
            if (CACHE.containsKey(filePath)) {
                return CACHE.get(filePath);
            }
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(assetManager, filePath);
            } catch (Exception e) {
                typeface = null;
            }
            CACHE.put(filePath, typeface);
            return typeface;
        }
    }
}
