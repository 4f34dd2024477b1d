// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus.core.LiveEvent): marks a class whose
// instances are sent through LiveEventBus.get(EventClass.class).
package com.jeremyliao.liveeventbus.core;

public interface LiveEvent {
}
