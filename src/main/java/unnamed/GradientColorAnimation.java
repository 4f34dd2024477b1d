/*
 * Keyframe container for colour gradients; each createAnimation call builds a new
 * GradientColorKeyframeAnimation over the same keyframe list.
 */
package unnamed;

import java.util.List;

public class GradientColorAnimation extends KeyframeValues<ColorGradient, ColorGradient> {
    public GradientColorAnimation(List<Keyframe2<ColorGradient>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<ColorGradient, ColorGradient> createAnimation() {
        return new GradientColorKeyframeAnimation(keyframes);
    }
}
