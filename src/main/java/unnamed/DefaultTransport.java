/*
 * Packs an event into an EventRequest together with a fixed transport context, backend name,
 * transformer and encoding, then passes it to the scheduler along with an error callback.
 */
package unnamed;

public final class DefaultTransport<T> implements ResultCallback4<T> {

    public final RequestContext transportContext;
    public final String transportName;
    public final Encoding encoder;
    public final Transformer<T, byte[]> transformer;
    public final Scheduler scheduler;

    public DefaultTransport(RequestContext transportContext, String name, Encoding encoder, Transformer<T, byte[]> transformer, Scheduler scheduler) {
        this.transportContext = transportContext;
        this.transportName = name;
        this.encoder = encoder;
        this.transformer = transformer;
        this.scheduler = scheduler;
    }

    @Override
    public void onResponse(PriorityEvent<T> event) {
        // Forwards to onError with a callback whose body is empty, so a plain response is
        // scheduled the same way as a failed one.
        this.onError(event, requestError -> {

        });
    }

    @Override
    public void onError(PriorityEvent<T> event, RequestError error) {
        scheduler.send(EventRequest.builder()
                .setTransportContext(transportContext)
                .setEvent(event)
                .setBackendName(transportName)
                .setTransformer(transformer)
                .setEncoding(encoder)
                .build(), error);
    }
}
