/*
 * Holds an immutable event made of an id, a payload and a priority, with value-based equality. The
 * id may be null, but the payload and priority must not be.
 */
package unnamed;

import java.util.Objects;

public final class EventData<T> extends PriorityEvent<T> {
    public final Integer id;
    
    // Payload
    public final T payload;
    
    // Priority
    public final Priority2 priority;
    
    // Construct
    public EventData(
        Integer id,
        T payload,
        Priority2 priority
    ) {
        this.id = id;
        
        // Rejecting nulls here lets equals and hashCode call payload and priority methods without
        // checks.
        Objects.requireNonNull(payload, "Null payload");
        this.payload = payload;
        
        Objects.requireNonNull(priority, "Null priority");
        this.priority = priority;
    }
    
    @Override
    public Integer getId() {
        return this.id;
    }
    
    @Override
    public T getPayload() {
        return this.payload;
    }
    
    @Override
    public Priority2 getPriority() {
        return this.priority;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PriorityEvent subtype compares equal when its three getters return equal values.
        if (!(o instanceof PriorityEvent)) {
            return false;
        }
        
        // Cast
        final PriorityEvent other = (PriorityEvent)o;
        boolean isEqual = true;
        isEqual = this.id == null ? other.getId() == null : this.id.equals(other.getId());
        isEqual = isEqual && this.payload.equals(other.getPayload());
        
        return isEqual && this.priority.equals(other.getPriority());
    }
    
    @Override
    public int hashCode() {
        // A null id counts as 0. The value is XORed with 1000003 and multiplied by it before each
        // later field is mixed in, and int overflow simply wraps.
        int h = this.id == null ? 0 : this.id.hashCode();
        h ^= 1000003;
        h *= 1000003;
        h ^= this.payload.hashCode();
        h *= 1000003;
        return h ^ this.priority.hashCode();
    }
    
    @Override
    public String toString() {
        return "Event{code=" + this.id + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
