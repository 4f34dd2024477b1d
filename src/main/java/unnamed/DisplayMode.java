package unnamed;

/**
 * How the share panel is shown: as a dialog over the current screen, or as ShareActivity with the
 * shared picture.
 */
public enum DisplayMode {
    DIALOG,
    ACTIVITY_SHARE
}
