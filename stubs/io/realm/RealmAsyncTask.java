// Stand-in for Realm Java's io.realm.RealmAsyncTask: a handle on a transaction run in the background.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
