/*
 * An empty marker interface with two type parameters.
 */
package unnamed;

public interface Pair3<T1, T2> {}
