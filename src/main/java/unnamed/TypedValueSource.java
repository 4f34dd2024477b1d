package unnamed;

/**
 * Marker subtype of ValueSource that adds no members of its own.
 */
public interface TypedValueSource<T> extends ValueSource<T> {
}
