/*
 * Immutable pair of an EventBus key and an arbitrary value, both fixed at construction.
 */
package unnamed;

public final class KeyedValue {
    public final EventBus key;
    public final Object value;

    public KeyedValue(EventBus serializedSubject, Object obj) {
        this.key = serializedSubject;
        this.value = obj;
    }
}
