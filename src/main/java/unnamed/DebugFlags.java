package unnamed;

/**
 * Debug switches read once from system properties: "kotlinx.coroutines.debug" ("on" or empty
 * turns debugging on, "off" turns it off, "auto" or unset follows the assertion status).
 */
public final class DebugFlags {
    private static final boolean ASSERTIONS_ENABLED = DebugFlags.class.desiredAssertionStatus();
    private static final boolean ENABLED = readEnabled();

    private DebugFlags() {
    }

    private static boolean readEnabled() {
        String value;
        try {
            value = System.getProperty("kotlinx.coroutines.debug");
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null || value.equals("auto")) {
            return ASSERTIONS_ENABLED;
        }
        if (value.equals("on") || value.isEmpty()) {
            return true;
        }
        if (value.equals("off")) {
            return false;
        }
        throw new IllegalStateException("System property 'kotlinx.coroutines.debug' has unrecognized value '" + value + "'");
    }

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static boolean assertionsEnabled() {
        return ASSERTIONS_ENABLED;
    }
}
