/*
 * Queues event wrappers and drains them on a single executor task, passing each to the
 * dispatcher's e method; post schedules a new run only while the running flag is false.
 */
package unnamed;

import android.util.Log;

public final class AsyncEventDispatcher implements Runnable {
    public final kw2 dispatcher;
    public final EventQueue queue;
    public volatile boolean running;

    public AsyncEventDispatcher(kw2 dispatcher) {
        this.dispatcher = dispatcher;
        this.queue = new EventQueue();
    }

    public void post(EventSubscriber subscriber, Object o) {
        EventWrapper wrapper = EventWrapper.create(subscriber, o);
        synchronized(this) {
            this.queue.enqueue(wrapper);
            if (!this.running) {
                this.running = true;
                this.dispatcher.c().execute(this);
            }

        }
    }

    @Override
    public void run() {
        boolean cleared = false;
        try {
          while(true) {
              EventWrapper wrapper = this.queue.pollTimeout(1000);
              if (wrapper == null) {
                  // Rechecks under the lock post uses, so an event enqueued after the timed wait
                  // is either taken here or, once running is false, makes post schedule a new run;
                  // none is stranded.
                  synchronized(this) {
                      wrapper = this.queue.poll();
                      if (wrapper == null) {
                          this.running = false;
                          cleared = true;
                          return;
                      }
                  }
              }
              this.dispatcher.e(wrapper);
          }
        } catch (InterruptedException e) {
            Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // On interruption the flag is still cleared so a later post can reschedule.
            if (!cleared) {
                this.running = false;
            }
        }
    }
}
