package unnamed;

/**
 * Posted on the EventBus once the user's full cloth and suit lists are stored.
 */
public class ClothAllLoadedEvent {
}
