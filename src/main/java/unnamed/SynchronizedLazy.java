/*
 * Computes a value lazily once and caches it. The first computation is guarded by a lock, which is
 * the instance itself unless another is given. value holds a sentinel until the initializer has
 * run; after that the initializer is dropped and reads skip the lock. Serialization writes the
 * computed value in place of this object and computes it first if needed.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    @Nullable
    public Function0<? extends T> initializer;
    /**
     * Volatile, so a thread reading outside the lock sees a value fully published by the thread
     * that computed it.
     */
    @Nullable
    public volatile Object value;
    @NotNull
    public final Object lock;

    /**
     * The stream holds a plain holder of the value, so the initializer itself is not written.
     */
    private final Object writeReplace() {
        return new SerializedLazyValue<>(this.getValue());
    }

    public SynchronizedLazy(@NotNull Function0<? extends T> initializer, @Nullable Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = lock == null ? this : lock;
    }

    // Uses null for the lock when bit 2 of mask is set.
    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    @Override
    public boolean isInitialized() {
        return this.value != UninitializedValue.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (current != uninitialized) {
            return (T) current;
        }
        Object result;
        // Checked again under the lock so the initializer runs only once.
        synchronized (lock) {
            result = this.value;
            if (result == uninitialized) {
                Function0<? extends T> init = this.initializer;
                Intrinsics.checkNotNull(init);
                // If the initializer throws, value stays the sentinel and the initializer is kept,
                // so the next call tries again.
                result = init.invoke();
                this.value = result;
                // Dropped after use so it no longer holds on to what it references.
                this.initializer = null;
            }
        }
        return (T) result;
    }

    @NotNull
    @Override
    public String toString() {
        // Does not force initialization.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
