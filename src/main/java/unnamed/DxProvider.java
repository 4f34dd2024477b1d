/*
 * Supplies a StorageService chosen at each get() call. If PrefsUtil.resolve returns null for the
 * context, the primary provider's instance is used, otherwise the fallback's. Either way the
 * service goes through StorageChecker.verify before it is returned.
 */
package unnamed;

import kotlin.Lazy;
import android.content.Context;

public final class DxProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<NetworkConfig> primaryProvider;
    public final Provider<FileStore> fallbackProvider;

    public DxProvider(Provider<Context> provider2, Provider<NetworkConfig> provider22, Provider<FileStore> provider23) {
        this.contextProvider = provider2;
        this.primaryProvider = provider22;
        this.fallbackProvider = provider23;
    }

    @Override
    public final Object get() {
        // Casts the context provider to ContextProvider, so any other Provider implementation here
        // fails with ClassCastException.
        Context context = ((ContextProvider) this.contextProvider).get();
        Lazy primary = ProviderUtil.lazy(this.primaryProvider);
        Lazy fallback = ProviderUtil.lazy(this.fallbackProvider);
        // Only the chosen Lazy has get() called on it; the other is never asked for its value.
        StorageService storageService = PrefsUtil.resolve(context) == null ? (StorageService) primary.get() : (StorageService) fallback.get();
        StorageChecker.verify(storageService);
        return storageService;
    }
}
