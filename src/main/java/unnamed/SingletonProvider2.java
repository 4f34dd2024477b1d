package unnamed;

import kotlin.Lazy;

public final class SingletonProvider2<T> implements Provider, Lazy {
  /**
   * Sentinel no delegate result can equal, so a null result is still cached.
   */
  public static final Object UNINITIALIZED = new Object();

  /** Cached result; read lock free from {@link #get()} once set. */
  public volatile Object instance = UNINITIALIZED;

  /** Cleared once the instance has been created. */
  public volatile Provider<T> delegate;

  public SingletonProvider2(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /** Wraps the given provider unless it already is a {@link SingletonProvider2}. */
  public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
    ProviderChecks.checkNotNull(delegate);
    if (delegate instanceof SingletonProvider2) {
      return delegate;
    }
    return new SingletonProvider2<T>(delegate);
  }

  /**
   * Wraps the given delegate provider in a {@link SingletonProvider2}, only if it's not already a
   * {@link LazyValue}.
   */
  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Lazy<T> lazy(P delegate) {
    if (delegate instanceof Lazy) {
      return (Lazy<T>) delegate;
    }
    ProviderChecks.checkNotNull(delegate);
    return new SingletonProvider2<T>(delegate);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      // Double-checked locking: the lock-free read above serves later calls, and the second read
      // under the lock keeps two threads from both calling the delegate.
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // A recursive call may already have stored a different instance.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // Dropped so the delegate can be collected; it is not read again because instance no
          // longer holds the sentinel.
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
