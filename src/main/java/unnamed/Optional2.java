/*
 * Holds one value that get returns unchanged; EMPTY holds null. of passes the instance through
 * el0.c with a "cannot be null" message, while the public constructor accepts any value, null
 * included.
 */
package unnamed;

public final class Optional2<T> implements cl0<T>, al0<T> {
  public static final Optional2<Object> EMPTY = new Optional2<>(null);
  public final T value;

  public static <T> cl0<T> of(T instance) {
    return new Optional2<>(el0.c(instance, "instance cannot be null"));
  }

  public Optional2(T value) {
    this.value = value;
  }

  @Override
  public T get() {
    return this.value;
  }
}
