/*
 * Produces a point for a keyframe from its b (start) and c (end) values. A value callback may
 * supply the result; otherwise x and y each come from op.k with the start and end coordinates and
 * the keyframe progress.
 */
package unnamed;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation2<PointValue> {
    public final PointValue reusablePoint = new PointValue();

    public PointKeyframeAnimation(List<qp<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override public PointValue getValueInternal(
            qp<PointValue> keyframe, float keyframeProgress) {
        if (keyframe.b == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        PointValue startPoint = keyframe.b;
        PointValue endPoint = keyframe.c;

        if (valueCallback != null) {
            PointValue value = valueCallback.getValue(
                    keyframe.g, keyframe.h, startPoint, endPoint, keyframeProgress,
                    getLinearKeyframeProgress(),
                    getProgress());
            if (value != null) {
                return value;
            }
        }

        // Every call without a callback result returns this same object, so callers that keep a
        // value must copy it before the next call.
        reusablePoint.set(
                op.k(startPoint.getX(), endPoint.getX(), keyframeProgress),
                op.k(startPoint.getY(), endPoint.getY(), keyframeProgress));
        return reusablePoint;
    }
}
