/*
 * Subclasses Registry without adding or overriding anything.
 */
package unnamed;

public final class EmptyRegistry extends Registry {
}
