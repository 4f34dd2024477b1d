// Stand-in for androidx.lifecycle.SavedStateViewModelFactory (lifecycle-viewmodel-savedstate): creates
// AndroidViewModels with the Application and plain ViewModels with their no-argument constructor.
package androidx.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

public final class SavedStateViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final ViewModelProvider.Factory factory;
    private final Bundle defaultArgs;

    public SavedStateViewModelFactory() {
        this(null, null, null);
    }

    public SavedStateViewModelFactory(Application application, SavedStateRegistryOwner owner) {
        this(application, owner, null);
    }

    public SavedStateViewModelFactory(Application application, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        this.application = application;
        this.defaultArgs = defaultArgs;
        // The owner and defaultArgs are ignored, so unlike the library no SavedStateHandle is ever
        // passed to a ViewModel constructor.
        this.factory = application != null
                ? ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                : ViewModelProvider.NewInstanceFactory.getInstance();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
    }
}
