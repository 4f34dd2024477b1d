// Stand-in for androidx.savedstate.SavedStateRegistryController (savedstate).
package androidx.savedstate;

import android.os.Bundle;

public final class SavedStateRegistryController {
    private final SavedStateRegistryOwner owner;
    private final SavedStateRegistry registry = new SavedStateRegistry();

    private SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }

    public static SavedStateRegistryController create(SavedStateRegistryOwner owner) {
        return new SavedStateRegistryController(owner);
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return registry;
    }

    /**
     * Empty here; the library checks the owner is INITIALIZED and adds a Recreator.
     */
    public void performAttach() {
    }

    public void performRestore(Bundle savedState) {
        registry.performRestore(owner.getLifecycle(), savedState);
    }

    public void performSave(Bundle outBundle) {
        registry.performSave(outBundle);
    }
}
