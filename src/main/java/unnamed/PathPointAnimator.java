/*
 * Moves a point along a keyframe's path by mapping progress within the keyframe to a distance
 * along the path's measured length. A value callback, when set and returning non-null, overrides
 * this. Only one PointF is reused for every result.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointAnimator extends ListKeyframeAnimation<PointF> {
    public final PointF pointResult = new PointF();
    public final float[] posBuffer = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathPointAnimator(List<? extends Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    public PathKeyframe lastKeyframe;

    @Override
    public PointF getValueInternal(Keyframe2<PointF> keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.j();
        if (path == null) {
            return keyframe.startValue;
        }
        if (valueCallback != null) {
            PointF value = valueCallback.computeValue(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue,
                    pathKeyframe.endValue, getLinearProgress(), keyframeProgress, getProgress());
            if (value != null) {
                return value;
            }
        }
        // The path is measured only when the keyframe changes, not on every frame.
        if (lastKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            lastKeyframe = pathKeyframe;
        }
        // For a 200-pixel path at progress 0.25, this samples the point 50 pixels along it.
        pathMeasure.getPosTan(pathMeasure.getLength() * keyframeProgress, posBuffer, null);
        pointResult.set(posBuffer[0], posBuffer[1]);

        // Callers get the shared PointF each time, and the next call overwrites it.
        return pointResult;
    }
}
