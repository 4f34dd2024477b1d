package unnamed;

/**
 * A screen that is told of an event that carries no data.
 */
public interface EmptyEventHandler {
    void onEmptyEvent();
}
