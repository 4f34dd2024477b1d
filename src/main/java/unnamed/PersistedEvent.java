/*
 * Immutable value holding an event, its transport context and a numeric id, with equality and
 * hashing over all three. The constructor rejects a null context or event, so equals and hashCode
 * can call methods on them without further checks.
 */
package unnamed;

public final class PersistedEvent extends AbstractPersistedEvent {
    public final long id;
    public final TransportEvent event;
    public final TransportContext transportContext;

    public PersistedEvent(long id, TransportContext transportContext, TransportEvent event) {
        this.id = id;
        // The context is checked first, so when both arguments are null the message names
        // transportContext.
        if (transportContext != null) {
            this.transportContext = transportContext;
            if (event != null) {
                this.event = event;
                return;
            }
            throw new NullPointerException("Null event");
        }
        throw new NullPointerException("Null transportContext");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through the AbstractPersistedEvent getters, not fields, lets any
        // implementation of that type with the same id, context and event count as equal.
        if (!(obj instanceof AbstractPersistedEvent)) {
            return false;
        }
        AbstractPersistedEvent other = (AbstractPersistedEvent) obj;
        if (this.id != other.getId() || !this.transportContext.equals(other.getTransportContext()) || !this.event.equals(other.getEvent())) {
            return false;
        }
        return true;
    }

    @Override
    public TransportEvent getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    // Combines the fields with the prime 1000003.
    public int hashCode() {
        long idValue = this.id;
        // The 64-bit id is folded to 32 bits by XORing its halves: id 2^32 + 5 gives 1 ^ 5 = 4.
        // Hashing the same three fields that equals compares keeps equal objects' hash codes
        // equal.
        return (((((((int) (idValue ^ (idValue >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode());
    }

    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
