/*
 * Wraps native query results so that change notifications are collected during a notification
 * round and delivered once at its end. notifyChangeListeners only records the change version. Two
 * callbacks on the realm's notifier clear that record when sending begins. When sending finishes,
 * they call deliverChanges if a change or a subscription update arrived. deliverChanges turns the
 * recorded state into a change set, hands it on, and marks only the first delivery as initial.
 */
package unnamed;

import io.realm.internal.ObservableCollection;
import io.realm.internal.OsCollectionChangeSet;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmNotifier;
import io.realm.internal.SortDescriptor;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.sync.OsSubscription;

public class RealmLiveResults extends OsResults {
    public boolean hasChanges;
    public boolean isInitialDelivery;
    public long lastChangeVersion;
    public OsSubscription subscription;
    public boolean subscriptionReady;

    @Override
    public void notifyChangeListeners(long changeVersion) {
        this.hasChanges = true;
        this.lastChangeVersion = changeVersion;
    }

    public static RealmLiveResults create(OsSharedRealm sharedRealm, TableQuery query, SortDescriptor distinctDescriptors, SortDescriptor sortDescriptors, String subscriptionName) {
        query.t();
        long nativePtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.getNativePtr(), distinctDescriptors, sortDescriptors);
        return new RealmLiveResults(sharedRealm, query.h(), nativePtr, subscriptionName);
    }

    public RealmLiveResults(OsSharedRealm sharedRealm, Table table, long nativePtr, String subscriptionName) {
        super(sharedRealm, table, nativePtr);
        this.lastChangeVersion = 0L;
        this.subscription = null;
        this.hasChanges = false;
        this.isInitialDelivery = true;
        this.subscription = new OsSubscription(this, subscriptionName);
        this.subscription.a(new SubscriptionChangeListener<OsSubscription>() {
            @Override
            public void onChange(OsSubscription osSubscription) {
                // Only raises the flag; the delivery itself waits for the finished-sending
                // callback.
                RealmLiveResults.this.subscriptionReady = true;
            }
        });
        RealmNotifier realmNotifier = sharedRealm.realmNotifier;
        realmNotifier.addBeginSendingNotificationsCallback(new Runnable() {
            @Override
            public void run() {
                // Reset when sending begins, so flags left from an earlier round cannot cause a
                // delivery.
                RealmLiveResults.this.subscriptionReady = false;
                RealmLiveResults.this.hasChanges = false;
                RealmLiveResults.this.lastChangeVersion = 0L;
            }
        });
        realmNotifier.addFinishedSendingNotificationsCallback(new Runnable() {
            @Override
            public void run() {
                if (RealmLiveResults.this.hasChanges || RealmLiveResults.this.subscriptionReady) {
                    RealmLiveResults.this.deliverChanges();
                }
            }
        });
    }

    public final void deliverChanges() {
        // Once the subscription has reported, it travels with the change set; before that, the
        // change set carries null.
        OsSubscription localSubscription = this.subscriptionReady ? this.subscription : null;
        // Without a change set, wait until the subscription has completed or failed.
        if (this.lastChangeVersion == 0L && localSubscription != null && localSubscription.c() != OsSubscription.b.ERROR && localSubscription.c() != OsSubscription.b.COMPLETE) {
            return;
        }
        OsCollectionChangeSet collectionChangeSet;
        // Version 0 means only the subscription moved, so a subscription-based change set is
        // built; otherwise the recorded version is used.
        if (this.lastChangeVersion == 0L) {
            collectionChangeSet = new SubscriptionChangeSet(localSubscription, this.isInitialDelivery, true);
        } else {
            collectionChangeSet = new OsCollectionChangeSet(this.lastChangeVersion, this.isInitialDelivery, localSubscription, true);
        }
        if (collectionChangeSet.e() && k()) {
            return;
        }
        this.j = true;
        // Cleared only after a delivery reaches this point, so an early return keeps the next
        // change set marked as initial.
        this.isInitialDelivery = false;
        this.l.c(new ObservableCollection.a(collectionChangeSet));
    }
}
