/*
 * Adds no members; ExecutorModuleFactory implements it to supply an Executor.
 */
package unnamed;

public interface ValueProvider<T> extends za3<T> {
}
