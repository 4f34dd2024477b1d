/*
 * Declares getters describing an app: name, channel, headers, package, region, timestamp, version
 * and enabled flag.
 */
package unnamed;

import java.util.Map;

public interface AppMetadata {
    String getAppName();

    String getChannel();

    Map<String, String> getHeaders();

    String getPackageName();

    String getRegion();

    long getTimestamp();

    String getVersion();

    boolean isEnabled();
}
