/*
 * Thread-safe group of disposables that are disposed together. Every check of the volatile
 * disposed flag is repeated inside synchronized (this), so add, delete and dispose cannot
 * interleave: once dispose has taken the list, a later add disposes its argument at once instead
 * of storing it. dispose disposes every held item outside the lock and gathers their failures into
 * one exception.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

public final class DisposableContainer implements Disposable, DisposableHolder {
    /**
     * Created on the first add and set to null by dispose.
     */
    public DisposableList<Disposable> resources;
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        ObjectChecks.requireNonNull(disposable, "d is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    DisposableList disposableList = this.resources;
                    if (disposableList == null) {
                        disposableList = new DisposableList();
                        this.resources = disposableList;
                    }
                    disposableList.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed; the rejected item is disposed too, so it
        // ends in the same state as the rest.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // The item is disposed only if it was actually held; delete alone removes it without
        // disposing.
        if (!delete(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ObjectChecks.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            DisposableList disposableList = this.resources;
            // False when nothing has been added yet or the item is not in the list.
            if (disposableList == null || !disposableList.remove(disposable)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        DisposableList<Disposable> disposableList;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            disposableList = this.resources;
            // Taking the list and nulling the field under the lock means only this call sees these
            // items, so each is disposed once.
            this.resources = null;
        }
        disposeList(disposableList);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    public void disposeList(DisposableList<Disposable> disposableList) {
        List<Throwable> arrayList;
        if (disposableList != null) {
            arrayList = null;
            // Entries that are not Disposable are skipped.
            for (Object obj : disposableList.toArray()) {
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable th) {
                        // Fatal errors are rethrown at once; other errors are kept so the
                        // remaining items still get disposed.
                        FatalErrors.throwIfFatal(th);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(th);
                    }
                }
            }
            if (arrayList != null) {
                // A single failure is rethrown through ErrorWrapping.wrapOrThrow; two or more are
                // thrown together as a CompositeException.
                if (arrayList.size() == 1) {
                    throw ErrorWrapping.wrapOrThrow((Throwable) arrayList.get(0));
                }
                throw new CompositeException((Iterable<? extends Throwable>) arrayList);
            }
        }
    }
}
