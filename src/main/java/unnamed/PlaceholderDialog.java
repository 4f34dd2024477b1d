package unnamed;

/**
 * Adds nothing to BaseDialog.
 */
public final class PlaceholderDialog extends BaseDialog {
}
