/*
 * Contract for managed model proxies: initProxy sets up proxy state, and getProxyState returns it.
 */
package unnamed;

import io.realm.RealmModel;

public interface RealmProxyInterface extends RealmModel {
    void initProxy();
    io.realm.ProxyState<?> getProxyState();
}
