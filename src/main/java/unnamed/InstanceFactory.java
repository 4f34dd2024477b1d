/*
 * Provider that always returns one fixed object. create passes the value through
 * Checks.requireNonNull, while EMPTY is built with the constructor directly and holds null.
 */
package unnamed;

public final class InstanceFactory<T> implements TypedValueSource<T>, Provider<T> {

    public static final InstanceFactory<Object> EMPTY = new InstanceFactory<>(null);
    public final T instance;

    public InstanceFactory(T t) {
        this.instance = t;
    }

    public static <T> TypedValueSource<T> create(T t) {
        return new InstanceFactory<>(Checks.requireNonNull(t, "instance cannot be null"));
    }

    @Override
    public T get() {
        return this.instance;
    }
}
