package unnamed;

/**
 * What a DrawView capture is returned as.
 */
public enum CaptureType {
    BITMAP
}
