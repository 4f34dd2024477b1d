/*
 * Provider that assembles a Repository on each get() from the current values of four sources and
 * hands them to RepositoryModule.provideRepository. create is the static equivalent of the
 * constructor.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory2 implements Provider<Repository> {
  public final ValueSource<Context> contextProvider;

  public final ValueSource<Storage> emProvider;

  public final ValueSource<LocalCache> pkProvider;

  public final ValueSource<ApiService> rmProvider;

  public ProviderFactory2(ValueSource<Context> contextProvider, ValueSource<Storage> emProvider, ValueSource<LocalCache> pkProvider, ValueSource<ApiService> rmProvider) {  this.contextProvider = contextProvider; this.emProvider = emProvider; this.pkProvider = pkProvider; this.rmProvider = rmProvider; }

  @Override
  public Repository get() {
    // All four sources are read on every call, so get() runs provideRepository again each time.
    return provideInstance(contextProvider.get(), emProvider.get(), pkProvider.get(), rmProvider.get());
  }

  public static ProviderFactory2 create(ValueSource<Context> contextProvider, ValueSource<Storage> emProvider, ValueSource<LocalCache> pkProvider, ValueSource<ApiService> rmProvider) {
    return new ProviderFactory2(contextProvider, emProvider, pkProvider, rmProvider);
  }

  public static Repository provideInstance(Context context, Storage em, LocalCache pk, ApiService rm) {
    // The result passes through Preconditions.checkNotNullWithMessage with a message that forbids
    // a null return.
    return Preconditions.checkNotNullWithMessage(RepositoryModule.provideRepository(context, em, pk, rm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
