package unnamed;

/**
 * What HttpDnsManager.setCallback is given: the app's hook into HTTP DNS resolution.
 */
public interface HttpDnsCallback {
}
