/*
 * A subclass of BaseType that adds no fields or methods of its own.
 */
package unnamed;

public class EmptySubtype extends BaseType {
}
