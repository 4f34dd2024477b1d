/*
 * Analytics contract: looks up trackers by a target string and sends events with a category,
 * value, action and label.
 */
package unnamed;

public interface AnalyticsClient {
    public ErrorRecoveryMode getTracker(String target);

    public ErrorRecoveryMode getTrackerFor(String target);

    public void sendEvent(AnalyticsTask task, String category, int value, String action, String label);
}
