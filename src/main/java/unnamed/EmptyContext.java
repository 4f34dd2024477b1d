/*
 * Serializable singleton coroutine context that holds no elements. A lookup finds nothing, a fold
 * yields the initial value, adding another context yields that context, and removing a key leaves
 * this one unchanged.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyContext implements CoroutineContext, Serializable {
    private static final long serialVersionUID = 0L;
    public static final EmptyContext INSTANCE;

    @Nullable
    @Override
    public <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @NotNull
    @Override
    public CoroutineContext plus(@NotNull CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // There is nothing to merge, so the other context is the whole result.
        return context;
    }

    @NotNull
    @Override
    public CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    // Keeps the single instance after deserialization.
    private final Object readResolve() {
        return INSTANCE;
    }

    static {
        // Created eagerly when the class loads; readResolve hands back this same object.
        INSTANCE = new EmptyContext();
    }
}
