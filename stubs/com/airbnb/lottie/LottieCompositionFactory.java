// Stand-in for Airbnb's Lottie library (com.airbnb.lottie.LottieCompositionFactory): parses animation files into LottieCompositions, cached by key; a file that can't be read or parsed fails the task.
package com.airbnb.lottie;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class LottieCompositionFactory {
    private static final Map<String, LottieComposition> cache = new HashMap<>();

    private LottieCompositionFactory() {
    }

    /** Parses an animation file from the app's assets; the file name is the cache key. */
    public static LottieTask<LottieComposition> fromAsset(Context context, String fileName) {
        // The file is read and parsed on the calling thread before the task is returned, whereas
        // the real factory does this work on a background thread.
        try {
            return fromJsonInputStream(context.getAssets().open(fileName), fileName);
        } catch (IOException e) {
            return new LottieTask<>(null, e);
        }
    }

    public static LottieTask<LottieComposition> fromJsonInputStream(InputStream stream, String cacheKey) {
        synchronized (cache) {
            if (cacheKey != null && cache.containsKey(cacheKey)) {
                return new LottieTask<>(cache.get(cacheKey), null);
            }
        }
        try {
            if (stream == null) {
                throw new IOException("No animation stream");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            LottieComposition composition = LottieComposition.parse(out.toString("UTF-8"));
            if (cacheKey != null) {
                synchronized (cache) {
                    cache.put(cacheKey, composition);
                }
            }
            return new LottieTask<>(composition, null);
        } catch (Exception e) {
            return new LottieTask<>(null, e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
