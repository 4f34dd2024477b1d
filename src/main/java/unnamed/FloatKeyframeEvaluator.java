/*
 * Turns a keyframe and a progress value into a float. An installed value callback can override the
 * interpolated result.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeEvaluator extends BaseKeyframeEvaluator<Float> {

    public FloatKeyframeEvaluator(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    public float getCurrentValue() {
        return this.getValueAt(this.getCurrentKeyframe(), this.getProgress());
    }

    public float getValueAt(Keyframe<Float> keyframe, float progress) {
        // Both start and end values must be present, or IllegalStateException is thrown. A
        // callback that returns null falls back to GeometryUtils.lerpFloat over the start value,
        // end value and progress.
        if ((keyframe.startValue != null) && (keyframe.endValue != null)) {
            if (this.valueCallback != null) {
                Float value = this.valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, this.getLinearCurrentProgress(), this.getOverallProgress());
                if (value != null) {
                    return value.floatValue();
                }
            }

            return GeometryUtils.lerpFloat(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), progress);
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }


    /**
     * Generic entry point that delegates to getValueAt and boxes its primitive result.
     */
    @Override
    public Float evaluate(Keyframe<Float> keyframe, float proportion) {
        return this.getValueAt(keyframe, proportion);
    }
}
