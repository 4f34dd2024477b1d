/*
 * Holds one FloatAnimationBuilder, fixed at construction, and returns it unchanged.
 */
package unnamed;

public class ResourceHolder {

  public final FloatAnimationBuilder delegate;

  public ResourceHolder(FloatAnimationBuilder delegate) {
    this.delegate = delegate;
  }

  public FloatAnimationBuilder getDelegate() {
    return delegate;
  }
}
