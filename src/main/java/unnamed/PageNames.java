package unnamed;

/**
 * The name under which a page is tracked when it gives none of its own.
 */
public final class PageNames {
    private PageNames() {
    }

    /**
     * The class name without its package, e.g. "a.b.SplashActivity" gives "SplashActivity".
     */
    public static String fromClassName(String className) {
        if (className == null) {
            return "";
        }
        return className.substring(className.lastIndexOf('.') + 1);
    }
}
