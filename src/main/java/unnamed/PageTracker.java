/*
 * Sends a page visit to EventTracker when ChannelUtil reports the cheese flavor and to
 * FirebaseAnalyticsHelper otherwise, passing both arguments through unchanged.
 */
package unnamed;

public final class PageTracker {
    public static final PageTracker instance = new PageTracker();

    public final void trackPage(String screenName, boolean hasName) {
        if (ChannelUtil.isCheeseFlavor()) {
            EventTracker.getInstance().trackPageVisit(screenName, hasName);
        } else {
            FirebaseAnalyticsHelper.instance.trackPage(screenName, hasName);
        }
    }
}
