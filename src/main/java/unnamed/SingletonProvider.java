/*
 * Provider of a Timestamped value from ProvidesModule, rejecting null, whose single provider
 * object lives in a holder class.
 */
package unnamed;

public final class SingletonProvider implements TypedValueSource<Timestamped> {
  public SingletonProvider() {
  }

  @Override
  public Timestamped get() {
    return provideNonNull();
  }

  public static Timestamped provideNonNull() {
    return ProvisionChecks.checkNotNull(ProvidesModule.provideTimestamped(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingletonProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The JVM creates the instance when InstanceHolder is first used, so create always returns the
   * same object.
   */
  public static final class InstanceHolder {
    public static final SingletonProvider instance = new SingletonProvider();

    public static SingletonProvider getInstance() {
      return instance;
    }
  }
}
