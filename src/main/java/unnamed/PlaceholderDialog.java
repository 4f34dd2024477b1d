package unnamed;

/**
 * Adds nothing to ToolItem.
 */
public final class PlaceholderDialog extends ToolItem {
}
