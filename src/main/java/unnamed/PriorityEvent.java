/*
 * Immutable event with an optional id, a payload and a non-null priority; both factories build an
 * EventData with no id and the highest or the default priority.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PriorityEvent<T> {

    @Nullable
    public abstract Integer getId();

    public abstract T getPayload();

    @NonNull
    public abstract Priority2 getPriority();

    public static <T> PriorityEvent<T> ofHighest(T payload) {
        return new EventData<>(null, payload, Priority2.HIGHEST);
    }

    public static <T> PriorityEvent<T> ofDefault(T payload) {
        return new EventData<>(null, payload, Priority2.DEFAULT);
    }
}
