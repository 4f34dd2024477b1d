// Stand-in for androidx.savedstate.Recreator (savedstate): on the owner's ON_CREATE it stops observing;
// nothing in this app registers AutoRecreated classes, so there is nothing to recreate.
package androidx.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class Recreator implements LifecycleEventObserver {
    private final LifecycleOwner owner;

    public Recreator(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new AssertionError("Next event must be ON_CREATE");
        }
        source.getLifecycle().removeObserver(this);
    }
}
