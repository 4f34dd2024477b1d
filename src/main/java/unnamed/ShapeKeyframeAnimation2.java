/*
 * Steps between shapes without interpolating: a keyframe yields its start shape, or its end shape
 * only at progress exactly 1.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation2 extends ListKeyframeAnimation<ShapeData> {
  public ShapeKeyframeAnimation2(List<Keyframe2<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override
  public ShapeData getValueInternal(Keyframe2<ShapeData> keyframe, float keyframeProgress) {
    if(keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }
}
