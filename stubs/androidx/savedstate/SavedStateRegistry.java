// Stand-in for androidx.savedstate.SavedStateRegistry (savedstate): components register providers
// whose bundles are saved into the owner's state and handed back after restore.
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistry {
    private static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public interface SavedStateProvider {
        Bundle saveState();
    }

    public interface AutoRecreated {
        void onRecreated(SavedStateRegistryOwner owner);
    }

    private final Map<String, SavedStateProvider> components = new LinkedHashMap<>();
    private Bundle restoredState;
    private boolean restored;

    public SavedStateRegistry() {
    }

    /**
     * Before any restore this stub returns null, where the library throws IllegalStateException.
     */
    public Bundle consumeRestoredStateForKey(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle result = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return result;
    }

    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        if (components.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        components.put(key, provider);
    }

    public void unregisterSavedStateProvider(String key) {
        components.remove(key);
    }

    public SavedStateProvider getSavedStateProvider(String key) {
        return components.get(key);
    }

    public boolean isRestored() {
        return restored;
    }

    /**
     * The lifecycle is ignored and a second restore is not rejected; the library observes the
     * lifecycle and throws if already restored.
     */
    public void performRestore(Lifecycle lifecycle, Bundle savedState) {
        performRestore(savedState);
    }

    public void performRestore(Bundle savedState) {
        if (savedState != null) {
            restoredState = savedState.getBundle(SAVED_COMPONENTS_KEY);
        }
        restored = true;
    }

    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        for (Map.Entry<String, SavedStateProvider> entry : this.components.entrySet()) {
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
        }
    }
}
