/*
 * Gives a fragment-scoped object its own lifecycle, saved-state registry and a ViewModelStore
 * supplied by the caller. The lifecycle registry and saved-state controller are created together
 * and lazily by ensureInitialized. The three owner getters call ensureInitialized first, while
 * handleLifecycleEvent, performRestore, performSave and setCurrentState use the fields directly
 * and so must come after it. The default ViewModel factory is taken from the fragment when the
 * fragment overrides it, and otherwise a saved-state factory bound to this owner is built once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class FragmentViewModelStoreOwner implements HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ViewModelStoreOwner {
    public ViewModelProvider.Factory defaultViewModelFactory;
    public final Fragment fragment;
    /**
     * Stays null until ensureInitialized runs; isInitialized checks only this field.
     */
    public LifecycleRegistry lifecycleRegistry = null;
    public SavedStateRegistryController savedStateController = null;
    public final ViewModelStore viewModelStore;

    public FragmentViewModelStoreOwner(Fragment fragment, ViewModelStore viewModelStore) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        this.lifecycleRegistry.handleLifecycleEvent(event);
    }

    public void ensureInitialized() {
        // Both objects are created in the same branch, so they are either both null or both set.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
            this.savedStateController = SavedStateRegistryController.create(this);
        }
    }

    public boolean isInitialized() {
        return this.lifecycleRegistry != null;
    }

    public void performRestore(Bundle bundle) {
        this.savedStateController.performRestore(bundle);
    }

    public void performSave(Bundle bundle) {
        this.savedStateController.performSave(bundle);
    }

    public void setCurrentState(Lifecycle.State state) {
        this.lifecycleRegistry.setCurrentState(state);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        // A factory other than the fragment's own default is cached and returned as is.
        if (!defaultViewModelProviderFactory.equals(this.fragment.mDefaultFactory)) {
            this.defaultViewModelFactory = defaultViewModelProviderFactory;
            return defaultViewModelProviderFactory;
        }
        // The fallback factory is built on the first call and reused after that.
        if (this.defaultViewModelFactory == null) {
            Application application = null;
            Context applicationContext = this.fragment.requireContext().getApplicationContext();
            // Unwraps ContextWrapper layers until an Application is found. If a context that is
            // not a wrapper is reached first, application stays null.
            while (true) {
                if (!(applicationContext instanceof ContextWrapper)) {
                    break;
                } else if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                } else {
                    applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
                }
            }
            // Passing this makes saved state come from this owner's registry, and the fragment's
            // arguments become the default arguments.
            this.defaultViewModelFactory = new SavedStateViewModelFactory(application, this, this.fragment.getArguments());
        }
        return this.defaultViewModelFactory;
    }

    @Override
    public Lifecycle getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateController.getSavedStateRegistry();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }
}
