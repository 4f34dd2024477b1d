/*
 * Owns a SavedStateRegistry for one ViewTag owner and forwards restore and save calls to it.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {

    public final SavedStateRegistry savedStateRegistry;

    public final ViewTag owner;

    public SavedStateController(ViewTag owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public static SavedStateController create(ViewTag owner) {
        return new SavedStateController(owner);
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED, or it throws. It registers a
     * Recreator on the lifecycle before the registry restores its state from the bundle.
     */
    public void performRestore(Bundle bundle) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException(
                    "Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(this.owner));
        this.savedStateRegistry.performRestore(lifecycle, bundle);
    }

    public void performSave(Bundle bundle) {
        this.savedStateRegistry.performSave(bundle);
    }
}
