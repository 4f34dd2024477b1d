/*
 * Wraps one non-null value as a Resource: its class comes from the value's runtime type, its size
 * is fixed at 1, and recycle does nothing.
 */
package unnamed;

public class SimpleResource<T> implements Resource<T> {
    public final T value;

    public SimpleResource(T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public Class<T> getResourceClass() {
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public final int getSize() {
        return 1;
    }


}
