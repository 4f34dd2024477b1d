package unnamed;

import java.util.List;

/**
 * Float keyframe values that create a {@link FloatKeyframeAnimator}.
 */
public class FloatAnimationBuilder extends KeyframeValues<Float, Float> {

  public FloatAnimationBuilder(List<Keyframe2<Float>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<Float, Float> createAnimation() {
    return new FloatKeyframeAnimator(keyframes);
  }
}
