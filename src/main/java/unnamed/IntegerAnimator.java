/*
 * Keyframe list for integer values that creates an IntKeyframeAnimation over those keyframes.
 */
package unnamed;

import java.util.List;

public class IntegerAnimator extends KeyframeValues<Integer, Integer> {

    public IntegerAnimator(List<Keyframe2<Integer>> keyframes) {
        super(keyframes);
    }

    @Override public KeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntKeyframeAnimation(keyframes);
    }
}
