/*
 * Fixes both rk type arguments to T and passes keyframes straight up.
 */
package unnamed;

import java.util.List;

public abstract class BaseKeyframeAnimation2<T> extends rk<T, T> {
    public BaseKeyframeAnimation2(List<? extends Keyframe2<T>> keyframes) {
        super(keyframes);
    }
}
