/*
 * Describes a keyframed value that can build a KeyframeAnimation.
 */
package unnamed;

import java.util.List;

public interface AnimatableValue<K, A> {
  public KeyframeAnimation<K, A> createAnimation();
  boolean isStatic();
  public List<Keyframe2<K>> getKeyframes();
}
