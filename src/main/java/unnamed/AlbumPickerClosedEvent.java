package unnamed;

/**
 * Posted on the EventBus when the album list of the photo picker closes, so the picker turns its
 * arrow back.
 */
public class AlbumPickerClosedEvent {
}
