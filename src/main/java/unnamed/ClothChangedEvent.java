package unnamed;

/**
 * Posted on the EventBus when the locally stored wardrobe has changed.
 */
public class ClothChangedEvent {
}
