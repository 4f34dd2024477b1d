/*
 * A subclass of Placeholder that adds no members, so it keeps the parent's behavior.
 */
package unnamed;

public final class DefaultPlaceholder extends Placeholder {
}
