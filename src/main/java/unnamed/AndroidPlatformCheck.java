/*
 * Computes the flag once in the static initializer from the outcome of loading android.os.Build,
 * catching any throwable instead of letting class initialization fail; the getter only returns
 * that cached value.
 */
package unnamed;

public final class AndroidPlatformCheck {
    // True when android.os.Build can be loaded.
    public static final boolean isAndroidPlatform;

    static {
        Object result;
        try {
            e53.a companion = e53.e;
            result = e53.a(Class.forName("android.os.Build"));
        } catch (Throwable error) {
            e53.a companion = e53.e;
            result = e53.a(f53.a(error));
        }
        isAndroidPlatform = e53.d(result);
    }

    public static final boolean isAndroidPlatform() {
        return isAndroidPlatform;
    }
}
