/*
 * A Sequence that can also be cut down to a limited Sequence.
 */
package unnamed;

public interface ChainedSource<T> extends Sequence<T> {
	public Sequence<T> limit(int i);
}
