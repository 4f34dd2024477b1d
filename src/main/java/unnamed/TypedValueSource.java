package unnamed;

/**
 * Marker subtype of Provider2 that adds no members of its own.
 */
public interface TypedValueSource<T> extends Provider2<T> {
}
