package unnamed;

/**
 * Chooses how VenusCall sends a request. When enabled, a call made with a page context is
 * registered with VenusManager so it is released when that page is destroyed; otherwise it is
 * sent directly through ImClient without that tracking.
 */
public final class RequestSwitch {

    private static volatile boolean enabled = true;

    private RequestSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
