/*
 * Animates a colour gradient by interpolating every frame into one ColorGradient that this
 * animation owns.
 */
package unnamed;

import java.util.List;

public class GradientColorKeyframeAnimation extends ListKeyframeAnimation<ColorGradient> {

    public final ColorGradient currentValue;

    public GradientColorKeyframeAnimation(List<Keyframe2<ColorGradient>> keyframes) {
        super(keyframes);
        // The size comes from the first keyframe's start value: a null value gives zero-length
        // arrays, and an empty list throws on get(0).
        int count = 0;
        ColorGradient colorGradient = keyframes.get(0).startValue;
        if (colorGradient != null) {
            count = colorGradient.getColorCount();
        }
        currentValue = new ColorGradient(new float[count], new int[count]);
    }

    @Override
    public ColorGradient getValueInternal(Keyframe2<ColorGradient> keyframe, float keyframeProgress) {
        currentValue.interpolate(keyframe.startValue, keyframe.endValue, keyframeProgress);
        // Every call returns the same object, so a result a caller holds on to changes on the next
        // frame.
        return currentValue;
    }
}
