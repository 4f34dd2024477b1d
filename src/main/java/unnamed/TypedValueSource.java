package unnamed;

/**
 * Marker subtype of Provider that adds no members of its own.
 */
public interface TypedValueSource<T> extends Provider<T> {
}
