/*
 * Creates typefaces from font family entries, resource font files and system family names, through
 * one SDK-specific implementation chosen when the class loads and a cache created with size 16.
 * Provider entries first try a system family by name, then fetch through y8 with a callback
 * adapter; other entries are built by the implementation. Non-null results from resources are
 * cached under package, id and style for getCachedTypeface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

@SuppressLint("NewApi")
public class TypefaceHelper {

    /**
     * Shared by every static method; assigned once in the static block.
     */
    public static w7 impl;

    public static final x4<String, Typeface> fontCache;

    static {
        // Pick the implementation matching the running SDK level
        int sdk = Build.VERSION.SDK_INT;
        // Checks run from newest SDK down and the first match wins: SDK 27 gets t7, SDK 25 gets s7
        // only if s7.m() is true and r7 otherwise.
        if (sdk >= 29) {
            impl = new v7();
        } else if (sdk >= 28) {
            impl = new u7();
        } else if (sdk >= 26) {
            impl = new t7();
        } else if ((sdk >= 24) && s7.m()) {
            impl = new s7();
        } else if (sdk >= 21) {
            impl = new r7();
        } else {
            impl = new w7();
        }

        fontCache = new x4<>(16);
    }

    /**
     * Creates a typeface with the given style, trying the implementation's own
     * family lookup first on SDK levels below 21.
     */
    public static Typeface createWeightStyle(
            Context context,
            Typeface base,
            int weightValue) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (Build.VERSION.SDK_INT < 21) {
            Typeface typeface = createFromSystemFont(context, base, weightValue);
            if (typeface != null) {
                return typeface;
            }
        }
        return Typeface.create(base, weightValue);
    }

    public static Typeface createFromFontFamily(
            Context context,
            CancellationSignal cancellationSignal,
            y8.b[] families,
            int style) {
        return impl.c(context, cancellationSignal, families, style);
    }

    public static Typeface createFromFontInfo(
            Context context,
            i7.a familyEntry,
            Resources resources,
            int resourceId,
            int style,
            l7.a fontCallback,
            Handler handler,
            boolean isRequestFetch) {
        Typeface typeface;
        if (familyEntry instanceof i7.d) {
            i7.d providerEntry = (i7.d) familyEntry;
            // A named system family that differs from the default ends the lookup early and is
            // reported to the callback at once.
            Typeface systemFontType = createSystemFontFamily(providerEntry.c());
            if (systemFontType != null) {
                if (fontCallback != null) {
                    fontCallback.b(systemFontType, handler);
                }
                return systemFontType;
            }
            // Blocking when a fetch is requested and the entry's a() is 0, or when no fetch is
            // requested and no callback is given; for example isRequestFetch false with a null
            // callback blocks.
            boolean isBlockingFetch = isRequestFetch ? providerEntry.a()
                    == 0 : fontCallback
                    == null;
            // Without a requested fetch the timeout is -1.
            int timeout = isRequestFetch ? providerEntry.d() : -1;
            final Handler newHandler = l7.a.c(handler);
            // The adapter accepts a null callback and then forwards nothing.
            final ResultCallbackAdapter newCallback = new ResultCallbackAdapter(
                    fontCallback);
            typeface = y8.a(context, providerEntry.b(), style, isBlockingFetch,
                    timeout, newHandler, newCallback);
        } else {
            typeface = impl.b(context, (i7.b) familyEntry, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.b(typeface, handler);
                } else {
                    // When the implementation returns null, the callback receives code -3.
                    fontCallback.a(-3, handler);
                }
            }
        }
        if (typeface != null) {
            // Only non-null results are cached; the system-family result returns earlier and is
            // never cached.
            fontCache.put(createCacheKey(resources, resourceId, style), typeface);
        }
        return typeface;
    }

    public static Typeface createFromResourcesFontFile(
            Context context,
            Resources resources,
            int id, String path, int style) {
        Typeface typeface = impl.e(context, resources, id, path, style);
        if (typeface != null) {
            String key = createCacheKey(resources, id, style);
            fontCache.put(key, typeface);
        }
        return typeface;
    }

    public static String createCacheKey(Resources resources, int resourceId, int style) {
        // Example: package "app", id 2131, style 1 gives the key "app-2131-1".
        return resources.getResourcePackageName(resourceId) + "-" + resourceId + "-" + style;
    }

    public static Typeface getCachedTypeface(Resources resources, int resourceId, int style) {
        return fontCache.get(createCacheKey(resources, resourceId, style));
    }

    public static Typeface createFromSystemFont(
            Context context,
            Typeface base,
            int weightValue) {
        w7 customImpl = impl;
        i7.b builder = customImpl.i(base);
        // Null means the implementation has no family for base, and createWeightStyle then falls
        // back to Typeface.create.
        if (builder == null) {
            return null;
        }
        return customImpl.b(context, builder, context.getResources(), weightValue);
    }

    public static Typeface createSystemFontFamily(String familyName) {
        if (familyName != null && !familyName.isEmpty()) {
            // Only use the named family when it differs from the default font
            Typeface systemFontFamily = Typeface.create(familyName, Typeface.NORMAL);
            // Typeface.create gives the default typeface for an unknown name, so equality with the
            // default marks the name as unusable.
            Typeface normalFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

            if (systemFontFamily != null && !systemFontFamily.equals(normalFont)) {
                return systemFontFamily;
            }
        }
        return null;
    }

    /**
     * Passes y8 fetch results to l7.a: a(reason) goes to d and b(typeface) goes to e, and nothing
     * happens when the callback is null.
     */
    public static class ResultCallbackAdapter extends y8.c {
        public l7.a callback;

        public ResultCallbackAdapter(l7.a callback) {
            this.callback = callback;
        }

        @Override
        public void a(int reason) {
            if (callback != null) {
                callback.d(reason);
            }
        }

        @Override
        public void b(Typeface typeface) {
            if (callback != null) {
                callback.e(typeface);
            }
        }
    }
}
