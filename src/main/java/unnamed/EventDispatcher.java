package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventDispatcher implements RequestHandler2 {
    public static final Logger logger = Logger.getLogger(MetaDao.class.getName());
    public final Executor executor;
    public final EventStore store;
    public final Storage recorder;
    public final NameResolver backendRegistry;
    public final TransactionRunner taskQueue;

    public EventDispatcher(Executor executor, NameResolver backendRegistry, EventStore store, Storage recorder, TransactionRunner taskQueue) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.store = store;
        this.recorder = recorder;
        this.taskQueue = taskQueue;
    }

    /**
     * Submit event to the processing queue (async processing)
     */
    @Override
    public void handle(RequestContext context, EventProps event, RequestError errorHandler) {
        // Returns at once. The outcome reaches errorHandler later, from the task handed to the
        // executor.
        executor.execute(() -> scheduleEvent(context, errorHandler, event));
    }

    /**
     * Resolves the transport backend of the context, lets it decorate the event and records the result through the task queue.
     */
    private void scheduleEvent(RequestContext context, RequestError reactor, EventProps event) {
        try {
            ItemLoader transport = backendRegistry.resolve(context.getBackendName());

            // An unregistered backend stops here. The reactor gets an IllegalArgumentException,
            // and nothing is decorated or recorded.
            if (transport == null) {
                String reason = String.format("Transport backend '%s' is not registered", context.getBackendName());
                logger.warning(reason);
                reactor.onResult(new IllegalArgumentException(reason));
                return;
            }

            EventProps queryParams = transport.decorate(event);
            // Success (null) is reported only after runInTransaction returns without throwing.
            taskQueue.runInTransaction(db -> processEvent(context, queryParams));
            reactor.onResult(null);
        } catch (Exception x) {
            logger.warning("Error scheduling event " + x.getMessage());
            reactor.onResult(x);
        }
    }

    /**
     * Records the event; run from the task queue
     */
    public Object processEvent(RequestContext context, EventProps queryParams) {
        return recordEvent(context, queryParams);
    }

    /**
     * Saves the event and schedules the work for its context
     */
    private Object recordEvent(RequestContext context, EventProps queryParams) {
        // Persisting comes first, so nothing is scheduled for an event whose save threw.
        recorder.persist(context, queryParams);
        store.schedule(context, 1);
        return null;
    }

}
