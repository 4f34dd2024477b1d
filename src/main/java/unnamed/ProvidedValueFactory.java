/*
 * Supplies Timestamped values from ProvidesModule through one shared factory. get does no caching,
 * so every call reaches provideTimestamped again.
 */
package unnamed;

public final class ProvidedValueFactory implements TypedValueSource<Timestamped> {
    public static ProvidedValueFactory create() {
        return ProvidedValueFactory.InstanceHolder.getInstance();
    }

    public static Timestamped provideInstance() {
        return Preconditions.checkNotNullWithMessage(ProvidesModule.provideTimestamped(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Timestamped get() {
        return provideInstance();
    }

    /**
     * The JVM initializes this holder on first access, so the single instance is created lazily
     * without locking.
     */
    public static final class InstanceHolder {

        public static final ProvidedValueFactory INSTANCE = new ProvidedValueFactory();

        public static ProvidedValueFactory getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
