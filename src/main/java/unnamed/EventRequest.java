/*
 * AutoValue value type that bundles an event with its backend name, encoding, transport context
 * and a payload transformer; encode turns the event's payload into bytes with that transformer.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventRequest {
    public abstract String getBackendName();

    public abstract Encoding getEncoding();

    public abstract PayloadTransformer<?, byte[]> getTransformer();

    public abstract TransportContext getTransportContext();

    public abstract PriorityEvent<?> getEvent();

    public static Builder builder() {
        return new AutoValue_EventRequest.Builder();
    }

    public byte[] encode() {
        // The raw cast drops the transformer's input type, so a transformer that cannot take the
        // event's payload fails only at run time.
        return (byte[]) ((PayloadTransformer) getTransformer()).apply(getEvent().getPayload());
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract EventRequest build();

        public abstract Builder setTransportContext(TransportContext transportContext);

        public abstract Builder setEvent(PriorityEvent<?> event);

        public abstract Builder setTransformer(PayloadTransformer<?, byte[]> transformer);

        public abstract Builder setEncoding(Encoding encoding);

        public abstract Builder setBackendName(String backendName);
    }
}
