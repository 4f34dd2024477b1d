/*
 * Queues each event with its subscriber and schedules this runnable on the bus executor once per
 * enqueue. Each run pops one pending wrapper and hands it to the bus for dispatch, so pushes and
 * runs stay paired.
 */
package unnamed;

public class EventPoster implements Runnable {
    public final EventBus host;
    public final EventQueue queue;

    public EventPoster(EventBus host) {
        this.host = host;
        this.queue = new EventQueue();
    }

    public void enqueue(EventSubscriber subscriber, Object event) {
        EventWrapper pending = EventWrapper.wrap(subscriber, event);
        queue.push(pending);
        host.getExecutor().execute(this);
    }

    @Override
    public void run() {
        EventWrapper pending = queue.pop();
        if (pending == null) {
            // Each run matches one earlier push, so an empty queue here means pushes and runs fell
            // out of step.
            throw new IllegalStateException("No pending post available");
        }
        host.dispatch(pending);
    }
}
