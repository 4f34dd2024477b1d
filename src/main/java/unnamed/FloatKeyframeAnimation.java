/*
 * Binds a list of Float keyframes to animation, with createEvaluator building a
 * FloatKeyframeEvaluator over those same keyframes.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueEvaluator<Float, Float> createEvaluator() {
        return new FloatKeyframeEvaluator(this.keyframes);
    }

}
