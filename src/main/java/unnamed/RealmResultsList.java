/*
 * Realm list over OsResults whose validity means the realm passes its check and the results are
 * loaded.
 */
package unnamed;

import io.realm.internal.OsResults;

public class RealmResultsList<E> extends RealmListBase<E> {

    public RealmResultsList(BaseRealm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }

    public RealmResultsList(BaseRealm realm, OsResults results, String className) {
        super(realm, results, className);
    }

    @Override
    public boolean isValid() {
        // The realm check runs first, so an invalid realm is reported before the results are read.
        realm.checkIfValid();
        return results.isLoaded();
    }

    /**
     * Refreshes the native results after the realm check; always returns true.
     */
    public boolean refreshResults() {
        realm.checkIfValid();
        results.refresh();
        return true;
    }
}
