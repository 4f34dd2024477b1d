/*
 * Provider that wraps the configProvider value in a new ConfigWrapper on every get call.
 */
package unnamed;

public final class ProviderFactory implements Provider {
  public final Provider<BaseConfig> configProvider;

  public ProviderFactory(Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return new ConfigWrapper(configProvider.get());
  }
}
