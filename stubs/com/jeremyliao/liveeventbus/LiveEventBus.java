// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus.LiveEventBus): an in-process message bus
// on lifecycle-aware channels: get(EventClass.class) (or a key) gives the channel to post to and
// observe; see core.LiveEventBusCore for how values are delivered.
package com.jeremyliao.liveeventbus;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.core.Observable;

public final class LiveEventBus {
    private LiveEventBus() {
    }

    public static <T> Observable<T> get(String key, Class<T> type) {
        return LiveEventBusCore.get().with(key, type);
    }

    public static <T> Observable<T> get(String key) {
        return get(key, (Class<T>) Object.class);
    }

    public static <T extends LiveEvent> Observable<T> get(Class<T> eventType) {
        return get(eventType.getName(), eventType);
    }
}
