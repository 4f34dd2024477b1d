// Stand-in for Realm Java's io.realm.internal.RealmNotifier: runs the callbacks registered for
// the start and the end of each round of change notifications.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class RealmNotifier {
    private final List<Runnable> beginCallbacks = new ArrayList<>();
    private final List<Runnable> finishedCallbacks = new ArrayList<>();

    public synchronized void addBeginSendingNotificationsCallback(Runnable runnable) {
        beginCallbacks.add(runnable);
    }

    public synchronized void addFinishedSendingNotificationsCallback(Runnable runnable) {
        finishedCallbacks.add(runnable);
    }

    public void beginSendingNotifications() {
        for (Runnable runnable : snapshot(beginCallbacks)) {
            runnable.run();
        }
    }

    public void didSendNotifications() {
        for (Runnable runnable : snapshot(finishedCallbacks)) {
            runnable.run();
        }
    }

    private synchronized List<Runnable> snapshot(List<Runnable> callbacks) {
        return new ArrayList<>(callbacks);
    }

    public synchronized void close() {
        beginCallbacks.clear();
        finishedCallbacks.clear();
    }
}
