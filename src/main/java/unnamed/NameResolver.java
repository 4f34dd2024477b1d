/*
 * Declares a lookup from a string id to an ItemLoader.
 */
package unnamed;

public interface NameResolver {
    ItemLoader resolve(String id);
}
