package unnamed;

/**
 * Posted on the EventBus to have the user's store list reload.
 */
public class ReloadEvent {
}
