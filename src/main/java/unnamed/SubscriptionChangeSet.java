/*
 * A change set whose a(), b() and d() report no changed ranges. It still passes its subscription
 * to the parent so that getError can surface a subscription failure. e() is true only when h is
 * null, and the other overrides defer to the parent.
 */
package unnamed;

import io.realm.internal.OsCollectionChangeSet;
import io.realm.internal.sync.OsSubscription;

/**
 * Change set without any changes that reports the error state of its subscription.
 */
public class SubscriptionChangeSet extends OsCollectionChangeSet{

    public static final int[] EMPTY_INTS = new int[0];
    public static final OrderedCollectionChangeSet.Range[] EMPTY_CHANGES = new OrderedCollectionChangeSet.Range[0];

    /**
     * Passes 0 as the first parent argument. The second constructor is the same with sync fixed to
     * true.
     */
    public SubscriptionChangeSet(OsSubscription results, boolean sync, boolean onChangeCalled) {

        super(0, sync, results, onChangeCalled);
    }

    @Override
    public OrderedCollectionChangeSet.Range[] a() {
        return EMPTY_CHANGES;
    }

    @Override
    public OrderedCollectionChangeSet.Range[] b() {
        return EMPTY_CHANGES;
    }

    @Override
    public Throwable getError() {
        if (h != null) {
            OsSubscription sub = (OsSubscription) h;
            // h is cast to OsSubscription, and an error is returned only in the ERROR state. Any
            // other state, or a null h, gives null.
            if (sub.getState() == OsSubscription.b.ERROR) {
                return sub.getError();
            }
        }
        return null;
    }

    @Override
    public OrderedCollectionChangeSet.Range[] d() {
        return EMPTY_CHANGES;
    }

    @Override
    public boolean e() {
        return h == null;
    }

    @Override
    public boolean f() {
        return super.f();
    }

    @Override
    public boolean g() {
        return super.g();
    }

    @Override
    public long getNativeFinalizerPtr() {
        return super.getNativeFinalizerPtr();
    }

    @Override
    public long getNativePtr() {
        return super.getNativePtr();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public SubscriptionChangeSet(OsSubscription results, boolean onChangeCalled) {
        super(0, true, results, onChangeCalled);
    }
}
