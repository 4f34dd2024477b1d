/*
 * Describes a named option with a default value and a hook that feeds the option's key bytes and a
 * given value into a MessageDigest. Options are identified by key alone, and the key's bytes are
 * encoded once and cached on first use.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A keyed option whose key bytes can be written into a {@link MessageDigest} by an {@link Updater}.
 */
public final class Option<T> {
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public final T value;
    public final String key;
    public final Updater<T> updater;

    /**
     * Filled lazily by getKeyBytes. It is volatile so a value written by one thread is seen by
     * others, and a race can at most encode the same key twice.
     */
    public volatile byte[] keyBytes;

    public static <T> Option<T> of(String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    /**
     * @param key A unique string.
     * @param defaultValue The value returned by {@link #getValue()}.
     * @return Return a new Option
     */
    public static <T> Option<T> of(String key, T defaultValue) {
        return new Option<>(key, defaultValue, emptyUpdater());
    }

    @SuppressWarnings("unchecked")
    public static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) EMPTY_UPDATER;
    }

    public static <T> Option<T> of(String key, T defaultValue, Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    public Option(String key, T value, Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public T getValue() {
        return value;
    }

    /**
     * Hands the cached key bytes and the given content, not the default value, to the updater.
     */
    public void update(T content, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), content, messageDigest);
    }

    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Value and updater are ignored, so two options with the same key but different
            // defaults are equal and hash alike.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
