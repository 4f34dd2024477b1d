/*
 * Maps data classes to ValueProvider factories and uses them to build a provider for any object.
 * providerFor looks for a factory registered for the object's exact runtime class, then for one
 * whose class is a supertype of it, and otherwise uses DEFAULT_PROVIDER, which hands back the
 * object itself. register and providerFor synchronize on the registry, so they never touch the
 * providers map at the same time.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class TypeProviderRegistry {
    @SuppressWarnings("unchecked")
    public static final ValueProvider.Factory<?> DEFAULT_PROVIDER = new ValueProvider.Factory<Object>() {
        @NonNull
        @Override
        public ValueProvider<Object> build(@NonNull Object data) {
            return new InstanceProvider(data);
        }

        @Override
        public Class<Object> getDataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    };
    /**
     * Keyed by each factory's getDataClass(), with at most one factory per class.
     */
    public final Map<Class<?>, ValueProvider.Factory<?>> providers = new HashMap<>();

    // Public API.
    @SuppressWarnings({"WeakerAccess", "unchecked"})
    public synchronized <T> ValueProvider<T> providerFor(@NonNull T data) {
        // A null argument is rejected before getClass() is called on it.
        ArgumentChecks.checkNotNull(data);
        final ValueProvider.Factory<T> factory = (ValueProvider.Factory<T>) getProviderFactory(data.getClass());
        return factory.build(data);
    }

    /**
     * Adds or replaces the factory registered for its data class.
     *
     * @param factory The factory to register.
     */
    @SuppressWarnings("unchecked")
    public synchronized void register(@NonNull ValueProvider.Factory<?> factory) {
        // Registering another factory for the same class replaces the earlier one.
        providers.put(factory.getDataClass(), factory);
    }

    @SuppressWarnings("unchecked")
    private <T> ValueProvider.Factory<T> getProviderFactory(@NonNull Class<T> clazz) {
        ValueProvider.Factory<T> result = (ValueProvider.Factory<T>) providers.get(clazz);
        if (result == null) {
            // HashMap iteration order is unspecified, so when several registered classes are
            // supertypes of the type (for example Number and Object for Integer), registration
            // order does not decide which one wins.
            for (ValueProvider.Factory<?> factory : providers.values()) {
                if (factory.getDataClass().isAssignableFrom(clazz)) {
                    result = (ValueProvider.Factory<T>) factory;
                    break;
                }
            }
        }
        if (result == null) {
            result = (ValueProvider.Factory<T>) DEFAULT_PROVIDER;
        }
        return result;
    }

    /**
     * Wraps an object unchanged: get returns the same instance and cleanup releases nothing.
     */
    public static final class InstanceProvider implements ValueProvider<Object> {
        public final Object data;

        public InstanceProvider(Object data) {
            this.data = data;
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Object get() {
            return data;
        }
    }
}
