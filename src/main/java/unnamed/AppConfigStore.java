/*
 * Holds the process-wide ServerEnvironment in a static field that starts as TEST and is read or
 * replaced through the singleton INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfigStore {

    public static final AppConfigStore INSTANCE = new AppConfigStore();

    public static ServerEnvironment config = ServerEnvironment.TEST;

    public final ServerEnvironment getConfig() {
        return config;
    }

    public final void setConfig(ServerEnvironment config) {
        Intrinsics.checkNotNullParameter(config, "config");
        AppConfigStore.config = config;
    }

}
