/*
 * Lazily builds one shared Client from the context's app info; later calls return it and ignore
 * their context.
 */
package unnamed;

import android.content.Context;

public final class ClientProvider {

    public static Client client;

    public static synchronized Client getClient(Context context) {
        if (client == null) {
            ClientBuilder builder = new ClientBuilder(null);
            builder.setConfigSource(new ConfigSource(AppInfoProvider.from(context)));
            client = builder.build();
        }

        return client;
    }
}
