/*
 * Provider that builds a Repository from a Timestamped value obtained from another provider on
 * each get call, rejecting a null result.
 */
package unnamed;

public final class RepositoryProvider implements TypedValueSource<Repository> {
  public final ValueSource<Timestamped> permissionMgrOrcaProvider;

  public RepositoryProvider(ValueSource<Timestamped> permissionMgrOrcaProvider) {
    this.permissionMgrOrcaProvider = permissionMgrOrcaProvider;
  }

  @Override
  public Repository get() {
    return provideNonNull(permissionMgrOrcaProvider.get());
  }

  /**
   * Throws with the given message, via ProvisionChecks, when RepositoryModule.provideRepository
   * returns null.
   */
  public static Repository provideNonNull(Timestamped permissionMgrOrca) {
    return ProvisionChecks.checkNotNull(RepositoryModule.provideRepository(permissionMgrOrca), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryProvider create(
      ValueSource<Timestamped> permissionMgrOrcaProvider) {
    return new RepositoryProvider(permissionMgrOrcaProvider);
  }
}
