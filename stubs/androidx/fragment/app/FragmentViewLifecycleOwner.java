// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner (fragment): the lifecycle of a fragment's view.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The library class also supplies a default ViewModel factory and saved state. This stub supplies
 * neither.
 */
class FragmentViewLifecycleOwner implements LifecycleOwner, ViewModelStoreOwner {
    private final Fragment fragment;
    private LifecycleRegistry lifecycleRegistry;

    FragmentViewLifecycleOwner(Fragment fragment) {
        this.fragment = fragment;
    }

    void initialize() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
    }

    void handleLifecycleEvent(Lifecycle.Event event) {
        initialize();
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    @Override
    public Lifecycle getLifecycle() {
        initialize();
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return fragment.getViewModelStore();
    }
}
