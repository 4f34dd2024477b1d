/*
 * Combines ResultSource and Function over the same type R, adding no members.
 */
package unnamed;

public interface GenericStream<R> extends ResultSource<R>, Function<R> {
}
