/*
 * Callback contract that supplies a context object and accepts a resumed result.
 */
package unnamed;

public interface ContinuationCallback<T> {

    g73 getContext();

    void resumeWith(Object result);
}
