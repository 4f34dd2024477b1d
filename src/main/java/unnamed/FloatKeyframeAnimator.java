package unnamed;

import java.util.List;

/**
 * Keyframe animation over float values, with a fast path that avoids boxing.
 */
public class FloatKeyframeAnimator extends ListKeyframeAnimation<Float> {

  public FloatKeyframeAnimator(List<Keyframe2<Float>> keyframes) {
    super(keyframes);
  }

  public float getFloatValue() {
    return getValue(getCurrentKeyframe(), getInterpolatedProgress());
  }

  public float getValue(Keyframe2<Float> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Float value = valueCallback.getValue(keyframe.startFrame,
          keyframe.endFrame,
          keyframe.startValue,
          keyframe.endValue,
          keyframeProgress,
          getLinearProgress(),
          getProgress());
      if (value != null) {
        return value;
      }
    }
    return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
  }

  /**
   * Delegates to {@link #getValue(Keyframe2, float)}, which already handles
   * the value callback and the start and end values.
   */
  @Override
  public Float getValueInternal(Keyframe2<Float> keyframe, float keyframeProgress) {
    return getValue(keyframe, keyframeProgress);
  }
}
