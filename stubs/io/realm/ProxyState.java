// Stand-in for Realm Java's io.realm.ProxyState: the per-object state (Realm, row) that Realm's
// generated proxy classes keep. The in-memory Realm stand-in stores the model objects themselves
// and makes no proxies, so no caller reads anything from it.
package io.realm;

public final class ProxyState<E extends RealmModel> {
}
